/*
 * Supplies a TodayOrderActivity with its presenter. create wraps a Provider. injectMembers rejects
 * a null activity with NullPointerException, then passes the provider to the base view's injector.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayOrderActivity_MembersInjector
    implements MembersInjector<TodayOrderActivity> {
  private final Provider<TodayOrderPresenter> mPresenterProvider;

  public TodayOrderActivity_MembersInjector(Provider<TodayOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TodayOrderActivity> create(
      Provider<TodayOrderPresenter> mPresenterProvider) {
    return new TodayOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TodayOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is declared in RxAppCompatActivityView, so setting it is left to that class's
    // injector.
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
