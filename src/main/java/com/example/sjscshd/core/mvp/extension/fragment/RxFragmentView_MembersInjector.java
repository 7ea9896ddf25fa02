/*
 * Assigns a fragment view's presenter from a provider. injectMembers throws on a null target,
 * while the static injectMPresenter does the same without checking. Every call fetches a new get()
 * from the provider.
 */
package com.example.sjscshd.core.mvp.extension.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RxFragmentView_MembersInjector<P extends RxFragmentPresenter>
        implements MembersInjector<RxFragmentView<P>> {
    private final Provider<P> mPresenterProvider;

    public RxFragmentView_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends RxFragmentPresenter>
    MembersInjector<RxFragmentView<P>> create(Provider<P> mPresenterProvider) {
        return new RxFragmentView_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(RxFragmentView<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Same-package access to the protected mPresenter field allows this direct assignment.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static <P extends RxFragmentPresenter> void injectMPresenter(
            RxFragmentView<P> instance, Provider<P> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
