/*
 * Dagger factory that builds a DistributionOrdersPresenter on each get call. It takes a
 * SourceManager from the provider, passes it to the constructor and then runs the members injector
 * on the new instance. The static create method wraps the two dependencies in a factory.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.source.SourceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DistributionOrdersPresenter_Factory implements Factory<DistributionOrdersPresenter> {
    private final MembersInjector<DistributionOrdersPresenter> distributionOrdersPresenterMembersInjector;
    private final Provider<SourceManager> sourceManagerProvider;

    public DistributionOrdersPresenter_Factory(MembersInjector<DistributionOrdersPresenter> distributionOrdersPresenterMembersInjector, Provider<SourceManager> sourceManagerProvider) {
        this.distributionOrdersPresenterMembersInjector = distributionOrdersPresenterMembersInjector;
        this.sourceManagerProvider = sourceManagerProvider;
    }
    @Override
    public DistributionOrdersPresenter get() {
        // Constructor injection comes first, then member injection runs on the built object; each
        // get makes a new presenter and asks the provider again.
        return MembersInjectors.injectMembers(distributionOrdersPresenterMembersInjector, new DistributionOrdersPresenter(sourceManagerProvider.get()));
    }

    public static Factory<DistributionOrdersPresenter> create(MembersInjector<DistributionOrdersPresenter> distributionOrdersPresenterMembersInjector, Provider<SourceManager> sourceManagerProvider) {
        return new DistributionOrdersPresenter_Factory(distributionOrdersPresenterMembersInjector, sourceManagerProvider);
    }
}
