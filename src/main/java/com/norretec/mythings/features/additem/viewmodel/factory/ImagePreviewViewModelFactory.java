/*
 * Builds ImagePreviewViewModel instances for ViewModelProvider from the application and photo
 * repository passed to the constructor. The same two objects go to every view model it creates,
 * and any other requested class throws IllegalArgumentException.
 */
package com.norretec.mythings.features.additem.viewmodel.factory;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.additem.viewmodel.ImagePreviewViewModel;
import com.norretec.mythings.respository.local.PhotoLocalRepository;

public class ImagePreviewViewModelFactory implements ViewModelProvider.Factory {

    private PhotoLocalRepository photoLocalRepository;
    private Application application;

    /**
     * The fields are assigned in a different order from the parameters, but each argument still
     * lands in its matching field.
     */
    public ImagePreviewViewModelFactory(Application application, PhotoLocalRepository photoLocalRepository) {
        this.photoLocalRepository = photoLocalRepository;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Also matches when a supertype such as ViewModel.class is requested, because
        // isAssignableFrom checks whether ImagePreviewViewModel can be assigned to the requested
        // type.
        if (modelClass.isAssignableFrom(ImagePreviewViewModel.class)) {
            //noinspection unchecked
            return (T) new ImagePreviewViewModel(application, photoLocalRepository);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }
}
