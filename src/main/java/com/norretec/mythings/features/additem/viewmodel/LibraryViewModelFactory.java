/*
 * Builds LibraryViewModel instances for ViewModelProvider, giving each one the repository passed
 * to this factory's constructor; a request for any other class throws IllegalArgumentException.
 */
package com.norretec.mythings.features.additem.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.respository.local.LibraryLocalRepository;

public class LibraryViewModelFactory implements ViewModelProvider.Factory {
    private LibraryLocalRepository localRepository;

    public LibraryViewModelFactory(LibraryLocalRepository localRepository){
        this.localRepository = localRepository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts LibraryViewModel itself or any of its supertypes such as
        // ViewModel, which keeps the unchecked cast to T valid.
        if (modelClass.isAssignableFrom(LibraryViewModel.class)) {
            return (T)new LibraryViewModel(localRepository);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");

    }
}
