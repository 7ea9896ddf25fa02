/*
 * Builds SwitchShopPresenter objects for Dagger. Each get() takes a SourceManager from its
 * provider and passes it to the package-private constructor. It then applies the members injector
 * to the new presenter. The static create method wraps both dependencies so a component can hold a
 * single factory.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SwitchShopPresenter_Factory implements Factory<SwitchShopPresenter> {
  private final MembersInjector<SwitchShopPresenter> switchShopPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public SwitchShopPresenter_Factory(
      MembersInjector<SwitchShopPresenter> switchShopPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.switchShopPresenterMembersInjector = switchShopPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public SwitchShopPresenter get() {
    // Each call makes a new presenter, so each injected SwitchShopActivity gets its own;
    // injectMembers returns the instance it was given.
    return MembersInjectors.injectMembers(
        switchShopPresenterMembersInjector, new SwitchShopPresenter(sourceManagerProvider.get()));
  }

  public static Factory<SwitchShopPresenter> create(
      MembersInjector<SwitchShopPresenter> switchShopPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new SwitchShopPresenter_Factory(switchShopPresenterMembersInjector, sourceManagerProvider);
  }
}
