/*
 * Lets ViewModelProvider build PasscodeRecoveryViewModel with its repository and preferences, and
 * refuses any other class.
 */
package com.norretec.mythings.features.passcode.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.passcode.viewmodel.PasscodeRecoveryViewModel;
import com.norretec.mythings.respository.remote.RecoverPasscodeRepository;
import com.norretec.mythings.utils.PreferenceUtils;

public class PasscodeRecoveryViewModelFactory implements ViewModelProvider.Factory {

  private RecoverPasscodeRepository recoverPasscodeRepository;
  private PreferenceUtils preferencesUtils;

  /**
   * Package-private; it is built by the injection factory in this package.
   */
  PasscodeRecoveryViewModelFactory(RecoverPasscodeRepository recoverPasscodeRepository, PreferenceUtils preferencesUtils) {
    this.recoverPasscodeRepository = recoverPasscodeRepository;
    this.preferencesUtils = preferencesUtils;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // isAssignableFrom accepts PasscodeRecoveryViewModel or a supertype. ViewModel.class passes
    // and gets this model, while an unrelated ViewModel subclass throws.
    if (!modelClass.isAssignableFrom(PasscodeRecoveryViewModel.class)) {
      throw new IllegalArgumentException("Wrong view model class");
    }else {
      // Unchecked cast, valid because the check above guarantees T is this class or a supertype of
      // it.
      return (T) new PasscodeRecoveryViewModel(recoverPasscodeRepository, preferencesUtils);
    }
  }
}
