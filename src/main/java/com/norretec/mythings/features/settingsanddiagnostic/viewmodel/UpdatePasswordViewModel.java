/*
 * Sends the password change and publishes its outcome as LiveData. updatePassword builds a request
 * from the two passwords and the email stored in preferences, subscribes to the repository's
 * Single with the shared schedulers, and posts either Resource.success or Resource.error. The
 * fragment observes that LiveData through the getter. Every subscription is collected in
 * compositeDisposable, which is cleared in onCleared.
 */
package com.norretec.mythings.features.settingsanddiagnostic.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.model.Resource;
import com.norretec.mythings.network.request.login.UpdatePasswordRequest;
import com.norretec.mythings.respository.remote.UpdatePasswordRepository;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class UpdatePasswordViewModel extends ViewModel {

    /**
     * Holds each subscription so onCleared can dispose pending requests and their callbacks no
     * longer fire.
     */
    private CompositeDisposable compositeDisposable;
    private PreferenceUtils preferenceUtils;
    private UpdatePasswordRepository updatePasswordRepository;
    /**
     * Keeps the last result and delivers it to each new observer.
     */
    private MutableLiveData<Resource<okhttp3.ResponseBody>> updatePasswordMutableLiveData;

    public UpdatePasswordViewModel(UpdatePasswordRepository updatePasswordRepository,
                                   PreferenceUtils preferenceUtils) {
        this.updatePasswordRepository = updatePasswordRepository;
        this.compositeDisposable = new CompositeDisposable();
        this.preferenceUtils = preferenceUtils;
        updatePasswordMutableLiveData = new MutableLiveData<>();
    }

    /**
     * updating password
     * @param currentPassword current password
     * @param newPassword new password
     */
    public void updatePassword(String currentPassword, String newPassword) {
        UpdatePasswordRequest.Builder builder = new UpdatePasswordRequest.Builder();
        // The new password is sent twice, also as its confirmation, and the email is read from
        // preferences at call time.
        UpdatePasswordRequest updatePasswordRequest = builder.currentPassword(currentPassword).newPassword(newPassword).
                newPasswordConfirmation(newPassword).email(preferenceUtils.getEmailId()).build();
        updatePasswordRepository.updatePassword(updatePasswordRequest).
                compose(RxUtil.applyCommonSchedulersSingle()).subscribe(new SingleObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each call adds one disposable, so repeated saves accumulate entries until the
                // container is cleared.
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                Timber.d("Successfully fetched");
                Timber.d(responseBody + "");
                updatePasswordMutableLiveData.setValue(Resource.success(responseBody));
            }

            @Override
            public void onError(Throwable e) {
                Timber.d("Error");
                Timber.d(e.getMessage());
                // The error resource carries only the throwable's message, with null data.
                updatePasswordMutableLiveData.setValue(Resource.error(e.getMessage(), null));
            }
        });
    }


    public MutableLiveData<Resource<ResponseBody>> getUpdatePasswordMutableLiveData() {
        return updatePasswordMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes all collected subscriptions but leaves the container usable for later
        // additions.
        compositeDisposable.clear();
    }
}
