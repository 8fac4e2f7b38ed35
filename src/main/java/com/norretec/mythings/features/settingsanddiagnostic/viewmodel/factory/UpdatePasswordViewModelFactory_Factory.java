/*
 * Builds UpdatePasswordViewModelFactory instances for the dependency graph. It keeps one provider
 * for the repository and one for the preference helper, and each get call asks both for values and
 * passes them to the package-private constructor, producing a new factory per call.
 */
package com.norretec.mythings.features.settingsanddiagnostic.viewmodel.factory;

import com.norretec.mythings.respository.remote.UpdatePasswordRepository;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePasswordViewModelFactory_Factory implements Factory<UpdatePasswordViewModelFactory> {
    private final Provider<UpdatePasswordRepository> updatePasswordRepositoryProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    public UpdatePasswordViewModelFactory_Factory(Provider<UpdatePasswordRepository> updatePasswordRepositoryProvider, Provider<PreferenceUtils> preferenceUtilsProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is
        // accepted and fails later inside get.
        assert updatePasswordRepositoryProvider != null;
        this.updatePasswordRepositoryProvider = updatePasswordRepositoryProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    @Override
    public UpdatePasswordViewModelFactory get() {
        // Arguments follow the constructor order, repository first and preferences second.
        return new UpdatePasswordViewModelFactory(updatePasswordRepositoryProvider.get(), preferenceUtilsProvider.get());
    }

    /**
     * Static shortcut equivalent to calling the constructor with the same two providers.
     */
    public static Factory<UpdatePasswordViewModelFactory> create(Provider<UpdatePasswordRepository> updatePasswordRepositoryProvider, Provider<PreferenceUtils> preferenceUtilsProvider) {
        return new UpdatePasswordViewModelFactory_Factory(updatePasswordRepositoryProvider, preferenceUtilsProvider);
    }
}
