/*
 * Logs every node event under one event name, node_event, with its type and the node's local
 * entity id as bundle fields.
 */
package ij

import android.os.Bundle
import fj.NodeEventType
import fj.NodeModelData

object NodeEvents {
    /** Records that something happened to a node, through the app's analytics. */
    fun record(type: NodeEventType, node: NodeModelData) {
        analytics.Analytics.logEvent("node_event", Bundle().apply {
            putString("type", type.name)
            putString("node_id", node.entity.id)
        })
    }
}
