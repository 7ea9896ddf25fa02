/*
 * Sets the activity's presenter: create wraps a presenter Provider, and injectMembers passes it to
 * the base class injector, which fills mPresenter on the given activity.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayPurchaseMessageActivity_MembersInjector implements MembersInjector<TodayPurchaseMessageActivity> {
  private final Provider<TodayPurchaseMessagePresenter> mPresenterProvider;

  public TodayPurchaseMessageActivity_MembersInjector(Provider<TodayPurchaseMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TodayPurchaseMessageActivity> create(Provider<TodayPurchaseMessagePresenter> mPresenterProvider) {
    return new TodayPurchaseMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TodayPurchaseMessageActivity instance) {
    // A null activity fails at once with NullPointerException before anything is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is the only member injected; the activity declares no injected fields of its
    // own.
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
