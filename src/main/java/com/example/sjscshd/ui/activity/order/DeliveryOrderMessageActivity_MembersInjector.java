/*
 * Puts the presenter into a DeliveryOrderMessageActivity by passing the held provider to the base
 * view's injector; create is the static way to build one.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryOrderMessageActivity_MembersInjector implements MembersInjector<DeliveryOrderMessageActivity> {
  private final Provider<DeliveryOrderMessagePresenter> mPresenterProvider;

  public DeliveryOrderMessageActivity_MembersInjector(
      Provider<DeliveryOrderMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeliveryOrderMessageActivity> create(
      Provider<DeliveryOrderMessagePresenter> mPresenterProvider) {
    return new DeliveryOrderMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeliveryOrderMessageActivity instance) {
    if (instance == null) {
      // Fails at once on a null activity rather than letting the delegate fail later.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
