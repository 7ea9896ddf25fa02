/*
 * Sets the presenter field on a SystemActivity. injectMembers throws a NullPointerException for a
 * null activity. Otherwise it hands the activity and the presenter provider to the base view's
 * injector, which assigns mPresenter. create only wraps the provider.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemActivity_MembersInjector implements MembersInjector<SystemActivity> {
  private final Provider<SystemPresenter> mPresenterProvider;

  public SystemActivity_MembersInjector(Provider<SystemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemActivity> create(
      Provider<SystemPresenter> mPresenterProvider) {
    return new SystemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is declared in RxAppCompatActivityView, so that class's injector performs the
    // assignment.
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
