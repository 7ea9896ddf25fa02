/*
 * Supplies a FundDetailsActivity with its presenter. The create method wraps a presenter provider,
 * and injectMembers passes the activity and that provider to injectMPresenter of the base view's
 * injector.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FundDetailsActivity_MembersInjector implements MembersInjector<FundDetailsActivity> {
  private final Provider<FundDetailsPresenter> mPresenterProvider;

  public FundDetailsActivity_MembersInjector(Provider<FundDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FundDetailsActivity> create(
      Provider<FundDetailsPresenter> mPresenterProvider) {
    return new FundDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FundDetailsActivity instance) {
    // A null activity is rejected first, so a missing target fails here with a clear message
    // instead of deeper inside the injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
