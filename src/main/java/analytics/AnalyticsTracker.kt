/*
 * Builds analytics bundles for two kinds of event and passes them to Analytics.logEvent. One is a
 * generic event carrying a field name and a string value. The other is a quantity change carrying
 * the step action, a bulk flag and, when there is one, the node's id. Enum values are sent by
 * their names, so renaming a constant changes the logged data.
 */
package analytics

import android.os.Bundle
import nodes.Node

/**
 * Named events with their properties, logged through [Analytics]. Event names are the constants of
 * [Event]'s companion and of [Name]; callers hand them on to the trackers as they are.
 */
object AnalyticsTracker {

    /** The properties of an event: the field it concerns and the value it reports. */
    class Event(val field: Field, val value: String) {

        enum class Action { Null, Decrement, Increment }

        enum class Source { ItemCard }

        enum class Field { NewQuantity }

        companion object {
            const val startLinkLabel = "startLinkLabel"
            const val deletedCustomField = "deletedCustomField"
            const val searchNodes = "searchNodes"
            const val startInventoryReportExport = "startInventoryReportExport"
            const val completeInventoryReportExport = "completeInventoryReportExport"
            const val sortByColumn = "sortByColumn"
            const val filterInventoryReport = "filterInventoryReport"
        }
    }

    object Name {
        const val bulkUpdateQuantityError = "bulkUpdateQuantityError"
    }

    /**
     * The name comes from the caller and is not checked against the constants. The bundle always
     * has exactly the two entries field and value.
     */
    fun logEvent(name: String, event: Event) {
        Analytics.logEvent(name, Bundle().apply {
            putString("field", event.field.name)
            putString("value", event.value)
        })
    }

    /** A quantity stepped by a button; [node] is null when no single node is concerned. */
    fun logQuantityChange(node: Node?, bulk: Boolean, action: Event.Action) {
        Analytics.logEvent("quantityChange", Bundle().apply {
            putString("action", action.name)
            putBoolean("bulk", bulk)
            // With a null node the bundle holds only action and bulk.
            node?.let { putString("node_id", it.entity.id) }
        })
    }
}
