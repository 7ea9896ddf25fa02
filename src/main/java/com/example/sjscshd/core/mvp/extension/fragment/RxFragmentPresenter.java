/*
 * Fragment presenter base, not scope-annotated, keeping its view only between onAttach and
 * onDestroy; progress helpers require an attached view.
 */
package com.example.sjscshd.core.mvp.extension.fragment;

import com.example.sjscshd.core.mvp.presenter.BasePresenter;

public class RxFragmentPresenter<V extends RxFragmentView> implements BasePresenter<V> {
  protected V mView;

  @Override
  public void onAttach(V view) {
    mView = view;
  }

  public void onDestroy() {
    mView = null;
  }

  protected void showProgressLoading() {
    mView.showProgressDialog();
  }

  protected void hideProgressLoading() {
    mView.dismissDialog();
  }
}
