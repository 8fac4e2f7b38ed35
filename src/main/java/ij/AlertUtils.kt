/*
 * Moves an alert's settings around: into an analytics JSON object, onto another alert, and back to
 * the backend under a fresh id. copyAlert, resetAlert and applyValue change the alert passed in
 * rather than returning a new one.
 */
package ij

import dj.AlertRepository
import fj.NodeAlert
import java.math.BigDecimal
import java.util.UUID
import org.json.JSONObject

object AlertUtils {
    /** The alert's settings for analytics, with how many nodes it was set on. */
    fun analyticsJson(alert: NodeAlert, nodesCount: Int): JSONObject = JSONObject()
        .put("attribute", alert.attribute).put("threshold", alert.threshold).put("timing", alert.timing)
        .put("enabled", alert.enabled).put("nodes_count", nodesCount)

    /** Gives existing the settings of alert (it keeps its own id and node). */
    fun copyAlert(existing: NodeAlert, alert: NodeAlert) {
        existing.attribute = alert.attribute
        // A null unit in alert keeps existing's own unit. Every other field is copied as is, nulls
        // included.
        existing.unit = alert.unit ?: existing.unit
        existing.timing = alert.timing
        existing.threshold = alert.threshold
        existing.periodUnit = alert.periodUnit
        existing.enabled = alert.enabled
        existing.updatedAt = alert.updatedAt
        existing.roles = alert.roles
        existing.userIds = alert.userIds
    }

    /**
     * Sets the alert anew on the node it now points at: a new alert (a new id, so that one alert
     * built on the settings screen can be set on each node in turn), stored by the backend. Blocks.
     */
    fun resetAlert(alert: NodeAlert) {
        // The previous id is overwritten before saving, so a caller that still needs it must read
        // it first.
        alert.id = UUID.randomUUID().toString()
        AlertRepository.save(alert)
    }

    /** Records the value the alert was set against (the first node's quantity). */
    fun applyValue(alert: NodeAlert, value: BigDecimal?, appData: Any?) {
        // toPlainString writes no exponent: a BigDecimal of 1E+3 is stored as "1000". A null value
        // stores null.
        alert.value = value?.toPlainString()
    }
}
