/*
 * Builds PrintPresenter instances on demand. Each get() call constructs a new presenter from the
 * SourceManager the provider returns, then runs the members injector over it before returning it.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PrintPresenter_Factory implements Factory<PrintPresenter> {
  private final MembersInjector<PrintPresenter> printPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public PrintPresenter_Factory(
      MembersInjector<PrintPresenter> printPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.printPresenterMembersInjector = printPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public PrintPresenter get() {
    // Construction comes first so the constructor-injected SourceManager is in place, and the
    // members injector then fills any field or method injection on the finished object.
    return MembersInjectors.injectMembers(
        printPresenterMembersInjector, new PrintPresenter(sourceManagerProvider.get()));
  }

  public static Factory<PrintPresenter> create(
      MembersInjector<PrintPresenter> printPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new PrintPresenter_Factory(printPresenterMembersInjector, sourceManagerProvider);
  }
}
