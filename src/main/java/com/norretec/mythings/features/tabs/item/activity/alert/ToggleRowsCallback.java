/*
 * Called by the adapter when the recipients option changes. Turning it on rebuilds the shared row
 * list from the fetched users. Turning it off strips the user rows and the empty-users
 * placeholder, leaving the header and footer. Because the list is changed in place, the adapter is
 * then told to redraw every row.
 */
package com.norretec.mythings.features.tabs.item.activity.alert;

import androidx.recyclerview.widget.RecyclerView;

import com.norretec.mythings.features.tabs.item.activity.alert.rows.AlertRow;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

final class ToggleRowsCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    final WeakReference weakSelf;

    ToggleRowsCallback(WeakReference weakReference) {
        super(1);
        this.weakSelf = weakReference;
    }

    @Override
    public Unit invoke(Boolean showEmptyUsers) {
        AlertsActivity alertsActivity = (AlertsActivity) this.weakSelf.get();
        if (showEmptyUsers) {
            if (alertsActivity != null) {
                // Passing true for showEmpty makes an empty user list show the placeholder row
                // instead of nothing.
                AlertsActivity.accessSetUsers(alertsActivity, AlertsActivity.accessUsers(alertsActivity), true);
            }
        } else {
            if (alertsActivity != null) {
                ArrayList<AlertRow> rows = AlertsActivity.accessRows(alertsActivity);
                if (rows != null) {
                    // User rows and the placeholder are removed in two passes, with one predicate
                    // each.
                    CollectionsKt.removeAll(rows, RowFilter.INSTANCE);
                }
            }
            if (alertsActivity != null) {
                ArrayList<AlertRow> rows2 = AlertsActivity.accessRows(alertsActivity);
                if (rows2 != null) {
                    CollectionsKt.removeAll(rows2, EmptyUsersFilter.INSTANCE);
                }
            }
        }
        if (alertsActivity != null) {
            RecyclerView.Adapter adapter = AlertsActivity.accessAdapter(alertsActivity);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
