/*
 * Refreshes the current user's details from the server into local storage, and exports the user's
 * data to Dropbox. The export first reads the account email with an OAuth2 token, then requests an
 * export job id, and finally polls that job until it finishes. The refresh result goes to
 * subscriptionResourceMutableLiveData, while the export chain reports to an Observer supplied by
 * the caller. The export steps call one another in order, getEmailFromDropbox to exportToDropbox
 * to runningJobId, and every Single subscription joins a CompositeDisposable that is cleared in
 * onCleared.
 */
package com.norretec.mythings.features.account.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.network.request.currentuserrequest.CurrentUserRequest;
import com.norretec.mythings.network.request.exportdropbox.ExportDropboxRequest;
import com.norretec.mythings.network.response.currentuser.User;
import com.norretec.mythings.network.response.exportdropbox.ExportDropboxResponse;
import com.norretec.mythings.network.response.qrcode.GetJobIdResponse;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.DropboxRepository;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.ProgressBarHandler;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Class is responsible to refresh the Subscription details and export to Dropbox while subscription plan has been expired
 */

public class PurchaseExpiredViewModel extends ViewModel {
    private UserLocalRepository userLocalRepository;
    private UserRemoteRepository userRemoteRepository;
    private NetworkErrorHandler networkErrorHandler;
    private DropboxRepository dropboxRepository;
    private final JobIdPoolingRepository jobIdPoolingRepository;
    private CompositeDisposable compositeDisposable;
    /**
     * Receives both the refreshed User on success and whatever networkErrorHandler posts on
     * failure, so observers get both outcomes through this one object.
     */
    private MutableLiveData<Resource> subscriptionResourceMutableLiveData;
    private PreferenceUtils preferenceUtils;

    public PurchaseExpiredViewModel(UserLocalRepository userLocalRepository,
                                    UserRemoteRepository userRemoteRepository,
                                    NetworkErrorHandler networkErrorHandler,
                                    DropboxRepository dropboxRepository,
                                    JobIdPoolingRepository jobIdPoolingRepository,
                                    PreferenceUtils preferenceUtils
    ) {
        this.userLocalRepository = userLocalRepository;
        this.userRemoteRepository = userRemoteRepository;
        this.networkErrorHandler = networkErrorHandler;
        this.dropboxRepository = dropboxRepository;
        this.jobIdPoolingRepository = jobIdPoolingRepository;
        this.preferenceUtils = preferenceUtils;
        compositeDisposable = new CompositeDisposable();
        subscriptionResourceMutableLiveData = new MutableLiveData<>();
    }

    /**
     * function responsible to refresh the Subscription details of current user by
     * hitting the API and update subscription information into local db
     */
    public void refreshSubscriptionStatus(final ProgressBarHandler progressBarHandler) {
        // flatMap updates the stored currency from the response before saving the user locally.
        // The Single then emits the User returned by the local insert, not the raw response.
        userRemoteRepository.getCurrentUserDetails(getCurrentUserDetailsRequest()).flatMap(currentUser -> {
            preferenceUtils.updateCurrencyForCurrentUser(currentUser);
            return userLocalRepository.insertUserDetails(currentUser.getUser());
        }).compose(RxUtil.<User>applyCommonSchedulersSingle()).subscribe(new SingleObserver<User>() {
            @Override
            public void onSubscribe(Disposable d) {
                Timber.d("Refresh Subscription Status Subscribed");
                // progressBarHandler may be null, in which case the refresh runs with no progress
                // UI; each callback checks it before showing or hiding.
                if (progressBarHandler != null) {
                    progressBarHandler.show();
                }
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(User user) {
                Timber.d("Refresh Subscription Status Success ");
                if (progressBarHandler != null) progressBarHandler.hide();
                subscriptionResourceMutableLiveData.setValue(Resource.success(user));
            }

            @Override
            public void onError(Throwable e) {
                Timber.d("Refresh Subscription Status Error", e.getMessage());
                Timber.e(e);
                if (progressBarHandler != null) {
                    progressBarHandler.hide();
                }
                // Errors are handed to networkErrorHandler together with the LiveData, so a
                // failure reaches the same observers as a success would.
                networkErrorHandler.onError(e, subscriptionResourceMutableLiveData);
            }
        });
    }


    /**
     * function responsible to give us Job id from API for Export to dropbox and pass the job
     * result to responseObserver once the export job is polled.
     */

    public void exportToDropbox(String dropboxAccessToken, Observer<GetJobIdResponse> responseObserver) {
        dropboxRepository.jobIdForDropboxExportAll(getExportDropboxRequest(dropboxAccessToken)).
                compose(RxUtil.<ExportDropboxResponse>applyCommonSchedulersSingle())
                .subscribe(new SingleObserver<ExportDropboxResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.d("Export To Dropbox Subscribed");
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ExportDropboxResponse exportDropboxResponse) {
                        Timber.d("Export To Dropbox Success");
                        // Polling starts only after a successful job id request, and the id from
                        // the response is passed on unchanged.
                        runningJobId(exportDropboxResponse.getJobId(), responseObserver);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Export To Dropbox Error");
                        // Errors go to the caller's observer rather than to LiveData, so that
                        // observer sees failures from every step of the export chain.
                        responseObserver.onError(e);
                    }
                });
    }

    /**
     * Polls the job status every 10 seconds, at most 6 times, until it reports success,
     * and passes the last response to responseObserver.
     */
    private void runningJobId(String jobId, Observer<GetJobIdResponse> responseObserver) {
        // repeatWhen resubscribes to the status request each time it completes, after a 10 second
        // delay. takeUntil passes the first successful response and then stops, take caps the
        // count, and takeLast keeps only the final item. For example, if the third poll reports
        // success, responses one to three flow through and the observer gets the third; if none
        // does, it gets the sixth. Subscribing with the caller's Observer hands the Disposable to
        // its onSubscribe, so stopping the polling is up to that observer, not
        // compositeDisposable.
        jobIdPoolingRepository.runningJobId(jobId)
                .repeatWhen(objectFlowable -> objectFlowable.delay(10L, TimeUnit.SECONDS))
                .takeUntil(getJobIdResponse -> (!TextUtils.isEmpty(getJobIdResponse.getJob().getStatus())
                        && getJobIdResponse.getJob().getStatus().equals("success")))
                .take(6)
                .takeLast(1)
                .toObservable()
                .compose(RxUtil.applyCommonSchedulers())
                .subscribe(responseObserver);

    }

    /**
     * function responsible to give us ExportDropboxRequest model object to make the API call.
     */
    private ExportDropboxRequest getExportDropboxRequest(String dropboxAccessToken) {
        return new ExportDropboxRequest.Builder()
                .accessToken(dropboxAccessToken)
                .build();
    }

    /**
     * Fetches the Dropbox account email with the OAuth2 token, stores token and email in
     * shared preferences and then starts the export to Dropbox.
     */
    public void getEmailFromDropbox(String oAuth2Token, Observer<GetJobIdResponse> jobIdResponseObserver) {
        // The client is built per call from the given token, and no token is stored until the
        // account lookup succeeds.
        DbxClientV2 dbxClientV2 = new DbxClientV2(getRequestConfig(), oAuth2Token);
        // fromCallable defers the blocking account lookup until subscription, so it runs when
        // subscribed, on whatever scheduler RxUtil applies.
        Single.fromCallable(() -> dbxClientV2.users().getCurrentAccount()).compose(RxUtil.<FullAccount>applyCommonSchedulersSingle())
                .subscribe(new SingleObserver<FullAccount>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.d("EmailFromDropbox  Subscribed");
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(FullAccount fullAccount) {
                        Timber.d("EmailFromDropbox Success");
                        // Token and email are saved before the export starts, and the export then
                        // reads the token back from preferences.
                        preferenceUtils.setDropboxAccessToken(oAuth2Token);
                        preferenceUtils.setDropboxEmailId(fullAccount.getEmail());
                        exportToDropbox(preferenceUtils.getDropboxAccessToken(), jobIdResponseObserver);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("EmailFromDropbox Error");
                        jobIdResponseObserver.onError(e);
                        Timber.e(e);
                    }
                });
    }

    private DbxRequestConfig getRequestConfig() {
        // The string is the client identifier the Dropbox SDK attaches to its requests, and
        // OkHttp3Requestor makes the SDK use OkHttp for HTTP.
        return DbxRequestConfig.newBuilder("example_dropbox")
                .withHttpRequestor(new OkHttp3Requestor(OkHttp3Requestor.defaultOkHttpClient()))
                .build();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the pending Singles stops their callbacks from touching LiveData, preferences
        // or the caller's observer once the view model is gone.
        compositeDisposable.clear();
    }

    public MutableLiveData<Resource> getSubscriptionResourceMutableLiveData() {
        return subscriptionResourceMutableLiveData;
    }

    /**
     * function responsible to give us CurrentUserRequest Model object.
     */

    private CurrentUserRequest getCurrentUserDetailsRequest() {
        // Every value is read from preferences when the request is built, so each refresh sends
        // the currently stored country, currency code, language and currency modified time.
        return new CurrentUserRequest.Builder()
                .country(preferenceUtils.getDefaultCountry())
                .currencyCode(preferenceUtils.getCountryCurrencyCode())
                .language(preferenceUtils.getDefaultLanguage())
                .currencyModifiedTime(preferenceUtils.getCurrencyModifiedTime())
                .build();
    }
}
