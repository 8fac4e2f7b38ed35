/*
 * Runs the account screen: it shows the signed-in email with a login-type icon, a sync control, an
 * Evernote auto-save switch, the subscription state and logout. onAttach injects dependencies and
 * builds the AccountViewModel before onViewCreated uses them. RxBus events drive the sync
 * animation and the enabled or disabled sync state. Account status arrives asynchronously through
 * getAccountStatusObservable and fills both the subscription views and the accountStatus field
 * that the manage and plan-switch buttons read. A plan switch goes through BillingManager, then
 * through the server subscription call, a user refresh and a local user save, and finally a fresh
 * status load.
 */
package com.norretec.mythings.features.account.fragment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.evernote.client.android.EvernoteSession;
import com.norretec.mythings.R;
import com.norretec.mythings.features.account.accountinterface.OnAccountItemClick;
import com.norretec.mythings.features.account.activity.PurchaseSubscriptionActivity;
import com.norretec.mythings.features.account.model.AccountStatus;
import com.norretec.mythings.features.account.viewmodel.AccountViewModel;
import com.norretec.mythings.features.account.viewmodel.factory.AccountFactory;
import com.norretec.mythings.features.additem.callback.DialogClickListener;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.cloudlog.util.TimeAgo;
import com.norretec.mythings.features.event.RxBus;
import com.norretec.mythings.features.event.SyncControlFlag;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.home.helper.AccountScreenItemClickListener;
import com.norretec.mythings.features.home.helper.DeleteLocalFilesCallback;
import com.norretec.mythings.features.home.model.RootInfo;
import com.norretec.mythings.features.signin.activity.EvernoteLoginHelper;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.model.Status;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.currentuserrequest.CurrentUserRequest;
import com.norretec.mythings.network.request.subscriptionrequest.Subscription;
import com.norretec.mythings.network.request.subscriptionrequest.SubscriptionRequest;
import com.norretec.mythings.network.response.currentuser.User;
import com.norretec.mythings.network.response.evernote.EvernoteAutoSaveStatusResponse;
import com.norretec.mythings.network.sync.SyncJob;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.SubscriptionRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.NavigationUtil;
import com.norretec.mythings.utils.NetworkUtil;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.ProgressBarHandler;
import com.norretec.mythings.utils.RxUtil;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;
import com.norretec.mythings.utils.inapppurchase.BillingManager;
import com.norretec.mythings.utils.inapppurchase.SubscriptionUtils;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AccountsFragment extends BaseFragment {

    public static final String TAG = AccountsFragment.class.getSimpleName();
    @BindView(R.id.sync_account_txt)
    TextView syncAccountTxt;
    @BindView(R.id.sync_img)
    ImageView syncImg;
    @BindView(R.id.email_txt)

    TextView emailTxt;
    @BindView(R.id.last_sync_time)
    TextView lastSyncTime;
    @BindView(R.id.evernote_info_img)
    ImageView evernoteInfoImg;
    @BindView(R.id.warning_img)
    ImageView warningImg;
    @BindView(R.id.manageSubscriptionBtn)
    Button manageSubscriptionBtn;
    UserLocalRepository userLocalRepository;
    NorretecApi norretecApi;
    PreferenceUtils preferenceUtils;
    UserRemoteRepository userRemoteRepository;
    ClearDataRepository clearDataRepo;
    FirebaseAnalyticsEventHandler analyticsEventHandler;
    @BindView(R.id.logout_account_txt)
    TextView logoutAccountTxt;
    @BindView(R.id.settings_and_diagnostic_txt)
    TextView settingsAndDiagnosticTxt;
    AccountFactory accountFactory;
    @BindView(R.id.subscriptionType)
    TextView subscriptionType;
    @BindView(R.id.subscription_info_txt)
    TextView subscriptionInfoTxt;
    @BindView(R.id.auto_save_evernote_switch)
    SwitchCompat autoSaveEvernoteSwitch;
    @BindView(R.id.changeSubscriptionType)
    LinearLayout changeSubscriptionType;
    /**
     * True from a sync status of 1 until any other status arrives. While true, a second sync
     * cannot start and logout shows a blocking alert.
     */
    private boolean isSyncing;
    private RotateAnimation rotateAnimation;
    /**
     * Subscription to sync status messages; disposed in onDestroy.
     */
    private Disposable subscribe;
    private AccountViewModel accountViewModel;
    private EvernoteSession evernoteSession;
    private OnAccountItemClick onAccountItemClick;
    /**
     * Raised only while the switch is changed in code, so the change listener does not treat the
     * change as a user toggle and send a request.
     */
    private boolean ignoreSwitchStatusChange;
    private DeleteLocalFilesCallback deleteCallback;
    /**
     * Loaded from the "sync_disable" preference on each resume and then changed by SyncControlFlag
     * events and by enableSync/disableSync.
     */
    private boolean isSyncDisabled;
    private Disposable syncControlFlagDisposable;
    private AccountScreenItemClickListener itemClicked;
    private ProgressBarHandler progressBarHandler;
    /**
     * SKU of the plan the user now holds. It is filled from billing purchase updates, or derived
     * from accountStatus when a plan switch starts without one.
     */
    private String currentPlan;
    private BillingManager mBillingManager;
    private String currentPlanToken;
    private String selectedPlan;
    /**
     * Set when the user asks to switch plans. Purchase updates reach the server only while it is
     * true, and a failed purchase clears it.
     */
    private boolean isChangingSubscription = false;
    SubscriptionRepository subscriptionRepository;
    private AccountStatus accountStatus;
    /**
     * Holds the Rx calls started by this fragment. It is created in onViewCreated, so the status
     * and server observers must not subscribe before that.
     */
    private CompositeDisposable compositeDisposable;


    public AccountsFragment() {

    }

    public static AccountsFragment newInstance() {
        return new AccountsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accounts, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here rather than injected, from the norretecApi that injection in onAttach has
        // already set.
        subscriptionRepository = new SubscriptionRepository(norretecApi);
        progressBarHandler = new ProgressBarHandler(getActivity());
        compositeDisposable = new CompositeDisposable();
        // A user turning the switch off is sent to the view model at once. Turning it on without a
        // stored Evernote token starts Evernote authentication instead, and evernoteSignupSuccess
        // later finishes that path.
        autoSaveEvernoteSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!ignoreSwitchStatusChange) {
                if (!b) {
                    accountViewModel.setEvernoteAutoSave(false);
                } else if (TextUtils.isEmpty(preferenceUtils.getEvernoteToken())) {
                    evernoteSession = EvernoteLoginHelper.getEvernoteSession(getContext());
                    evernoteSession.authenticate(getActivity());
                } else {
                    accountViewModel.setEvernoteAutoSave(true);
                }
            }
        });
        // Asks for the server's auto-save state. The answer comes through the observer registered
        // in onAttach, which sets the switch without firing the listener above.
        accountViewModel.getEvernoteAutoSaveStatus();
        isSyncing = false;
        initView();

        // A status of 1 means a sync is running. Any other value is treated as finished, which
        // stops the spinner and refreshes the "last sync" text.
        subscribe = RxBus.subscribeSyncStatusMessage(syncStatusMessage -> {
            if (syncStatusMessage.getSyncStatus() == 1) {
                isSyncing = true;
                syncAnimation(true);
            } else {
                isSyncing = false;
                syncAnimation(false);
                setLastSyncTimeStamp();
            }
        });
        setUpBillingManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first, because the view model factory and the repositories used
        // below and in onViewCreated are injected fields.
        AndroidSupportInjection.inject(this);
        // The host activity must implement DeleteLocalFilesCallback and OnAccountItemClick, or
        // these casts throw ClassCastException. AccountScreenItemClickListener is only picked up
        // when the activity implements it.
        deleteCallback = (DeleteLocalFilesCallback) context;
        onAccountItemClick = (OnAccountItemClick) getActivity();
        accountViewModel = ViewModelProviders.of(this, accountFactory).get(AccountViewModel.class);
        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        accountViewModel.getAutoSaveMutableLiveData().observe(this, getObserverAutosave());
        if (context instanceof AccountScreenItemClickListener) {
            itemClicked = (AccountScreenItemClickListener) context;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the account status on every resume. The result arrives later in
        // getAccountStatusObservable.onSuccess.
        SubscriptionUtils.getAccountStatusObject(userLocalRepository, getAccountStatusObservable(), getContext());
        isSyncDisabled = preferenceUtils.getBooleanPreference("sync_disable");
        if (isSyncDisabled) {
            disableSync();
        } else {
            enableSync();
        }
        // Drops the subscription from an earlier resume, so repeated resumes leave just one
        // listener for sync flag events.
        if (syncControlFlagDisposable != null) {
            syncControlFlagDisposable.dispose();
        }
        syncControlFlagDisposable = RxBus.subscribeSyncFlagStatus(syncControlFlag -> {
            // A flag of 0 disables sync and 1 enables it. Any other value is ignored.
            if (syncControlFlag.getFlagStatus() == 0) {
                disableSync();
            } else if (syncControlFlag.getFlagStatus() == 1) {
                enableSync();
            }
        });
        // Offer once to merge the locally stored data into the signed-in account
        if (!TextUtils.isEmpty(preferenceUtils.getEmailId()) && !TextUtils
            .isEmpty(preferenceUtils.getAccessToken()) && !preferenceUtils.getBooleanPreference("is_user_just_signed_up") && !preferenceUtils.getBooleanPreference("MERGE_DIALOG")) {
            showMergeDialog();
            // The flag is set as soon as the dialog is requested, so the offer is made at most
            // once even when the local store turns out to be empty and no dialog appears.
            preferenceUtils.setBooleanPreference("MERGE_DIALOG", true);
        }
    }

    /**
     * Shows the merge prompt only when the local root holds at least one folder or item. Merge
     * starts a sync that uploads local data. Delete asks the host activity to remove the local
     * entries instead.
     */
    private void showMergeDialog() {
        accountViewModel.getRootInfoLiveData().observe(this, rootInfoResource -> {
            if (rootInfoResource != null && rootInfoResource.data != null && (((RootInfo) rootInfoResource.data).getFolderCount() > 0 || ((RootInfo) rootInfoResource.data).getItemCount() > 0)) {
                String folderItemMessage = formatMergeMessage((RootInfo) rootInfoResource.data);
                UiUtils.showAlertDialog(getString(R.string.merge_data), folderItemMessage, getActivity(), new DialogClickListener() {
                    @Override
                    public void onDialogOkClicked() {
                        SyncJob.startSync();
                    }

                    @Override
                    public void onDialogCancelClicked() {
                        if (deleteCallback != null) {
                            deleteCallback.deleteLocalEntries();
                        }
                    }
                }, getString(R.string.merge), getString(R.string.delete));
            }
        });
        // The observer is registered before the load is triggered, so the result is not missed.
        accountViewModel.getRootInfo();
    }

    /**
     * Builds the prompt from the base message, the counts and pluralised nouns, then a closing
     * question. With 2 folders and 0 items, only the folder branch runs and appends "2" plus the
     * plural text chosen for 2. With both counts above zero, the folder and item parts are joined
     * by the "and" string. MessageFormat formats the numbers using the locale's grouping, so 1200
     * becomes "1,200" in an English locale.
     */
    private String formatMergeMessage(RootInfo data) {
        String message = getString(R.string.merge_dialog_msg);
        if (data.getFolderCount() > 0 && data.getItemCount() > 0) {
            message += MessageFormat.format("{0}{1}",
                data.getFolderCount(), getResources()
                    .getQuantityString(R.plurals.merge_folder_msg, data.getFolderCount()));
            message += getString(R.string.and);
            message += MessageFormat.format("{0}{1}", data.getItemCount(),
                getResources()
                    .getQuantityString(R.plurals.merge_item_msg, data.getItemCount()));
        } else if (data.getFolderCount() > 0) {
            message += MessageFormat.format("{0}{1}",
                data.getFolderCount(), getResources()
                    .getQuantityString(R.plurals.merge_folder_msg, data.getFolderCount()));
        } else if (data.getItemCount() > 0) {
            message += MessageFormat.format("{0}{1}",
                data.getItemCount(), getResources()
                    .getQuantityString(R.plurals.merge_item_msg, data.getItemCount()));
        }
        return String.format("%s%s", message, getString(R.string.what_do_you_want_to_do));
    }

    private void enableSync() {
        // Does nothing while a sync runs, so the "syncing" label and spinner stay in place.
        // isSyncDisabled then keeps its previous value.
        if (!isSyncing){
            syncAccountTxt.setText(R.string.sync);
            syncImg.setImageResource(R.drawable.sync_icon);
            isSyncDisabled = false;
        }
    }

    private void disableSync() {
        syncAccountTxt.setText(R.string.sync_disable);
        syncImg.setImageResource(R.drawable.sync_disable);
        isSyncDisabled = true;
        // Clears the rotation so a disabled sync never shows as spinning.
        syncImg.setAnimation(null);
    }

    private void initView() {
        initRotateAnimation();
        emailTxt.setText(preferenceUtils.getEmailId());
        String loginType = preferenceUtils.getLoginType();
        // Puts an icon on the right side of the email text according to the stored login type.
        // Unknown types leave no icon.
        switch (loginType) {
            case "facebook":
                emailTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.facebook_icon, 0);
                break;
            case "evernote":
                emailTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eveernote_icon, 0);
                break;
            case "mail":
                emailTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.email_icon, 0);
                break;
            default:
                break;
        }
    }

    private void setLastSyncTimeStamp() {
        // Zero means no sync has been recorded, and the text is then left unchanged. Otherwise the
        // elapsed time is passed to TimeAgo: a sync 90,000 ms ago passes 90000.
        if (preferenceUtils.getLongPreference("lastSyncTIme") != 0) {
            lastSyncTime.setText(String.format(getString(R.string.last_sync_msg), TimeAgo
                .convertToRelative(
                    System.currentTimeMillis() - preferenceUtils
                            .getLongPreference("lastSyncTIme"))));
        }
    }

    private void initRotateAnimation() {
        // Turns the icon from 0 to 179 degrees around its centre every 700 ms, forever, at a
        // constant rate, until syncAnimation(false) or disableSync clears it.
        rotateAnimation = new RotateAnimation(0, 179, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(700);
    }

    private void syncAnimation(boolean isStartAnimation) {
        if (isStartAnimation) {
            syncImg.startAnimation(rotateAnimation);
            syncAccountTxt.setText(R.string.syncing);
        } else {
            syncImg.setAnimation(null);
            syncAccountTxt.setText(R.string.sync);
        }
    }

    private void showLogoutWarning() {
        UiUtils.showAlertDialog(getString(R.string.warning_string), getString(R.string.logout_warning), getContext(), new DialogClickListener() {
            @Override
            public void onDialogOkClicked() {
                // Confirming logout turns sync back on locally and publishes flag 1, so every flag
                // subscriber, this fragment included, sees sync as enabled. Then it asks
                // HomeActivity to log out, but only while that activity is still alive.
                enableSync();
                RxBus.publishSyncFlagStatus(new SyncControlFlag(1));
                if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).onLogout();
                }
            }

            @Override
            public void onDialogCancelClicked() {
            }
        }, getString(R.string.logout), getString(android.R.string.cancel));

    }

    @OnClick(R.id.settings_txt)
    public void onSettingsClicked() {
        itemClicked.onAccountItemSelected(5000);
    }

    @OnClick(R.id.logout_account_txt)
    public void onViewClicked() {
        // Logout is blocked only while a sync is actually running and sync is not disabled.
        // Otherwise the confirmation dialog appears.
        if (!isSyncDisabled && isSyncing) {
            showSyncAlert();
        } else {
            showLogoutWarning();
        }
    }

    private void showSyncAlert() {
        // Information-only dialog with a single OK button whose callbacks do nothing.
        UiUtils.showAlertDialog(getString(R.string.cannot_logout), getString(R.string.reason_cannot_logout), getContext(), new DialogClickListener() {
            @Override
            public void onDialogOkClicked() {
            }

            @Override
            public void onDialogCancelClicked() {
            }
        }, getString(android.R.string.ok), null);
    }

    @OnClick(R.id.sync_txt)
    public void onSyncClicked() {
        // A disabled sync ignores taps. When the "sync_only_on_wifi" preference is set and the
        // device is off Wi-Fi, an error dialog appears and no sync starts.
        if (!isSyncDisabled) {
            boolean syncOnlyOnWifi = preferenceUtils
                    .getBooleanPreference("sync_only_on_wifi");
            if (syncOnlyOnWifi) {
                if (!NetworkUtil.isOnWifi(getContext())) {
                    NetworkUtil.showWifiErrorDialog(getContext());
                    return;
                }
            }
            // Prevents a second sync from starting while one is in progress.
            if (!isSyncing) {
                SyncJob.startSync();
            }
        }
    }

    @OnClick(R.id.evernote_info_img)
    public void onEvernoteInfoClicked() {
        onAccountItemClick.onEvernoteInfoClicked();

    }

    @OnClick(R.id.manageSubscriptionBtn)
    public void onManageSubscriptionClicked() {
        // Nothing happens until an account status has loaded. ACTIVE and TRIAL open the store
        // page. GRACE opens the purchase screen with request code 1002, which onActivityResult
        // handles. Every other status does nothing.
        if (accountStatus != null) {
            switch (accountStatus.getSubscriptionStatus()) {
                case ACTIVE:
                case TRIAL:
                    launchPlaystore();
                    break;
                case GRACE:
                    Intent intent = new Intent(getActivity(), PurchaseSubscriptionActivity.class);
                    startActivityForResult(intent, 1002);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the purchase screen opened with code 1002 refreshes the
        // email and login icon.
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                initView();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void launchPlaystore() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.playstore_link)));
        startActivity(browserIntent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending Rx calls are cancelled only when the activity is finishing. Once disposed, the
        // CompositeDisposable disposes any Disposable added to it afterwards at once, so later
        // status or server calls from this instance get no callbacks.
        if (getActivity().isFinishing()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            subscribe.dispose();
        }
        if (syncControlFlagDisposable != null) {
            syncControlFlagDisposable.dispose();
        }
    }

    @OnClick(R.id.changeSubscriptionType)
    void switchSubscriptionAction() {
        // Flips between the monthly and yearly SKUs. With currentPlan "plus.test.monthly.v1" the
        // selected plan becomes yearly. Without a known current plan, both values come from the
        // loaded account status instead. If neither exists, currentPlan stays null and
        // initiatePurchaseFlow starts nothing.
        isChangingSubscription = true;
        if (currentPlan != null) {
            boolean isMonthlyPlan = currentPlan.equals("plus.test.monthly.v1");
            if (isMonthlyPlan) {
                selectedPlan = "plus.test.yearly.v1";
            } else {
                selectedPlan = "plus.test.monthly.v1";
            }
        } else if (accountStatus != null) {
            boolean isCurrentPlanIsMonthly = accountStatus.getSubscriptionTypes().equals(SubscriptionUtils.SubscriptionTypes.MONTHLY);
            if (isCurrentPlanIsMonthly) {
                currentPlan = "plus.test.monthly.v1";
                selectedPlan = "plus.test.yearly.v1";
            } else {
                currentPlan = "plus.test.yearly.v1";
                selectedPlan = "plus.test.monthly.v1";
            }
        }
        initiatePurchaseFlow();
    }

    private void initiatePurchaseFlow() {

        // The current SKU is passed as the list of SKUs being replaced, so billing treats the
        // purchase as a change of subscription rather than a second one.
        if (currentPlan != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(currentPlan);
            mBillingManager.initiatePurchaseFlow(selectedPlan, arrayList, BillingClient.SkuType.SUBS);
        }

    }

    private void setUpBillingManager() {
        // Created with the activity and the listener below. Purchase results come back through
        // that listener.
        mBillingManager = new BillingManager(getActivity(), getUpdateListener());
    }


    public BillingManager.BillingUpdatesListener getUpdateListener() {
        return new BillingManager.BillingUpdatesListener() {
            @Override
            public void onBillingClientSetupFinished() {
                Timber.e(TAG, "onBillingClientSetupFinished");
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                // An empty list is ignored. The loop keeps the SKU and token of the last purchase
                // in the list. The server is updated only while a plan switch is in progress, so
                // purchases reported at other times just refresh the stored plan.
                if (!purchases.isEmpty()) {
                    for (Purchase purchase : purchases) {
                        currentPlan = purchase.getSku();
                        currentPlanToken = purchase.getPurchaseToken();
                    }
                    Timber.d(purchases.toString());
                    if (isChangingSubscription) {
                        updateUIWithNewPlan();
                    }
                }
            }

            @Override
            public void onPurchaseFailed(int resultCode) {
                isChangingSubscription = false;
            }

        };
    }

    private void updateUIWithNewPlan() {
        if (currentPlan != null) {
            // Clears the switch flag so later purchase updates do not post again. The plan and
            // token are written to preferences before the server call, because
            // getSubscriptionRequest reads them from there.
            isChangingSubscription = false;
            if (getActivity() != null && !getActivity().isFinishing()) {
                preferenceUtils.setSelectedPlan(currentPlan);
                preferenceUtils.setSubscriptionToken(currentPlanToken);
                recordFirebaseEventPlusPurchased(currentPlan);
                updateSubscriptionPlanOnServer();
            }
        }

    }

    private void showProgress() {
        if (progressBarHandler != null) {
            progressBarHandler.show();

        }
    }

    private void hideProgress() {
        if (progressBarHandler != null) {
            progressBarHandler.hide();
        }
    }


    /**
     * Hits the api to update the new plan details if user changes subscription.
     */
    private void updateSubscriptionPlanOnServer() {
        // The chain sends the new subscription, then fetches the current user. It stores the
        // user's currency and saves the user locally, ignoring the subscription response itself.
        // On success it reloads the account status so the screen shows the new plan. The observer
        // holds the fragment only weakly and skips UI work if the fragment has been collected. The
        // progress bar is hidden on both success and error.
        showProgress();//show progress until updating on server
        subscriptionRepository.subscribeToPlan(getSubscriptionRequest()).flatMap(currentUser -> {
            return userRemoteRepository.getCurrentUserDetails(getCurrentUserDetailsRequest());
        }).flatMap(currentUser -> {
            preferenceUtils.updateCurrencyForCurrentUser(currentUser);
            return userLocalRepository.insertUserDetails(currentUser.getUser());
        }).compose(RxUtil.applyCommonSchedulersSingle()).subscribe(new SingleObserver<User>() {
            WeakReference<AccountsFragment> weakSelf = new WeakReference<>(AccountsFragment.this);

            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(User currentUser) {
                AccountsFragment self = weakSelf.get();
                if (self != null) {
                    SubscriptionUtils.getAccountStatusObject(self.userLocalRepository, self.getAccountStatusObservable(), self.getContext());
                    self.hideProgress();
                }
                Timber.e("SUCCESS :: Purchase Update on server");
            }

            @Override
            public void onError(Throwable e) {
                AccountsFragment self = weakSelf.get();
                if (self != null) {
                    self.hideProgress();
                }
                Timber.e("ERROR :: Purchase Update on server");
            }
        });

    }

    /**
     * Uses the plan and token saved by updateUIWithNewPlan, so it must run after those preferences
     * are written.
     */
    private SubscriptionRequest getSubscriptionRequest() {
        Subscription.Builder subscriptionBuilder = new Subscription.Builder();
        subscriptionBuilder
                .subscriptionId(preferenceUtils.getSelectedPlan())
                .token(preferenceUtils.getSubscriptionToken())
                .packageName("com.norretec.mythings");

        return new SubscriptionRequest.Builder()
                .subscription(subscriptionBuilder.build())
                .build();

    }

    /**
     * Sends the stored country, currency, language and currency change time so the server can
     * return matching user details.
     */
    private CurrentUserRequest getCurrentUserDetailsRequest() {
        return new CurrentUserRequest.Builder()
                .country(preferenceUtils.getDefaultCountry())
                .currencyCode(preferenceUtils.getCountryCurrencyCode())
                .language(preferenceUtils.getDefaultLanguage())
                .currencyModifiedTime(preferenceUtils.getCurrencyModifiedTime())
                .build();

    }

    private void recordFirebaseEventPlusPurchased(String intervalType) {
        Bundle params = new Bundle();
        // The "interval" parameter holds the purchased SKU string.
        params.putString("interval", intervalType);

        analyticsEventHandler.recordFirebaseEvent(
                "M_Plus_Purchased", params);
    }

    public SingleObserver<AccountStatus> getAccountStatusObservable() {
        return new SingleObserver<AccountStatus>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(AccountStatus accountStatus) {
                // Results arriving after the fragment has left its activity are dropped. Otherwise
                // the status is stored, because handleUiForActiveState and the button handlers
                // read the field, and then drawn.
                if (isAdded() && !isDetached()) {
                    AccountsFragment.this.accountStatus = accountStatus;
                    updateUI(accountStatus);
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        };
    }

    private void updateUI(AccountStatus accountStatus) {
        // The warning icon starts hidden each time and is shown only for GRACE.
        warningImg.setVisibility(View.GONE);

        switch (accountStatus.getSubscriptionStatus()) {
            case ACTIVE:
                handleUiForActiveState();
                break;
            case TRIAL:
                subscriptionType.setText(accountStatus.getSubscriptionTypes().equals(SubscriptionUtils.SubscriptionTypes.MONTHLY) ? getString(R.string.monthly_plan_trails) : getString(R.string.annual_plan_trial));
                subscriptionInfoTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.grayish_brown));
                break;
            case GRACE:
                subscriptionType.setText(accountStatus.getSubscriptionTypes().equals(SubscriptionUtils.SubscriptionTypes.MONTHLY) ? getString(R.string.monthly_plan) : getString(R.string.annual_plan));
                subscriptionInfoTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.salmon));
                warningImg.setVisibility(View.VISIBLE);
                break;
            case EXPIRED:
                NavigationUtil.launchSubscriptionExpiredScreen(getActivity());
                break;
            default:
                // Any status not listed above wipes all local data and preferences, then shows a
                // logout dialog. The rest of this method still runs.
                clearDataRepo.deleteAllDataWithPreference().subscribe(this::launchLogoutDialog);
                break;
        }

        // The manage button appears only for subscriptions made on Android that have a non-empty
        // label.
        if (accountStatus.getSubscriptionPlatform() != null && accountStatus.getSubscriptionPlatform().equals(SubscriptionUtils.SubscriptionPlatforms.ANDROID) && !TextUtils.isEmpty(accountStatus.getManageSubBtnTxt())) {
            manageSubscriptionBtn.setVisibility(View.VISIBLE);
            manageSubscriptionBtn.setText(accountStatus.getManageSubBtnTxt());
        } else {
            manageSubscriptionBtn.setVisibility(View.GONE);
        }

        if (accountStatus.getSubscriptionInfo() != null && !accountStatus.getSubscriptionInfo().isEmpty()) {
            subscriptionInfoTxt.setVisibility(View.VISIBLE);
            subscriptionInfoTxt.setText(accountStatus.getSubscriptionInfo());
        } else {
            subscriptionInfoTxt.setVisibility(View.GONE);
        }

        // Switching plans is offered only for YEARLY and MONTHLY. Premium and other types hide the
        // row.
        switch (accountStatus.getSubscriptionTypes()) {
            case YEARLY:
            case MONTHLY:
                changeSubscriptionType.setVisibility(View.VISIBLE);
                break;
            case PREMIUMV1:
            case PREMIUMV2:
            default:
                changeSubscriptionType.setVisibility(View.GONE);
                break;
        }
    }

    private void handleUiForActiveState() {
        // Reads the accountStatus field, not a parameter, so it depends on onSuccess storing the
        // field before calling updateUI.
        switch (accountStatus.getSubscriptionTypes()) {
            case YEARLY:
            case MONTHLY:
                subscriptionType.setText(accountStatus.getSubscriptionTypes().equals(SubscriptionUtils.SubscriptionTypes.MONTHLY) ? getString(R.string.monthly_plan) : getString(R.string.annual_plan));
                break;
            case PREMIUMV1:
            case PREMIUMV2:
                subscriptionType.setText(getString(R.string.premium_plus));
                break;
            default:
                break;
        }
    }

    public Observer<Resource> getObserverAutosave() {
        // A successful response carrying the auto-save state sets the switch to the server value,
        // and a success with other data changes nothing. A failed or null result inverts the
        // switch, undoing the user's toggle that triggered the request.
        return resource -> {
            if (resource != null) {
                if (resource.status.equals(Status.SUCCESS)) {
                    if (resource.data instanceof EvernoteAutoSaveStatusResponse) {
                        handleAutoSaveSwitch(((EvernoteAutoSaveStatusResponse) resource.data).isEvernoteAutosave());
                    }
                } else {
                    handleAutoSaveSwitch(!autoSaveEvernoteSwitch.isChecked());
                }
            } else {
                handleAutoSaveSwitch(!autoSaveEvernoteSwitch.isChecked());
            }
        };
    }

    private void handleAutoSaveSwitch(boolean isEnable) {
        // setChecked calls the change listener synchronously when the state changes, so the guard
        // flag must be raised around it to keep this programmatic change from sending a request.
        ignoreSwitchStatusChange = true;
        autoSaveEvernoteSwitch.setChecked(isEnable);
        ignoreSwitchStatusChange = false;
    }

    public void evernoteSignupSuccess(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // On success the token from the session opened by the switch listener is saved, and
            // the switch state the user chose is sent to the server. On failure the switch is
            // reverted without a request and a toast explains it.
            preferenceUtils.setEvernoteToken(evernoteSession.getAuthToken());
            accountViewModel.setEvernoteAutoSave(autoSaveEvernoteSwitch.isChecked());

        } else {
            handleAutoSaveSwitch(!autoSaveEvernoteSwitch.isChecked());
            Utils.shortToast(getContext(), getString(R.string.msg_evernote_signup_failed));
        }
    }

    private void launchLogoutDialog() {
        // Both buttons do the same thing: they restart the home activity on a cleared back stack.
        UiUtils.showAlertDialog(getString(R.string.logout_title), getString(R.string.logout_msg), getContext(), new DialogClickListener() {
            @Override
            public void onDialogOkClicked() {
                NavigationUtil.launchHomeActivityClearStack((BaseActivity) getActivity());
            }

            @Override
            public void onDialogCancelClicked() {
                NavigationUtil.launchHomeActivityClearStack((BaseActivity) getActivity());
            }
        }, getString(android.R.string.ok), null);
    }
}
