/*
 * Dagger factory for ZxingPresenter. It builds each presenter from the SourceManager provider,
 * then runs the presenter's members injector on the new instance before returning it.
 */
package com.example.sjscshd.ui.activity.home.code;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZxingPresenter_Factory implements Factory<ZxingPresenter> {
  private final MembersInjector<ZxingPresenter> zxingPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public ZxingPresenter_Factory(
      MembersInjector<ZxingPresenter> zxingPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.zxingPresenterMembersInjector = zxingPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public ZxingPresenter get() {
    // Each call to get creates a new presenter and asks the provider for a SourceManager again.
    return MembersInjectors.injectMembers(
        zxingPresenterMembersInjector, new ZxingPresenter(sourceManagerProvider.get()));
  }

  public static Factory<ZxingPresenter> create(
      MembersInjector<ZxingPresenter> zxingPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new ZxingPresenter_Factory(zxingPresenterMembersInjector, sourceManagerProvider);
  }
}
