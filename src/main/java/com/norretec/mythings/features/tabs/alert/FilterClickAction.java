/*
 * Click action for one filter row. It passes that filter to the working view model's selectFilter
 * and then rebuilds every row, so each filter row's marking is recomputed from getSelectedFilters.
 * It holds the activity weakly and does nothing once the activity has been collected.
 */
package com.norretec.mythings.features.tabs.alert;

import com.norretec.mythings.features.tabs.alert.filter.AlertFilterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

final class FilterClickAction extends Lambda<Unit> implements Function0<Unit> {
    final WeakReference activityRef;
    final AlertFilterViewModel.AlertFilter filter;

    FilterClickAction(WeakReference weakReference, AlertFilterViewModel.AlertFilter alertFilter) {
        super(0);
        this.activityRef = weakReference;
        this.filter = alertFilter;
    }

    @Override
    public Unit invoke() {
        onFilterSelected();
        return Unit.INSTANCE;
    }

    public final void onFilterSelected() {
        AlertsFilterActivity alertsFilterActivity = (AlertsFilterActivity) this.activityRef.get();
        if (alertsFilterActivity != null) {
            AlertFilterViewModel alertFilterViewModel = AlertsFilterActivity.access$getViewModel$p(alertsFilterActivity);
            AlertFilterViewModel.AlertFilter alertFilter = this.filter;
            // What selecting does, such as adding or toggling, is left to the view model; this
            // class only triggers a refresh afterwards.
            alertFilterViewModel.selectFilter(alertFilter);
            AlertsFilterActivity.access$refreshAdapter(alertsFilterActivity);
        }
    }
}
