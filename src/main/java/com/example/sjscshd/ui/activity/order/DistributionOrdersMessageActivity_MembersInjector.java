/*
 * Dagger members injector that fills the presenter of DistributionOrdersMessageActivity from a
 * provider, handing the assignment to the base view's injector.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistributionOrdersMessageActivity_MembersInjector implements MembersInjector<DistributionOrdersMessageActivity> {
  private final Provider<DistributionOrdersMessagePresenter> mPresenterProvider;

  public DistributionOrdersMessageActivity_MembersInjector(
      Provider<DistributionOrdersMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DistributionOrdersMessageActivity> create(
      Provider<DistributionOrdersMessagePresenter> mPresenterProvider) {
    return new DistributionOrdersMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DistributionOrdersMessageActivity instance) {
    // A null instance fails at once with a NullPointerException, before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on as is, so the presenter is taken from it when the base helper
    // assigns it.
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
