/*
 * Builds ScanQrCodeViewModel instances on request from a ViewModelProvider, passing along the
 * application and the three repositories that injection hands to the constructor; any other
 * requested class is rejected.
 */
package com.norretec.mythings.features.linkqrcode.viewmodel.factory;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.norretec.mythings.features.linkqrcode.viewmodel.ScanQrCodeViewModel;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.respository.remote.ScanBarCodeRepository;

import javax.inject.Inject;

public class ScanQrCodeViewModelFactory implements ViewModelProvider.Factory {

    private Application application;
    private NodeLocalRepository nodeLocalRepository;
    private TagNodeRepository tagNodeRepository;
    private ScanBarCodeRepository scanBarCodeRepository;

    /**
     * Injection supplies all four arguments, and the fields hold them so every view model this
     * factory creates gets the same instances.
     */
    @Inject
    ScanQrCodeViewModelFactory(Application application, NodeLocalRepository nodeLocalRepository,
                               TagNodeRepository tagNodeRepository, ScanBarCodeRepository scanBarCodeRepository) {
        this.application = application;
        this.nodeLocalRepository=nodeLocalRepository;
        this.tagNodeRepository=tagNodeRepository;
        this.scanBarCodeRepository=scanBarCodeRepository;
    }

    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // True when modelClass is ScanQrCodeViewModel or one of its supertypes, so asking for
        // ViewModel itself also lands here.
        if (modelClass.isAssignableFrom(ScanQrCodeViewModel.class)) {
            // The cast to T is unchecked; the check above is what makes it hold.
            return (T) new ScanQrCodeViewModel(application,nodeLocalRepository,tagNodeRepository,scanBarCodeRepository);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }
}
