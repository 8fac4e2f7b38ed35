/*
 * Click action for one sort row. It sets that option on the working view model and rebuilds every
 * row, so the checked mark moves to rows whose sort name matches. It holds the activity weakly and
 * does nothing once the activity has been collected.
 */
package com.norretec.mythings.features.tabs.alert;

import com.norretec.mythings.features.tabs.alert.filter.AlertFilterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

final class SortClickAction extends Lambda<Unit> implements Function0<Unit> {
    final WeakReference activityRef;
    final AlertFilterViewModel.SortOption sortOption;

    SortClickAction(WeakReference weakReference, AlertFilterViewModel.SortOption sortOption) {
        super(0);
        this.activityRef = weakReference;
        this.sortOption = sortOption;
    }

    @Override
    public Unit invoke() {
        onSortSelected();
        return Unit.INSTANCE;
    }

    public final void onSortSelected() {
        AlertsFilterActivity alertsFilterActivity = (AlertsFilterActivity) this.activityRef.get();
        if (alertsFilterActivity != null) {
            AlertsFilterActivity.access$getViewModel$p(alertsFilterActivity).setSortOption(this.sortOption);
            AlertsFilterActivity.access$refreshAdapter(alertsFilterActivity);
        }
    }
}
