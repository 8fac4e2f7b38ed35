/*
 * Carries out a bulk move on the older Room database through its NodeViewModel, blocking the
 * calling thread throughout. Whole moves are collected and sent in one moveNodes call. A partial
 * item quantity is split off into a new item made by copyOf, and the source item is reduced and
 * saved.
 */
package moveselection

import bulkmove.BulkMoveNode
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.db.local.entity.NodeEntity
import com.norretec.mythings.features.additem.viewmodel.NodeViewModel
import com.norretec.mythings.features.home.model.NodeModel
import com.norretec.mythings.features.quickjump.model.QuickNodeModel
import com.norretec.mythings.network.sync.SyncJob
import com.norretec.mythings.respository.local.NodeLocalRepository
import com.norretec.mythings.utils.NodeUtils
import io.reactivex.observers.DisposableCompletableObserver
import java.math.BigDecimal

/** The older program's node model (its Room database), as the move screens change it. */
internal fun nodeViewModel(): NodeViewModel {
    val app = NorretecApplication.instance()
    val db = app.database()
    return NodeViewModel(NodeLocalRepository(db.nodeDao, db.markDeleteDao, db.deleteDao), app.preferenceUtils())
}

/**
 * Moves the nodes into folder (null: the top level), on the calling (background) thread, as the
 * older move screen does. Of an item, the quantity entered moves: a part goes to a new item in the
 * folder and the rest stays; all of it moves the item itself, unless it is kept behind with 0.
 */
internal fun moveInto(folder: NodeEntity?, moves: List<BulkMoveNode>) {
    val model = nodeViewModel()
    val whole = ArrayList<NodeModel>()
    for (move in moves) {
        // Moves without a Room row are skipped.
        val node = move.getEntry().getNode()?.entity ?: continue
        val quantity = move.getQuantity()
        val all = BigDecimal.valueOf(node.quantity)
        // A node moves whole when it is a folder, when all of it moves without keep-at-zero, or
        // when its quantity is negative. E.g. an item of 5 moving 5 moves itself; with
        // keep-at-zero, a new item of 5 is made and the original drops to 0.
        if (!node.isLeafItem() || (quantity.compareTo(all) == 0 && !move.isKeepItemWithZeroQty()) || node.quantity < 0) {
            whole += NodeModel.Builder().id(node.id).parentId(node.parentId).cloudId(node.cloudId)
                .level(node.level).isLeafItem(node.isLeafItem()).name(node.name).build()
            continue
        }
        // Zero or less moves nothing and leaves the item as it is.
        if (quantity.signum() <= 0) continue
        // toLong drops any fraction, e.g. 2.5 becomes 2, and the same count is taken off below; an
        // item of 5 moving 2 gives a new item of 2 and leaves 3.
        val moved = copyOf(node, folder, quantity.toLong())
        // blockingGet waits for the new row before the source is reduced.
        model.createNode(moved).blockingGet()
        node.quantity = node.quantity - quantity.toLong()
        com.norretec.mythings.utils.NodeUtil.updateTotalValue(node)
        // save also starts a sync; another one follows at the end.
        mj.SyncManager.save(node)
    }
    if (whole.isNotEmpty()) {
        // A null folder gives id null, cloud id 0 and level 0, the top level.
        val target = QuickNodeModel().apply {
            id = folder?.id
            cloudId = folder?.cloudId ?: 0
            level = folder?.level ?: 0
        }
        // The latch makes the asynchronous move block; it opens on completion and on error alike.
        val done = java.util.concurrent.CountDownLatch(1)
        model.moveNodes(whole, target, object : DisposableCompletableObserver() {
            override fun onComplete() = done.countDown()
            override fun onError(e: Throwable) = done.countDown()
        })
        // await has no timeout, so this thread waits until the observer is called.
        done.await()
    }
    // Runs even when nothing moved.
    SyncJob.startSync()
}

/** A new item like node in folder, holding quantity. */
internal fun copyOf(node: NodeEntity, folder: NodeEntity?, quantity: Long) = NodeEntity().apply {
    name = node.name
    notes = node.notes
    price = node.price
    tags = node.tags
    setIsLeafItem(node.getIsLeafItem())
    this.quantity = quantity
    parentId = folder?.id
    parentCloudId = folder?.cloudId ?: 0
    // One level below the folder, e.g. increaseLevel(0) for the top level.
    level = NodeUtils.increaseLevel(folder?.level ?: 0)
    setIsChanged(1)
    // Runs after quantity is set, so it sees the copy's own count.
    com.norretec.mythings.utils.NodeUtil.updateTotalValue(this)
}
