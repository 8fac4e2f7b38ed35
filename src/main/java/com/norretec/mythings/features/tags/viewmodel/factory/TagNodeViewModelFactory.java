/*
 * Creates TagNodeViewModel instances for ViewModelProvider, each sharing the single
 * TagNodeRepository passed in here.
 */
package com.norretec.mythings.features.tags.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.tags.viewmodel.TagNodeViewModel;
import com.norretec.mythings.respository.local.TagNodeRepository;

public class TagNodeViewModelFactory implements ViewModelProvider.Factory {

    private TagNodeRepository tagNodeRepository;

    public TagNodeViewModelFactory(TagNodeRepository localRepository) {
        this.tagNodeRepository = localRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts TagNodeViewModel or any supertype of it, such as ViewModel, so the cast on the
        // return is sound; unrelated classes throw.
        if (!modelClass.isAssignableFrom(TagNodeViewModel.class)) {
            throw new IllegalArgumentException("Wrong ViewModel class");
        }

        return (T) new TagNodeViewModel(tagNodeRepository);
    }
}
