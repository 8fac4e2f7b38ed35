/*
 * Supplies PurchaseSubscriptionFactory objects through Dagger's Factory interface, with one
 * Provider per constructor dependency. get resolves all five providers on every call and builds a
 * new factory, so instances are shared only as far as the providers' scopes allow. Provider order
 * follows PurchaseSubscriptionFactory's constructor, not the ViewModel's.
 */
package com.norretec.mythings.features.account.viewmodel.factory;

import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.SubscriptionRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseSubscriptionFactory_Factory implements Factory<PurchaseSubscriptionFactory> {
    private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    private final Provider<UserLocalRepository> userLocalRepositoryProvider;

    private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

    private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;

    public PurchaseSubscriptionFactory_Factory(
            Provider<SubscriptionRepository> subscriptionRepositoryProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider,
            Provider<UserLocalRepository> userLocalRepositoryProvider,
            Provider<NetworkErrorHandler> networkErrorHandlerProvider,
            Provider<UserRemoteRepository> userRemoteRepositoryProvider) {
        // These null checks are Java assertions, active only when assertions are enabled; without
        // them a null provider fails later, in get.
        assert subscriptionRepositoryProvider != null;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        assert userLocalRepositoryProvider != null;
        this.userLocalRepositoryProvider = userLocalRepositoryProvider;
        assert networkErrorHandlerProvider != null;
        this.networkErrorHandlerProvider = networkErrorHandlerProvider;
        assert userRemoteRepositoryProvider != null;
        this.userRemoteRepositoryProvider = userRemoteRepositoryProvider;
    }

    @Override
    public PurchaseSubscriptionFactory get() {
        // Arguments keep the factory constructor's order: subscription repository, preferences,
        // local repository, error handler, remote repository.
        return new PurchaseSubscriptionFactory(subscriptionRepositoryProvider.get(), preferenceUtilsProvider.get(), userLocalRepositoryProvider.get(), networkErrorHandlerProvider.get(), userRemoteRepositoryProvider.get());
    }

    /**
     * Static alternative to the constructor that returns the result as the Factory interface; it
     * takes the providers in the same order.
     */
    public static Factory<PurchaseSubscriptionFactory> create(
            Provider<SubscriptionRepository> subscriptionRepositoryProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider,
            Provider<UserLocalRepository> userLocalRepositoryProvider,
            Provider<NetworkErrorHandler> networkErrorHandlerProvider,
            Provider<UserRemoteRepository> userRemoteRepositoryProvider) {
        return new PurchaseSubscriptionFactory_Factory(
                subscriptionRepositoryProvider,
                preferenceUtilsProvider,
                userLocalRepositoryProvider,
                networkErrorHandlerProvider,
                userRemoteRepositoryProvider);
    }
}
