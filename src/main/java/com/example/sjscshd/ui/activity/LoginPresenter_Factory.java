/*
 * Dagger factory that builds LoginPresenter. get() pulls a SourceManager from its provider, calls
 * the @Inject constructor, then runs the members injector, so injected fields or methods are
 * filled before the presenter is returned.
 */
package com.example.sjscshd.ui.activity;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private final Provider<SourceManager> sourceManagerProvider;

    public LoginPresenter_Factory(
            MembersInjector<LoginPresenter> loginPresenterMembersInjector,
            Provider<SourceManager> sourceManagerProvider) {
        this.loginPresenterMembersInjector = loginPresenterMembersInjector;
        this.sourceManagerProvider = sourceManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        // Each call creates a new presenter, and constructor injection happens before member
        // injection.
        return MembersInjectors.injectMembers(
                loginPresenterMembersInjector,
                new LoginPresenter(sourceManagerProvider.get()));
    }

    /**
     * Static wrapper that returns a new factory typed as the Factory interface.
     */
    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> loginPresenterMembersInjector,
            Provider<SourceManager> sourceManagerProvider) {
        return new LoginPresenter_Factory(loginPresenterMembersInjector, sourceManagerProvider);
    }
}
