/*
 * Dagger members injector for NewDistributionOrdersActivity. It adds no fields of its own and
 * hands its presenter provider to the base view's injector, which fills mPresenter. create is the
 * static factory a generated component uses.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDistributionOrdersActivity_MembersInjector
    implements MembersInjector<NewDistributionOrdersActivity> {
  private final Provider<NewDistributionOrdersPresenter> mPresenterProvider;

  public NewDistributionOrdersActivity_MembersInjector(
      Provider<NewDistributionOrdersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewDistributionOrdersActivity> create(
      Provider<NewDistributionOrdersPresenter> mPresenterProvider) {
    return new NewDistributionOrdersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewDistributionOrdersActivity instance) {
    // A null target fails at once with a NullPointerException rather than inside the base
    // injector. The provider, not a built presenter, is passed on, so the base injector controls
    // when a presenter is obtained.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
