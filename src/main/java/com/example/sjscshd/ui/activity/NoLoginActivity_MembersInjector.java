/*
 * Dagger members injector for NoLoginActivity. It rejects a null instance, then delegates to the
 * base view's injector, which sets mPresenter from the given provider.
 */
package com.example.sjscshd.ui.activity;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoLoginActivity_MembersInjector
        implements MembersInjector<NoLoginActivity> {
    private final Provider<NoLoginPresenter> mPresenterProvider;

    public NoLoginActivity_MembersInjector(Provider<NoLoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NoLoginActivity> create(
            Provider<NoLoginPresenter> mPresenterProvider) {
        return new NoLoginActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NoLoginActivity instance) {
        // A null activity fails fast with a NullPointerException instead of reaching the delegate.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
