/*
 * Produces BTPresenter instances. get() builds a presenter with a SourceManager taken from the
 * provider, then applies the members injector and returns the result. create is a static shorthand
 * for the constructor.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BTPresenter_Factory implements Factory<BTPresenter> {
  private final MembersInjector<BTPresenter> bTPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public BTPresenter_Factory(
      MembersInjector<BTPresenter> bTPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.bTPresenterMembersInjector = bTPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public BTPresenter get() {
    // Field injection runs after construction. The provider is asked again on every call.
    return MembersInjectors.injectMembers(
        bTPresenterMembersInjector, new BTPresenter(sourceManagerProvider.get()));
  }

  public static Factory<BTPresenter> create(
      MembersInjector<BTPresenter> bTPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new BTPresenter_Factory(bTPresenterMembersInjector, sourceManagerProvider);
  }
}
