/*
 * Sets the presenter field on a SwitchShopActivity. injectMembers rejects a null activity with a
 * NullPointerException. It then passes the activity and the presenter provider to the base view's
 * injector, which fills mPresenter. create only wraps the provider.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchShopActivity_MembersInjector
    implements MembersInjector<SwitchShopActivity> {
  private final Provider<SwitchShopPresenter> mPresenterProvider;

  public SwitchShopActivity_MembersInjector(Provider<SwitchShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SwitchShopActivity> create(
      Provider<SwitchShopPresenter> mPresenterProvider) {
    return new SwitchShopActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SwitchShopActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field lives in RxAppCompatActivityView, so that class's own injector assigns it.
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
