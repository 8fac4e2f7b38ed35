/*
 * Each query loads the whole tree through allNodes, wraps the rows in NodeModelData and filters,
 * so every call repeats the full load. savePhotoCaches is the one writer: it brings the node's
 * photo rows in line with the list, sets the thumbnail and hands the node to SyncManager.
 */
package dj

import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.db.local.entity.NodeEntity
import com.norretec.mythings.respository.local.PhotoLocalRepository
import com.norretec.mythings.utils.DateConverter
import fj.NodeModelData
import gj.Node
import hg.PhotoCache
import java.math.BigDecimal
import mj.SyncManager

/**
 * The nodes of the older program's Room database as the item group, alert and marketing screens
 * read them. Its calls query the database, so they run off the main thread. The older data keeps
 * no item groups: the items that share a name stand for one group, keyed by that name.
 */
object NodeRepository {

    /** Every node row, each folder before its contents (the rows form a tree under parentId). */
    internal fun allNodes(): List<NodeEntity> {
        val dao = NorretecApplication.instance().database().nodeDao
        val rows = ArrayList<NodeEntity>()
        // Both queries fetch root rows; blockingFirst waits for each one's first result.
        rows += dao.getRootNodesAscByName(0).blockingFirst()
        rows += dao.getRootNodesAscByName(1).blockingFirst()
        // rows doubles as a breadth-first queue: root folder A holding item x then folder B, with
        // y in B, is read as A, x, B, y. The loop ends once every row is visited, which needs
        // parentId to form a tree.
        var next = 0
        while (next < rows.size) {
            val row = rows[next++]
            if (!row.isLeafItem()) rows += dao.getAllNodesByParentId(row.id)
        }
        return rows
    }

    private fun nodes(filter: (NodeModelData) -> Boolean) = allNodes().map { NodeModelData(it) }.filter(filter)

    fun countOf(filter: (NodeModelData) -> Boolean): Int = nodes(filter).size

    /** The items of the group that [label] names. */
    fun childrenOf(filter: (NodeModelData) -> Boolean, label: String): List<NodeModelData> =
        nodes(filter).filter { it.entity.isLeafItem() && it.entity.name == label }

    fun nodesForLabel(filter: (NodeModelData) -> Boolean, label: String): List<Node> =
        childrenOf(filter, label).map { Node(it) }

    /** The node's quantity; null where it counts none: a folder, or an item left at -1. */
    fun quantity(node: NodeModelData): Long? = node.entity.quantity.takeIf { node.entity.isLeafItem() && it >= 0 }

    /**
     * Scale 0 from the whole quantity: 12 gives 12, and null stays null.
     */
    fun decimalValue(node: NodeModelData): BigDecimal? = quantity(node)?.let { BigDecimal.valueOf(it) }

    /**
     * Writes the node's photos in the given order, as the older edit screen does: photos no longer
     * listed are deleted (queued for the cloud), the others are written at their position and marked
     * changed, the first becomes the node's thumbnail, and a sync starts.
     */
    fun savePhotoCaches(nodeModelData: NodeModelData, photoCaches: List<PhotoCache>?) {
        val db = NorretecApplication.instance().database()
        val photos = PhotoLocalRepository(db.photoDao, db.markDeleteDao)
        val node = nodeModelData.entity
        // A null list counts as empty, so every stored photo of the node is removed.
        val kept = photoCaches.orEmpty()
        // Read before any write, so it lists only photos stored before this call; an old photo
        // stays when a kept entry has its id.
        val removed = db.photoDao.getAllPhotos(node.id).blockingGet().orEmpty()
            .filter { old -> kept.none { it.id == old.id } }
            .map { it.id }
        if (removed.isNotEmpty()) photos.deletePhotosWithIds(removed.toTypedArray()).blockingGet()
        kept.forEachIndexed { index, photo ->
            photo.nodeId = node.id
            // The list position becomes the order: [p7, a new photo] gives p7 order 0 and the new
            // one order 1.
            photo.order = index
            photo.isChanged = 1
            photo.upDatedAt = DateConverter.toDate(System.currentTimeMillis())
            // An id above zero updates the stored row; any other id creates one.
            if (photo.id > 0) photos.createOrUpdatePhoto(photo).blockingGet()
            else photos.createPhoto(photo).blockingFirst()
        }
        val first = kept.firstOrNull()
        // Without photos, only a built-in picture stays, as the older edit screen keeps it.
        node.thumbnailPath = first?.localUrl ?: first?.cloudUrl
            ?: node.thumbnailPath?.takeIf { it.contains("norretec.assets") } ?: ""
        // Runs after the thumbnail is set, so the node handed over carries it.
        SyncManager.save(node)
    }
}
