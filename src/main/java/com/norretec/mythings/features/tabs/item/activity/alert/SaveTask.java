/*
 * Deletes the given alert off the UI thread and requests a sync only when the delete reports a
 * positive count. A null alert is skipped.
 */
package com.norretec.mythings.features.tabs.item.activity.alert;

import com.norretec.mythings.objects.models.Alert;
import com.norretec.mythings.objects.types.AlertExtensions;

import app.common.core.platform.helpers.ActivityHelper;

final class SaveTask implements Runnable {
    final Alert item;

    SaveTask(Alert alert) {
        this.item = alert;
    }

    @Override
    public final void run() {
        Alert alert = this.item;
        if (alert != null && AlertExtensions.delete(alert, true, true) > 0) {
            ActivityHelper.requestSync();
        }
    }
}
