/*
 * Creates MapPresenter instances for Dagger. get() takes a SourceManager from its provider,
 * constructs a new presenter with it, and applies the members injector to that presenter before
 * returning it. create only bundles the injector and the provider, and each get() builds a new
 * presenter.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final MembersInjector<MapPresenter> mapPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public MapPresenter_Factory(
      MembersInjector<MapPresenter> mapPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.mapPresenterMembersInjector = mapPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public MapPresenter get() {
    // Constructor injection happens before member injection, so the presenter already holds its
    // SourceManager when members are set.
    return MembersInjectors.injectMembers(mapPresenterMembersInjector, new MapPresenter(sourceManagerProvider.get()));
  }

  public static Factory<MapPresenter> create(
      MembersInjector<MapPresenter> mapPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new MapPresenter_Factory(mapPresenterMembersInjector, sourceManagerProvider);
  }
}
