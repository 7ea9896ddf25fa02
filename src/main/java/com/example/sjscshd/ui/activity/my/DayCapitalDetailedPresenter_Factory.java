/*
 * Builds DayCapitalDetailedPresenter instances for dependency injection. get constructs a fresh
 * presenter from the SourceManager that the provider yields, then runs the presenter's members
 * injector over it. Each call therefore returns a new instance with injected fields set after
 * construction. create is a static shortcut for the constructor.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DayCapitalDetailedPresenter_Factory implements Factory<DayCapitalDetailedPresenter> {
  private final MembersInjector<DayCapitalDetailedPresenter> dayCapitalDetailedPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public DayCapitalDetailedPresenter_Factory(
      MembersInjector<DayCapitalDetailedPresenter> dayCapitalDetailedPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.dayCapitalDetailedPresenterMembersInjector = dayCapitalDetailedPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public DayCapitalDetailedPresenter get() {
    // Constructor injection runs first and member injection second, so injected fields land on a
    // presenter that is already built.
    return MembersInjectors.injectMembers(
        dayCapitalDetailedPresenterMembersInjector,
        new DayCapitalDetailedPresenter(sourceManagerProvider.get()));
  }

  public static Factory<DayCapitalDetailedPresenter> create(
      MembersInjector<DayCapitalDetailedPresenter> dayCapitalDetailedPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new DayCapitalDetailedPresenter_Factory(
        dayCapitalDetailedPresenterMembersInjector, sourceManagerProvider);
  }
}
