/*
 * Supplies TagsViewModel instances to the ViewModelProvider, each built from the three
 * repositories given to this factory; other requested classes are rejected.
 */
package com.norretec.mythings.features.addtag.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.addtag.viewmodel.TagsViewModel;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.respository.local.TagRepository;

public class TagViewModelFactory implements ViewModelProvider.Factory {
    private TagRepository tagRepository;
    private TagNodeRepository tagNodeRepository;
    private NodeLocalRepository nodeLocalRepository;

    /**
     * Package-private; the same repository instances are passed to every view model this factory
     * creates.
     */
    TagViewModelFactory(TagRepository tagRepository, TagNodeRepository tagNodeRepository, NodeLocalRepository nodeLocalRepository) {
        this.tagRepository = tagRepository;
        this.nodeLocalRepository = nodeLocalRepository;
        this.tagNodeRepository = tagNodeRepository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Passes for TagsViewModel or any supertype, so create(ViewModel.class) also returns a
        // TagsViewModel, while an unrelated subclass reaches the throw.
        if (modelClass.isAssignableFrom(TagsViewModel.class)) {
            return (T) new TagsViewModel(tagRepository, tagNodeRepository, nodeLocalRepository);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }
}
