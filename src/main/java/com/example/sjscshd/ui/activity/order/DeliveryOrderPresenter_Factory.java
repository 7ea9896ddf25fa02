/*
 * Supplies a new DeliveryOrderPresenter on each get(). It pulls a SourceManager from its provider,
 * constructs the presenter with it, applies the members injector, and returns it; create is the
 * static entry point.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeliveryOrderPresenter_Factory implements Factory<DeliveryOrderPresenter> {
  private final MembersInjector<DeliveryOrderPresenter> deliveryOrderPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public DeliveryOrderPresenter_Factory(
      MembersInjector<DeliveryOrderPresenter> deliveryOrderPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.deliveryOrderPresenterMembersInjector = deliveryOrderPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public DeliveryOrderPresenter get() {
    // A new presenter and a fresh provider lookup are made on every call, so no instance is shared
    // between get() calls.
    return MembersInjectors.injectMembers(
        deliveryOrderPresenterMembersInjector, new DeliveryOrderPresenter(sourceManagerProvider.get()));
  }

  public static Factory<DeliveryOrderPresenter> create(
      MembersInjector<DeliveryOrderPresenter> deliveryOrderPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new DeliveryOrderPresenter_Factory(deliveryOrderPresenterMembersInjector, sourceManagerProvider);
  }
}
