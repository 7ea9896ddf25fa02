/*
 * Builds a TodayPurchaseMessagePresenter: get takes a SourceManager from its provider, constructs
 * the presenter with it, then runs the members injector on the new object. create is a static
 * shortcut to the constructor, keeping both providers for later get calls.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TodayPurchaseMessagePresenter_Factory implements Factory<TodayPurchaseMessagePresenter> {
  /**
   * Runs after construction, so any injected fields are set on a fully built presenter.
   */
  private final MembersInjector<TodayPurchaseMessagePresenter> todayPurchaseMessagePresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public TodayPurchaseMessagePresenter_Factory(
      MembersInjector<TodayPurchaseMessagePresenter> todayPurchaseMessagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.todayPurchaseMessagePresenterMembersInjector = todayPurchaseMessagePresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public TodayPurchaseMessagePresenter get() {
    // Each call builds a new presenter and asks the provider for a SourceManager again; whether
    // that instance is shared depends on the provider.
    return MembersInjectors.injectMembers(
        todayPurchaseMessagePresenterMembersInjector,
        new TodayPurchaseMessagePresenter(sourceManagerProvider.get()));
  }

  public static Factory<TodayPurchaseMessagePresenter> create(
      MembersInjector<TodayPurchaseMessagePresenter> todayPurchaseMessagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new TodayPurchaseMessagePresenter_Factory(
        todayPurchaseMessagePresenterMembersInjector, sourceManagerProvider);
  }
}
