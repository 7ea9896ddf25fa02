/*
 * Hands a LoginActivity and a LoginPresenter provider to the base-view injector's
 * injectMPresenter, after rejecting a null activity.
 */
package com.example.sjscshd.ui.activity;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector
        implements MembersInjector<LoginActivity> {
    /**
     * Stored as given and passed on unchanged at every injectMembers call.
     */
    private final Provider<LoginPresenter> mPresenterProvider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LoginActivity> create(
            Provider<LoginPresenter> mPresenterProvider) {
        return new LoginActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // A null activity is rejected here, before the base injector is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
