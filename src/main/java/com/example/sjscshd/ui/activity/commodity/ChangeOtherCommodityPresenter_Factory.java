/*
 * Dagger factory for ChangeOtherCommodityPresenter. get() takes a SourceManager from its provider
 * and calls the package-private @Inject constructor. It then runs the members injector over the
 * new instance and returns the result. Each get() call builds a new presenter.
 */
package com.example.sjscshd.ui.activity.commodity;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeOtherCommodityPresenter_Factory implements Factory<ChangeOtherCommodityPresenter> {
  private final MembersInjector<ChangeOtherCommodityPresenter> changeOtherCommodityPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public ChangeOtherCommodityPresenter_Factory(
      MembersInjector<ChangeOtherCommodityPresenter> changeOtherCommodityPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.changeOtherCommodityPresenterMembersInjector = changeOtherCommodityPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public ChangeOtherCommodityPresenter get() {
    // The presenter must be constructed before injectMembers can act on it, and the value
    // injectMembers returns is the one handed out.
    return MembersInjectors.injectMembers(
        changeOtherCommodityPresenterMembersInjector,
        new ChangeOtherCommodityPresenter(sourceManagerProvider.get()));
  }

  /**
   * Static entry point that simply wraps the constructor with the same two dependencies.
   */
  public static Factory<ChangeOtherCommodityPresenter> create(
      MembersInjector<ChangeOtherCommodityPresenter> changeOtherCommodityPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new ChangeOtherCommodityPresenter_Factory(
        changeOtherCommodityPresenterMembersInjector, sourceManagerProvider);
  }
}
