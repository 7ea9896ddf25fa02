/*
 * Builds CapitalDetailedPresenter objects for Dagger. get() takes a SourceManager from the
 * provider and calls the injected constructor. It then applies the members injector to the result
 * before returning it. create wraps the constructor, and every get() call yields a new presenter.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CapitalDetailedPresenter_Factory implements Factory<CapitalDetailedPresenter> {
  private final MembersInjector<CapitalDetailedPresenter> capitalDetailedPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public CapitalDetailedPresenter_Factory(
      MembersInjector<CapitalDetailedPresenter> capitalDetailedPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.capitalDetailedPresenterMembersInjector = capitalDetailedPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public CapitalDetailedPresenter get() {
    // Construction comes first and members injection second, so the returned presenter is fully
    // set up.
    return MembersInjectors.injectMembers(
        capitalDetailedPresenterMembersInjector,
        new CapitalDetailedPresenter(sourceManagerProvider.get()));
  }

  public static Factory<CapitalDetailedPresenter> create(
      MembersInjector<CapitalDetailedPresenter> capitalDetailedPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new CapitalDetailedPresenter_Factory(capitalDetailedPresenterMembersInjector, sourceManagerProvider);
  }
}
