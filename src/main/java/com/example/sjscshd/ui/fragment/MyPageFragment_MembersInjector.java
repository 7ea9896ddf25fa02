/*
 * Supplies MyPageFragment's presenter. It keeps a Provider of MyPagePresenter and passes it,
 * together with each fragment instance, to RxFragmentView_MembersInjector.injectMPresenter.
 */
package com.example.sjscshd.ui.fragment;

import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPageFragment_MembersInjector implements MembersInjector<MyPageFragment> {
  private final Provider<MyPagePresenter> mPresenterProvider;

  public MyPageFragment_MembersInjector(Provider<MyPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPageFragment> create(
      Provider<MyPagePresenter> mPresenterProvider) {
    return new MyPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPageFragment instance) {
    // A null instance fails with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxFragmentView_MembersInjector.injectMPresenter(
        instance, mPresenterProvider);
  }
}
