/*
 * Injects the presenter into CommodityAgreementActivity. The presenter provider given at creation
 * is passed to the base activity's injector, which fills the inherited mPresenter field.
 */
package com.example.sjscshd.ui.activity;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommodityAgreementActivity_MembersInjector
        implements MembersInjector<CommodityAgreementActivity> {
    private final Provider<CommodityAgreementPresenter> mPresenterProvider;

    public CommodityAgreementActivity_MembersInjector(Provider<CommodityAgreementPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CommodityAgreementActivity> create(
            Provider<CommodityAgreementPresenter> mPresenterProvider) {
        return new CommodityAgreementActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CommodityAgreementActivity instance) {
        // A null activity is refused before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is the only member injected here.
        RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
