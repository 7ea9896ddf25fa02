/*
 * Builds CapitalDetailedMessagePresenter objects for Dagger. get() takes a SourceManager from the
 * provider and calls the injected constructor. It then runs the members injector on the new object
 * before returning it. create is a static shorthand for the constructor, and each get() call makes
 * a fresh presenter.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CapitalDetailedMessagePresenter_Factory implements Factory<CapitalDetailedMessagePresenter> {
  private final MembersInjector<CapitalDetailedMessagePresenter> capitalDetailedMessagePresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public CapitalDetailedMessagePresenter_Factory(
      MembersInjector<CapitalDetailedMessagePresenter> capitalDetailedMessagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.capitalDetailedMessagePresenterMembersInjector = capitalDetailedMessagePresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public CapitalDetailedMessagePresenter get() {
    // Members injection runs after construction, so any injected fields are set before the caller
    // receives the presenter.
    return MembersInjectors.injectMembers(
        capitalDetailedMessagePresenterMembersInjector,
        new CapitalDetailedMessagePresenter(sourceManagerProvider.get()));
  }

  public static Factory<CapitalDetailedMessagePresenter> create(
      MembersInjector<CapitalDetailedMessagePresenter> capitalDetailedMessagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new CapitalDetailedMessagePresenter_Factory(
        capitalDetailedMessagePresenterMembersInjector, sourceManagerProvider);
  }
}
