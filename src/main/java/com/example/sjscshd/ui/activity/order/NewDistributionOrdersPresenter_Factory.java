/*
 * Builds NewDistributionOrdersPresenter for Dagger. get takes a SourceManager from its provider,
 * calls the presenter's constructor, then runs the members injector on the new instance before
 * returning it. Every get call creates a new presenter, because nothing is cached here.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewDistributionOrdersPresenter_Factory
        implements Factory<NewDistributionOrdersPresenter> {
    /**
     * Applies member injection to each presenter after construction; create and the constructor
     * only store it along with the provider.
     */
    private final MembersInjector<NewDistributionOrdersPresenter>
            newDistributionOrdersPresenterMembersInjector;
    private final Provider<SourceManager> sourceManagerProvider;

    public NewDistributionOrdersPresenter_Factory(
            MembersInjector<NewDistributionOrdersPresenter>
                    newDistributionOrdersPresenterMembersInjector,
            Provider<SourceManager> sourceManagerProvider) {
        this.newDistributionOrdersPresenterMembersInjector =
                newDistributionOrdersPresenterMembersInjector;
        this.sourceManagerProvider = sourceManagerProvider;
    }

    @Override
    public NewDistributionOrdersPresenter get() {
        // The presenter is constructed first and its members injected second, so injection works
        // on a complete instance.
        return MembersInjectors.injectMembers(
                newDistributionOrdersPresenterMembersInjector,
                new NewDistributionOrdersPresenter(sourceManagerProvider.get()));
    }

    public static Factory<NewDistributionOrdersPresenter> create(
            MembersInjector<NewDistributionOrdersPresenter>
                    newDistributionOrdersPresenterMembersInjector,
            Provider<SourceManager> sourceManagerProvider) {
        return new NewDistributionOrdersPresenter_Factory(
                newDistributionOrdersPresenterMembersInjector, sourceManagerProvider);
    }
}
