/*
 * Writes node changes to the local database through the older repository and view model, then
 * refreshes folder totals. Every call blocks until the database work ends, so callers must stay
 * off the main thread. Each call builds a new repository.
 */
package sync

import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.features.additem.viewmodel.NodeViewModel
import com.norretec.mythings.respository.local.NodeLocalRepository
import com.norretec.mythings.db.local.entity.NodeEntity as StoredNode
import entity.NodeEntity
import helpers.JournalInfo
import helpers.SyncAction
import timber.log.Timber

/** Changes of nodes that the cloud sync (the older program's SyncJob) sends. */
object SyncOperation {

    private fun repository(): NodeLocalRepository {
        val db = NorretecApplication.instance().database()
        return NodeLocalRepository(db.getNodeDao(), db.getMarkDeleteDao(), db.getDeleteDao())
    }

    /**
     * The older view model brings a folder's totals, and its ancestors', up to date after a
     * delete; a delete of nothing does just that (and starts a sync).
     */
    private fun updateFolderTotals(repository: NodeLocalRepository, folderId: String?) =
        NodeViewModel(repository, NorretecApplication.instance().preferenceUtils()).deleteNodes(folderId, arrayOf(), arrayOf())

    /** Stores the node as changed now, so that the next sync sends it; its folder's totals follow. */
    fun schedule(entity: StoredNode, action: SyncAction, journalInfo: JournalInfo? = null) {
        val row = entity
        val repository = repository()
        // The older repository marks the row changed and stamps the time.
        repository.updateNode(row).blockingGet()
        Timber.i("%s %s (%s)", action, entity.name, journalInfo?.type)
        // The parent's totals are refreshed only after the write has finished.
        updateFolderTotals(repository, row.parentId)
    }

    /**
     * Deletes the nodes as the older program does: the rows go, their cloud copies are queued for
     * deletion and a sync starts; then each folder's totals are brought up to date.
     */
    fun delete(entities: List<NodeEntity>) {
        val repository = repository()
        // Grouping by folder gives one delete and one totals refresh per folder, so nodes in A, A
        // and B give two of each. An empty list does nothing.
        for ((parentId, group) in entities.groupBy { it.parentId }) {
            // Both arrays come from the same group in the same order, so ids and cloud ids pair up
            // by position.
            repository.deleteNodes(group.map { it.id }.toTypedArray(), group.map { it.cloudId }.toTypedArray()).blockingAwait()
            updateFolderTotals(repository, parentId)
        }
    }
}
