/*
 * Builds ShopSetUpPresenter instances for Dagger. Each get() call takes a SourceManager from its
 * provider, passes it to the constructor, and runs the members injector over the new object before
 * returning it. The static create method is a shorthand for the constructor.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShopSetUpPresenter_Factory implements Factory<ShopSetUpPresenter> {
  private final MembersInjector<ShopSetUpPresenter> shopSetUpPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public ShopSetUpPresenter_Factory(
      MembersInjector<ShopSetUpPresenter> shopSetUpPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.shopSetUpPresenterMembersInjector = shopSetUpPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public ShopSetUpPresenter get() {
    // Constructor injection happens first and field injection second, so injected members are set
    // only after the SourceManager is in place. A fresh presenter is built on every call.
    return MembersInjectors.injectMembers(
        shopSetUpPresenterMembersInjector,
        new ShopSetUpPresenter(sourceManagerProvider.get()));
  }

  public static Factory<ShopSetUpPresenter> create(
      MembersInjector<ShopSetUpPresenter> shopSetUpPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new ShopSetUpPresenter_Factory(shopSetUpPresenterMembersInjector, sourceManagerProvider);
  }
}
