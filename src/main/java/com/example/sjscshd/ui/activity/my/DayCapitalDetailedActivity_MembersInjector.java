/*
 * Supplies DayCapitalDetailedActivity with its presenter. On each injectMembers call, it passes
 * the stored presenter provider to the base view's injector, which sets mPresenter. A null
 * activity is rejected with NullPointerException before anything is injected.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayCapitalDetailedActivity_MembersInjector implements MembersInjector<DayCapitalDetailedActivity> {
  private final Provider<DayCapitalDetailedPresenter> mPresenterProvider;

  public DayCapitalDetailedActivity_MembersInjector(
      Provider<DayCapitalDetailedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DayCapitalDetailedActivity> create(
      Provider<DayCapitalDetailedPresenter> mPresenterProvider) {
    return new DayCapitalDetailedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DayCapitalDetailedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
