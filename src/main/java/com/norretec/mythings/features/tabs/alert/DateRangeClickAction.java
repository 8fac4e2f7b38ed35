/*
 * Click action for one date-range row. It stores that option in the activity's working view model,
 * scrolls to the end of the list for a custom option, and then rebuilds the rows. It is built with
 * a weak activity reference and does nothing once that reference is cleared.
 */
package com.norretec.mythings.features.tabs.alert;

import com.norretec.mythings.features.tabs.alert.filter.AlertFilterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

final class DateRangeClickAction extends Lambda<Unit> implements Function0<Unit> {
    final WeakReference activityRef;
    final AlertFilterViewModel.DateRangeOption option;

    DateRangeClickAction(WeakReference weakReference, AlertFilterViewModel.DateRangeOption dateRangeOption) {
        super(0);
        this.activityRef = weakReference;
        this.option = dateRangeOption;
    }

    @Override
    public Unit invoke() {
        onDateRangeSelected();
        return Unit.INSTANCE;
    }

    public final void onDateRangeSelected() {
        AlertsFilterActivity alertsFilterActivity = (AlertsFilterActivity) this.activityRef.get();
        if (alertsFilterActivity != null) {
            AlertsFilterActivity.access$getViewModel$p(alertsFilterActivity).setDateRange(this.option);
            // The scroll runs before refreshAdapter, so its target is the last index of the
            // current rows list, which buildRows refills in place.
            if (this.option.isCustom()) {
                AlertsFilterActivity.access$scrollToLastRow(alertsFilterActivity);
            }
            AlertsFilterActivity.access$refreshAdapter(alertsFilterActivity);
        }
    }
}
