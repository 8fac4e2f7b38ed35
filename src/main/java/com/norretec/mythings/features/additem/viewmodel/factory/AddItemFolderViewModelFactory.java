/*
 * Builds AddItemFolderViewModel instances for ViewModelProvider. Each one receives the
 * application, preference helper and analytics handler captured when this factory was constructed.
 * A request for any class that cannot hold an AddItemFolderViewModel fails with an exception.
 */
package com.norretec.mythings.features.additem.viewmodel.factory;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.additem.viewmodel.AddItemFolderViewModel;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

public class AddItemFolderViewModelFactory implements ViewModelProvider.Factory {

    private Application application;
    private PreferenceUtils preferenceUtils;
    private FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;

    /**
     * Package-private, so only code in this package, such as the provider-backed factory beside
     * it, can construct it; arguments are stored without null checks.
     */
    AddItemFolderViewModelFactory(Application application, PreferenceUtils preferenceUtils, FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler) {
        this.application = application;
        this.preferenceUtils = preferenceUtils;
        this.firebaseAnalyticsEventHandler = firebaseAnalyticsEventHandler;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is AddItemFolderViewModel or one of
        // its supertypes, so a request for ViewModel.class also gets a new AddItemFolderViewModel.
        if (modelClass.isAssignableFrom(AddItemFolderViewModel.class)) {
            //noinspection unchecked
            return (T) new AddItemFolderViewModel(application, preferenceUtils, firebaseAnalyticsEventHandler);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }
}
