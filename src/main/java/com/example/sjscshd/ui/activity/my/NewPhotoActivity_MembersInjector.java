/*
 * Injects a NewPhotoActivity's presenter. injectMembers rejects a null activity, then hands the
 * presenter provider to the base view's injector for the mPresenter field. create wraps the
 * constructor.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPhotoActivity_MembersInjector implements MembersInjector<NewPhotoActivity> {
  private final Provider<NewPhotoPresenter> mPresenterProvider;

  public NewPhotoActivity_MembersInjector(Provider<NewPhotoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewPhotoActivity> create(
      Provider<NewPhotoPresenter> mPresenterProvider) {
    return new NewPhotoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewPhotoActivity instance) {
    // The null check makes a missing activity fail here with a clear message instead of failing
    // inside the delegated injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
