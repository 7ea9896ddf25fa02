/*
 * Builds TodayOrderPresenter instances for injection from a stored members injector and
 * SourceManager provider.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TodayOrderPresenter_Factory implements Factory<TodayOrderPresenter> {

  private final MembersInjector<TodayOrderPresenter> todayOrderPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public TodayOrderPresenter_Factory(
      MembersInjector<TodayOrderPresenter> todayOrderPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.todayOrderPresenterMembersInjector = todayOrderPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public TodayOrderPresenter get() {
    // Every get constructs a fresh presenter around a SourceManager taken from the provider. It
    // runs the members injector on that presenter and returns the same instance.
    return MembersInjectors.injectMembers(
        todayOrderPresenterMembersInjector, new TodayOrderPresenter(sourceManagerProvider.get()));
  }

  public static Factory<TodayOrderPresenter> create(
      MembersInjector<TodayOrderPresenter> todayOrderPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new TodayOrderPresenter_Factory(todayOrderPresenterMembersInjector, sourceManagerProvider);
  }
}
