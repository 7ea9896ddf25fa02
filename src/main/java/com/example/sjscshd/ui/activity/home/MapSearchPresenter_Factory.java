/*
 * Builds MapSearchPresenter instances on demand. get constructs a new presenter around a
 * SourceManager drawn from the provider, then runs the members injector over it before returning
 * it. Each get call therefore yields a fresh presenter, not a shared one.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MapSearchPresenter_Factory implements Factory<MapSearchPresenter> {
  private final MembersInjector<MapSearchPresenter> mapSearchPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public MapSearchPresenter_Factory(
      MembersInjector<MapSearchPresenter> mapSearchPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.mapSearchPresenterMembersInjector = mapSearchPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public MapSearchPresenter get() {
    // Construction has to come first because the injector works on an existing instance and hands
    // the same object back.
    return MembersInjectors.injectMembers(
        mapSearchPresenterMembersInjector,
        new MapSearchPresenter(sourceManagerProvider.get()));
  }

  public static Factory<MapSearchPresenter> create(
      MembersInjector<MapSearchPresenter> mapSearchPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new MapSearchPresenter_Factory(mapSearchPresenterMembersInjector, sourceManagerProvider);
  }
}
