/*
 * Fills the presenter of a RegistShopActivity from a provider by handing both to the base view's
 * injector, because the activity's mPresenter field is declared in RxAppCompatActivityView; create
 * is a static shortcut for the constructor.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistShopActivity_MembersInjector
    implements MembersInjector<RegistShopActivity> {
  private final Provider<RegistShopPresenter> mPresenterProvider;

  public RegistShopActivity_MembersInjector(
      Provider<RegistShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegistShopActivity> create(
      Provider<RegistShopPresenter> mPresenterProvider) {
    return new RegistShopActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegistShopActivity instance) {
    // A null activity is rejected at once with a NullPointerException instead of being passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
