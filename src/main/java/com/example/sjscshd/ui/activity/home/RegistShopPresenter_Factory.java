/*
 * Builds RegistShopPresenter objects for Dagger. Each get() takes a SourceManager from its
 * provider and passes it to the constructor. It then runs the members injector on the new
 * presenter and returns it. The static create method wraps both dependencies in one factory for a
 * component to hold.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegistShopPresenter_Factory implements Factory<RegistShopPresenter> {
  private final MembersInjector<RegistShopPresenter> registShopPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public RegistShopPresenter_Factory(
      MembersInjector<RegistShopPresenter> registShopPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.registShopPresenterMembersInjector = registShopPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public RegistShopPresenter get() {
    // The constructor runs first and member injection second, so injected members land on a fully
    // built presenter; injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        registShopPresenterMembersInjector, new RegistShopPresenter(sourceManagerProvider.get()));
  }

  public static Factory<RegistShopPresenter> create(
      MembersInjector<RegistShopPresenter> registShopPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new RegistShopPresenter_Factory(registShopPresenterMembersInjector, sourceManagerProvider);
  }
}
