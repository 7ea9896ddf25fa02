/*
 * Supplies a new DeliveryOrderMessagePresenter on each get(). It takes a SourceManager from its
 * provider, builds the presenter with it, runs the members injector on the new object, and returns
 * it; create is the static constructor.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeliveryOrderMessagePresenter_Factory implements Factory<DeliveryOrderMessagePresenter> {
  private final MembersInjector<DeliveryOrderMessagePresenter> deliveryOrderMessagePresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public DeliveryOrderMessagePresenter_Factory(
      MembersInjector<DeliveryOrderMessagePresenter> deliveryOrderMessagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.deliveryOrderMessagePresenterMembersInjector = deliveryOrderMessagePresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public DeliveryOrderMessagePresenter get() {
    // The constructor runs before member injection, so the SourceManager is set before any
    // injected member.
    return MembersInjectors.injectMembers(
        deliveryOrderMessagePresenterMembersInjector,
        new DeliveryOrderMessagePresenter(sourceManagerProvider.get()));
  }

  public static Factory<DeliveryOrderMessagePresenter> create(
      MembersInjector<DeliveryOrderMessagePresenter> deliveryOrderMessagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new DeliveryOrderMessagePresenter_Factory(
        deliveryOrderMessagePresenterMembersInjector, sourceManagerProvider);
  }
}
