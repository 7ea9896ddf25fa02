/*
 * Builds TodayOrderMessagePresenter instances for injection. The constructor and create store a
 * members injector and a SourceManager provider, and get combines the two.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TodayOrderMessagePresenter_Factory implements Factory<TodayOrderMessagePresenter> {

  private final MembersInjector<TodayOrderMessagePresenter> todayOrderMessagePresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public TodayOrderMessagePresenter_Factory(
      MembersInjector<TodayOrderMessagePresenter> todayOrderMessagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.todayOrderMessagePresenterMembersInjector = todayOrderMessagePresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public TodayOrderMessagePresenter get() {
    // Each call gets a SourceManager from the provider, constructs a new presenter with it, runs
    // the members injector on that instance and returns it. Two calls therefore return two
    // separate presenters.
    return MembersInjectors.injectMembers(
        todayOrderMessagePresenterMembersInjector,
        new TodayOrderMessagePresenter(sourceManagerProvider.get()));
  }

  public static Factory<TodayOrderMessagePresenter> create(
      MembersInjector<TodayOrderMessagePresenter> todayOrderMessagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new TodayOrderMessagePresenter_Factory(
        todayOrderMessagePresenterMembersInjector, sourceManagerProvider);
  }
}
