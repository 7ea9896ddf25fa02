/*
 * Supplies DeliveryMessageResultActivity with its presenter. create wraps a presenter provider,
 * and injectMembers rejects a null activity with a NullPointerException before handing the
 * provider to the base view's injectMPresenter.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryMessageResultActivity_MembersInjector implements MembersInjector<DeliveryMessageResultActivity> {
  private final Provider<DeliveryMessageResultPresenter> mPresenterProvider;

  public DeliveryMessageResultActivity_MembersInjector(Provider<DeliveryMessageResultPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeliveryMessageResultActivity> create(Provider<DeliveryMessageResultPresenter> mPresenterProvider) {
      return new DeliveryMessageResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeliveryMessageResultActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter assignment is delegated so the field declared in RxAppCompatActivityView is set by
    // that class's own injector.
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
