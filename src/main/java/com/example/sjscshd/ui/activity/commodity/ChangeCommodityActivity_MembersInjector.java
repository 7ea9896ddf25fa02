/*
 * Supplies ChangeCommodityActivity's presenter: create wraps a presenter provider, and
 * injectMembers hands that provider to the base view's injector. A null activity fails with a
 * NullPointerException before anything is injected.
 */
package com.example.sjscshd.ui.activity.commodity;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeCommodityActivity_MembersInjector implements MembersInjector<ChangeCommodityActivity> {
  private final Provider<ChangeCommodityPresenter> mPresenterProvider;

  public ChangeCommodityActivity_MembersInjector(
      Provider<ChangeCommodityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeCommodityActivity> create(
      Provider<ChangeCommodityPresenter> mPresenterProvider) {
    return new ChangeCommodityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeCommodityActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
