/*
 * Dagger factory for EvaluationCenterPresenter: each get() builds a presenter with a SourceManager
 * taken from the provider, then runs the members injector on it before returning it, so
 * constructor injection happens first and field injection second.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EvaluationCenterPresenter_Factory implements Factory<EvaluationCenterPresenter> {
  private final MembersInjector<EvaluationCenterPresenter>
      evaluationCenterPresenterMembersInjector;

  private final Provider<SourceManager> sourceManagerProvider;

  public EvaluationCenterPresenter_Factory(
      MembersInjector<EvaluationCenterPresenter> evaluationCenterPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    this.evaluationCenterPresenterMembersInjector = evaluationCenterPresenterMembersInjector;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  /**
   * Nothing is cached here: every call yields a new presenter, and any scoping is left to whatever
   * wraps this factory.
   */
  @Override
  public EvaluationCenterPresenter get() {
    return MembersInjectors.injectMembers(
        evaluationCenterPresenterMembersInjector,
        new EvaluationCenterPresenter(sourceManagerProvider.get()));
  }

  public static Factory<EvaluationCenterPresenter> create(
      MembersInjector<EvaluationCenterPresenter> evaluationCenterPresenterMembersInjector,
      Provider<SourceManager> sourceManagerProvider) {
    return new EvaluationCenterPresenter_Factory(
        evaluationCenterPresenterMembersInjector, sourceManagerProvider);
  }
}
