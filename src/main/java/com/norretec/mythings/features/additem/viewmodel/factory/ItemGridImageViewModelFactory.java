/*
 * Supplies ViewModelProviders with an ItemGridImageViewModel built around the Application given to
 * the constructor. The provider calls create only when the owner has no instance stored yet.
 */
package com.norretec.mythings.features.additem.viewmodel.factory;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.additem.viewmodel.ItemGridImageViewModel;

/**
 * Creates only ItemGridImageViewModel, each with the Application held here.
 */
public class ItemGridImageViewModelFactory implements ViewModelProvider.Factory {

    private Application application;

    public ItemGridImageViewModelFactory(Application application) {
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Asking for ItemGridImageViewModel or one of its supertypes succeeds. A subclass or an
        // unrelated class ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(ItemGridImageViewModel.class)) {
            return (T) new ItemGridImageViewModel(application);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }
}
