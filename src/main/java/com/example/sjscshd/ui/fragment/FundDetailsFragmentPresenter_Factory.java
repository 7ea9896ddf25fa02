/*
 * Builds FundDetailsFragmentPresenter instances for Dagger. get() passes a SourceManager from the
 * provider to the constructor and then runs the members injector on the new presenter, so each
 * call returns a new presenter.
 */
package com.example.sjscshd.ui.fragment;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FundDetailsFragmentPresenter_Factory implements Factory<FundDetailsFragmentPresenter> {
  private final MembersInjector<FundDetailsFragmentPresenter> fundDetailsFragmentPresenterMembersInjector;
  private final Provider<SourceManager> sourceManagerProvider;

  public FundDetailsFragmentPresenter_Factory(
      MembersInjector<FundDetailsFragmentPresenter> fundDetailsFragmentPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.fundDetailsFragmentPresenterMembersInjector = fundDetailsFragmentPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public FundDetailsFragmentPresenter get() {
    // The presenter is constructed first and then member-injected, so injected members are set on
    // an object that is already fully built.
    return MembersInjectors.injectMembers(
        fundDetailsFragmentPresenterMembersInjector,
        new FundDetailsFragmentPresenter(sourceManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the two arguments; no presenter is built until get() is
   * called.
   */
  public static Factory<FundDetailsFragmentPresenter> create(
      MembersInjector<FundDetailsFragmentPresenter> fundDetailsFragmentPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new FundDetailsFragmentPresenter_Factory(
        fundDetailsFragmentPresenterMembersInjector, sourceManagerProvider);
  }
}
