/*
 * Supplies HistoryOrderMessagePresenter instances for dependency injection. get builds a presenter
 * from the SourceManager returned by the provider, then runs the members injector on it before
 * returning it; create and the constructor only store the injector and provider.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryOrderMessagePresenter_Factory implements Factory<HistoryOrderMessagePresenter> {
  private final MembersInjector<HistoryOrderMessagePresenter>
      historyOrderMessagePresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public HistoryOrderMessagePresenter_Factory(
      MembersInjector<HistoryOrderMessagePresenter> historyOrderMessagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    // Both collaborators are stored now and used only when get is called.
    this.historyOrderMessagePresenterMembersInjector =
        historyOrderMessagePresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public HistoryOrderMessagePresenter get() {
    // Builds a new presenter on every call, with members injection applied after construction.
    return MembersInjectors.injectMembers(
        historyOrderMessagePresenterMembersInjector,
        new HistoryOrderMessagePresenter(sourceManagerProvider.get()));
  }

  public static Factory<HistoryOrderMessagePresenter> create(
      MembersInjector<HistoryOrderMessagePresenter> historyOrderMessagePresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new HistoryOrderMessagePresenter_Factory(
        historyOrderMessagePresenterMembersInjector, sourceManagerProvider);
  }
}
