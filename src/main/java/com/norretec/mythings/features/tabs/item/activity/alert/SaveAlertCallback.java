/*
 * Action of the CONFIRM button in the remove-alert dialog. It ignores the pressed button and calls
 * finishWithAlerts, which deletes the current alert, runs the store's onRemove hook and closes the
 * screen. Nothing happens if the activity was already collected.
 */
package com.norretec.mythings.features.tabs.item.activity.alert;

import app.common.core.ui.dialog.DialogButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

final class SaveAlertCallback extends Lambda<Unit> implements Function1<DialogButton, Unit> {
    final WeakReference weakSelf;

    SaveAlertCallback(WeakReference weakReference) {
        super(1);
        this.weakSelf = weakReference;
    }

    @Override
    public Unit invoke(DialogButton button) {
        AlertsActivity alertsActivity = (AlertsActivity) this.weakSelf.get();
        if (alertsActivity != null) {
            AlertsActivity.accessFinishWithAlerts(alertsActivity);
        }
        return Unit.INSTANCE;
    }
}
