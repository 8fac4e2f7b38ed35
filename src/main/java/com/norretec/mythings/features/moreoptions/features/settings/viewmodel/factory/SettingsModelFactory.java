/*
 * Supplies SettingsViewModel instances to a ViewModelProvider, passing along the Application,
 * PreferenceUtils and UserRemoteRepository it received at construction.
 */
package com.norretec.mythings.features.moreoptions.features.settings.viewmodel.factory;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.moreoptions.features.settings.viewmodel.SettingsViewModel;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.PreferenceUtils;

public class SettingsModelFactory implements ViewModelProvider.Factory {

    private PreferenceUtils preferenceUtils;
    private Application application;
    private UserRemoteRepository userRemoteRepository;

    public SettingsModelFactory(Application application, PreferenceUtils preferenceUtils, UserRemoteRepository userRemoteRepository) {
        this.application = application;
        this.preferenceUtils = preferenceUtils;
        this.userRemoteRepository = userRemoteRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts SettingsViewModel or any supertype such as ViewModel, and every
        // other class is rejected. Each accepted call builds a new view model.
        if (!modelClass.isAssignableFrom(SettingsViewModel.class)) {
            throw new IllegalArgumentException("Wrong ViewModel class");
        }
        return (T) new SettingsViewModel(application, preferenceUtils, userRemoteRepository);
    }
}
