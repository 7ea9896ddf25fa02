/*
 * Supplies a MySetActivity with its presenter by passing the activity and the stored provider to
 * injectMPresenter of the base view's injector.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySetActivity_MembersInjector implements MembersInjector<MySetActivity> {
  private final Provider<MySetPresenter> mPresenterProvider;

  public MySetActivity_MembersInjector(Provider<MySetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MySetActivity> create(Provider<MySetPresenter> mPresenterProvider) {
    return new MySetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MySetActivity instance) {
    // A null activity is rejected with an explicit message before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
