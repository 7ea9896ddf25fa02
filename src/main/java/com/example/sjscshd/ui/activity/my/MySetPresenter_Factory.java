/*
 * Builds MySetPresenter instances for dependency injection: get constructs a presenter from the
 * SourceManager the provider supplies, then runs it through the members injector so any injected
 * fields are set before it is returned. create is a static shortcut for the constructor.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MySetPresenter_Factory implements Factory<MySetPresenter> {
  private final MembersInjector<MySetPresenter> mySetPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public MySetPresenter_Factory(
      MembersInjector<MySetPresenter> mySetPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.mySetPresenterMembersInjector = mySetPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public MySetPresenter get() {
    // Constructor injection happens first and field injection second, so fields are always set on
    // a fully built object, and each get call yields a new presenter.
    return MembersInjectors.injectMembers(
        mySetPresenterMembersInjector, new MySetPresenter(sourceManagerProvider.get()));
  }

  public static Factory<MySetPresenter> create(
      MembersInjector<MySetPresenter> mySetPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new MySetPresenter_Factory(mySetPresenterMembersInjector, sourceManagerProvider);
  }
}
