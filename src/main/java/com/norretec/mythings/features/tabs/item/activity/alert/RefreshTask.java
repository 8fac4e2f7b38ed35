/*
 * Runnable posted to the UI thread by refreshUsersUi. It resets the recipient rows through
 * refreshUsers if the activity is still reachable through its weak reference.
 */
package com.norretec.mythings.features.tabs.item.activity.alert;

import java.lang.ref.WeakReference;

final class RefreshTask implements Runnable {
    final WeakReference weakSelf;

    RefreshTask(WeakReference weakReference) {
        this.weakSelf = weakReference;
    }

    @Override
    public final void run() {
        AlertsActivity alertsActivity = (AlertsActivity) this.weakSelf.get();
        if (alertsActivity != null) {
            AlertsActivity.accessRefreshUsers(alertsActivity);
        }
    }
}
