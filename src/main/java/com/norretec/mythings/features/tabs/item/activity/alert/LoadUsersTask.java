/*
 * Checks, on the shared executor started by startLoadUsers, whether the alert's node may be
 * edited, so the node and details lookups stay off the UI thread. Once the activity has been
 * collected, the task does nothing.
 */
package com.norretec.mythings.features.tabs.item.activity.alert;

import com.norretec.mythings.objects.models.Alert;
import com.norretec.mythings.objects.models.FolderNode;
import com.norretec.mythings.objects.models.NodeDetails;
import com.norretec.mythings.objects.queries.NodeQueries;
import com.norretec.mythings.objects.types.AlertExtensions;
import com.norretec.mythings.objects.types.NodeDetailsExtensions;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

final class LoadUsersTask implements Runnable {
    final WeakReference weakSelf;
    final Alert item;

    LoadUsersTask(WeakReference weakReference, Alert alert) {
        this.weakSelf = weakReference;
        this.item = alert;
    }

    @Override
    public final void run() {
        AlertsActivity alertsActivity = (AlertsActivity) this.weakSelf.get();
        if (alertsActivity != null) {
            NodeDetails details;
            FolderNode node = AlertExtensions.getNode(this.item);
            Boolean editable = (node == null || (details = NodeQueries.getDetails(node)) == null) ? null : NodeDetailsExtensions.isEditable(details);
            // Only an explicit false switches the screen to read-only. A missing node, missing
            // details or an editable node leave the screen unchanged.
            if (Intrinsics.areEqual(editable, Boolean.FALSE)) {
                WeakReference innerWeakSelf = new WeakReference(alertsActivity);
                alertsActivity.runOnUiThread(new ShowRefreshTask(innerWeakSelf));
            }
        }
    }
}
