/*
 * Hands a ManufactureDataActivity and a ManufactureDataPresenter provider to the base-view
 * injector's injectMPresenter, after rejecting a null activity.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManufactureDataActivity_MembersInjector
        implements MembersInjector<ManufactureDataActivity> {
    private final Provider<ManufactureDataPresenter> mPresenterProvider;

    public ManufactureDataActivity_MembersInjector(Provider<ManufactureDataPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * This static factory does the same as the constructor, and both keep the provider for every
     * later injection.
     */
    public static MembersInjector<ManufactureDataActivity> create(
            Provider<ManufactureDataPresenter> mPresenterProvider) {
        return new ManufactureDataActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ManufactureDataActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // LoginActivity's injector makes this same call; only the presenter type of the provider
        // differs.
        RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
