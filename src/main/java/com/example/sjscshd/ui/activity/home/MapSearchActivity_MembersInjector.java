/*
 * Fills the presenter of a MapSearchActivity from a provider by handing both to the base view's
 * injector, because the activity's presenter field is declared in RxAppCompatActivityView; create
 * is a static shortcut for the constructor.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapSearchActivity_MembersInjector
    implements MembersInjector<MapSearchActivity> {
  private final Provider<MapSearchPresenter> mPresenterProvider;

  public MapSearchActivity_MembersInjector(
      Provider<MapSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapSearchActivity> create(
      Provider<MapSearchPresenter> mPresenterProvider) {
    return new MapSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MapSearchActivity instance) {
    // A null activity is rejected at once with a NullPointerException instead of being passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RxAppCompatActivityView_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
