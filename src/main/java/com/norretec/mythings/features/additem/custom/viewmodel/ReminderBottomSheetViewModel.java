package com.norretec.mythings.features.additem.custom.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.features.additem.custom.model.ReminderDate;

import java.util.ArrayList;
import java.util.List;

public class ReminderBottomSheetViewModel extends ViewModel {

    /**
     * Items run from 0 to 50, so the fragment's "number" argument and selectedPos must stay within
     * that range.
     */
    private static final int DATE_ITEMS = 51;

    private List<ReminderDate> dates;

    public ReminderBottomSheetViewModel(){
        dates = new ArrayList<>(DATE_ITEMS);
    }

    /**
     * Returns the same list instance on every call, refilled with unselected items, so earlier
     * selections are lost.
     */
    public List<ReminderDate> feedData() {
        // the view model outlives the view, so start from an empty list each time
        dates.clear();
        for (int i = 0; i < DATE_ITEMS; i++){
            dates.add(new ReminderDate(i));
        }
        return dates;
    }
}
