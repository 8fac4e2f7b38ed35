/*
 * Builds TagDetailViewModel instances for the lifecycle ViewModelProvider, giving each one the
 * same three repositories this factory received when it was constructed.
 */
package com.norretec.mythings.features.tags.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.tags.viewmodel.TagDetailViewModel;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.respository.local.TagRepository;

public class TagDetailViewModelFactory implements ViewModelProvider.Factory {

    private TagRepository tagRepository;
    private TagNodeRepository tagNodeRepository;
    private NodeLocalRepository nodeLocalRepository;

    /**
     * Package-private, so code outside this package obtains the factory through
     * TagDetailViewModelFactory_Factory, which sits in the same package.
     */
    TagDetailViewModelFactory(TagRepository tagRepository, TagNodeRepository tagNodeRepository, NodeLocalRepository nodeLocalRepository) {
        this.tagRepository = tagRepository;
        this.tagNodeRepository = tagNodeRepository;
        this.nodeLocalRepository = nodeLocalRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check passes when modelClass is TagDetailViewModel or one of its supertypes, such as
        // ViewModel itself, and that is what makes the unchecked cast below hold; any other class
        // fails here before anything is built.
        if (!modelClass.isAssignableFrom(TagDetailViewModel.class)) {
            throw new IllegalArgumentException("Wrong ViewModel class");
        }

        return (T) new TagDetailViewModel(tagRepository, tagNodeRepository, nodeLocalRepository);
    }
}
