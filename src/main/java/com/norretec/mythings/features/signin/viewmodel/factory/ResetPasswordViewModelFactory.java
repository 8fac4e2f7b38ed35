/*
 * Creates ResetPasswordViewModel instances for the Android ViewModelProvider from a single reset
 * password repository supplied at construction.
 */
package com.norretec.mythings.features.signin.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.norretec.mythings.features.signin.viewmodel.ResetPasswordViewModel;
import com.norretec.mythings.respository.remote.ResetPasswordRepository;

public class ResetPasswordViewModelFactory implements ViewModelProvider.Factory {

    private ResetPasswordRepository resetPasswordRepository;

    /**
     * The constructor is package-private, so only code in this package, such as its Dagger
     * factory, can construct it.
     */
    ResetPasswordViewModelFactory(ResetPasswordRepository resetPasswordRepository) {
        this.resetPasswordRepository = resetPasswordRepository;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This check is also true for supertypes such as ViewModel itself, and every other
        // requested class throws below.
        if (modelClass.isAssignableFrom(ResetPasswordViewModel.class)) {
            return (T) new ResetPasswordViewModel(resetPasswordRepository);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }

}
