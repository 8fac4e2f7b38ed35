/*
 * Collects the alert settings that SetAlertActivity passes on. Each setter writes straight into
 * AlertsStore, except the trigger type, which is kept here. reset clears both, so it belongs
 * before a new alert is set up; otherwise values and callbacks from an earlier alert carry over.
 */
package bg

import aj.UnitOfMeasure
import app.common.core.features.tabs.item.store.AlertsStore
import com.norretec.mythings.features.tabs.item.activity.alert.AlertsActivity
import fj.NodeAlert
import ij.NotifiableType
import ij.TriggerType
import java.util.Date

/**
 * What SetAlertActivity hands to the alert settings screen: it is written into the store that
 * AlertsActivity reads (AlertsStore), under the names that screen reads them by.
 */
object AlertState {
    /** Quantity alerts are the node's own, date alerts sit on a custom field value. */
    var triggerType: TriggerType? = null
        /**
         * Only setTriggerType and reset change it.
         */
        private set

    /**
     * The store is cleared as well as the local trigger type.
     */
    fun reset() {
        AlertsStore.reset()
        triggerType = null
    }

    fun setType(type: NotifiableType) {
        AlertsStore.attribute = type
    }

    fun setDate(date: Date?) {
        AlertsStore.date = date
    }

    fun setNodeIds(ids: HashSet<Long>) {
        AlertsStore.selectedNodeIds = ids
    }

    fun setTriggerType(type: TriggerType) {
        triggerType = type
    }

    /** The unit the threshold is given in: the selected items' unit of measure. */
    fun setSelectedDateField(unit: UnitOfMeasure?) {
        // The unit is wrapped as an AlertUnit by its name; null clears it.
        AlertsStore.unit = unit?.let { com.norretec.mythings.objects.types.AlertUnit(it.name) }
    }

    fun setResult(type: AlertsActivity.AlertType) {
        AlertsStore.alertType = type
    }

    fun setOnSave(action: (NodeAlert?) -> Unit) {
        AlertsStore.onSave = action
    }

    fun setOnRemove(action: () -> Unit) {
        AlertsStore.onRemove = action
    }

    /** Closing the settings screen without saving is its cancel. */
    fun setOnCancel(action: () -> Unit) {
        AlertsStore.onClose = action
    }
}
