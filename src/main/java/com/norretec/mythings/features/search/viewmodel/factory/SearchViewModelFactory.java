/*
 * Supplies SearchViewModel instances to ViewModelProvider, handing each new view model the one
 * repository this factory was built with.
 */
package com.norretec.mythings.features.search.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.search.viewmodel.SearchViewModel;
import com.norretec.mythings.respository.local.SearchLocalRepository;

public class SearchViewModelFactory implements ViewModelProvider.Factory {

    private SearchLocalRepository searchLocalRepository;

    /**
     * Package-private, so only code in this package can construct the factory.
     */
    SearchViewModelFactory(SearchLocalRepository searchLocalRepository) {
        this.searchLocalRepository = searchLocalRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts SearchViewModel or any of its supertypes; any other class
        // throws.
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            //noinspection unchecked
            return (T) new SearchViewModel(searchLocalRepository);
        } else {
            throw new IllegalArgumentException("Wrong ViewModel class");
        }
    }
}
