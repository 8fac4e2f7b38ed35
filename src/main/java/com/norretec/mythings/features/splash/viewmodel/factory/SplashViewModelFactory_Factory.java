/*
 * Builds SplashViewModelFactory instances for Dagger from three providers. The constructor stores
 * the providers, and each get call pulls one value from each of them and passes those values to a
 * new factory. The static create method wraps the three providers in the same way the constructor
 * does.
 */
package com.norretec.mythings.features.splash.viewmodel.factory;

import android.app.Application;

import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModelFactory_Factory implements Factory<SplashViewModelFactory> {
    private final Provider<Application> applicationProvider;

    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

    public SplashViewModelFactory_Factory(Provider<Application> applicationProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider fails
        // later, inside get, with a NullPointerException.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        assert firebaseAnalyticsEventHandlerProvider != null;
        this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
    }

    @Override
    public SplashViewModelFactory get() {
        // Providers are read in constructor-argument order, and a new SplashViewModelFactory is
        // returned on every call.
        return new SplashViewModelFactory(applicationProvider.get(), preferenceUtilsProvider.get(), firebaseAnalyticsEventHandlerProvider.get());
    }

    /**
     * Equivalent to calling the constructor, returned under the Factory interface.
     */
    public static Factory<SplashViewModelFactory> create(Provider<Application> applicationProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
        return new SplashViewModelFactory_Factory(applicationProvider, preferenceUtilsProvider, firebaseAnalyticsEventHandlerProvider);
    }
}
