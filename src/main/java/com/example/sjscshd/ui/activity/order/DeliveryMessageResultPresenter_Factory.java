/*
 * Builds DeliveryMessageResultPresenter instances. get takes a SourceManager from its provider,
 * passes it to the presenter constructor, and then runs the members injector on the new object
 * before returning it. Each get call makes a new presenter, and create is a static shortcut for
 * the constructor.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeliveryMessageResultPresenter_Factory implements Factory<DeliveryMessageResultPresenter> {
  private final MembersInjector<DeliveryMessageResultPresenter> deliveryMessageResultPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public DeliveryMessageResultPresenter_Factory(
      MembersInjector<DeliveryMessageResultPresenter> deliveryMessageResultPresenterMembersInjector, Provider<SourceManager> sourceManagerProvider) {  
    this.deliveryMessageResultPresenterMembersInjector = deliveryMessageResultPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public DeliveryMessageResultPresenter get() {  
    // Constructor injection happens first and member injection second, so any injected fields of
    // the base presenter are set after the SourceManager is in place.
    return MembersInjectors.injectMembers(deliveryMessageResultPresenterMembersInjector, new DeliveryMessageResultPresenter(sourceManagerProvider.get()));
  }

  public static Factory<DeliveryMessageResultPresenter> create(MembersInjector<DeliveryMessageResultPresenter> deliveryMessageResultPresenterMembersInjector, Provider<SourceManager> sourceManagerProvider) {  
    return new DeliveryMessageResultPresenter_Factory(deliveryMessageResultPresenterMembersInjector, sourceManagerProvider);
  }
}
