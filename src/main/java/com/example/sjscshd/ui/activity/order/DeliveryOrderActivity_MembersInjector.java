/*
 * Gives DeliveryOrderActivity its presenter. The instance from create keeps the presenter
 * provider, and injectMembers throws NullPointerException for a null activity and otherwise passes
 * the provider to the base view's injectMPresenter.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryOrderActivity_MembersInjector implements MembersInjector<DeliveryOrderActivity> {
  private final Provider<DeliveryOrderPresenter> mPresenterProvider;

  public DeliveryOrderActivity_MembersInjector(Provider<DeliveryOrderPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeliveryOrderActivity> create(Provider<DeliveryOrderPresenter> mPresenterProvider) {
      return new DeliveryOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeliveryOrderActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
