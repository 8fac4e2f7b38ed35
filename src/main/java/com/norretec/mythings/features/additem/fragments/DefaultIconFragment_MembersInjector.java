/*
 * Sets the view model factory on a DefaultIconFragment: create wraps a provider, and injectMembers
 * takes a value from it for each fragment passed in and throws NullPointerException for a null
 * fragment.
 */
package com.norretec.mythings.features.additem.fragments;

import com.norretec.mythings.features.additem.viewmodel.DefaultIconViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultIconFragment_MembersInjector
    implements MembersInjector<DefaultIconFragment> {
    private final Provider<DefaultIconViewModelFactory> defaultIconViewModelFactoryProvider;

    public DefaultIconFragment_MembersInjector(
        Provider<DefaultIconViewModelFactory> defaultIconViewModelFactoryProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider shows up later,
        // in injectMembers.
        assert defaultIconViewModelFactoryProvider != null;
        this.defaultIconViewModelFactoryProvider = defaultIconViewModelFactoryProvider;
    }

    public static MembersInjector<DefaultIconFragment> create(
        Provider<DefaultIconViewModelFactory> defaultIconViewModelFactoryProvider) {
        return new DefaultIconFragment_MembersInjector(defaultIconViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(DefaultIconFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This direct write from another class requires the field in DefaultIconFragment to be
        // non-private.
        instance.defaultIconViewModelFactory = defaultIconViewModelFactoryProvider.get();
    }
}
