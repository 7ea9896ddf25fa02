/*
 * Builds AllCommodityPresenter instances for dependency injection. Each get call constructs a new
 * presenter with a SourceManager taken from the provider, then runs the members injector over it
 * before returning it; create is a static shorthand for the constructor.
 */
package com.example.sjscshd.ui.fragment.commodity;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllCommodityPresenter_Factory implements Factory<AllCommodityPresenter> {
  private final MembersInjector<AllCommodityPresenter> allCommodityPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public AllCommodityPresenter_Factory(
      MembersInjector<AllCommodityPresenter> allCommodityPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.allCommodityPresenterMembersInjector = allCommodityPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public AllCommodityPresenter get() {
    // The constructor runs first, so the SourceManager is already set before members injection,
    // and the injected instance is the one returned.
    return MembersInjectors.injectMembers(
        allCommodityPresenterMembersInjector,
        new AllCommodityPresenter(sourceManagerProvider.get()));
  }

  public static Factory<AllCommodityPresenter> create(
      MembersInjector<AllCommodityPresenter> allCommodityPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new AllCommodityPresenter_Factory(allCommodityPresenterMembersInjector, sourceManagerProvider);
  }
}
