/*
 * Supplies TakePhotoActivity's presenter. injectMembers takes a TakePhotoPresenter from the
 * provider and assigns it through the base view class's injector helper.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakePhotoActivity_MembersInjector
    implements MembersInjector<TakePhotoActivity> {
  private final Provider<TakePhotoPresenter> mPresenterProvider;

  public TakePhotoActivity_MembersInjector(Provider<TakePhotoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TakePhotoActivity> create(
      Provider<TakePhotoPresenter> mPresenterProvider) {
    return new TakePhotoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TakePhotoActivity instance) {
    // A null target fails at once with a NullPointerException instead of reaching the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
