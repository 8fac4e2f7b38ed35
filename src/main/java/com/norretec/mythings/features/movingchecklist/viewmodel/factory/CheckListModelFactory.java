/*
 * Builds the checklist view models for ViewModelProviders. Both get the shared repository, and
 * only CheckListViewModel also gets the Application, which it needs to read resources.
 */
package com.norretec.mythings.features.movingchecklist.viewmodel.factory;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.movingchecklist.viewmodel.CheckListDetailViewModel;
import com.norretec.mythings.features.movingchecklist.viewmodel.CheckListViewModel;
import com.norretec.mythings.respository.local.CheckListRepository;

public class CheckListModelFactory implements ViewModelProvider.Factory {

    private CheckListRepository checkListRepository;
    private Application application;

    public CheckListModelFactory(CheckListRepository checkListRepository, Application application) {
        this.checkListRepository = checkListRepository;
        this.application = application;
    }

    @Override
    @SuppressWarnings("ALL")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel;
        // isAssignableFrom is true when the requested class is CheckListViewModel or one of its
        // supertypes. This branch is tested first, so a request for ViewModel itself also yields a
        // CheckListViewModel.
        if (modelClass.isAssignableFrom(CheckListViewModel.class)) {
            viewModel = new CheckListViewModel(checkListRepository, application);
        } else if (modelClass.isAssignableFrom(CheckListDetailViewModel.class)) {
            viewModel = new CheckListDetailViewModel(checkListRepository);
        } else {
            throw new IllegalArgumentException("Wrong ViewModel class");
        }
        // The cast is unchecked, but the branch taken guarantees the instance is assignable to the
        // requested class.
        return (T) viewModel;
    }
}
