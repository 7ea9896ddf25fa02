/*
 * Dagger factory for CommodityrPagePresenter. Each get call takes a SourceManager from the
 * provider, builds a new presenter with it and runs the members injector on the result before
 * returning it, so no instance is cached here. create is the static way to build the factory from
 * the injector and the provider.
 */
package com.example.sjscshd.ui.fragment;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommodityrPagePresenter_Factory implements Factory<CommodityrPagePresenter> {
  private final MembersInjector<CommodityrPagePresenter>
      commodityrPagePresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public CommodityrPagePresenter_Factory(
      MembersInjector<CommodityrPagePresenter> commodityrPagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.commodityrPagePresenterMembersInjector = commodityrPagePresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public CommodityrPagePresenter get() {
    // The injector call returns that same new presenter, now with member injection applied.
    return MembersInjectors.injectMembers(
        commodityrPagePresenterMembersInjector,
        new CommodityrPagePresenter(sourceManagerProvider.get()));
  }

  public static Factory<CommodityrPagePresenter> create(
      MembersInjector<CommodityrPagePresenter> commodityrPagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new CommodityrPagePresenter_Factory(
        commodityrPagePresenterMembersInjector, sourceManagerProvider);
  }
}
