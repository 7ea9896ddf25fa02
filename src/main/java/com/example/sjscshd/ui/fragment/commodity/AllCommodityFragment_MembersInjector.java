/*
 * Injects an AllCommodityFragment's presenter. The provider given at creation is held, and
 * injectMembers hands it to the base view's injector, which sets the fragment's presenter from it.
 */
package com.example.sjscshd.ui.fragment.commodity;

import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCommodityFragment_MembersInjector
    implements MembersInjector<AllCommodityFragment> {
  private final Provider<AllCommodityPresenter> mPresenterProvider;

  public AllCommodityFragment_MembersInjector(Provider<AllCommodityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllCommodityFragment> create(
      Provider<AllCommodityPresenter> mPresenterProvider) {
    return new AllCommodityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllCommodityFragment instance) {
    // A null target is rejected with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxFragmentView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
