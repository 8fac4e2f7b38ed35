/*
 * Gives ViewModelProvider PurchaseSubscriptionViewModel instances from five dependencies passed to
 * its constructor. The constructor takes the local repository third and the error handler fourth,
 * while the ViewModel expects them in the opposite order, so create reorders them.
 */
package com.norretec.mythings.features.account.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.account.viewmodel.PurchaseSubscriptionViewModel;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.SubscriptionRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;

public class PurchaseSubscriptionFactory implements ViewModelProvider.Factory {
    private SubscriptionRepository subscriptionRepository;
    private PreferenceUtils preferenceUtils;
    private UserLocalRepository userLocalRepository;
    private NetworkErrorHandler networkErrorHandler;
    private UserRemoteRepository userRemoteRepository;

    /**
     * Parameter order here differs from PurchaseSubscriptionViewModel, which takes the error
     * handler before the local repository.
     */
    public PurchaseSubscriptionFactory(SubscriptionRepository subscriptionRepository,
                                       PreferenceUtils preferenceUtils,
                                       UserLocalRepository userLocalRepository,
                                       NetworkErrorHandler networkErrorHandler,
                                       UserRemoteRepository userRemoteRepository) {
        this.subscriptionRepository = subscriptionRepository;
        this.preferenceUtils = preferenceUtils;
        this.userLocalRepository = userLocalRepository;
        this.networkErrorHandler = networkErrorHandler;
        this.userRemoteRepository = userRemoteRepository;

    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Arguments are reordered to the ViewModel's signature, with the error handler third and
        // the local repository fourth. modelClass is not checked, so this factory should be asked
        // only for PurchaseSubscriptionViewModel.
        return (T) new PurchaseSubscriptionViewModel(subscriptionRepository, preferenceUtils, networkErrorHandler, userLocalRepository, userRemoteRepository);
    }
}
