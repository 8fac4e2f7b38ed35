/*
 * Adapter callback that copies the start and end dates the user picked into the activity. The
 * working view model is not changed here; the Apply handler reads these dates and uses them only
 * for a custom range where both are non-null.
 */
package com.norretec.mythings.features.tabs.alert;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.Date;

final class DateRangeListener extends Lambda<Unit> implements Function2<Date, Date, Unit> {
    final WeakReference activityRef;

    DateRangeListener(WeakReference weakReference) {
        super(2);
        this.activityRef = weakReference;
    }

    @Override
    public Unit invoke(Date date, Date date2) {
        onDatesChanged(date, date2);
        return Unit.INSTANCE;
    }

    /**
     * Either date may be null and is stored as given, which overwrites an earlier value. A null
     * date makes Apply keep the custom option instead of turning it into a concrete range.
     */
    public final void onDatesChanged(Date date, Date date2) {
        AlertsFilterActivity alertsFilterActivity = (AlertsFilterActivity) this.activityRef.get();
        if (alertsFilterActivity != null) {
            AlertsFilterActivity.access$setStartDate$p(alertsFilterActivity, date);
        }
        if (alertsFilterActivity != null) {
            AlertsFilterActivity.access$setEndDate$p(alertsFilterActivity, date2);
        }
    }
}
