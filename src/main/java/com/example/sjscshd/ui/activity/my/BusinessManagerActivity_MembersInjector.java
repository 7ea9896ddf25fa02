/*
 * Fills BusinessManagerActivity's presenter field. create wraps a Provider, and injectMembers
 * delegates to the base view's injector, which sets mPresenter from that provider.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessManagerActivity_MembersInjector
    implements MembersInjector<BusinessManagerActivity> {
  private final Provider<BusinessManagerPresenter> mPresenterProvider;

  public BusinessManagerActivity_MembersInjector(
      Provider<BusinessManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BusinessManagerActivity> create(
      Provider<BusinessManagerPresenter> mPresenterProvider) {
    return new BusinessManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BusinessManagerActivity instance) {
    // A null activity is rejected with NullPointerException before injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
