/*
 * Creates LendingInfoViewModel instances backed by the lending-info repository given to the
 * constructor. Every view model it builds shares that one repository reference.
 */
package com.norretec.mythings.features.additem.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.additem.viewmodel.LendingInfoViewModel;
import com.norretec.mythings.respository.local.LendingInfoLocalRepository;

public class LendingInfoViewModelFactory implements ViewModelProvider.Factory {

    private LendingInfoLocalRepository localRepository;

    public LendingInfoViewModelFactory(LendingInfoLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom lets through requests for LendingInfoViewModel or any of its
        // supertypes; unrelated classes reach the exception below.
        if (modelClass.isAssignableFrom(LendingInfoViewModel.class)) {
            //noinspection unchecked
            return (T) new LendingInfoViewModel(localRepository);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }
}
