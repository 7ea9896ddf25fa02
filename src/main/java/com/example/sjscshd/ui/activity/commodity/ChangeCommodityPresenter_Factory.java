/*
 * Dagger factory that builds a new ChangeCommodityPresenter on every get call. It takes a
 * SourceManager from its provider, passes it to the constructor and then runs the members injector
 * on the new instance before returning it.
 */
package com.example.sjscshd.ui.activity.commodity;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeCommodityPresenter_Factory implements Factory<ChangeCommodityPresenter> {
  private final MembersInjector<ChangeCommodityPresenter> changeCommodityPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public ChangeCommodityPresenter_Factory(
      MembersInjector<ChangeCommodityPresenter> changeCommodityPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.changeCommodityPresenterMembersInjector = changeCommodityPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  /**
   * Each call makes a new presenter. Whether the SourceManager is shared across presenters depends
   * on sourceManagerProvider.
   */
  @Override
  public ChangeCommodityPresenter get() {
    return MembersInjectors.injectMembers(
        changeCommodityPresenterMembersInjector,
        new ChangeCommodityPresenter(sourceManagerProvider.get()));
  }

  /**
   * Static entry point that wraps both dependencies without resolving them. Nothing is fetched
   * until get is called.
   */
  public static Factory<ChangeCommodityPresenter> create(
      MembersInjector<ChangeCommodityPresenter> changeCommodityPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new ChangeCommodityPresenter_Factory(
        changeCommodityPresenterMembersInjector, sourceManagerProvider);
  }
}
