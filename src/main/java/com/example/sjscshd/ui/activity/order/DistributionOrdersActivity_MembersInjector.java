/*
 * Fills the activity's presenter field from a Provider, delegating to the injector of the base
 * view class. A fresh instance is obtained each time the injector runs.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistributionOrdersActivity_MembersInjector implements MembersInjector<DistributionOrdersActivity> {
  private final Provider<DistributionOrdersPresenter> mPresenterProvider;

  public DistributionOrdersActivity_MembersInjector(
      Provider<DistributionOrdersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DistributionOrdersActivity> create(
      Provider<DistributionOrdersPresenter> mPresenterProvider) {
    return new DistributionOrdersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DistributionOrdersActivity instance) {
    // A null activity is rejected with an explicit NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
