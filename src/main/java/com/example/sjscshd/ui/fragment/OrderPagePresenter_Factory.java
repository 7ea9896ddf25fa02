/*
 * Builds OrderPagePresenter instances for the injection graph. get() takes a SourceManager from
 * its provider, constructs a new presenter with it, then runs the members injector over the new
 * object before returning it. Nothing is cached here, so each get() call yields a distinct
 * presenter.
 */
package com.example.sjscshd.ui.fragment;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPagePresenter_Factory implements Factory<OrderPagePresenter> {
  private final MembersInjector<OrderPagePresenter> orderPagePresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public OrderPagePresenter_Factory(
      MembersInjector<OrderPagePresenter> orderPagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.orderPagePresenterMembersInjector = orderPagePresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public OrderPagePresenter get() {
    // Constructor injection comes first and member injection second, so injected members are set
    // on an already constructed presenter. injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        orderPagePresenterMembersInjector, new OrderPagePresenter(sourceManagerProvider.get()));
  }

  /**
   * create is a static shortcut to the constructor, taking the same two arguments.
   */
  public static Factory<OrderPagePresenter> create(
      MembersInjector<OrderPagePresenter> orderPagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new OrderPagePresenter_Factory(orderPagePresenterMembersInjector, sourceManagerProvider);
  }
}
