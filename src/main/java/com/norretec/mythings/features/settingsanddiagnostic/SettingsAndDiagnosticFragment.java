/*
 * Shows the sync settings: two switches stored as boolean preferences, a full-sync button, and
 * entries forwarded to the host activity. onCreateView binds the views and then loads the switch
 * state and attaches the switch listeners. While resumed, the fragment follows two RxBus streams:
 * a control flag turns the full-sync button on or off, and a status message shows or closes a
 * blocking dialog. Turning the disable-sync switch on or off publishes that flag, so the button's
 * state changes through the same bus subscription.
 */
package com.norretec.mythings.features.settingsanddiagnostic;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.event.RxBus;
import com.norretec.mythings.features.event.SyncControlFlag;
import com.norretec.mythings.features.home.helper.AccountScreenItemClickListener;
import com.norretec.mythings.network.sync.SyncJob;
import com.norretec.mythings.utils.NetworkUtil;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SettingsAndDiagnosticFragment extends BaseFragment {

    @BindView(R.id.cloud_activity)
    LinearLayout cloudActivity;

    @BindView(R.id.change_password)
    LinearLayout changePassword;

    @BindView(R.id.back_press)
    ImageView backPress;

    @BindView(R.id.enable_sync_on_wifi)
    Switch enableSyncOnWifi;

    @BindView(R.id.disable_sync)
    Switch disableSync;

    @BindView(R.id.full_sync)
    Button fullSync;

    @Inject
    PreferenceUtils preferenceUtils;

    private AccountScreenItemClickListener itemClicked;
    public static final String TAG = SettingsAndDiagnosticFragment.class.getSimpleName();

    private Disposable syncControlFlagDisposable;
    private Disposable subscribe;
    /**
     * Built on first use and reused afterwards, so the status subscription can check isShowing and
     * dismiss the same dialog.
     */
    private AlertDialog fullSyncAlert;


    public SettingsAndDiagnosticFragment() {
        // Required empty public constructor
    }

    public static SettingsAndDiagnosticFragment newInstance() {
        return new SettingsAndDiagnosticFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sync_settings, container, false);
        bindView(view);
        // Must run after bindView because it reads the bound switches.
        handleSyncStatus();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The previous resume's subscriptions are disposed first; the last ones in onDestroy.
        if (syncControlFlagDisposable != null) {
            syncControlFlagDisposable.dispose();
        }
        // Flag 0 disables the button and 1 enables it; any other value leaves it unchanged.
        syncControlFlagDisposable = RxBus.subscribeSyncFlagStatus(syncControlFlag -> {
            if (syncControlFlag.getFlagStatus() == 0) {
                disableFullSync();
            } else if (syncControlFlag.getFlagStatus() == 1) {
                enableFullSync();
            }
        });

        if (subscribe != null) {
            subscribe.dispose();
        }
        // Status 0 shows the dialog unless it is already up; any other status dismisses it if it
        // exists.
        subscribe = RxBus.subscribeSyncStatusMessage(syncStatusMessage -> {
            if (syncStatusMessage.getSyncStatus() == 0) {
                if (fullSyncAlert == null || !fullSyncAlert.isShowing()) {
                    showFullSyncAlert();
                }
            } else {
                if (fullSyncAlert != null) {
                    fullSyncAlert.dismiss();
                }
            }
        });

    }

    /**
     * A builder is made on every call but used only the first time; later calls just show the
     * stored dialog.
     */
    private void showFullSyncAlert() {
        AlertDialog.Builder syncDialog = new AlertDialog.Builder(getActivity());
        if (fullSyncAlert == null) {
            // Not cancelable, so the user cannot close it; only a non-zero status message
            // dismisses it.
            fullSyncAlert = syncDialog.setTitle(R.string.error_title)
                    .setCancelable(false)
                    .setMessage(R.string.sync_in_progess).create();

        }
        fullSyncAlert.show();
    }

    private void enableFullSync() {
        fullSync.setText(R.string.full_sync);
        fullSync.setClickable(true);

    }

    private void disableFullSync() {
        fullSync.setText(R.string.full_sync_message);
        fullSync.setClickable(false);
    }

    private void handleSyncStatus() {
        final boolean syncWifi = preferenceUtils.getBooleanPreference("sync_only_on_wifi");
        final boolean shouldSync = preferenceUtils.getBooleanPreference("sync_disable");

        // The switches are set before their listeners are attached, so loading the saved state
        // neither writes the preferences back nor publishes a flag.
        enableSyncOnWifi.setChecked(syncWifi);
        disableSync.setChecked(shouldSync);

        enableSyncOnWifi.setOnCheckedChangeListener((buttonView, isChecked) -> {
            preferenceUtils.setBooleanPreference("sync_only_on_wifi", isChecked);
        });
        // Checked stores true and publishes flag 0, which disables the full-sync button through
        // the onResume subscription; unchecked publishes 1.
        disableSync.setOnCheckedChangeListener((buttonView, isChecked) -> {
            preferenceUtils.setBooleanPreference("sync_disable", isChecked);
            if (isChecked) {
                RxBus.publishSyncFlagStatus(new SyncControlFlag(0));
            } else {
                RxBus.publishSyncFlagStatus(new SyncControlFlag(1));
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so preferenceUtils is set before onCreateView
        // reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // If the host does not implement the listener, itemClicked stays null and the three
        // handlers below do nothing.
        if (context instanceof AccountScreenItemClickListener) {
            itemClicked = (AccountScreenItemClickListener) context;
        }
    }

    @OnClick(R.id.cloud_activity)
    void onCloudActivityClicked() {
        if (itemClicked != null) {
            itemClicked.onAccountItemSelected(5001);
        }
    }

    @OnClick(R.id.change_password)
    void onChangePasswordClicked() {
        if (itemClicked != null) {
            itemClicked.onAccountItemSelected(5002);
        }
    }

    @OnClick(R.id.back_press)
    void onBackClicked() {
        // Back is only handled when the host implements the listener.
        if (itemClicked != null) {
            getActivity().onBackPressed();
        }
    }


    @OnClick(R.id.full_sync)
    void onFullSyncClicked() {
        boolean syncOnlyOnWifi = preferenceUtils.getBooleanPreference("sync_only_on_wifi");
        // With the Wi-Fi-only preference on and no Wi-Fi, a dialog is shown and no sync starts;
        // otherwise a full sync starts.
        if (syncOnlyOnWifi && !NetworkUtil.isOnWifi(getContext())) {
            NetworkUtil.showWifiErrorDialog(getContext());
        } else {
            SyncJob.startFullSync();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus subscriptions made in the last onResume.
        if (syncControlFlagDisposable != null) {
            syncControlFlagDisposable.dispose();
        }
        if (subscribe != null) {
            subscribe.dispose();
        }
    }
}
