/*
 * Lets the ViewModel provider construct UpdatePasswordViewModel with a repository and a preference
 * helper supplied at construction. create rejects classes it cannot serve and otherwise returns a
 * new view model built from the stored dependencies.
 */
package com.norretec.mythings.features.settingsanddiagnostic.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.norretec.mythings.features.settingsanddiagnostic.viewmodel.UpdatePasswordViewModel;
import com.norretec.mythings.respository.remote.UpdatePasswordRepository;
import com.norretec.mythings.utils.PreferenceUtils;

public class UpdatePasswordViewModelFactory implements ViewModelProvider.Factory {

    private UpdatePasswordRepository updatePasswordRepository;
    private PreferenceUtils preferenceUtils;

    /**
     * Package-private, so instances are made inside this package, such as by
     * UpdatePasswordViewModelFactory_Factory.
     */
    UpdatePasswordViewModelFactory(UpdatePasswordRepository updatePasswordRepository, PreferenceUtils preferenceUtils) {
        this.updatePasswordRepository = updatePasswordRepository;
        this.preferenceUtils = preferenceUtils;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Passes for UpdatePasswordViewModel itself or any supertype such as ViewModel; any other
        // class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(UpdatePasswordViewModel.class)) {
            throw new IllegalArgumentException("Wrong view model class");
        }
        //noinspection unchecked
        return (T) new UpdatePasswordViewModel(updatePasswordRepository, preferenceUtils);
    }
}
