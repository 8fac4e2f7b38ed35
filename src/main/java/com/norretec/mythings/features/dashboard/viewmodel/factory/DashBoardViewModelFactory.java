/*
 * Builds a DashBoardViewModel from the node repository, tag repository and preference helper
 * passed to its constructor. The three references are stored unchanged and handed over on every
 * create call, so each view model made by one factory gets the same instances.
 */
package com.norretec.mythings.features.dashboard.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.norretec.mythings.features.dashboard.viewmodel.DashBoardViewModel;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.TagRepository;
import com.norretec.mythings.utils.PreferenceUtils;

/**
 * Factory class to create {@link DashBoardViewModel}
 */
public class DashBoardViewModelFactory implements ViewModelProvider.Factory {
    private NodeLocalRepository nodeLocalRepository;
    private TagRepository tagLocalRepository;
    private PreferenceUtils preferenceUtils;

    public DashBoardViewModelFactory(NodeLocalRepository nodeLocalRepository, TagRepository
            tagLocalRepository, PreferenceUtils preferenceUtils) {
        this.nodeLocalRepository = nodeLocalRepository;
        this.tagLocalRepository = tagLocalRepository;
        this.preferenceUtils = preferenceUtils;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom passes when the requested class is DashBoardViewModel or one of its
        // supertypes, so asking for ViewModel.class also yields a new DashBoardViewModel. Any
        // other class reaches the exception.
        if (modelClass.isAssignableFrom(DashBoardViewModel.class)) {
            return (T) new DashBoardViewModel(nodeLocalRepository, tagLocalRepository, preferenceUtils);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }
}
