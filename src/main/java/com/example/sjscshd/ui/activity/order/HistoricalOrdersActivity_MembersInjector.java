/*
 * Injects the activity's presenter field from a Provider by handing it to the base view's
 * injector; create is the factory that builds the injector.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoricalOrdersActivity_MembersInjector implements MembersInjector<HistoricalOrdersActivity> {
  private final Provider<HistoricalOrdersPresenter> mPresenterProvider;

  public HistoricalOrdersActivity_MembersInjector(
      Provider<HistoricalOrdersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoricalOrdersActivity> create(
      Provider<HistoricalOrdersPresenter> mPresenterProvider) {
    return new HistoricalOrdersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoricalOrdersActivity instance) {
    // A null target is rejected with a NullPointerException before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
