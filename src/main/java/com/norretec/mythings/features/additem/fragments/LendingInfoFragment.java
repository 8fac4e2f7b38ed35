/*
 * Edits the lending details of one item: borrower name, a lent date picked in DatePickerFragment,
 * and an optional return reminder set in a bottom sheet. setData fills the form from the
 * "lending_info" parcelable in the arguments. The form state lives in lentDate, remindDate,
 * remindString and isLentSwitch, which the two picker callbacks and the switch listener update.
 * Done sends a LendingInfo built from that state as a local broadcast with action "lending_info",
 * and the got-back button sends one with action "delete_lending_info". onViewCreated must bind
 * views before any other step, because every later step reads the bound fields.
 */
package com.norretec.mythings.features.additem.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.activity.ItemDetailActivity;
import com.norretec.mythings.features.additem.callback.RemindDateSelected;
import com.norretec.mythings.features.additem.custom.fragment.LendingInfoReminderDialogFragment;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.widget.DateClickListener;
import com.norretec.mythings.features.widget.DatePickerFragment;
import com.norretec.mythings.model.LendingInfo;
import com.norretec.mythings.utils.EventsHelper;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import timber.log.Timber;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * The date picker and the reminder sheet are given this fragment as their target, and they report
 * back through onDateSelected and onRemindDateSelected.
 */
public class LendingInfoFragment extends BaseFragment implements RemindDateSelected, DateClickListener {
    public final static String TAG = LendingInfoFragment.class.getSimpleName();

    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.txt_done)
    TextView txtDone;
    @BindView(R.id.edt_lent)
    EditText edtLent;
    @BindView(R.id.lent_remind_rl)
    RelativeLayout lentRemindRl;
    @BindView(R.id.edt_borrower_name)
    EditText edtBorrowerName;
    @BindView(R.id.lent_switch)
    SwitchCompat lentSwitch;
    @BindView(R.id.get_back_rl)
    RelativeLayout getBackRl;
    @BindView(R.id.txt_get_back)
    TextView txtGetBack;
    @BindView(R.id.img_clear_date)
    ImageView imgClearDate;
    @BindView(R.id.got_back_container)
    RelativeLayout gotBackContainer;
    @BindView(R.id.got_back_button)
    Button gotBackButton;

    /**
     * Mirrors the reminder switch. switchListener sets it and resetData clears it, and it decides
     * whether getLendingInfo and setRemindDate use the reminder.
     */
    private boolean isLentSwitch;
    /**
     * Zero means no lent date: setData then restores no date rows, and Done with a borrower name
     * is refused.
     */
    private long lentDate;
    /**
     * Reminder timestamp; it is zero after the date is cleared.
     */
    private long remindDate;
    /**
     * Reminder text in the form "<number> <unit>", as built in onRemindDateSelected; setData
     * starts it at the localized "never" string.
     */
    private String remindString;

    public static LendingInfoFragment newInstance(Bundle args) {
        LendingInfoFragment lendingInfoFragment = new LendingInfoFragment();
        lendingInfoFragment.setArguments(args);
        return lendingInfoFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lending_info_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        setToolbar();
        // The listener is attached before setData, so setChecked(true) in setData fires it, which
        // sets isLentSwitch and shows the reminder row.
        setListener();
        setData();
    }

    private void setData() {
        remindString = getString(R.string.never);
        if (getArguments() != null && getArguments().getParcelable("lending_info") != null) {
            LendingInfo lendingInfo = getArguments().getParcelable("lending_info");
            Timber.d("Lending info " + lendingInfo);
            if (lendingInfo != null) {
                if (!TextUtils.isEmpty(lendingInfo.getBorrowerName()))
                    edtBorrowerName.setText(lendingInfo.getBorrowerName());

                // With no stored lent date, only the borrower name is restored, and the date,
                // reminder and got-back rows keep their layout visibility.
                if (lendingInfo.getLentDate() != 0) {
                    lentDate = lendingInfo.getLentDate();
                    edtLent.setText(Utils.getDate(lendingInfo.getLentDate()));
                    imgClearDate.setVisibility(VISIBLE);
                    lentRemindRl.setVisibility(VISIBLE);
                    gotBackContainer.setVisibility(VISIBLE);
                    lentSwitch.setChecked(lendingInfo.isReturnBorrower());
                }
                // Called even when there is no lent date, so a stored reminder text can still
                // reach the label.
                setGetBackText(lendingInfo);
            }
        }
    }

    private void setGetBackText(LendingInfo lendingInfo) {
        Timber.d("Lending info " + lendingInfo.getRemindString());
        // The stored text replaces the default only when the reminder flag was saved.
        if (lendingInfo.isReturnBorrower()) {
            remindString = lendingInfo.getRemindString();
            txtGetBack.setText(remindString);
            String[] str = remindString.split(" ");
            txtGetBack.setText(remindString);
            // If the first word equals the localized "every" string, the label shows "daily", but
            // remindString keeps the stored text, so it is saved back unchanged.
            if (str[0] != null && str[0].equals(getString(R.string.every))) {
                txtGetBack.setText(getString(R.string.daily));
            }
        }
    }

    private void setToolbar() {
        txtToolbarTitle.setText(getString(R.string.lending));
        txtDone.setText(getString(R.string.done));
    }

    @OnClick({R.id.iv_close, R.id.img_date_picker, R.id.txt_done, R.id.txt_get_back, R.id.img_clear_date, R.id.got_back_button})
    public void onClick(View view) {
        UiUtils.hideKeyboard(view);
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.img_date_picker:
                showDatePicker();
                break;
            case R.id.txt_done:
                // A name with no date shows an alert and sends nothing. An empty name with no date
                // goes on and sends lentDate 0.
                if (!TextUtils.isEmpty(edtBorrowerName.getText()) && lentDate == 0) {
                    UiUtils.showAlertDialog(getString(R.string.app_name), getString(R.string.missing_lend_date), getActivity(), null, getString(R.string.ok), null).show();
                } else {
                    // The reminder is recomputed before sendIntent so the broadcast carries the
                    // current remindDate.
                    setRemindDate();
                    sendIntent();
                    onBackPressed();
                }
                break;
            case R.id.txt_get_back:
                if (remindString == null) {
                    remindString = getString(R.string.never);
                }
                // With the default "never" text, the sheet opens only if that text fits the
                // number-and-unit form that launchBottomSheetReminder checks.
                launchBottomSheetReminder(remindString);
                break;
            case R.id.img_clear_date:
                // Clearing the date also zeroes the reminder and the flag, so a later Done sends
                // zeros for both dates. remindString is left as it was.
                hideDateAndREminderVisibility();
                resetData();
                break;
            case R.id.got_back_button:
                handleGotBackAction();
                break;
        }
    }

    /**
     * Sends the current form contents, not the originally loaded object, under the delete action,
     * and then closes.
     */
    private void handleGotBackAction() {
        Intent intent = new Intent();
        intent.setAction("delete_lending_info");
        intent.putExtra("lending_info", getLendingInfo());
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        onBackPressed();
    }

    private void hideDateAndREminderVisibility() {
        imgClearDate.setVisibility(GONE);
        lentRemindRl.setVisibility(View.GONE);
        getBackRl.setVisibility(View.GONE);
        gotBackContainer.setVisibility(GONE);
        //clear date in the edit text
        edtLent.setText("");
    }

    private void resetData() {
        lentDate = 0;
        isLentSwitch = false;
        remindDate = 0;
    }

    /**
     * Switch listener
     */
    private CompoundButton.OnCheckedChangeListener switchListener = (buttonView, isChecked) -> {
        isLentSwitch = isChecked;
        // The reminder row is visible only while the switch is on.
        getBackRl.setVisibility(isLentSwitch ? View.VISIBLE : View.GONE);
    };

    private void setListener() {
        lentSwitch.setOnCheckedChangeListener(switchListener);
    }

    /**
     * Send data to the activity
     */
    private void sendIntent() {
        Intent intent = new Intent();
        intent.setAction("lending_info");
        // The receiver reads the result under the extra key "lending_info", which is also the
        // action name.
        intent.putExtra("lending_info", getLendingInfo());
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }


    /*
     * Remind date change (bottom sheet)
     */
    private void launchBottomSheetReminder(@NonNull String remindString) {
        // Expects "<number> <unit>". For example, "2 weeks" passes number 2 and the type
        // EventsHelper returns for "weeks". A one-word string or a non-numeric first word opens
        // nothing.
        String[] arr = remindString.split(" ");
        if (arr.length > 1 && TextUtils.isDigitsOnly(arr[0])) {
            Bundle bundle = new Bundle();
            bundle.putInt("number", Integer.parseInt(arr[0]));
            bundle.putInt("type", EventsHelper.getType(arr[1], this.getContext()));
            bundle.putBoolean("status", true);

            BottomSheetDialogFragment bottomSheetDialogFragment = LendingInfoReminderDialogFragment.newInstance(bundle);
            // Request code 101; the chosen value comes back through onRemindDateSelected.
            bottomSheetDialogFragment.setTargetFragment(this, 101);
            bottomSheetDialogFragment.show(getFragmentManager(), bottomSheetDialogFragment.getTag());

        }
    }

    private LendingInfo getLendingInfo() {
        String borrowedName = edtBorrowerName.getText().toString().trim();
        LendingInfo lendingInfo = new LendingInfo();
        lendingInfo.setBorrowerName(borrowedName);
        lendingInfo.setLentDate(lentDate);
        lendingInfo.setReturnBorrower(isLentSwitch);
        lendingInfo.setRemindDate(remindDate);
        // The reminder text is sent only when the switch is on; otherwise it is empty. remindDate
        // is sent as stored either way.
        lendingInfo.setRemindString(isLentSwitch ? remindString : "");
        return lendingInfo;
    }

    private void showDatePicker() {
        DatePickerFragment picker = DatePickerFragment.getInstance();
        // Request code 100; the picked date comes back through onDateSelected.
        picker.setTargetFragment(this, 100);
        picker.show(this.getActivity().getSupportFragmentManager(), getString(R.string.date_picker));
    }

    private void onBackPressed() {
        // Closes only when the host is ItemDetailActivity; with any other host it does nothing.
        if (getActivity() != null && getActivity() instanceof ItemDetailActivity) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDateSelected(int year, int month, int date, long timestamp) {
        edtLent.setText(Utils.getDate(timestamp));
        lentDate = timestamp;
        imgClearDate.setVisibility(VISIBLE);
        // A new lent date recomputes the reminder from the current remindString, so an existing
        // reminder moves with the date.
        setRemindDate();
        lentRemindRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRemindDateSelected(long timeStamp, int value, int id) {
        // This is a provisional value that setRemindDate replaces on Done while the switch is on.
        // For example, lentDate 1000 and timeStamp 1600 give -600 here.
        this.remindDate = lentDate - timeStamp;
        String duration = getDurationString(value, id);
        // For example, value 2 with id 2001 gives "2 " followed by the localized weeks string.
        remindString = String.valueOf(value) + " " + duration;
        // A zero value shows "daily" on the label, while remindString still holds "0 " plus the
        // unit.
        if (value == 0) {
            txtGetBack.setText(getString(R.string.daily));
        } else {
            txtGetBack.setText(remindString);
        }
    }

    private void setRemindDate() {
        long duration = 0;
        // Runs only when the switch is on and remindString is not empty; otherwise remindDate is
        // kept. Example: lentDate 1000 and a reminder timestamp of 1600 give a duration of 600, so
        // remindDate is 1600, after the lent date as the sync computes it.
        if (remindString != null && !TextUtils.isEmpty(remindString) && isLentSwitch) {
            duration = EventsHelper.getRemindTimestamp(remindString, lentDate, getContext()) - lentDate;
            remindDate = lentDate + duration;
        }
    }


    @NonNull
    private String getDurationString(int value, int id) {
        String duration = "";
        // Ids 2000, 2001 and 2002 choose the day, week or month string, singular when value is 1.
        // Any other id gives an empty unit, so remindString ends with a space.
        if (id == 2000) {
            if (value == 1) {
                duration = getString(R.string.day);
            } else {
                duration = getString(R.string.days);
            }
        } else if (id == 2001) {
            if (value == 1) {
                duration = getString(R.string.week);
            } else {
                duration = getString(R.string.weeks);
            }
        } else if (id == 2002) {
            if (value == 1) {
                duration = getString(R.string.month);
            } else {
                duration = getString(R.string.months);
            }
        }
        return duration;
    }
}
