/*
 * Lets Dagger build MainPresenter. Each get creates a new presenter from the SourceManager
 * provider's current value and then runs the members injector on it. create is the static way to
 * build the factory from both dependencies.
 */
package com.example.sjscshd.ui;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // The constructor runs first; injectMembers then fills any injected fields or methods on the
    // new instance and returns it.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(sourceManagerProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, sourceManagerProvider);
  }
}
