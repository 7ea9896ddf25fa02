/*
 * Injects CommodityrPageFragment's presenter. injectMembers throws NullPointerException for a null
 * fragment; otherwise it delegates to RxFragmentView_MembersInjector, which fills mPresenter from
 * the held provider. create is the static way to build one from a presenter provider.
 */
package com.example.sjscshd.ui.fragment;

import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommodityrPageFragment_MembersInjector
    implements MembersInjector<CommodityrPageFragment> {
  private final Provider<CommodityrPagePresenter> mPresenterProvider;

  public CommodityrPageFragment_MembersInjector(
      Provider<CommodityrPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommodityrPageFragment> create(
      Provider<CommodityrPagePresenter> mPresenterProvider) {
    return new CommodityrPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommodityrPageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxFragmentView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
