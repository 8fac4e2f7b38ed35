/*
 * Supplies the splash screen's view model to a ViewModelProvider: the factory holds the
 * application, preferences helper and analytics handler it was built with and passes them into a
 * new SplashViewModel on each create call.
 */
package com.norretec.mythings.features.splash.viewmodel.factory;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.splash.viewmodel.SplashViewModel;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

public class SplashViewModelFactory implements ViewModelProvider.Factory
{
    private Application application;
    private PreferenceUtils preferenceUtils;
    private FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;

    /**
     * Package-private, so only code in this package, such as SplashViewModelFactory_Factory, can
     * construct it.
     */
    SplashViewModelFactory(Application application, PreferenceUtils preferenceUtils,
                           FirebaseAnalyticsEventHandler normalFirebaseAnalyticsEventHandler)
    {
        this.application = application;
        this.preferenceUtils = preferenceUtils;
        this.firebaseAnalyticsEventHandler = normalFirebaseAnalyticsEventHandler;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass)
    {
        // isAssignableFrom accepts SplashViewModel itself or any supertype of it, such as
        // ViewModel; any other requested class throws.
        if (!modelClass.isAssignableFrom(SplashViewModel.class))
        {
            throw new IllegalArgumentException("Wrong ViewModel class");
        }
        // The cast is unchecked; the check above ensures T is SplashViewModel or a supertype of
        // it.
        return (T) new SplashViewModel(application, preferenceUtils, firebaseAnalyticsEventHandler);
    }
}
