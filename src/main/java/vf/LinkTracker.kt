/*
 * One process-wide node slot that only track and reset can change; track(null) empties it just as
 * reset does.
 */
package vf

import fj.NodeModelData

/** The node whose links an open dialog may change. */
object LinkTracker {
    var node: NodeModelData? = null
        private set

    fun reset() {
        node = null
    }

    fun track(node: NodeModelData?) {
        this.node = node
    }
}
