/*
 * Supplies SmsActivity's presenter. injectMembers rejects a null activity with a
 * NullPointerException and otherwise hands the activity and the provider to the base view's
 * injector, which sets mPresenter. create wraps a provider in a new injector.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsActivity_MembersInjector implements MembersInjector<SmsActivity> {
  private final Provider<SmsPresenter> mPresenterProvider;

  public SmsActivity_MembersInjector(Provider<SmsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmsActivity> create(Provider<SmsPresenter> mPresenterProvider) {
    return new SmsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to RxAppCompatActivityView, so the base class's injector is the
    // one that assigns it.
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
