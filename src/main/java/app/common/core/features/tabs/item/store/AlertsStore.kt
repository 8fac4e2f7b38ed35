/*
 * Keeps the alert screen's inputs and result callbacks in process-wide fields. Only one hand-off
 * can be in flight at a time, because a second caller overwrites the first caller's values.
 */
package app.common.core.features.tabs.item.store

import app.common.core.platform.network.UserPermissions
import com.norretec.mythings.features.tabs.item.activity.alert.AlertsActivity
import com.norretec.mythings.objects.models.Alert
import com.norretec.mythings.objects.types.AlertAttribute
import com.norretec.mythings.objects.types.AlertUnit
import java.util.Date

/**
 * Hand-off to the alert settings screen (AlertsActivity): its caller fills it before starting the
 * screen (SetAlertActivity does so through bg.AlertState), the screen reads it in onCreate, hands
 * the alert back through onSave or onRemove, and resets it when it closes.
 */
object AlertsStore {
    var attribute: AlertAttribute? = null
    var date: Date? = null
    var selectedNodeIds: HashSet<Long> = HashSet()
    var alert: Alert? = null
    var unit: AlertUnit? = null
    var query: String? = null
    /**
     * This default is repeated in reset, so the two must be changed together.
     */
    var alertType: AlertsActivity.AlertType = AlertsActivity.AlertType.SingleAlertType("Quantity", false, false)
    var permissions: UserPermissions? = null
    var onSave: ((Alert?) -> Unit)? = null
    var onRemove: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null

    /**
     * Puts every field back to its start value. The node-id set is replaced rather than cleared,
     * so a set someone still holds keeps its contents.
     */
    fun reset() {
        attribute = null
        date = null
        selectedNodeIds = HashSet()
        alert = null
        unit = null
        query = null
        alertType = AlertsActivity.AlertType.SingleAlertType("Quantity", false, false)
        permissions = null
        onSave = null
        onRemove = null
        onClose = null
    }
}
