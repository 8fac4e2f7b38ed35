/*
 * Adapter callback that turns the save button on or off. The adapter reports whether saving is
 * possible, and this callback forwards the flag to setProgressVisible, which sets the button's
 * enabled state and alpha. It does nothing once the activity is gone.
 */
package com.norretec.mythings.features.tabs.item.activity.alert;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

final class ProgressCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    final WeakReference weakSelf;

    ProgressCallback(WeakReference weakReference) {
        super(1);
        this.weakSelf = weakReference;
    }

    @Override
    public Unit invoke(Boolean visible) {
        boolean isVisible = visible;
        AlertsActivity alertsActivity = (AlertsActivity) this.weakSelf.get();
        if (alertsActivity != null) {
            AlertsActivity.accessSetProgressVisible(alertsActivity, isVisible);
        }
        return Unit.INSTANCE;
    }
}
