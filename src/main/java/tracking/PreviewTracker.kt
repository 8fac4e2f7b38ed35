/*
 * Holds the node being previewed in one process-wide field; track sets it and reset clears it.
 */
package tracking

import com.norretec.mythings.db.local.entity.NodeEntity

/** The node whose photo preview is being opened. */
object PreviewTracker {
    var entity: NodeEntity? = null
        private set

    fun reset() {
        entity = null
    }

    fun track(entity: NodeEntity?) {
        this.entity = entity
    }
}
