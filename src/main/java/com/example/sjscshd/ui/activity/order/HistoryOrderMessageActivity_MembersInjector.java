/*
 * Injects the presenter into a HistoryOrderMessageActivity by delegating to the base activity's
 * injector, which fills mPresenter from the held provider. create and the constructor only store
 * the provider; injection happens when injectMembers is called with a non-null activity.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryOrderMessageActivity_MembersInjector
    implements MembersInjector<HistoryOrderMessageActivity> {
  private final Provider<HistoryOrderMessagePresenter> mPresenterProvider;

  public HistoryOrderMessageActivity_MembersInjector(
      Provider<HistoryOrderMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryOrderMessageActivity> create(
      Provider<HistoryOrderMessagePresenter> mPresenterProvider) {
    return new HistoryOrderMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryOrderMessageActivity instance) {
    // A null activity is rejected with a NullPointerException before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
