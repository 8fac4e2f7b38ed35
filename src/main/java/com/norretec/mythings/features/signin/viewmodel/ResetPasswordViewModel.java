/*
 * Sends a password reset with a new password and a token, and posts the outcome to a single
 * LiveData. The same value is used for both the password and its confirmation. The observer is
 * added to a CompositeDisposable before subscribing, so onCleared can cancel a reset that is still
 * running.
 */
package com.norretec.mythings.features.signin.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.model.Resource;
import com.norretec.mythings.network.request.login.ResetPasswordRequest;
import com.norretec.mythings.respository.remote.ResetPasswordRepository;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableMaybeObserver;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class ResetPasswordViewModel extends ViewModel {

    private CompositeDisposable compositeDisposable;

    /**
     * Raw type; it receives a success with the response body, a success with a fixed message when
     * the call completes empty, or an error with the exception message.
     */
    private MutableLiveData mutableLiveData;

    private ResetPasswordRepository resetPasswordRepository;

    public ResetPasswordViewModel(ResetPasswordRepository resetPasswordRepository) {
        this.resetPasswordRepository = resetPasswordRepository;
        compositeDisposable = new CompositeDisposable();
        mutableLiveData = new MutableLiveData();
    }

    public void resetPassword(String newPassword, String token){

        ResetPasswordRequest.Builder builder = new ResetPasswordRequest.Builder();
        ResetPasswordRequest resetPasswordRequest = builder
                                                        .password(newPassword)
                                                        .passwordConfirmation(newPassword)
                                                        .token(token)
                                                        .build();

        // A DisposableMaybeObserver is itself a Disposable, so no onSubscribe override is needed
        // to track it.
        DisposableMaybeObserver<ResponseBody> maybeObserver = new DisposableMaybeObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                Timber.d("Reset password success");
                mutableLiveData.setValue(Resource.success(responseBody));
            }

            @Override
            public void onError(Throwable e) {
                Timber.d("Reset password failure");
                mutableLiveData.setValue(Resource.error(e.getMessage(), null));
            }

            // An empty Maybe ends here instead of in onSuccess and is still reported as success.
            @Override
            public void onComplete() {
                Timber.d("Reset password complete");
                mutableLiveData.setValue(Resource.success("Completed successfully"));
            }
        };

        // Added before subscribing, so clearing the composite cancels this request even while it
        // is running.
        compositeDisposable.add(maybeObserver);

        resetPasswordRepository.resetPassword(resetPasswordRequest)
                                .compose(RxUtil.applySchedulersMaybe())
                                .subscribe(maybeObserver);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes any reset still running so no result is posted after the ViewModel is gone.
        compositeDisposable.clear();
    }

    /**
     * Returns the raw-typed field; every value posted in this class is a Resource.
     */
    public MutableLiveData<Resource> getResetPasswordMutableLiveData() {
        return mutableLiveData;
    }
}
