/*
 * Creates NodeViewModel instances from the node repository and preference helper passed in. Both
 * references are reused for every view model this factory builds. A request for any class that
 * NodeViewModel cannot be assigned to gets IllegalArgumentException.
 */
package com.norretec.mythings.features.additem.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.additem.viewmodel.NodeViewModel;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.utils.PreferenceUtils;

public class NodeViewModelFactory implements ViewModelProvider.Factory {

    private NodeLocalRepository localRepository;
    private PreferenceUtils preferenceUtils;

    public NodeViewModelFactory(NodeLocalRepository localRepository, PreferenceUtils preferenceUtils) {
        this.localRepository = localRepository;
        this.preferenceUtils = preferenceUtils;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Requesting ViewModel.class also matches here, since NodeViewModel is assignable to it.
        if (modelClass.isAssignableFrom(NodeViewModel.class)) {
            //noinspection unchecked
            return (T) new NodeViewModel(localRepository, preferenceUtils);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }
}
