/*
 * Dagger members injector for EvaluationCenterActivity: it holds a provider of
 * EvaluationCenterPresenter, and injectMembers hands the activity and that provider to the base
 * view's injector, which sets the presenter field. A null activity is rejected with a
 * NullPointerException before the provider is touched; create() only wraps the constructor.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationCenterActivity_MembersInjector implements MembersInjector<EvaluationCenterActivity> {
  private final Provider<EvaluationCenterPresenter> mPresenterProvider;

  public EvaluationCenterActivity_MembersInjector(
      Provider<EvaluationCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluationCenterActivity> create(
      Provider<EvaluationCenterPresenter> mPresenterProvider) {
    return new EvaluationCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluationCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
