/*
 * Produces SmsPresenter instances. get() builds a presenter with a SourceManager taken from the
 * provider, then applies the members injector and returns the result. create constructs the
 * factory from the same two dependencies.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmsPresenter_Factory implements Factory<SmsPresenter> {
  private final MembersInjector<SmsPresenter> smsPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public SmsPresenter_Factory(
      MembersInjector<SmsPresenter> smsPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.smsPresenterMembersInjector = smsPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public SmsPresenter get() {
    // The provider is asked on each get(), so whether presenters share one SourceManager depends
    // on that provider.
    return MembersInjectors.injectMembers(
        smsPresenterMembersInjector, new SmsPresenter(sourceManagerProvider.get()));
  }

  public static Factory<SmsPresenter> create(
      MembersInjector<SmsPresenter> smsPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new SmsPresenter_Factory(smsPresenterMembersInjector, sourceManagerProvider);
  }
}
