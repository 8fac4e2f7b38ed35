/*
 * Runs the screen shown when the subscription has expired, offering renew, log out, export to
 * Dropbox and a status refresh. Subscription state arrives through the view model's LiveData; on a
 * SUCCESS resource, checkStatus reads the local account status and either logs out (UNKNOWN) or
 * returns home with two merge-dialog preferences set (TRIAL, GRACE, ACTIVE). Without a stored
 * Dropbox token, export takes two steps: exportToDropbox starts OAuth and sets
 * isDropboxAuthStarted, then onResume, back from Dropbox with a token, shows the progress dialog
 * and calls the view model. Both export paths report through getJobIdResponseObserver, which turns
 * the dialog into success or error.
 */
package com.norretec.mythings.features.account.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dropbox.core.android.Auth;
import com.norretec.mythings.R;
import com.norretec.mythings.features.account.model.AccountStatus;
import com.norretec.mythings.features.account.viewmodel.PurchaseExpiredViewModel;
import com.norretec.mythings.features.account.viewmodel.factory.PurchaseExpiredFactory;
import com.norretec.mythings.features.additem.callback.DialogClickListener;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.model.Status;
import com.norretec.mythings.network.response.qrcode.GetJobIdResponse;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.NavigationUtil;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.ProgressBarHandler;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;
import com.norretec.mythings.utils.inapppurchase.SubscriptionUtils;

import dagger.android.AndroidInjection;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class SubscriptionExpiredActivity extends BaseActivity {

    /**
     * Filled by AndroidInjection in onCreate, before super.onCreate, so the base class's injected
     * fields are also ready when its onCreate runs.
     */
    @Inject
    PurchaseExpiredFactory purchaseExpiredFactory;
    @Inject
    UserLocalRepository userLocalRepo;
    @Inject
    ClearDataRepository clearDataRepo;
    @Inject
    PreferenceUtils preferenceUtils;
    @BindView(R.id.renewSubscription)
    Button renewSubscription;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.exportData)
    Button exportData;
    @BindView(R.id.refresh)
    ImageView refresh;
    private PurchaseExpiredViewModel purchaseExpiredViewModel;
    private SweetAlertDialog sweetAlertDialog;
    private ProgressBarHandler progressBarHandler;
    /**
     * Set when export starts and reset in updateAlertDialog; onResume needs it to tell a return
     * from Dropbox authentication from an ordinary resume.
     */
    private boolean isDropboxAuthStarted;
    /**
     * Holds the last value from the export stream until onComplete judges it.
     */
    private GetJobIdResponse jobIdResponse;
    /**
     * Collects the Rx subscriptions made by the export and status observers.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_expired_layout);
        ButterKnife.bind(this);
        purchaseExpiredViewModel = ViewModelProviders.of(this, purchaseExpiredFactory).get(PurchaseExpiredViewModel.class);
        progressBarHandler = new ProgressBarHandler(this);
        compositeDisposable = new CompositeDisposable();
        // Observed with this activity as lifecycle owner, so the observer receives updates only
        // while the activity is started.
        purchaseExpiredViewModel.getSubscriptionResourceMutableLiveData().observe(this, getPurchaseStateObserver());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks are needed: the flag alone fires after a cancelled login with no token, and
        // the token alone would fire on every resume once authenticated. After a cancel the flag
        // stays true.
        if (isDropboxAuthStarted && !TextUtils.isEmpty(Auth.getOAuth2Token())) {
            showAlertDialog();
            purchaseExpiredViewModel.getEmailFromDropbox(Auth.getOAuth2Token(), getJobIdResponseObserver());
        }
    }

    /**
     * A new observer is built per call, but all of them write the same jobIdResponse and
     * sweetAlertDialog fields.
     */
    public Observer<GetJobIdResponse> getJobIdResponseObserver() {
        return new Observer<GetJobIdResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(GetJobIdResponse getJobIdResponse) {
                // Only the latest emission is kept; earlier ones are overwritten.
                jobIdResponse = getJobIdResponse;
            }

            @Override
            public void onError(Throwable e) {
                updateAlertDialog(SweetAlertDialog.ERROR_TYPE);
                Timber.e(e);
            }

            @Override
            public void onComplete() {
                // Success needs a response whose job status equals "success" exactly; no response,
                // a null status or any other string shows the error dialog.
                if (jobIdResponse != null && jobIdResponse.getJob().getStatus() != null && jobIdResponse.getJob().getStatus().equals("success")) {
                    updateAlertDialog(SweetAlertDialog.SUCCESS_TYPE);
                } else {
                    updateAlertDialog(SweetAlertDialog.ERROR_TYPE);
                }
            }
        };
    }

    /**
     * Precondition: showAlertDialog must have run first, since this changes that dialog in place.
     * Clearing the flag stops a later onResume from starting the export again.
     */
    private void updateAlertDialog(int alertType) {
        isDropboxAuthStarted = false;
        if (alertType == SweetAlertDialog.SUCCESS_TYPE) {
            sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setTitleText(getString(R.string.label_url_sent));
        } else {
            sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(getString(R.string.label_error_sending_csv));
        }
    }

    @OnClick({R.id.renewSubscription, R.id.logout, R.id.exportData, R.id.refresh})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.renewSubscription:
                NavigationUtil.launchPurchaseSubscriptionScreen(this);
                break;
            case R.id.logout:
                showLogoutWarning();
                break;
            case R.id.exportData:
                exportToDropbox();
                break;
            case R.id.refresh:
                // The refresh result comes back through the LiveData observer registered in
                // onCreate, not as a return value.
                purchaseExpiredViewModel.refreshSubscriptionStatus(progressBarHandler);
                break;
        }
    }

    private void exportToDropbox() {
        // With no stored token, OAuth starts and the progress dialog waits until onResume; with a
        // token, the dialog opens and the export runs at once.
        if (TextUtils.isEmpty(preferenceUtils.getDropboxAccessToken())) {
            isDropboxAuthStarted = true;
            Auth.startOAuth2Authentication(SubscriptionExpiredActivity.this, getString(R.string.app_key_dropbox));
        } else {
            isDropboxAuthStarted = true;
            showAlertDialog();
            purchaseExpiredViewModel.exportToDropbox(preferenceUtils.getDropboxAccessToken(), getJobIdResponseObserver());
        }
    }


    private void showLogoutWarning() {
        UiUtils.showAlertDialog(getString(R.string.label_warn_on_signout), getString(R.string.label_logout_warning_message), this, new DialogClickListener() {
            @Override
            public void onDialogOkClicked() {
                logoutFromApplication();
            }

            @Override
            public void onDialogCancelClicked() {

            }
        }, getString(R.string.label_log_out), getString(android.R.string.cancel));
    }

    private void logoutFromApplication() {
        // Local data and preferences are cleared first; home opens with a cleared back stack only
        // after that completes.
        clearDataRepo.deleteAllDataWithPreference().subscribe(() -> NavigationUtil.launchHomeActivityClearStack(SubscriptionExpiredActivity.this));
    }

    private void showAlertDialog() {
        // A fresh non-cancelable dialog is built per export, in progress state until
        // updateAlertDialog changes it.
        sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.getProgressHelper().setRimColor(getResources().getColor(R.color.primary_color));
        sweetAlertDialog.setTitleText(getString(R.string.label_sending_csv_at_url));
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    public android.arch.lifecycle.Observer<Resource> getPurchaseStateObserver() {
        return resource -> {
            // A null resource or any status other than SUCCESS only shows a toast; it never leaves
            // the screen.
            if (resource != null && resource.status.equals(Status.SUCCESS)) {
                checkStatus();
            } else {
                Utils.shortToast(SubscriptionExpiredActivity.this, getString(R.string.error_something_wrong));
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code with RESULT_OK triggers a refresh; other results go straight to
        // the superclass.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            purchaseExpiredViewModel.refreshSubscriptionStatus(progressBarHandler);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkStatus() {
        SubscriptionUtils.getSubscriptionStatus(userLocalRepo)
                .subscribe(new SingleObserver<AccountStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(AccountStatus accountStatus) {
                        // Only UNKNOWN, TRIAL, GRACE and ACTIVE have cases; any other status does
                        // nothing, leaving the user on this screen.
                        switch (accountStatus.getSubscriptionStatus()) {
                            case UNKNOWN:
                                logoutFromApplication();
                                break;
                            case TRIAL:
                            case GRACE:
                            case ACTIVE:
                                // Both preferences are written before navigation so the home
                                // screen reads the new values when it starts.
                                preferenceUtils.setBooleanPreference("MERGE_DIALOG", false);
                                preferenceUtils.setBooleanPreference("show_merge_dialog_after_renew_subscription", true);
                                NavigationUtil.launchHomeActivityClearStack(SubscriptionExpiredActivity.this);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the user sees no message.
                        Timber.e(e);
                    }
                });
    }
}
