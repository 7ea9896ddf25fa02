package com.example.sjscshd.ui;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for SearchPresenter. get takes a SourceManager from the provider, calls the
 * injected constructor, then runs the members injector on the new instance.
 */
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  /**
   * Applied to each new presenter after construction.
   */
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  /**
   * Asked for a SourceManager on every get call.
   */
  private final Provider<SourceManager> sourceManagerProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public SearchPresenter get() {
    // Each get builds a new SearchPresenter.
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector, new SearchPresenter(sourceManagerProvider.get()));
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new SearchPresenter_Factory(searchPresenterMembersInjector, sourceManagerProvider);
  }
}
