/*
 * Creates ProductDetailViewModel for ViewModelProvider with the Application given at construction,
 * logged once through Timber; requests for any other class throw IllegalArgumentException.
 */
package com.norretec.mythings.features.additem.viewmodel;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import timber.log.Timber;

public class ProductDetailViewModelFactory implements ViewModelProvider.Factory {

    private Application application;

    public ProductDetailViewModelFactory(Application application) {
        this.application = application;
        Timber.d("Application context" + application);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts ProductDetailViewModel or any of its supertypes, which keeps the unchecked cast
        // to T valid.
        if (modelClass.isAssignableFrom(ProductDetailViewModel.class)) {
            return (T)new ProductDetailViewModel(application);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }
}
