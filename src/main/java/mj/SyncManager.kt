/*
 * recordChange and queueEdit ignore every argument except the node's entity and both call save.
 * save writes the entity through the older local repository, waits for the write to finish, then
 * starts a sync.
 */
package mj

import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.db.local.entity.NodeEntity
import com.norretec.mythings.network.sync.SyncJob
import com.norretec.mythings.respository.local.NodeLocalRepository
import fj.NodeModelData

/**
 * The older program's cloud sync, as the newer screens reach it: a changed node is written back
 * marked changed, as the older repository writes it, and a sync starts, as the older code starts
 * one after local writes. The kind of change and the request that the callers pass are their own
 * records; the older sync sends the whole changed row. Runs on the caller's (background) thread.
 */
object SyncManager {

    fun recordChange(model: NodeModelData, type: Any?, request: Any? = null) = save(model.entity)

    fun queueEdit(node: NodeModelData, kind: Any?, changes: Any?, info: Any?) = save(node.entity)

    /**
     * internal so that moveInto can save a reduced item directly.
     */
    internal fun save(entity: NodeEntity) {
        val db = NorretecApplication.instance().database()
        // blockingGet blocks this thread until the write ends, so the sync starts only after it;
        // keep calls off the main thread.
        NodeLocalRepository(db.nodeDao, db.markDeleteDao, db.deleteDao).updateNode(entity).blockingGet()
        SyncJob.startSync()
    }
}
