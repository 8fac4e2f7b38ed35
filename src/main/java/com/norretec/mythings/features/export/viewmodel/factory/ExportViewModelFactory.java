/*
 * Creates ExportOutputViewModel instances for ViewModelProvider, passing in the three repositories
 * and the preference helper it received at construction. Any other requested class is rejected
 * with IllegalArgumentException.
 */
package com.norretec.mythings.features.export.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.export.viewmodel.ExportOutputViewModel;
import com.norretec.mythings.respository.remote.DropboxRepository;
import com.norretec.mythings.respository.remote.ExportRepository;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;
import com.norretec.mythings.utils.PreferenceUtils;

public class ExportViewModelFactory implements ViewModelProvider.Factory {

    private ExportRepository exportRepository;
    private PreferenceUtils preferenceUtils;
    private DropboxRepository dropboxRepository;
    private JobIdPoolingRepository jobIdPoolingRepository;


    /**
     * The constructor is package-private, so instances come from ExportViewModelFactory_Factory or
     * other code in this package.
     */
    ExportViewModelFactory(ExportRepository exportRepository,
                           PreferenceUtils preferenceUtils,
                           DropboxRepository dropboxRepository,
                           JobIdPoolingRepository jobIdPoolingRepository) {
        this.exportRepository = exportRepository;
        this.preferenceUtils = preferenceUtils;
        this.dropboxRepository = dropboxRepository;
        this.jobIdPoolingRepository = jobIdPoolingRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check passes when the requested class is ExportOutputViewModel or a supertype of it,
        // such as ViewModel itself. Each call builds a new instance and casts it unchecked to T.
        if (modelClass.isAssignableFrom(ExportOutputViewModel.class)) {
            return (T) new ExportOutputViewModel(exportRepository, preferenceUtils, dropboxRepository, jobIdPoolingRepository);
        } else
            throw new IllegalArgumentException("Wrong ViewModel class");
    }
}
