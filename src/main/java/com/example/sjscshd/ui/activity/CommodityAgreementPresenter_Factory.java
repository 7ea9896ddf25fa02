/*
 * Supplies CommodityAgreementPresenter instances to the Dagger component. Nothing is cached here,
 * so each get() creates a new presenter and asks the provider for its SourceManager.
 */
package com.example.sjscshd.ui.activity;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a CommodityAgreementPresenter with its SourceManager and then runs
 * member injection on it.
 */
public final class CommodityAgreementPresenter_Factory implements Factory<CommodityAgreementPresenter> {
  private final MembersInjector<CommodityAgreementPresenter> commodityAgreementPresenterMembersInjector;

  /**
   * Queried once per get(), so its scoping decides whether presenters share a SourceManager.
   */
  private final Provider<SourceManager> sourceManagerProvider;

  public CommodityAgreementPresenter_Factory(
      MembersInjector<CommodityAgreementPresenter> commodityAgreementPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.commodityAgreementPresenterMembersInjector = commodityAgreementPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public CommodityAgreementPresenter get() {
    // Constructor injection happens first; member injection then runs on the finished object, so
    // injected fields are set after the constructor has stored the SourceManager.
    return MembersInjectors.injectMembers(
        commodityAgreementPresenterMembersInjector,
        new CommodityAgreementPresenter(sourceManagerProvider.get()));
  }

  /**
   * Static entry point used by the component; it gives the same result as calling the constructor.
   */
  public static Factory<CommodityAgreementPresenter> create(
      MembersInjector<CommodityAgreementPresenter> commodityAgreementPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new CommodityAgreementPresenter_Factory(
        commodityAgreementPresenterMembersInjector, sourceManagerProvider);
  }
}
