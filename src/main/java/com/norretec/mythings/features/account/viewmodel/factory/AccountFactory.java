/*
 * Gives ViewModelProvider AccountViewModel instances built from the four dependencies passed to
 * its package-private constructor.
 */
package com.norretec.mythings.features.account.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.account.viewmodel.AccountViewModel;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.remote.EvernoteRepository;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;

public class AccountFactory implements ViewModelProvider.Factory {

    private EvernoteRepository evernoteRepository;
    private NetworkErrorHandler networkErrorHandler;
    private PreferenceUtils preferenceUtils;
    private NodeLocalRepository nodeLocalRepository;

    /**
     * Package-private, so only classes in this package, such as AccountFactory_Factory, can
     * construct it.
     */
    AccountFactory(EvernoteRepository evernoteRepository, NodeLocalRepository nodeLocalRepository, NetworkErrorHandler networkErrorHandler, PreferenceUtils preferenceUtils) {
        this.evernoteRepository = evernoteRepository;
        this.networkErrorHandler = networkErrorHandler;
        this.preferenceUtils = preferenceUtils;
        this.nodeLocalRepository = nodeLocalRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted, so this factory should only be asked for AccountViewModel;
        // the cast to T is unchecked. ViewModelProvider keeps the instance per owner, so this runs
        // once per owner.
        return (T) new AccountViewModel(evernoteRepository, nodeLocalRepository, networkErrorHandler, preferenceUtils);
    }
}
