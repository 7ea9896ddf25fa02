/*
 * Fills in the presenter of a TodayOrderMessageActivity. injectMembers rejects a null activity
 * with a NullPointerException, then passes the activity and the stored presenter provider to
 * RxAppCompatActivityView_MembersInjector.injectMPresenter, which does the assignment. create only
 * wraps the provider in a new injector.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayOrderMessageActivity_MembersInjector implements MembersInjector<TodayOrderMessageActivity> {

  private final Provider<TodayOrderMessagePresenter> mPresenterProvider;

  public TodayOrderMessageActivity_MembersInjector(Provider<TodayOrderMessagePresenter> mPresenterProvider) {
      this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TodayOrderMessageActivity> create(Provider<TodayOrderMessagePresenter> mPresenterProvider) {
    return new TodayOrderMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TodayOrderMessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
