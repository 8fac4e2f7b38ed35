/*
 * Creates PhotoViewModel instances that all share the one photo repository given to the
 * constructor. A request for a class that PhotoViewModel cannot be assigned to throws
 * IllegalArgumentException.
 */
package com.norretec.mythings.features.additem.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.additem.viewmodel.PhotoViewModel;
import com.norretec.mythings.respository.local.PhotoLocalRepository;

public class PhotoModelFactory implements ViewModelProvider.Factory {

    private PhotoLocalRepository photoLocalRepository;

    public PhotoModelFactory(PhotoLocalRepository photoLocalRepository) {
        this.photoLocalRepository = photoLocalRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A request for a supertype such as ViewModel.class also returns a new PhotoViewModel.
        if (modelClass.isAssignableFrom(PhotoViewModel.class)) {
            //noinspection unchecked
            return (T) new PhotoViewModel(photoLocalRepository);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }
}
