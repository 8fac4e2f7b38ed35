/*
 * Dagger's member injector for CloudActivityLogFragment. It holds a Provider of
 * CloudLogViewModelFactory and, each time injectMembers runs, writes the provider's value straight
 * into the fragment's field. The field therefore has to stay package-visible, not private.
 */
package com.norretec.mythings.features.cloudlog.fragment;

import com.norretec.mythings.features.cloudlog.viewmodel.factory.CloudLogViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudActivityLogFragment_MembersInjector implements MembersInjector<CloudActivityLogFragment> {
    private final Provider<CloudLogViewModelFactory> cloudLogViewModelFactoryProvider;

    public CloudActivityLogFragment_MembersInjector(Provider<CloudLogViewModelFactory> cloudLogViewModelFactoryProvider) {
        // The assert is checked only when assertions are enabled. Otherwise a null provider shows
        // up later, as a NullPointerException in injectMembers.
        assert cloudLogViewModelFactoryProvider != null;
        this.cloudLogViewModelFactoryProvider = cloudLogViewModelFactoryProvider;
    }

    public static MembersInjector<CloudActivityLogFragment> create(Provider<CloudLogViewModelFactory> cloudLogViewModelFactoryProvider) {
        return new CloudActivityLogFragment_MembersInjector(cloudLogViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(CloudActivityLogFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.cloudLogViewModelFactory = cloudLogViewModelFactoryProvider.get();
    }
}
