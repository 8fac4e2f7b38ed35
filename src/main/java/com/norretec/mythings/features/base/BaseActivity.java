/*
 * Base for the app's activities; when the home screen starts for a signed-in user, it checks the
 * subscription state and reacts to it. onStart gates the check on a stored email and access token,
 * and checkSubscriptionStatus subscribes to the status. handleSubExpiredAndGrace then routes
 * expired, unknown and grace states to a navigation, a data wipe with a logout dialog, or a
 * rate-limited warning dialog. The injected fields must be filled before onStart runs, since it
 * reads basePreference.
 */
package com.norretec.mythings.features.base;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.norretec.mythings.R;
import com.norretec.mythings.features.account.model.AccountStatus;
import com.norretec.mythings.features.additem.callback.DialogClickListener;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.NavigationUtil;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;
import com.norretec.mythings.utils.inapppurchase.SubscriptionUtils;

import java.util.Calendar;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Purpose - Provides common Views and Methods for child Activities.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Last dialog shown by this activity, from either the logout or the grace dialog; it is null
     * until one is shown and lets a grace warning avoid stacking over an open dialog.
     */
    private AlertDialog alertDialog;
    /**
     * Package-private so BaseActivity_MembersInjector in this package can assign these fields.
     */
    @Inject
    PreferenceUtils basePreference;
    @Inject
    UserLocalRepository userLocalRepository;
    @Inject
    ClearDataRepository clearDataRepository;
    @Inject
    FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;

    public BaseActivity() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only HomeActivity instances with both a saved email and an access token trigger the
        // check; other subclasses and signed-out users skip it.
        if (this instanceof HomeActivity && !TextUtils.isEmpty(basePreference.getEmailId())
                && !TextUtils.isEmpty(basePreference.getAccessToken())) {
            checkSubscriptionStatus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void checkSubscriptionStatus() {
        // Errors from the status stream are logged through Timber and otherwise ignored.
        SubscriptionUtils.getSubscriptionStatus(userLocalRepository)
                .subscribe(this::handleSubExpiredAndGrace, Timber::e);
    }

    private void handleSubExpiredAndGrace(AccountStatus subscriptionStatus) {
        if (subscriptionStatus.getSubscriptionStatus().equals(SubscriptionUtils.SubscriptionStatus.EXPIRED)) {
            NavigationUtil.launchSubscriptionExpiredScreen(BaseActivity.this);
        } else if (subscriptionStatus.getSubscriptionStatus().equals(SubscriptionUtils.SubscriptionStatus.UNKNOWN)) {
            // Unknown status wipes stored data and preferences, and the logout dialog is shown
            // from the deletion's callback.
            clearDataRepository.deleteAllDataWithPreference()
                    .subscribe(this::launchLogoutDialog);
        } else if (subscriptionStatus.getSubscriptionStatus().equals(SubscriptionUtils.SubscriptionStatus.GRACE)) {
            // The warning date is saved before the dialog check, so the rate limit restarts and
            // the analytics event is recorded even when an open dialog suppresses the new one.
            if (SubscriptionUtils.shouldShowGraceWarning(basePreference.getGraceWarningDate())) {
                basePreference.setGraceWarningDate(Calendar.getInstance().getTimeInMillis());
                if (alertDialog == null || !alertDialog.isShowing()) {
                    showGraceWarning(subscriptionStatus.getGraceEndDate());
                }
                firebaseAnalyticsEventHandler.recordFirebaseEvent("P_Grace_period_warning_shown", null);
            }
        }
    }

    private void launchLogoutDialog() {
        alertDialog = UiUtils.showAlertDialog(getString(R.string.title_login_has_changed),
                getString(R.string.dialog_login_has_changed_cleared_data),
                BaseActivity.this,
                new DialogClickListener() {
                    // Both buttons lead to the same home launch with the back stack cleared.
                    @Override
                    public void onDialogOkClicked() {
                        NavigationUtil.launchHomeActivityClearStack(BaseActivity.this);
                    }

                    @Override
                    public void onDialogCancelClicked() {
                        NavigationUtil.launchHomeActivityClearStack(BaseActivity.this);
                    }
                },
                getString(android.R.string.ok), null);
    }

    private void showGraceWarning(String graceEndDate) {

        // graceEndDate is turned into readable expiry text that fills the placeholder in the
        // warning message.
        String expiryTime = Utils.getExpiryTime(graceEndDate, BaseActivity.this);
        alertDialog = UiUtils.showAlertDialog(getString(R.string.title_grace_warning),
                getString(R.string.message_grace_warning, expiryTime),
                BaseActivity.this,
                new DialogClickListener() {
                    @Override
                    public void onDialogOkClicked() {
                        //Do Nothing
                    }

                    @Override
                    public void onDialogCancelClicked() {
                        //Do Nothing
                    }
                },
                getString(android.R.string.ok), null);
    }
}
