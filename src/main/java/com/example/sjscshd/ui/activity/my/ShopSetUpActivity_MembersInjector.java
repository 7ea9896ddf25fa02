/*
 * Injects the presenter into a ShopSetUpActivity. injectMembers rejects a null instance with
 * NullPointerException, then hands the instance and provider to
 * RxAppCompatActivityView_MembersInjector.injectMPresenter. The static create() builds the
 * injector from a presenter provider.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSetUpActivity_MembersInjector
    implements MembersInjector<ShopSetUpActivity> {
  private final Provider<ShopSetUpPresenter> mPresenterProvider;

  public ShopSetUpActivity_MembersInjector(Provider<ShopSetUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopSetUpActivity> create(
      Provider<ShopSetUpPresenter> mPresenterProvider) {
    return new ShopSetUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopSetUpActivity instance) {
    // A null instance fails here with a clear message rather than inside the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
