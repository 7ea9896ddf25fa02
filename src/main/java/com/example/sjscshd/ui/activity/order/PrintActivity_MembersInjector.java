/*
 * Injects PrintActivity's presenter for Dagger. injectMembers rejects null and then passes the
 * instance and the presenter provider to RxAppCompatActivityView_MembersInjector.injectMPresenter.
 * create and the constructor only store that provider.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintActivity_MembersInjector implements MembersInjector<PrintActivity> {
    private final Provider<PrintPresenter> mPresenterProvider;

    public PrintActivity_MembersInjector(Provider<PrintPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PrintActivity> create(Provider<PrintPresenter>mPresenterProvider) {
        return new PrintActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PrintActivity instance) {
        // A null instance fails at once with NullPointerException instead of being passed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);

    }
}
