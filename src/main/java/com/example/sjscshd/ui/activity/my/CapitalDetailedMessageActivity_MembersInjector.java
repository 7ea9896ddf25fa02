/*
 * Puts the presenter into a CapitalDetailedMessageActivity: create wraps a Provider of
 * CapitalDetailedMessagePresenter, and injectMembers hands the activity and that provider to
 * RxAppCompatActivityView_MembersInjector.injectMPresenter.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CapitalDetailedMessageActivity_MembersInjector implements MembersInjector<CapitalDetailedMessageActivity> {
  /**
   * Stored at construction and handed over on each injectMembers call.
   */
  private final Provider<CapitalDetailedMessagePresenter> mPresenterProvider;

  public CapitalDetailedMessageActivity_MembersInjector(Provider<CapitalDetailedMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CapitalDetailedMessageActivity> create(Provider<CapitalDetailedMessagePresenter> mPresenterProvider) {
    return new CapitalDetailedMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CapitalDetailedMessageActivity instance) {
    // A null activity is rejected with NullPointerException before any injection is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
