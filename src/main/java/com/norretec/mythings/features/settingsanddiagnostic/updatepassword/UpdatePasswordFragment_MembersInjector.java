/*
 * Fills the fragment's injected field. It holds a provider for the view-model factory, and each
 * injectMembers call writes a value from that provider into updatePasswordViewModelFactory. The
 * static create method only wraps the constructor.
 */
package com.norretec.mythings.features.settingsanddiagnostic.updatepassword;

import com.norretec.mythings.features.settingsanddiagnostic.viewmodel.factory.UpdatePasswordViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePasswordFragment_MembersInjector implements MembersInjector<UpdatePasswordFragment> {
    private final Provider<UpdatePasswordViewModelFactory> updatePasswordViewModelFactoryProvider;

    public UpdatePasswordFragment_MembersInjector(Provider<UpdatePasswordViewModelFactory> updatePasswordViewModelFactoryProvider) {
        assert updatePasswordViewModelFactoryProvider != null;
        this.updatePasswordViewModelFactoryProvider = updatePasswordViewModelFactoryProvider;
    }

    public static MembersInjector<UpdatePasswordFragment> create(Provider<UpdatePasswordViewModelFactory> updatePasswordViewModelFactoryProvider) {
        return new UpdatePasswordFragment_MembersInjector(updatePasswordViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(UpdatePasswordFragment instance) {
        // A null instance is rejected before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field can be written directly because it is package-private and this class is in the
        // same package; the provider is asked on every injection.
        instance.updatePasswordViewModelFactory = updatePasswordViewModelFactoryProvider.get();
    }
}
