/*
 * Adapter callback that receives whether Apply should be enabled and passes it on to the
 * activity's Apply button. It does nothing once the weakly held activity has been collected.
 */
package com.norretec.mythings.features.tabs.alert;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

final class ApplyVisibilityListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
    final WeakReference activityRef;

    ApplyVisibilityListener(WeakReference weakReference) {
        super(1);
        this.activityRef = weakReference;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // Unboxing here means a null Boolean from the caller would throw NullPointerException.
        onApplyVisibilityChanged(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void onApplyVisibilityChanged(boolean z) {
        AlertsFilterActivity alertsFilterActivity = (AlertsFilterActivity) this.activityRef.get();
        if (alertsFilterActivity != null) {
            AlertsFilterActivity.access$animateApplyButton(alertsFilterActivity, z);
        }
    }
}
