/*
 * Supplies StartPresenter instances for injection. get builds a presenter from the SourceManager
 * provider, then runs the members injector on it before returning it. create is a static shortcut
 * for the constructor.
 */
package com.example.sjscshd.ui.activity;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  private final MembersInjector<StartPresenter> startPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public StartPresenter_Factory(
      MembersInjector<StartPresenter> startPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.startPresenterMembersInjector = startPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public StartPresenter get() {
    // Each call builds a new presenter. Members are injected after construction, so the
    // constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(
        startPresenterMembersInjector, new StartPresenter(sourceManagerProvider.get()));
  }

  public static Factory<StartPresenter> create(
      MembersInjector<StartPresenter> startPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new StartPresenter_Factory(startPresenterMembersInjector, sourceManagerProvider);
  }
}
