/*
 * Assigns the presenter field of an activity view from a provider. injectMembers rejects a null
 * target with an exception, while the static injectMPresenter does the same assignment without
 * that check. Each call takes a new get() from the provider, so whether views share a presenter
 * depends on how the provider is scoped.
 */
package com.example.sjscshd.core.mvp.extension.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RxAppCompatActivityView_MembersInjector<P extends RxAppcompatActivityPresenter>
        implements MembersInjector<RxAppCompatActivityView<P>> {
    private final Provider<P> mPresenterProvider;

    public RxAppCompatActivityView_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends RxAppcompatActivityPresenter>
    MembersInjector<RxAppCompatActivityView<P>> create(
            Provider<P> mPresenterProvider) {
        return new RxAppCompatActivityView_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(RxAppCompatActivityView<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct field write, which is possible because mPresenter is protected and this class
        // sits in the same package.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static <P extends RxAppcompatActivityPresenter> void injectMPresenter(
            RxAppCompatActivityView<P> instance, Provider<P> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
