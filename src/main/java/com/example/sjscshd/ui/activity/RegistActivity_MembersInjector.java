/*
 * Puts the injected RegistPresenter into a RegistActivity. The constructor or create keeps the
 * presenter provider; injectMembers throws NullPointerException for a null activity, then passes
 * the activity and provider to the base class's injector, which fills mPresenter.
 */
package com.example.sjscshd.ui.activity;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistActivity_MembersInjector
    implements MembersInjector<RegistActivity> {
  private final Provider<RegistPresenter> mPresenterProvider;

  public RegistActivity_MembersInjector(Provider<RegistPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegistActivity> create(
      Provider<RegistPresenter> mPresenterProvider) {
    return new RegistActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegistActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
