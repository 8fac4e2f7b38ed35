/*
 * Loads cloud activity through the repository and exposes the outcome as LiveData for an observing
 * screen. fetchCloudActivity subscribes to the repository's Single, wraps the result as a success
 * or error Resource and sets it on the LiveData returned by the getter. Every subscription is held
 * in a CompositeDisposable that onCleared empties.
 */
package com.norretec.mythings.features.cloudlog.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.features.cloudlog.model.CloudLog;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.respository.remote.CloudLogRepository;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class CloudLogViewModel extends ViewModel {

    /**
     * Holds each request's Disposable so onCleared can cancel requests still in flight.
     */
    private CompositeDisposable compositeDisposable;

    private MutableLiveData<Resource<CloudLog>> cloudLogMutableLiveData;

    private CloudLogRepository cloudLogRepository;

    public CloudLogViewModel(CloudLogRepository repository) {
        this.cloudLogRepository = repository;
        compositeDisposable = new CompositeDisposable();
        this.cloudLogMutableLiveData = new MutableLiveData<>();
    }

    /**
     * Each call starts a new request and does not cancel earlier ones, so the LiveData ends up
     * holding whichever result arrives last.
     */
    public void fetchCloudActivity() {
        cloudLogRepository.getCloudActivity()
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(new SingleObserver<CloudLog>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here ties the request to the ViewModel's lifetime.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(CloudLog cloudLog) {
                        Timber.d("Response fetched");
                        // LiveData.setValue throws unless it is called on the main thread, so the
                        // composed transformer has to deliver results there.
                        cloudLogMutableLiveData.setValue(Resource.success(cloudLog));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Respose failed");
                        // The error Resource carries only the exception message, which may be
                        // null, and no data.
                        cloudLogMutableLiveData.setValue(Resource.error(e.getMessage(), null));
                    }
                });
    }

    public MutableLiveData<Resource<CloudLog>> getCloudLogMutableLiveData() {
        return cloudLogMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every held subscription but keeps the container usable, so pending
        // callbacks never write to the LiveData once the ViewModel is gone.
        compositeDisposable.clear();
    }
}
