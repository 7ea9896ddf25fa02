/*
 * Supplies BTActivity's presenter. injectMembers rejects a null activity with a
 * NullPointerException and otherwise lets the base view's injector set mPresenter from the
 * provider. create wraps a provider in a new injector.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BTActivity_MembersInjector implements MembersInjector<BTActivity> {
  private final Provider<BTPresenter> mPresenterProvider;

  public BTActivity_MembersInjector(Provider<BTPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BTActivity> create(Provider<BTPresenter> mPresenterProvider) {
    return new BTActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BTActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to RxAppCompatActivityView, so the base class's injector assigns
    // it.
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
