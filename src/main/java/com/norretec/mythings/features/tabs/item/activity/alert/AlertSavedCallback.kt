/*
 * Shared no-argument callback that refreshes alerts through ActivityUtils; the apply methods run
 * it on the executor thread after their node loop.
 */
package com.norretec.mythings.features.tabs.item.activity.alert

import zi.ActivityUtils

internal val AlertSavedCallback: () -> Unit = AlertSavedHandler()

private class AlertSavedHandler : () -> Unit {
    override fun invoke() {
        ActivityUtils.refreshAlerts()
    }
}
