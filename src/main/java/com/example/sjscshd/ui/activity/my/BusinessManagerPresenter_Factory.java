/*
 * Creates BusinessManagerPresenter instances for Dagger. Each get() takes a SourceManager from the
 * provider, constructs a new presenter and runs the members injector on it before returning. The
 * static create is an alternative to calling the constructor directly.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BusinessManagerPresenter_Factory implements Factory<BusinessManagerPresenter> {
  private final MembersInjector<BusinessManagerPresenter> businessManagerPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public BusinessManagerPresenter_Factory(
      MembersInjector<BusinessManagerPresenter> businessManagerPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.businessManagerPresenterMembersInjector = businessManagerPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public BusinessManagerPresenter get() {
    // The presenter is fully constructed with its SourceManager before members injection runs, so
    // injected members never see a presenter without its source.
    return MembersInjectors.injectMembers(
        businessManagerPresenterMembersInjector,
        new BusinessManagerPresenter(sourceManagerProvider.get()));
  }

  public static Factory<BusinessManagerPresenter> create(
      MembersInjector<BusinessManagerPresenter> businessManagerPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new BusinessManagerPresenter_Factory(
        businessManagerPresenterMembersInjector, sourceManagerProvider);
  }
}
