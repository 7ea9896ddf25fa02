/*
 * Builds RegistPresenter instances for injection. The constructor or create keeps a members
 * injector and a SourceManager provider. Each get() call constructs a new presenter from the
 * provider's SourceManager, then runs the members injector on it and returns it.
 */
package com.example.sjscshd.ui.activity;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegistPresenter_Factory implements Factory<RegistPresenter> {
  private final MembersInjector<RegistPresenter> registPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public RegistPresenter_Factory(
      MembersInjector<RegistPresenter> registPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.registPresenterMembersInjector = registPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  /**
   * Every call returns a fresh instance; nothing is cached here.
   */
  @Override
  public RegistPresenter get() {
    return MembersInjectors.injectMembers(
        registPresenterMembersInjector, new RegistPresenter(sourceManagerProvider.get()));
  }

  public static Factory<RegistPresenter> create(
      MembersInjector<RegistPresenter> registPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new RegistPresenter_Factory(registPresenterMembersInjector, sourceManagerProvider);
  }
}
