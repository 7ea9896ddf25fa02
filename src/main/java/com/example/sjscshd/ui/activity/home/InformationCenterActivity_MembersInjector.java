/*
 * Dagger members injector for InformationCenterActivity: it keeps a provider of
 * InformationCenterPresenter, and injectMembers passes the activity and that provider to the base
 * view's injector, which sets the presenter field. A null activity is rejected with a
 * NullPointerException before the provider is used; create() only wraps the constructor.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationCenterActivity_MembersInjector
    implements MembersInjector<InformationCenterActivity> {
  private final Provider<InformationCenterPresenter> mPresenterProvider;

  public InformationCenterActivity_MembersInjector(
      Provider<InformationCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InformationCenterActivity> create(
      Provider<InformationCenterPresenter> mPresenterProvider) {
    return new InformationCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InformationCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
