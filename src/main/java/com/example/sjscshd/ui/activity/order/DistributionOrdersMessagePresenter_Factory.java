/*
 * Supplies DistributionOrdersMessagePresenter instances for Dagger. Each get() call builds a new
 * presenter with a SourceManager taken from the provider at that moment. It then runs the members
 * injector on that presenter before returning it. create is the static entry point that pairs the
 * two dependencies.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DistributionOrdersMessagePresenter_Factory implements Factory<DistributionOrdersMessagePresenter> {
  private final MembersInjector<DistributionOrdersMessagePresenter> distributionOrdersMessagePresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public DistributionOrdersMessagePresenter_Factory(
      MembersInjector<DistributionOrdersMessagePresenter> distributionOrdersMessagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.distributionOrdersMessagePresenterMembersInjector = distributionOrdersMessagePresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public DistributionOrdersMessagePresenter get() {
    // Construction comes before member injection, so fields filled in by the injector are still
    // unset while the constructor runs.
    return MembersInjectors.injectMembers(distributionOrdersMessagePresenterMembersInjector, new DistributionOrdersMessagePresenter(sourceManagerProvider.get()));
  }

  /**
   * Does the same as the constructor; neither argument is checked here.
   */
  public static Factory<DistributionOrdersMessagePresenter> create(
      MembersInjector<DistributionOrdersMessagePresenter> distributionOrdersMessagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new DistributionOrdersMessagePresenter_Factory(distributionOrdersMessagePresenterMembersInjector, sourceManagerProvider);
  }
}
