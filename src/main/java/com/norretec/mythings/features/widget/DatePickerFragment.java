/*
 * The dialog is built fresh in onCreateDialog from the current date, with the fragment itself as
 * the date-set listener. onDateSet rebuilds the picked day in a cleared Calendar and hands both
 * the fields and the millis to the target fragment, which has to be set with setTargetFragment
 * before showing.
 */
package com.norretec.mythings.features.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date picker dialog that opens on today. The picked date goes to the target fragment, which must
 * be a DateClickListener; the timestamp is the start of that day in the local time zone.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public static DatePickerFragment getInstance() {
        return new DatePickerFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // Calendar and DatePickerDialog both count months from 0, so month passes through without
        // adjustment.
        return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the millis is local midnight; without it the current
        // time of day would be kept.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        // instanceof is false for a null target, so without a target fragment the pick is dropped
        // silently.
        if (getTargetFragment() instanceof DateClickListener) {
            ((DateClickListener) getTargetFragment()).onDateSelected(year, month, dayOfMonth,
                    calendar.getTimeInMillis());
        }
    }
}
