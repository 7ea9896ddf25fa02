/*
 * Dagger factory for TodayPurchasePresenter. On each get call it asks the SourceManager provider
 * for an instance, builds a new presenter with it, then runs the members injector over that
 * presenter before returning it, so no presenter is cached here. create is the static way to wire
 * the injector and the provider into a factory.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TodayPurchasePresenter_Factory implements Factory<TodayPurchasePresenter> {
  private final MembersInjector<TodayPurchasePresenter>
      todayPurchasePresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public TodayPurchasePresenter_Factory(
      MembersInjector<TodayPurchasePresenter> todayPurchasePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.todayPurchasePresenterMembersInjector = todayPurchasePresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public TodayPurchasePresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are set
    // on an object that is already fully constructed.
    return MembersInjectors.injectMembers(
        todayPurchasePresenterMembersInjector,
        new TodayPurchasePresenter(sourceManagerProvider.get()));
  }

  public static Factory<TodayPurchasePresenter> create(
      MembersInjector<TodayPurchasePresenter> todayPurchasePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new TodayPurchasePresenter_Factory(
        todayPurchasePresenterMembersInjector, sourceManagerProvider);
  }
}
