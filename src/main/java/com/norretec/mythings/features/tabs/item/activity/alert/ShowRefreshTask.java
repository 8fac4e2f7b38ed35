/*
 * Runs on the UI thread after LoadUsersTask finds the alert's node not editable, and marks the
 * adapter read-only.
 */
package com.norretec.mythings.features.tabs.item.activity.alert;

import androidx.recyclerview.widget.RecyclerView;

import app.common.core.features.tabs.item.adapter.alert.AlertsAdapter;

import java.lang.ref.WeakReference;

final class ShowRefreshTask implements Runnable {
    final WeakReference weakSelf;

    ShowRefreshTask(WeakReference weakReference) {
        this.weakSelf = weakReference;
    }

    @Override
    public final void run() {
        AlertsActivity alertsActivity = (AlertsActivity) this.weakSelf.get();
        if (alertsActivity != null) {
            AlertsAdapter adapter = AlertsActivity.accessAdapter(alertsActivity);
            if (adapter != null) {
                adapter.setEditable(false);
            }
            RecyclerView.Adapter adapter2 = AlertsActivity.accessAdapter(alertsActivity);
            if (adapter2 != null) {
                // Rows that are already bound only redraw with the new editable flag once the
                // adapter is told its data changed.
                adapter2.notifyDataSetChanged();
            }
        }
    }
}
