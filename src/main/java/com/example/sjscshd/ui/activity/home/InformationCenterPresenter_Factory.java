/*
 * Builds InformationCenterPresenter instances for Dagger. Each get() takes a SourceManager from
 * its provider and passes it to the constructor, then runs the members injector on the new
 * presenter before returning it. The static create method only bundles the two collaborators, and
 * every get() builds a new presenter.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InformationCenterPresenter_Factory implements Factory<InformationCenterPresenter> {
  private final MembersInjector<InformationCenterPresenter> informationCenterPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public InformationCenterPresenter_Factory(
      MembersInjector<InformationCenterPresenter> informationCenterPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.informationCenterPresenterMembersInjector = informationCenterPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public InformationCenterPresenter get() {
    // Member injection runs on the constructed presenter, so the SourceManager is already in place
    // when any injected members are set.
    return MembersInjectors.injectMembers(informationCenterPresenterMembersInjector, new InformationCenterPresenter(sourceManagerProvider.get()));
  }

  public static Factory<InformationCenterPresenter> create(
      MembersInjector<InformationCenterPresenter> informationCenterPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new InformationCenterPresenter_Factory(informationCenterPresenterMembersInjector, sourceManagerProvider);
  }
}
