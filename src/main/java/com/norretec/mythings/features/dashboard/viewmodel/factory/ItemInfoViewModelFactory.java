/*
 * Creates ItemsInfoViewModel instances that need the Application together with the item info, tag
 * node and search repositories. The four references are fixed at construction and passed on every
 * create call, so all view models from one factory share them.
 */
package com.norretec.mythings.features.dashboard.viewmodel.factory;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.norretec.mythings.features.dashboard.viewmodel.ItemsInfoViewModel;
import com.norretec.mythings.respository.local.ItemInfoRepository;
import com.norretec.mythings.respository.local.SearchLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;

/**
 * Factory class to create {@link ItemsInfoViewModel}
 */
public class ItemInfoViewModelFactory implements ViewModelProvider.Factory {

    private Application application;
    private ItemInfoRepository itemInfoRepository;
    private TagNodeRepository tagNodeRepository;
    private SearchLocalRepository searchLocalRepository;

    /**
     * Package-private, so code outside this package cannot call it, while
     * ItemInfoViewModelFactory_Factory in the same package can.
     */
    ItemInfoViewModelFactory(Application application, ItemInfoRepository itemInfoRepository,
                             TagNodeRepository tagNodeRepository, SearchLocalRepository searchLocalRepository) {
        this.application = application;
        this.itemInfoRepository = itemInfoRepository;
        this.tagNodeRepository = tagNodeRepository;
        this.searchLocalRepository = searchLocalRepository;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Accepts ItemsInfoViewModel or any supertype such as ViewModel.class. Any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ItemsInfoViewModel.class)) {
            return (T) new ItemsInfoViewModel(application, itemInfoRepository, tagNodeRepository, searchLocalRepository);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }
}
