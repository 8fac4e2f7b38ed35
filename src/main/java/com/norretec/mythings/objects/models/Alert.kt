/*
 * Holds one alert's values as plain mutable fields. Most are nullable strings that the alert
 * screens and the backend read and write unchanged.
 */
package com.norretec.mythings.objects.models

import java.util.Date
import java.util.UUID

/**
 * A stock or date alert on a node. The older database has no place for alerts, so they are kept by
 * the backend (dj.AlertRepository); the fields are the raw values the alert screens write.
 */
class Alert {
    /**
     * Each new Alert gets a random UUID, so id must be set to match an alert that is already
     * stored.
     */
    var id: String = UUID.randomUUID().toString()
    var nodeId: String? = null
    var attribute: String? = null
    var unit: String? = null
    var timing: String? = null
    var threshold: Double? = null
    var periodUnit: String? = null
    var enabled: Boolean = true
    var updatedAt: Date? = null
    var roles: String? = null
    var userIds: String? = null
    var value: String? = null
}
