/*
 * Supplies PayPresenter instances to Dagger. Each get() builds a new presenter with a
 * SourceManager taken from the provider, then runs the members injector on it before returning it.
 * The static create() wires both dependencies into a new factory.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> payPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public PayPresenter_Factory(
      MembersInjector<PayPresenter> payPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.payPresenterMembersInjector = payPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public PayPresenter get() {
    // The provider is queried on every get(), so whether presenters share one SourceManager
    // depends on how that provider is scoped.
    return MembersInjectors.injectMembers(
        payPresenterMembersInjector, new PayPresenter(sourceManagerProvider.get()));
  }

  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> payPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new PayPresenter_Factory(payPresenterMembersInjector, sourceManagerProvider);
  }
}
