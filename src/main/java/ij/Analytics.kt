/*
 * Logs an event named after the event type, with the node's name under the key node, or null when
 * no node is given.
 */
package ij

import android.os.Bundle
import fj.EventType
import fj.NodeModelData

/** The item group screens' analytics, logged through the app's analytics. */
object Analytics {
    fun log(type: EventType, node: NodeModelData?) =
        analytics.Analytics.logEvent(type.name, Bundle().apply { putString("node", node?.name()) })
}
