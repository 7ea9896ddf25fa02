/*
 * Dagger members injector for ZxingActivity. Its only job is to fill the presenter field, declared
 * in the base view class, from the provider given at construction.
 */
package com.example.sjscshd.ui.activity.home.code;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxingActivity_MembersInjector implements MembersInjector<ZxingActivity> {
  private final Provider<ZxingPresenter> mPresenterProvider;

  public ZxingActivity_MembersInjector(Provider<ZxingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxingActivity> create(
      Provider<ZxingPresenter> mPresenterProvider) {
    return new ZxingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxingActivity instance) {
    // Rejects a null activity before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base class injector, which sets mPresenter from the provider.
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
