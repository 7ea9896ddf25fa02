/*
 * Builds AgreementPresenter instances for Dagger. Each get() pulls a SourceManager from its
 * provider, constructs a new presenter through the @Inject constructor and runs the members
 * injector over it before returning. create is a static shortcut for the constructor.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AgreementPresenter_Factory implements Factory<AgreementPresenter> {
  private final MembersInjector<AgreementPresenter> agreementPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public AgreementPresenter_Factory(
      MembersInjector<AgreementPresenter> agreementPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.agreementPresenterMembersInjector = agreementPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public AgreementPresenter get() {
    // Construction comes first, so any member injection runs on a presenter that already holds its
    // SourceManager.
    return MembersInjectors.injectMembers(
        agreementPresenterMembersInjector, new AgreementPresenter(sourceManagerProvider.get()));
  }

  public static Factory<AgreementPresenter> create(
      MembersInjector<AgreementPresenter> agreementPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new AgreementPresenter_Factory(agreementPresenterMembersInjector, sourceManagerProvider);
  }
}
