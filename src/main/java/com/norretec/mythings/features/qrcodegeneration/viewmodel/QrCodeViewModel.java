/*
 * Turns a label-generation request into a download URL or an error for the UI. Either create
 * method submits its request, takes the job id from the reply and hands it to runningJobId, which
 * polls the job until it has a result. validateJobResult then parses that result and publishes the
 * URL or an error on the one LiveData both paths share, so an observer cannot tell which request a
 * value came from. The post path also starts SyncJob on success, and every subscription goes into
 * compositeDisposable, which onCleared empties.
 */
package com.norretec.mythings.features.qrcodegeneration.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.network.request.login.qrlabelrequest.PostQrCodeRequest;
import com.norretec.mythings.network.request.login.qrlabelrequest.QrCodeRequest;
import com.norretec.mythings.network.response.qrcode.GetJobIdResponse;
import com.norretec.mythings.network.response.qrcode.GetPreLabelResponse;
import com.norretec.mythings.network.response.qrcode.JobResult;
import com.norretec.mythings.network.sync.SyncJob;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;
import com.norretec.mythings.respository.remote.PostQrCodeRepository;
import com.norretec.mythings.respository.remote.QrCodeRepository;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class QrCodeViewModel extends ViewModel {

    private QrCodeRepository qrCodeRepository;

    private JobIdPoolingRepository jobIdPoolingRepository;

    /**
     * setValue is called from the observer callbacks and must run on the main thread, so the
     * schedulers applied through RxUtil have to deliver callbacks there.
     */
    private MutableLiveData<Resource<String>> jobResourceMutableLiveData;

    /**
     * Written by each polled response in onNext and read by validateJobResult on completion;
     * overlapping jobs share this one field.
     */
    private GetJobIdResponse jobIdResponse;

    /**
     * onCleared calls clear(), which cancels running requests and polling but leaves the container
     * able to accept new subscriptions.
     */
    private CompositeDisposable compositeDisposable;

    private PostQrCodeRepository postQrCodeRepository;

    public QrCodeViewModel(QrCodeRepository qrCodeRepository, JobIdPoolingRepository
            jobIdPoolingRepository, PostQrCodeRepository postQrCodeRepository) {
        this.qrCodeRepository = qrCodeRepository;
        this.jobIdPoolingRepository = jobIdPoolingRepository;
        compositeDisposable = new CompositeDisposable();
        jobResourceMutableLiveData = new MutableLiveData<>();
        this.postQrCodeRepository = postQrCodeRepository;
    }

    public void createPreQrCode(QrCodeRequest qrCodeRequest) {
        qrCodeRepository.qrCodeGeneration(qrCodeRequest)
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(new SingleObserver<GetPreLabelResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(GetPreLabelResponse getQrCodeResponse) {
                        // false: a finished pre-label job does not start a sync.
                        runningJobId(getQrCodeResponse.getJobId(), false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's message is published as the error text, and no polling
                        // starts.
                        jobResourceMutableLiveData.setValue(Resource.error(e.getMessage(), null));
                    }

                });
    }

    public void createPostQrCode(PostQrCodeRequest postQrCodeRequest) {
        postQrCodeRepository.postQrCodeGeneration(postQrCodeRequest)
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(new SingleObserver<GetPreLabelResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(GetPreLabelResponse getQrCodeResponse) {
                        // true: a successful post-label job starts SyncJob before its URL is
                        // published.
                        runningJobId(getQrCodeResponse.getJobId(), true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        jobResourceMutableLiveData.setValue(Resource.error(e.getMessage(), null));
                    }
                });
    }

    // Polls the job every 10 seconds until it reports a result, then keeps only the last response
    private void runningJobId(String jobId, boolean isPostQrlabel) {
        // repeatWhen resubscribes to the job request 10 seconds after each completed call, and
        // takeUntil passes the first response with a non-empty result and then completes. For
        // example, results of empty, empty, then JSON mean three calls about 20 seconds apart,
        // with only the third reaching onNext. There is no attempt limit: polling ends only on a
        // result, an error or disposal.
        jobIdPoolingRepository.runningJobId(jobId)
                .repeatWhen(objectFlowable ->
                        objectFlowable.delay(10, TimeUnit.SECONDS))
                .takeUntil(getJobIdResponse ->
                        !TextUtils.isEmpty(getJobIdResponse.getJob().getResult()))
                .takeLast(1)
                .toObservable()
                .compose(RxUtil.applyCommonSchedulers())
                .subscribe(new Observer<GetJobIdResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(GetJobIdResponse getJobIdResponse) {
                        jobIdResponse = getJobIdResponse;
                    }

                    @Override
                    public void onError(Throwable e) {
                        jobResourceMutableLiveData.setValue(Resource.error(e.getMessage(), null));
                    }

                    @Override
                    public void onComplete() {
                        // Completion comes after takeLast, so by now jobIdResponse holds the
                        // response that carries the result.
                        validateJobResult(isPostQrlabel);
                    }
                });
    }

    private void validateJobResult(boolean isPostQrlabel) {
        // The job's result field is itself a JSON string, decoded here into JobResult.
        JobResult jobResult = new Gson().fromJson(jobIdResponse.getJob().getResult(),
                JobResult.class);
        // A non-null URL counts as success; otherwise the job's own error text is published.
        if (jobResult.getUrl() != null) {
            if (isPostQrlabel) {
                SyncJob.startSync();
            }
            jobResourceMutableLiveData.setValue(Resource.success(jobResult.getUrl()));
        } else {
            jobResourceMutableLiveData.setValue(Resource.error(jobResult.getError(), null));
        }
    }

    public MutableLiveData<Resource<String>> getJobMutableLiveData() {
        return jobResourceMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
