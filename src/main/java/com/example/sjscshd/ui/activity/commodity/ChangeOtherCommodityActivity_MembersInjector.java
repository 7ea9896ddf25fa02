/*
 * Fills the activity's presenter field from a Provider by delegating to
 * RxAppCompatActivityView_MembersInjector, so the field is set the same way as for other screens
 * built on that base class.
 */
package com.example.sjscshd.ui.activity.commodity;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeOtherCommodityActivity_MembersInjector implements MembersInjector<ChangeOtherCommodityActivity> {
  private final Provider<ChangeOtherCommodityPresenter> mPresenterProvider;

  public ChangeOtherCommodityActivity_MembersInjector(
      Provider<ChangeOtherCommodityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeOtherCommodityActivity> create(
      Provider<ChangeOtherCommodityPresenter> mPresenterProvider) {
    return new ChangeOtherCommodityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeOtherCommodityActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
