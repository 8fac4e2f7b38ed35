/*
 * Supplies AccountFactory objects through Dagger's Factory interface and keeps one Provider for
 * each of the four constructor dependencies. get resolves every provider again on each call and
 * builds a new AccountFactory, so whether dependencies are shared depends on how the providers are
 * scoped. The static create method builds the same object as the constructor. Being in the same
 * package lets it call AccountFactory's package-private constructor.
 */
package com.norretec.mythings.features.account.viewmodel.factory;

import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.remote.EvernoteRepository;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountFactory_Factory implements Factory<AccountFactory> {
    private final Provider<EvernoteRepository> evernoteRepositoryProvider;

    private final Provider<NodeLocalRepository> nodeLocalRepositoryProvider;

    private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    public AccountFactory_Factory(
            Provider<EvernoteRepository> evernoteRepositoryProvider,
            Provider<NodeLocalRepository> nodeLocalRepositoryProvider,
            Provider<NetworkErrorHandler> networkErrorHandlerProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // shows up later as a NullPointerException in get.
        assert evernoteRepositoryProvider != null;
        this.evernoteRepositoryProvider = evernoteRepositoryProvider;
        assert nodeLocalRepositoryProvider != null;
        this.nodeLocalRepositoryProvider = nodeLocalRepositoryProvider;
        assert networkErrorHandlerProvider != null;
        this.networkErrorHandlerProvider = networkErrorHandlerProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    @Override
    public AccountFactory get() {
        // Arguments follow the AccountFactory constructor's order, which takes the node repository
        // second and preferences last.
        return new AccountFactory(evernoteRepositoryProvider.get(), nodeLocalRepositoryProvider.get(), networkErrorHandlerProvider.get(), preferenceUtilsProvider.get());
    }

    public static Factory<AccountFactory> create(
            Provider<EvernoteRepository> evernoteRepositoryProvider,
            Provider<NodeLocalRepository> nodeLocalRepositoryProvider,
            Provider<NetworkErrorHandler> networkErrorHandlerProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider) {
        // Returns the result as the Factory interface, so callers depend only on get.
        return new AccountFactory_Factory(
                evernoteRepositoryProvider,
                nodeLocalRepositoryProvider,
                networkErrorHandlerProvider,
                preferenceUtilsProvider);
    }
}
