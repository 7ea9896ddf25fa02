/*
 * Injects a CommodityListFragment's presenter by passing the held CommodityListPresenter provider
 * to the base view's injector, which sets the fragment's presenter field; create is a static
 * shorthand for the constructor.
 */
package com.example.sjscshd.ui.fragment.commodity;

import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommodityListFragment_MembersInjector
    implements MembersInjector<CommodityListFragment> {
  private final Provider<CommodityListPresenter> mPresenterProvider;

  public CommodityListFragment_MembersInjector(
      Provider<CommodityListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommodityListFragment> create(
      Provider<CommodityListPresenter> mPresenterProvider) {
    return new CommodityListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommodityListFragment instance) {
    // Injecting into null fails fast with a NullPointerException instead of passing null on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxFragmentView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
