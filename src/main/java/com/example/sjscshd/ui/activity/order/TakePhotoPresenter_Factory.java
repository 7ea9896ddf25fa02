/*
 * Creates TakePhotoPresenter instances. get() builds a fresh presenter from the current
 * SourceManager provider value and then runs the members injector on it, so each call yields a
 * separate, fully injected object.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TakePhotoPresenter_Factory implements Factory<TakePhotoPresenter> {
  private final MembersInjector<TakePhotoPresenter> takePhotoPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public TakePhotoPresenter_Factory(
      MembersInjector<TakePhotoPresenter> takePhotoPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.takePhotoPresenterMembersInjector = takePhotoPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public TakePhotoPresenter get() {
    return MembersInjectors.injectMembers(
        takePhotoPresenterMembersInjector, new TakePhotoPresenter(sourceManagerProvider.get()));
  }

  /**
   * Static entry point for wiring the factory; it only stores the injector and provider, and no
   * presenter is built until get() is called.
   */
  public static Factory<TakePhotoPresenter> create(
      MembersInjector<TakePhotoPresenter> takePhotoPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new TakePhotoPresenter_Factory(takePhotoPresenterMembersInjector, sourceManagerProvider);
  }
}
