/*
 * Builds CommodityListPresenter instances for dependency injection. get creates a new presenter on
 * each call from the SourceManager provider and passes it through the members injector before
 * returning it. Each caller therefore gets its own presenter and its own page counter; create is a
 * static shorthand for the constructor.
 */
package com.example.sjscshd.ui.fragment.commodity;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommodityListPresenter_Factory implements Factory<CommodityListPresenter> {
  private final MembersInjector<CommodityListPresenter> commodityListPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public CommodityListPresenter_Factory(
      MembersInjector<CommodityListPresenter> commodityListPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.commodityListPresenterMembersInjector = commodityListPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public CommodityListPresenter get() {
    // Constructor injection happens first and members injection second, and the instance the
    // members injector returns is the one handed out.
    return MembersInjectors.injectMembers(
        commodityListPresenterMembersInjector,
        new CommodityListPresenter(sourceManagerProvider.get()));
  }

  public static Factory<CommodityListPresenter> create(
      MembersInjector<CommodityListPresenter> commodityListPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new CommodityListPresenter_Factory(commodityListPresenterMembersInjector, sourceManagerProvider);
  }
}
