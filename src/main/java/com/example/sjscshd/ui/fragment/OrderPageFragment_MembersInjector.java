/*
 * Sets an OrderPageFragment's presenter. injectMembers rejects a null fragment with a
 * NullPointerException, then hands the fragment and the presenter provider to
 * RxFragmentView_MembersInjector, which assigns mPresenter.
 */
package com.example.sjscshd.ui.fragment;

import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPageFragment_MembersInjector implements MembersInjector<OrderPageFragment> {
  private final Provider<OrderPagePresenter> mPresenterProvider;

  public OrderPageFragment_MembersInjector(Provider<OrderPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * create is a static shortcut to the constructor and keeps the same provider.
   */
  public static MembersInjector<OrderPageFragment> create(
      Provider<OrderPagePresenter> mPresenterProvider) {
    return new OrderPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderPageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxFragmentView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
