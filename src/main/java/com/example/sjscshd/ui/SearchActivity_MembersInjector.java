/*
 * Dagger members injector for SearchActivity. It holds a SearchPresenter provider, rejects a null
 * activity, and passes the provider to the base-class injector, which fills mPresenter.
 */
package com.example.sjscshd.ui;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through the base-class injector, because mPresenter belongs to
 * RxAppCompatActivityView.
 */
public final class SearchActivity_MembersInjector
    implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchPresenter> mPresenterProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Checked here so a null activity fails with a descriptive message before the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
