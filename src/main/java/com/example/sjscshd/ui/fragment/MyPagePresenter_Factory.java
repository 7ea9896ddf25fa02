/*
 * Builds MyPagePresenter instances. Each get() creates a presenter with the SourceManager from its
 * provider. It then runs the members injector on that presenter before returning it. Nothing is
 * cached, so every call yields a new presenter.
 */
package com.example.sjscshd.ui.fragment;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyPagePresenter_Factory implements Factory<MyPagePresenter> {
  private final MembersInjector<MyPagePresenter> myPagePresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public MyPagePresenter_Factory(
      MembersInjector<MyPagePresenter> myPagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.myPagePresenterMembersInjector = myPagePresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public MyPagePresenter get() {
    // Constructor injection happens first, and member injection then runs on the finished object.
    return MembersInjectors.injectMembers(
        myPagePresenterMembersInjector,
        new MyPagePresenter(sourceManagerProvider.get()));
  }

  public static Factory<MyPagePresenter> create(
      MembersInjector<MyPagePresenter> myPagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new MyPagePresenter_Factory(myPagePresenterMembersInjector, sourceManagerProvider);
  }
}
