/*
 * Shared no-argument callback that refreshes alerts through ActivityUtils; removeAlert runs it on
 * the executor thread after its delete loop.
 */
package com.norretec.mythings.features.tabs.item.activity.alert

import zi.ActivityUtils

internal val AlertRemovedCallback: () -> Unit = AlertRemoveHandler()

private class AlertRemoveHandler : () -> Unit {
    override fun invoke() {
        ActivityUtils.refreshAlerts()
    }
}
