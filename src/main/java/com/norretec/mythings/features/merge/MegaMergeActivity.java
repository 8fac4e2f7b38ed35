/*
 * Runs a step-by-step account setup flow inside one activity, showing one fragment at a time in
 * frameLayoutContainer. onCreate picks the first screen from an optional ScreenMode intent extra.
 * After that, each screen's listener looks up the activity through selfReference and calls the
 * method that shows the next screen. The path goes from the welcome screen, through branches on
 * the session's logged-in and trial flags, to account type, an optional company info step,
 * migration, and a final screen that marks the account merged and closes the activity. When the
 * session is logged in, choices are sent with AccountApi.updateCompany and the flow waits for its
 * callback on the main handler; otherwise they are kept on the UserProfile passed forward.
 */
package com.norretec.mythings.features.merge;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.activity.BaseActivity;
import com.norretec.mythings.features.merge.ui.AccountType;
import com.norretec.mythings.features.merge.ui.AccountTypeFragment;
import com.norretec.mythings.features.merge.ui.AccountCreatedFragment;
import com.norretec.mythings.features.merge.ui.CompanyInfoFragment;
import com.norretec.mythings.features.merge.ui.CompanyTypeFragment;
import com.norretec.mythings.features.merge.ui.ErrorFragment;
import com.norretec.mythings.features.merge.ui.MigrationErrorFragment;
import com.norretec.mythings.features.merge.ui.MigrationFragment;
import com.norretec.mythings.features.merge.ui.ProgressFragment;
import com.norretec.mythings.features.merge.ui.RetryFragment;
import com.norretec.mythings.features.merge.ui.UserProfile;
import com.norretec.mythings.features.merge.ui.WelcomeFragment;
import com.norretec.mythings.objects.UserAccount;
import com.norretec.mythings.utils.AppSession;
import com.norretec.mythings.utils.FragmentNavigator;

import core.common.app.data.ApiResponse;
import core.common.app.text.TextUtils;
import core.common.app.services.analytics.ScreenTracker;
import core.common.app.services.helpers.ActivityHelper;
import core.common.app.services.helpers.MigrationError;
import core.common.app.services.api.AccountApi;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only onCreate, onResume and onBackPressed are entry points; every other method is private and is
 * reached from onCreate or from a fragment listener set here.
 */
public final class MegaMergeActivity extends BaseActivity {
    /**
     * Never null: it is set to WelcomeView here and replaced only by a non-null mode checked in
     * readScreenMode, so the switch there cannot receive null.
     */
    private ScreenMode screenMode;
    // Callbacks resolve the activity through this so they don't keep it alive.
    private final WeakReference<MegaMergeActivity> selfReference;

    public MegaMergeActivity() {
        this.screenMode = ScreenMode.WelcomeView;
        this.selfReference = new WeakReference<>(this);
    }

    /**
     * The profile may be null, for example when the flow started at AccountTypeView. The listener
     * passes this same fragment and profile to saveCompanyInfo, so the save step can toggle
     * loading on the screen that submitted.
     */
    private final void showCompanyInfoScreen(final UserProfile userProfile) {
        final CompanyInfoFragment companyInfoFragment = new CompanyInfoFragment();
        companyInfoFragment.setUserProfile(userProfile);
        companyInfoFragment.setOnCompanyInfoSubmittedListener(new Function1<CompanyInfoFragment.CompanyInfo, Unit>() {
            @Override
            public Unit invoke(final CompanyInfoFragment.CompanyInfo companyInfo) {
                final MegaMergeActivity activity1 = (MegaMergeActivity) selfReference.get();
                if (activity1 != null) {
                    activity1.saveCompanyInfo(companyInfoFragment, userProfile, companyInfo);
                }
                return Unit.INSTANCE;
            }
        });
        this.showFragment(companyInfoFragment, false);
    }

    /**
     * Logged-in sessions send the company details to the server and move on only after a
     * successful callback. Other sessions copy the details onto the profile and go straight to
     * migration.
     */
    private final void saveCompanyInfo(final CompanyInfoFragment companyInfoFragment, final UserProfile userProfile, CompanyInfoFragment.CompanyInfo companyInfo)
    {
        try {
            boolean loggedIn = AppSession.sessionHolder.getCurrent().isLoggedIn();
            if (loggedIn) {
                String name = companyInfo.getName();
                // Only the name gets a fallback. Android's JSONObject.put drops a key whose value
                // is null, so a missing industry or job title is left out of the request body.
                if (name == null) {
                    name = "Unknown";
                }
                String industry = companyInfo.getIndustry();
                String jobTitle = companyInfo.getJobTitle();
                AccountType accountType = null;
                if (userProfile != null) {
                    accountType = userProfile.getAccountType();
                }
                // The type comes from the profile when it has one. A null profile, or a profile
                // with no type, sends AccountType.Business's description as company_type.
                if (accountType == null) {
                    accountType = AccountType.Business;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("company_type", accountType.getDescription());
                jsonObject.put("name", name);
                jsonObject.put("industry", industry);
                jsonObject.put("job_title", jobTitle);
                // Loading is switched on before the request and switched off in the posted
                // runnable on both outcomes, so the fragment never stays in the loading state
                // after a callback.
                companyInfoFragment.setLoading(true);
                AccountApi.updateCompany(ActivityHelper.getCurrentUser(), ActivityHelper.getCurrentUser().getId(),
                        jsonObject,
                        new Function2<JSONObject, ApiResponse, Unit>() {
                            @Override
                            public Unit invoke(JSONObject response, final ApiResponse apiResponse) {
                                // The activity is resolved before posting; if it is gone by then,
                                // the runnable still clears loading but shows nothing and does not
                                // navigate.
                                final MegaMergeActivity activity = (MegaMergeActivity) selfReference.get();
                                // Fragment and dialog work is posted to the main handler so it
                                // runs on the main thread, whichever thread delivers the callback.
                                ActivityHelper.getMainHandler().post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        companyInfoFragment.setLoading(false);
                                        // A non-null ApiResponse is treated as the failure case:
                                        // its message is shown in an alert and the user stays on
                                        // this screen to resubmit. A null ApiResponse means
                                        // success and moves on to migration.
                                        if (apiResponse != null) {
                                            if (activity != null) {
                                                String message = apiResponse.getMessage();
                                                // The message is run through TextUtils.format before
                                                // display; a null message gives the alert a null
                                                // body.
                                                activity.showAlert("Message", message != null ? TextUtils.format(message) : null, "OKAY", sc.DialogButton.Type.Default, null);
                                            }
                                        } else {
                                            if (activity != null) {
                                                activity.showMigrationScreen(userProfile);
                                            }
                                        }

                                    }
                                });
                                return Unit.INSTANCE;
                            }
                        });
            }
            else {
                // With a null profile the entered values are kept nowhere, but migration is still
                // shown, with a null profile.
                if (userProfile != null) {
                    userProfile.setName(companyInfo.getName());
                }
                if (userProfile != null) {
                    userProfile.setIndustry(companyInfo.getIndustry());
                }
                if (userProfile != null) {
                    userProfile.setJobTitle(companyInfo.getJobTitle());
                }
                this.showMigrationScreen(userProfile);
            }
        } catch (JSONException e) {
            // JSONException can only come from the put calls. It is rethrown unchecked so this
            // method needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * The fragment's simple class name is passed as the tag, for example "MigrationFragment".
     * isWarning is true only for the migration, error and migration-error screens.
     */
    private final void showFragment(Fragment fragment, boolean isWarning) {
        FragmentNavigator.Companion fragmentNavigator = FragmentNavigator.Companion;
        String simpleName = fragment.getClass().getSimpleName();
        fragmentNavigator.replaceFragment(this, R.id.frameLayoutContainer, fragment, simpleName, isWarning);
    }

    /**
     * Reached only from the retry screen's continue listener. Order matters: the merged flag and
     * setting are written before the user sync, and busy is cleared before finish closes the
     * activity.
     */
    private final void finishSetup() {
        UserAccount userAccount;
        // With no user account the merged flag is skipped, but the completed setting is still
        // saved.
        if ((userAccount = ActivityHelper.getUserAccount()) != null) {
            userAccount.setMerged(true);
        }

        ActivityHelper.getSettings().setMegaMergeCompleted(true);
        ActivityHelper.getCurrentUser().sync();
        setBusy(false);
        finish();
    }

    /**
     * A logged-in session goes to the account-created screen. Otherwise a trial session goes to
     * the confirm screen, and any other session goes straight to account type with no profile.
     */
    private final void proceedToNext() {
        AppSession.SessionHolder holder = AppSession.sessionHolder;
        boolean isRegistered = holder.getCurrent().isLoggedIn();
        if (isRegistered) {
            showAccountCreatedScreen();
        } else {
            boolean isTrial = holder.getCurrent().isTrial();
            if (isTrial) {
                showConfirmScreen();
            } else {
                showAccountTypeScreen(null);
            }
        }
    }

    /**
     * Home skips the company info step. Every other type goes to company info with the same
     * profile, and its server update happens there instead.
     */
    private final void saveAccountType(final AccountTypeFragment accountTypeFragment, final AccountType selected, final UserProfile userProfile) {
        try {
            if (selected == AccountType.Home) {
                boolean isRegistered = AppSession.sessionHolder.getCurrent().isLoggedIn();
                if (isRegistered) {
                    // Only the current user's name and the type's description are sent. Industry
                    // and job title are not part of a Home update.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("name", ActivityHelper.getCurrentUser().getName());
                    jSONObject.put("company_type", selected.getDescription());
                    accountTypeFragment.setLoading(true);
                    AccountApi.updateCompany(ActivityHelper.getCurrentUser(), ActivityHelper.getCurrentUser().getId(),
                            jSONObject,
                            new Function2<JSONObject, ApiResponse, Unit>() {
                                @Override
                                public Unit invoke(JSONObject response, final ApiResponse apiResponse) {
                                    final MegaMergeActivity activity = (MegaMergeActivity) selfReference.get();
                                    ActivityHelper.getMainHandler().post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            accountTypeFragment.setLoading(false);
                                            // As in saveCompanyInfo, a non-null response is shown
                                            // as an alert. Here the message is passed as-is,
                                            // without TextUtils.format.
                                            if (apiResponse != null) {
                                                if (activity != null) {
                                                    activity.showAlert("Message", apiResponse.getMessage(), "OKAY", sc.DialogButton.Type.Default, null);
                                                }
                                            } else {
                                                if (activity != null) {
                                                    activity.showMigrationScreen(userProfile);
                                                }
                                            }

                                        }
                                    });
                                    return Unit.INSTANCE;
                                }
                            });
                }
                else {
                    // A Home choice made while not logged in is not stored on the profile here.
                    // The profile, possibly null, goes straight to migration.
                    showMigrationScreen(userProfile);
                }
            }
            else {
                showCompanyInfoScreen(userProfile);
            }
        } catch (JSONException e) {
            // JSONException from put is rethrown unchecked, as in saveCompanyInfo.
            throw sneakyThrow(e);
        }
    }

    private final void readScreenMode() {
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // The extra is used only when it deserializes to a ScreenMode. A missing extra or a
            // value of another type keeps the WelcomeView default.
            Serializable selected = extras.getSerializable("ScreenMode");
            if (selected != null) {
                ScreenMode mode = selected instanceof ScreenMode ? (ScreenMode) selected : null;
                if (mode != null) {
                    this.screenMode = mode;
                }
            }
        }
        ScreenMode current = this.screenMode;
        // Only three modes start a screen. Any mode not listed here leaves the container empty,
        // because the default branch shows nothing.
        switch(current) {
            case WelcomeView:
                this.showWelcomeScreen();
                break;
            case AccountTypeView:
                this.showAccountTypeScreen(null);
                break;
            case ProgressView:
                this.showMigrationScreen(null);
                break;
            default:
                break;
        }
    }

    /**
     * The listener forwards the profile the fragment reports, which may differ from the one set
     * here. That profile, together with the chosen type, decides the branch in saveAccountType.
     */
    private final void showAccountTypeScreen(final UserProfile userProfile) {
        final AccountTypeFragment accountTypeFragment = new AccountTypeFragment();
        accountTypeFragment.setUserProfile(userProfile);
        accountTypeFragment.setOnAccountTypeSelectedListener(new Function2<AccountType, UserProfile, Unit>() {
            @Override
            public Unit invoke(AccountType accountType, UserProfile profile) {
                final MegaMergeActivity activity = (MegaMergeActivity) selfReference.get();
                if (activity != null) {
                    activity.saveAccountType(accountTypeFragment, accountType, profile);
                }
                return Unit.INSTANCE;
            }
        });
        this.showFragment(accountTypeFragment, false);
    }

    /**
     * The confirm step is shown with a ProgressFragment. Its continue listener leads to the
     * company type screen.
     */
    private final void showConfirmScreen() {
        ProgressFragment progressFragment = new ProgressFragment();
        progressFragment.setOnContinueListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                final MegaMergeActivity activity = (MegaMergeActivity) selfReference.get();
                if (activity != null) {
                    activity.showCompanyTypeScreen();
                }
                return Unit.INSTANCE;
            }
        });
        this.showFragment(progressFragment, false);
    }

    /**
     * The profile built on the company type screen is carried into the account type screen, so
     * later steps can read its account type and details.
     */
    private final void showCompanyTypeScreen() {
        CompanyTypeFragment companyTypeFragment = new CompanyTypeFragment();
        companyTypeFragment.setOnContinueListener(new Function1<UserProfile, Unit>() {
            @Override
            public Unit invoke(UserProfile userProfile) {
                final MegaMergeActivity activity = (MegaMergeActivity) selfReference.get();
                if (activity != null) {
                    activity.showAccountTypeScreen(userProfile);
                }
                return Unit.INSTANCE;
            }
        });
        this.showFragment(companyTypeFragment, false);
    }

    /**
     * The subject and the action callback come unchanged from MigrationFragment's error listener.
     * This activity only displays them and does not choose what the action does.
     */
    private final void showErrorScreen(MigrationError migrationError, String subject, Function0<Unit> action) {
        ErrorFragment errorFragment = new ErrorFragment();
        errorFragment.setMigrationError(migrationError);
        errorFragment.setSubject(subject);
        errorFragment.setAction(action);
        this.showFragment(errorFragment, true);
    }

    /**
     * Same hand-off as showErrorScreen, but the callback goes to the fragment's finish listener,
     * and the flow ends there rather than retrying.
     */
    private final void showMigrationErrorScreen(MigrationError migrationError, String message, Function0<Unit> finish) {
        MigrationErrorFragment migrationErrorFragment = new MigrationErrorFragment();
        migrationErrorFragment.setMigrationError(migrationError);
        migrationErrorFragment.setSubject(message);
        migrationErrorFragment.setOnFinishListener(finish);
        this.showFragment(migrationErrorFragment, true);
    }

    /**
     * This is the only route to finishSetup. Completing migration always passes through this
     * screen before the activity closes.
     */
    private final void showRetryScreen() {
        RetryFragment retryFragment = new RetryFragment();
        retryFragment.setOnContinueListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                final MegaMergeActivity activity = (MegaMergeActivity) selfReference.get();
                if (activity != null) {
                    activity.finishSetup();
                }
                return Unit.INSTANCE;
            }
        });
        this.showFragment(retryFragment, false);
    }

    /**
     * Migration has three exits: completion leads to the retry screen, a migration error to
     * MigrationErrorFragment, and a general error to ErrorFragment. Each exit carries the callback
     * the migration fragment supplies.
     */
    private final void showMigrationScreen(final UserProfile userProfile) {
        final MigrationFragment migrationFragment = new MigrationFragment();
        migrationFragment.setUserProfile(userProfile);
        migrationFragment.setOnCompleteListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                final MegaMergeActivity activity = (MegaMergeActivity) selfReference.get();
                if (activity != null) {
                    activity.showRetryScreen();
                }
                return Unit.INSTANCE;
            }
        });
        migrationFragment.setOnMigrationErrorListener(new Function3<MigrationError, String, Function0<Unit>, Unit>() {
            @Override
            public Unit invoke(MigrationError migrationError, String subject, Function0<Unit> finish) {
                final MegaMergeActivity activity = (MegaMergeActivity) selfReference.get();
                if (activity != null) {
                    activity.showMigrationErrorScreen(migrationError, subject, finish);
                }
                return Unit.INSTANCE;
            }
        });
        migrationFragment.setOnErrorListener(new Function3<MigrationError, String, Function0<Unit>, Unit>() {
            @Override
            public Unit invoke(MigrationError migrationError, String subject, Function0<Unit> action) {
                final MegaMergeActivity activity = (MegaMergeActivity) selfReference.get();
                if (activity != null) {
                    activity.showErrorScreen(migrationError, subject, action);
                }
                return Unit.INSTANCE;
            }
        });
        this.showFragment(migrationFragment, true);
    }

    /**
     * Continuing from the welcome screen hands the branching to proceedToNext, which reads the
     * session state at the moment of the tap.
     */
    private final void showWelcomeScreen() {
        WelcomeFragment welcomeFragment = new WelcomeFragment();
        welcomeFragment.setOnContinueListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                final MegaMergeActivity activity = (MegaMergeActivity) selfReference.get();
                if (activity != null) {
                    activity.proceedToNext();
                }
                return Unit.INSTANCE;
            }
        });
        this.showFragment(welcomeFragment, false);
    }

    /**
     * The account type screen is opened with no profile, so a later company info save falls back
     * to Business unless the account type fragment supplies a profile.
     */
    private final void showAccountCreatedScreen() {
        AccountCreatedFragment accountCreatedFragment = new AccountCreatedFragment();
        accountCreatedFragment.setOnContinueListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                final MegaMergeActivity activity = (MegaMergeActivity) selfReference.get();
                if (activity != null) {
                    activity.showAccountTypeScreen(null);
                }
                return Unit.INSTANCE;
            }
        });
        this.showFragment(accountCreatedFragment, false);
    }

    // Back navigation is disabled during the merge flow.
    @Override
    public void onBackPressed() {
    }

    /**
     * The layout must be set before readScreenMode, because showFragment places fragments into
     * frameLayoutContainer, which comes from this layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.framelayout);
        this.readScreenMode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is tracked under a fixed name on every resume, not once per creation.
        ScreenTracker.trackScreen("MegaMergeActivity");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
