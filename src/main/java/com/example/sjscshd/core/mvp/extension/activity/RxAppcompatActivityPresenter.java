/*
 * Activity-scoped presenter base that holds its view from onAttach until onDestroy clears it. It
 * passes progress show and hide requests to that view, so those helpers work only while a view is
 * attached.
 */
package com.example.sjscshd.core.mvp.extension.activity;

import com.example.sjscshd.core.inject.scope.ActivityScope;
import com.example.sjscshd.core.mvp.presenter.BasePresenter;

@ActivityScope
public abstract class RxAppcompatActivityPresenter<V extends RxAppCompatActivityView> implements BasePresenter<V> {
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
