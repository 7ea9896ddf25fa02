/*
 * Builds NewPhotoPresenter instances for dependency injection: get constructs a presenter from the
 * SourceManager provider, then applies the members injector so field injection runs on the
 * finished object. create is a static alternative to the constructor, taking the same two
 * arguments.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewPhotoPresenter_Factory implements Factory<NewPhotoPresenter> {
  private final MembersInjector<NewPhotoPresenter> newPhotoPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public NewPhotoPresenter_Factory(
      MembersInjector<NewPhotoPresenter> newPhotoPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.newPhotoPresenterMembersInjector = newPhotoPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public NewPhotoPresenter get() {
    // A new presenter is created on every call. This factory does not cache it; any scoping would
    // be handled by whatever wraps the factory.
    return MembersInjectors.injectMembers(
        newPhotoPresenterMembersInjector, new NewPhotoPresenter(sourceManagerProvider.get()));
  }

  public static Factory<NewPhotoPresenter> create(
      MembersInjector<NewPhotoPresenter> newPhotoPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new NewPhotoPresenter_Factory(newPhotoPresenterMembersInjector, sourceManagerProvider);
  }
}
