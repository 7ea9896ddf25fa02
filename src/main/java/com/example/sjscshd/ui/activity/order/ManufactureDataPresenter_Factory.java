/*
 * Dagger factory that builds ManufactureDataPresenter. get pulls a SourceManager from its
 * provider, passes it to the package-private injected constructor, then runs the members injector
 * on the new instance so that any field injection declared on the presenter's class hierarchy is
 * applied. create is the static entry point a generated component uses to wire the two providers.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManufactureDataPresenter_Factory implements Factory<ManufactureDataPresenter> {
  private final MembersInjector<ManufactureDataPresenter> manufactureDataPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public ManufactureDataPresenter_Factory(
      MembersInjector<ManufactureDataPresenter> manufactureDataPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.manufactureDataPresenterMembersInjector = manufactureDataPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public ManufactureDataPresenter get() {
    // Constructor injection runs before member injection, so mSourceManager is already set by the
    // time injected fields are filled. A new presenter is built on every call.
    return MembersInjectors.injectMembers(
        manufactureDataPresenterMembersInjector,
        new ManufactureDataPresenter(sourceManagerProvider.get()));
  }

  public static Factory<ManufactureDataPresenter> create(
      MembersInjector<ManufactureDataPresenter> manufactureDataPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new ManufactureDataPresenter_Factory(
        manufactureDataPresenterMembersInjector, sourceManagerProvider);
  }
}
