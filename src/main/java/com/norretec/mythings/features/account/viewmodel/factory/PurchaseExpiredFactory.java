/*
 * Gives ViewModelProvider PurchaseExpiredViewModel instances. It takes six dependencies in its
 * public constructor and passes them on unchanged, in the same order the ViewModel constructor
 * expects.
 */
package com.norretec.mythings.features.account.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.account.viewmodel.PurchaseExpiredViewModel;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.DropboxRepository;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;

public class PurchaseExpiredFactory implements ViewModelProvider.Factory {
    private UserLocalRepository userLocalRepository;
    private UserRemoteRepository userRemoteRepository;
    private NetworkErrorHandler networkErrorHandler;
    private DropboxRepository dropboxRepository;
    private JobIdPoolingRepository jobIdPoolingRepository;
    private PreferenceUtils preferenceUtils;

    /**
     * Parameter order matches PurchaseExpiredViewModel's constructor, so create can forward the
     * fields directly.
     */
    public PurchaseExpiredFactory(UserLocalRepository userLocalRepository,
                                  UserRemoteRepository userRemoteRepository,
                                  NetworkErrorHandler networkErrorHandler,
                                  DropboxRepository dropboxRepository,
                                  JobIdPoolingRepository jobIdPoolingRepository,
                                  PreferenceUtils preferenceUtils) {
        this.userLocalRepository = userLocalRepository;
        this.userRemoteRepository = userRemoteRepository;
        this.networkErrorHandler = networkErrorHandler;
        this.dropboxRepository = dropboxRepository;
        this.jobIdPoolingRepository = jobIdPoolingRepository;
        this.preferenceUtils = preferenceUtils;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and the cast to T is unchecked, so this factory should only be
        // asked for PurchaseExpiredViewModel. Every call builds a new ViewModel, and
        // ViewModelProvider keeps it per owner.
        return (T) new PurchaseExpiredViewModel(userLocalRepository, userRemoteRepository, networkErrorHandler, dropboxRepository, jobIdPoolingRepository, preferenceUtils);
    }
}
