/*
 * Sends the stored passcode to the stored recovery email address and reports the outcome through
 * LiveData. sendRecoveryPasscodeToEmail reads both values from preferences at call time and builds
 * the request. It then subscribes to the repository call, adds the subscription to
 * compositeDisposable and, on completion, sets a success or error Resource. Observers get the
 * result from getResetPasscodeMutableLiveData, so they should observe it before the send
 * completes.
 */
package com.norretec.mythings.features.passcode.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.features.passcode.model.PasscodeRecoveryResponse;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.network.request.passcoderecovery.PasscodeRecoveryRequest;
import com.norretec.mythings.respository.remote.RecoverPasscodeRepository;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class PasscodeRecoveryViewModel extends ViewModel {

  private RecoverPasscodeRepository recoverPasscodeRepository;
  private CompositeDisposable compositeDisposable;
  private PreferenceUtils preferenceUtils;
  /**
   * One LiveData shared by all sends; each completed call overwrites the previous value.
   */
  private MutableLiveData<Resource<PasscodeRecoveryResponse>> passcodeRecoveryMutableLiveData;

  public PasscodeRecoveryViewModel(RecoverPasscodeRepository recoverPasscodeRepository,
      PreferenceUtils preferencesUtils) {
    this.recoverPasscodeRepository = recoverPasscodeRepository;
    this.compositeDisposable = new CompositeDisposable();
    this.preferenceUtils = preferencesUtils;
    passcodeRecoveryMutableLiveData = new MutableLiveData<>();
  }

  /**
   * Returns immediately; the outcome arrives later on passcodeRecoveryMutableLiveData.
   */
  public void sendRecoveryPasscodeToEmail() {
    final String emailFrom = "support@app.example";
    final String subject = "Norretec Passcode Recovery";
    final String tag = "Passcode Recovery";

    // The recipient comes from the "passcodeEmail" preference, and the %s in the body is filled
    // with the "passcode" preference.
    PasscodeRecoveryRequest passcodeRecoveryRequest = new PasscodeRecoveryRequest.Builder()
        .from(emailFrom).to(preferenceUtils.getStringPreference("passcodeEmail"))
        .subject(subject).tag(tag).htmlBody(String
            .format("<html><body> Hi,<br><br>"
                    + "Your passcode for Norretec: "
                    + "Optional(%s). <br>We recommend that you change your passcode after you login to the app.<br><br>"
                    + "Warm Regards,<br>"
                    + "Norretec Support"
                    + "</body></html>",
                preferenceUtils.getStringPreference("passcode")))
        .build();

    // setValue in the callbacks must run on the main thread, which relies on the schedulers
    // applied here.
    recoverPasscodeRepository.getRecoveryEmailResponse(passcodeRecoveryRequest)
        .compose(RxUtil.applyCommonSchedulersSingle())
        .subscribe(new SingleObserver<PasscodeRecoveryResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            // Collected so the subscription can be disposed together with any others this model
            // starts.
            compositeDisposable.add(d);
          }

          @Override
          public void onSuccess(PasscodeRecoveryResponse passcodeRecoveryResponse) {
            Timber.d("Email has been successfully sent");
            passcodeRecoveryMutableLiveData
                .setValue(Resource.success(passcodeRecoveryResponse));
          }

          @Override
          public void onError(Throwable e) {
            Timber.d("Error while doing the operation");
            // The error Resource carries the throwable's message, which can be null, and no data.
            passcodeRecoveryMutableLiveData
                .setValue(Resource.error(e.getMessage(), null));
          }
        });
  }

  /**
   * Returns the mutable instance itself, so callers observe the same object the callbacks write
   * to.
   */
  public MutableLiveData<Resource<PasscodeRecoveryResponse>> getResetPasscodeMutableLiveData() {
    return passcodeRecoveryMutableLiveData;
  }
}
