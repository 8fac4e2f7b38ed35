/*
 * Builds the QR code screen's view model for the lifecycle ViewModelProvider and hands it the
 * three repositories given to the constructor. The factory keeps those references and passes the
 * same ones to every view model it creates.
 */
package com.norretec.mythings.features.qrcodegeneration.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.qrcodegeneration.viewmodel.QrCodeViewModel;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;
import com.norretec.mythings.respository.remote.PostQrCodeRepository;
import com.norretec.mythings.respository.remote.QrCodeRepository;

public class QrCodeViewModelFactory implements ViewModelProvider.Factory {

    private QrCodeRepository qrCodeRepository;

    private JobIdPoolingRepository jobIdPoolingRepository;

    private PostQrCodeRepository postQrCodeRepository;

    public QrCodeViewModelFactory(QrCodeRepository qrCodeRepository,
                                  JobIdPoolingRepository jobIdPoolingRepository,
                                  PostQrCodeRepository postQrCodeRepository) {
        this.qrCodeRepository = qrCodeRepository;
        this.jobIdPoolingRepository = jobIdPoolingRepository;
        this.postQrCodeRepository = postQrCodeRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is QrCodeViewModel or one of its
        // supertypes, such as ViewModel itself. Any other class falls through to the exception
        // below, including an unrelated ViewModel subclass. Each successful call returns a new
        // instance.
        if (modelClass.isAssignableFrom(QrCodeViewModel.class)) {
            //noinspection unchecked
            return (T) new QrCodeViewModel(qrCodeRepository, jobIdPoolingRepository,
                    postQrCodeRepository);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }
}
