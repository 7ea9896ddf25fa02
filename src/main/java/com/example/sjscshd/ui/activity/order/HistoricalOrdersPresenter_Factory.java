/*
 * Dagger factory that builds a new HistoricalOrdersPresenter on each get() from the provider's
 * SourceManager, then runs the members injector on it before returning it.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoricalOrdersPresenter_Factory implements Factory<HistoricalOrdersPresenter> {
  private final MembersInjector<HistoricalOrdersPresenter> historicalOrdersPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public HistoricalOrdersPresenter_Factory(
      MembersInjector<HistoricalOrdersPresenter> historicalOrdersPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.historicalOrdersPresenterMembersInjector = historicalOrdersPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public HistoricalOrdersPresenter get() {
    // sourceManagerProvider is queried on every get(), so whether presenters share one
    // SourceManager depends on that provider.
    return MembersInjectors.injectMembers(
        historicalOrdersPresenterMembersInjector,
        new HistoricalOrdersPresenter(sourceManagerProvider.get()));
  }

  /**
   * Static entry point for wiring the factory; it only stores the two arguments.
   */
  public static Factory<HistoricalOrdersPresenter> create(
      MembersInjector<HistoricalOrdersPresenter> historicalOrdersPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new HistoricalOrdersPresenter_Factory(
        historicalOrdersPresenterMembersInjector, sourceManagerProvider);
  }
}
