/*
 * Dagger factory that builds a new HomePagePresenter on every get call: it takes a SourceManager
 * from the provider, passes it to the constructor, then runs the members injector over the new
 * object before returning it.
 */
package com.example.sjscshd.ui.fragment;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePagePresenter_Factory implements Factory<HomePagePresenter> {
  private final MembersInjector<HomePagePresenter> homePagePresenterMembersInjector;
  private final Provider<SourceManager> sourceManagerProvider;

  public HomePagePresenter_Factory(
      MembersInjector<HomePagePresenter> homePagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.homePagePresenterMembersInjector = homePagePresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public HomePagePresenter get() {
    // The constructor runs first and field injection after it, so injected fields are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        homePagePresenterMembersInjector, new HomePagePresenter(sourceManagerProvider.get()));
  }

  public static Factory<HomePagePresenter> create(
      MembersInjector<HomePagePresenter> homePagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new HomePagePresenter_Factory(homePagePresenterMembersInjector, sourceManagerProvider);
  }
}
