/*
 * Builds FundDetailsPresenter instances. Each get call constructs a new presenter from the
 * SourceManager that the provider supplies, then runs the members injector on it, so callers
 * receive a fresh, fully injected presenter every time.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FundDetailsPresenter_Factory implements Factory<FundDetailsPresenter> {
  private final MembersInjector<FundDetailsPresenter> fundDetailsPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public FundDetailsPresenter_Factory(
      MembersInjector<FundDetailsPresenter> fundDetailsPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.fundDetailsPresenterMembersInjector = fundDetailsPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public FundDetailsPresenter get() {
    // The presenter must exist before the injector can work on it. injectMembers returns the same
    // instance after filling its members.
    return MembersInjectors.injectMembers(
        fundDetailsPresenterMembersInjector, new FundDetailsPresenter(sourceManagerProvider.get()));
  }

  public static Factory<FundDetailsPresenter> create(
      MembersInjector<FundDetailsPresenter> fundDetailsPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new FundDetailsPresenter_Factory(
        fundDetailsPresenterMembersInjector, sourceManagerProvider);
  }
}
