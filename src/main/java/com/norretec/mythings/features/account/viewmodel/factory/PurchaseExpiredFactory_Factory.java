/*
 * Supplies PurchaseExpiredFactory objects through Dagger's Factory interface, with one Provider
 * per constructor dependency. The constructor stores the six providers, and get resolves each
 * provider again on every call, passing the results to a new PurchaseExpiredFactory. As a result,
 * repeated get calls share dependencies only when the providers themselves return shared
 * instances. The static create method offers the same construction behind the Factory interface
 * type.
 */
package com.norretec.mythings.features.account.viewmodel.factory;

import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.DropboxRepository;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseExpiredFactory_Factory implements Factory<PurchaseExpiredFactory> {
    private final Provider<UserLocalRepository> userLocalRepositoryProvider;

    private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;

    private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

    private final Provider<DropboxRepository> dropboxRepositoryProvider;

    private final Provider<JobIdPoolingRepository> jobIdPoolingRepositoryProvider;

    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    public PurchaseExpiredFactory_Factory(
            Provider<UserLocalRepository> userLocalRepositoryProvider,
            Provider<UserRemoteRepository> userRemoteRepositoryProvider,
            Provider<NetworkErrorHandler> networkErrorHandlerProvider,
            Provider<DropboxRepository> dropboxRepositoryProvider,
            Provider<JobIdPoolingRepository> jobIdPoolingRepositoryProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider) {
        // These checks are Java assertions, active only when assertions are enabled at runtime;
        // with them off, a null provider fails only once get dereferences it.
        assert userLocalRepositoryProvider != null;
        this.userLocalRepositoryProvider = userLocalRepositoryProvider;
        assert userRemoteRepositoryProvider != null;
        this.userRemoteRepositoryProvider = userRemoteRepositoryProvider;
        assert networkErrorHandlerProvider != null;
        this.networkErrorHandlerProvider = networkErrorHandlerProvider;
        assert dropboxRepositoryProvider != null;
        this.dropboxRepositoryProvider = dropboxRepositoryProvider;
        assert jobIdPoolingRepositoryProvider != null;
        this.jobIdPoolingRepositoryProvider = jobIdPoolingRepositoryProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    @Override
    public PurchaseExpiredFactory get() {
        // Each provider is called on every get, in the constructor's order of local repository,
        // remote repository, error handler, Dropbox repository, job id repository and preferences.
        return new PurchaseExpiredFactory(userLocalRepositoryProvider.get(), userRemoteRepositoryProvider.get(), networkErrorHandlerProvider.get(), dropboxRepositoryProvider.get(), jobIdPoolingRepositoryProvider.get(), preferenceUtilsProvider.get());
    }

    /**
     * Convenience entry point returning the Factory interface; it builds the same object as
     * calling the constructor with the same arguments.
     */
    public static Factory<PurchaseExpiredFactory> create(
            Provider<UserLocalRepository> userLocalRepositoryProvider,
            Provider<UserRemoteRepository> userRemoteRepositoryProvider,
            Provider<NetworkErrorHandler> networkErrorHandlerProvider,
            Provider<DropboxRepository> dropboxRepositoryProvider,
            Provider<JobIdPoolingRepository> jobIdPoolingRepositoryProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider) {
        return new PurchaseExpiredFactory_Factory(
                userLocalRepositoryProvider,
                userRemoteRepositoryProvider,
                networkErrorHandlerProvider,
                dropboxRepositoryProvider,
                jobIdPoolingRepositoryProvider,
                preferenceUtilsProvider);
    }
}
