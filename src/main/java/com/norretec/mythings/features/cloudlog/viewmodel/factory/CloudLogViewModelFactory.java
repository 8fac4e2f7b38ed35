/*
 * Builds CloudLogViewModel instances for ViewModelProvider and hands each one the repository given
 * to this factory's constructor.
 */
package com.norretec.mythings.features.cloudlog.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.norretec.mythings.features.cloudlog.viewmodel.CloudLogViewModel;
import com.norretec.mythings.respository.remote.CloudLogRepository;

public class CloudLogViewModelFactory implements ViewModelProvider.Factory {

    private CloudLogRepository cloudLogRepository;

    /**
     * Package-private, so only code in this package, such as the injection factory beside it, can
     * build one.
     */
    CloudLogViewModelFactory(CloudLogRepository cloudLogRepository) {
        this.cloudLogRepository = cloudLogRepository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts CloudLogViewModel or any supertype of it, so a request for
        // ViewModel.class also gets a CloudLogViewModel, while any other class throws.
        if (!modelClass.isAssignableFrom(CloudLogViewModel.class)) {
            throw new IllegalArgumentException("Wrong view model class");
        }

        return (T) new CloudLogViewModel(cloudLogRepository);
    }
}
