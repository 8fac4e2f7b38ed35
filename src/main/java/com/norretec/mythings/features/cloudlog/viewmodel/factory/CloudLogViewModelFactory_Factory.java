/*
 * Supplies CloudLogViewModelFactory objects to Dagger, pulling a repository from the given
 * Provider each time one is requested.
 */
package com.norretec.mythings.features.cloudlog.viewmodel.factory;

import com.norretec.mythings.respository.remote.CloudLogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudLogViewModelFactory_Factory implements Factory<CloudLogViewModelFactory> {
    private final Provider<CloudLogRepository> cloudLogRepositoryProvider;

    public CloudLogViewModelFactory_Factory(
            Provider<CloudLogRepository> cloudLogRepositoryProvider) {
        // The assert only checks for null when assertions are enabled at runtime.
        assert cloudLogRepositoryProvider != null;
        this.cloudLogRepositoryProvider = cloudLogRepositoryProvider;
    }

    @Override
    public CloudLogViewModelFactory get() {
        // Every call builds a new factory and asks the provider again, so whether the repository
        // is shared depends on what the provider returns.
        return new CloudLogViewModelFactory(cloudLogRepositoryProvider.get());
    }

    /**
     * Static shortcut equivalent to calling the constructor.
     */
    public static Factory<CloudLogViewModelFactory> create(
            Provider<CloudLogRepository> cloudLogRepositoryProvider) {
        return new CloudLogViewModelFactory_Factory(cloudLogRepositoryProvider);
    }
}
