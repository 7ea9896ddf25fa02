/*
 * Fills in the presenter of a TodayPurchaseActivity. It throws NullPointerException for a null
 * activity, otherwise delegates to RxAppCompatActivityView_MembersInjector.injectMPresenter with
 * the stored provider.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayPurchaseActivity_MembersInjector implements MembersInjector<TodayPurchaseActivity> {

  private final Provider<TodayPurchasePresenter> mPresenterProvider;

  public TodayPurchaseActivity_MembersInjector(Provider<TodayPurchasePresenter> mPresenterProvider) {
      this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TodayPurchaseActivity> create(Provider<TodayPurchasePresenter> mPresenterProvider) {
    return new TodayPurchaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TodayPurchaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
