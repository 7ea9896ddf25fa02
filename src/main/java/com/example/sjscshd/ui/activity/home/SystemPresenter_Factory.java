/*
 * Builds SystemPresenter objects for Dagger. Each get() takes a SourceManager from its provider
 * and builds a new presenter with it. It then runs the members injector and returns that
 * presenter. The static create method wraps both dependencies for a component to hold.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SystemPresenter_Factory implements Factory<SystemPresenter> {
  private final MembersInjector<SystemPresenter> systemPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public SystemPresenter_Factory(
      MembersInjector<SystemPresenter> systemPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.systemPresenterMembersInjector = systemPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public SystemPresenter get() {
    // The constructor runs before member injection, so injected members are set on a fully built
    // presenter.
    return MembersInjectors.injectMembers(
        systemPresenterMembersInjector, new SystemPresenter(sourceManagerProvider.get()));
  }

  public static Factory<SystemPresenter> create(
      MembersInjector<SystemPresenter> systemPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new SystemPresenter_Factory(systemPresenterMembersInjector, sourceManagerProvider);
  }
}
