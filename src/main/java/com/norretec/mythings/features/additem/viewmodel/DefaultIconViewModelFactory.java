/*
 * Builds DefaultIconViewModel for ViewModelProviders. The provider calls create only when the
 * owner has no stored instance, so only the first model it builds receives this Application.
 */
package com.norretec.mythings.features.additem.viewmodel;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

/**
 * Hands the Application to DefaultIconViewModel, which reads its section titles from string
 * resources.
 */
public class DefaultIconViewModelFactory implements ViewModelProvider.Factory {

    private Application application;

    public DefaultIconViewModelFactory(Application application) {
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check runs from the requested class, so asking for DefaultIconViewModel or any of
        // its supertypes succeeds. Any other class throws.
        if (modelClass.isAssignableFrom(DefaultIconViewModel.class)) {
            return (T) new DefaultIconViewModel(application);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }
}
