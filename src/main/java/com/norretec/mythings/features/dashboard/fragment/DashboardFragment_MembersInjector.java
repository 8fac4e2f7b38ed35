/*
 * Fills DashboardFragment's injected field: injectMembers assigns dashBoardViewModelFactory from
 * the Provider given at creation. DashboardFragment reaches this through AndroidSupportInjection
 * in onAttach, before it creates its ViewModel.
 */
package com.norretec.mythings.features.dashboard.fragment;

import com.norretec.mythings.features.dashboard.viewmodel.factory.DashBoardViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {

    private final Provider<DashBoardViewModelFactory> dashBoardViewModelFactoryProvider;

    public DashboardFragment_MembersInjector(
            Provider<DashBoardViewModelFactory> dashBoardViewModelFactoryProvider) {
        // The assert only runs when assertions are enabled at runtime.
        assert dashBoardViewModelFactoryProvider != null;
        this.dashBoardViewModelFactoryProvider = dashBoardViewModelFactoryProvider;
    }

    public static MembersInjector<DashboardFragment> create(
            Provider<DashBoardViewModelFactory> dashBoardViewModelFactoryProvider) {
        return new DashboardFragment_MembersInjector(dashBoardViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(DashboardFragment instance) {
        // A null fragment fails at once with a NullPointerException rather than at the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the package-visible field directly and asks the provider anew on each injection.
        instance.dashBoardViewModelFactory = dashBoardViewModelFactoryProvider.get();
    }
}
