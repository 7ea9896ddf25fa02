/*
 * Puts the presenter into a CapitalDetailedActivity: create wraps a Provider of
 * CapitalDetailedPresenter, and injectMembers passes the activity and that provider to
 * RxAppCompatActivityView_MembersInjector.injectMPresenter.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CapitalDetailedActivity_MembersInjector implements MembersInjector<CapitalDetailedActivity> {
  private final Provider<CapitalDetailedPresenter> mPresenterProvider;

  public CapitalDetailedActivity_MembersInjector(Provider<CapitalDetailedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CapitalDetailedActivity> create(Provider<CapitalDetailedPresenter> mPresenterProvider) {
    return new CapitalDetailedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CapitalDetailedActivity instance) {
    // A null activity is rejected with NullPointerException before any injection is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
