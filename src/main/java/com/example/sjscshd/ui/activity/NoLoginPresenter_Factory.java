/*
 * Dagger factory for NoLoginPresenter. get() takes a SourceManager from its provider, passes it to
 * the @Inject constructor, and runs the members injector on the new instance before returning it.
 */
package com.example.sjscshd.ui.activity;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoLoginPresenter_Factory implements Factory<NoLoginPresenter> {
    /**
     * Fills the injected members that the constructor does not take, after construction.
     */
    private final MembersInjector<NoLoginPresenter> noLoginPresenterMembersInjector;
    private final Provider<SourceManager> sourceManagerProvider;

    public NoLoginPresenter_Factory(
            MembersInjector<NoLoginPresenter> noLoginPresenterMembersInjector,
            Provider<SourceManager> sourceManagerProvider) {
        this.noLoginPresenterMembersInjector = noLoginPresenterMembersInjector;
        this.sourceManagerProvider = sourceManagerProvider;
    }

    @Override
    public NoLoginPresenter get() {
        // No instance is cached here, so every get() builds a new presenter.
        return MembersInjectors.injectMembers(
                noLoginPresenterMembersInjector,
                new NoLoginPresenter(sourceManagerProvider.get()));
    }

    public static Factory<NoLoginPresenter> create(
            MembersInjector<NoLoginPresenter> noLoginPresenterMembersInjector,
            Provider<SourceManager> sourceManagerProvider) {
        return new NoLoginPresenter_Factory(noLoginPresenterMembersInjector, sourceManagerProvider);
    }
}
