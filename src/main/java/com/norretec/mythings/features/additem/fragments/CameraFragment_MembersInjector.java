/*
 * Sets CameraFragment's package-visible preferenceUtils field from a Provider;
 * CameraFragment.onAttach requests this through AndroidSupportInjection before super.onAttach, so
 * the field is ready for onViewCreated.
 */
package com.norretec.mythings.features.additem.fragments;

import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    public CameraFragment_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider) {
        // The assert is checked only when assertions are enabled.
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    public static MembersInjector<CameraFragment> create(
            Provider<PreferenceUtils> preferenceUtilsProvider) {
        return new CameraFragment_MembersInjector(preferenceUtilsProvider);
    }

    @Override
    public void injectMembers(CameraFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call fetches a value from the provider; whether it is a fresh instance depends on
        // how the provider is bound.
        instance.preferenceUtils = preferenceUtilsProvider.get();
    }

}
