/*
 * Supplies the presenter to a FundDetailsFragment by passing its presenter provider to
 * RxFragmentView_MembersInjector.injectMPresenter.
 */
package com.example.sjscshd.ui.fragment;

import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FundDetailsFragment_MembersInjector
    implements MembersInjector<FundDetailsFragment> {
  private final Provider<FundDetailsFragmentPresenter> mPresenterProvider;

  public FundDetailsFragment_MembersInjector(
      Provider<FundDetailsFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that wraps the provider; nothing is injected until injectMembers is called.
   */
  public static MembersInjector<FundDetailsFragment> create(
      Provider<FundDetailsFragmentPresenter> mPresenterProvider) {
    return new FundDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FundDetailsFragment instance) {
    // A null target fails at once with a NullPointerException, before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxFragmentView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
