/*
 * Searches all nodes for those a scanned code or label id belongs to, and saves or deletes single
 * nodes. Every finder goes through find, which loads all nodes from dj.NodeRepository, keeps those
 * whose entity passes the match and whose NodeModelData passes the caller's scope, and wraps each
 * one in a Node. The public finders differ only in the match they pass. Saving hands the entity to
 * SyncManager. Deleting builds the older NodeViewModel and calls its deleteNode, so the older
 * list's delete path is reused.
 */
package repository

import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.db.local.entity.NodeEntity
import com.norretec.mythings.features.additem.viewmodel.NodeViewModel
import com.norretec.mythings.features.home.model.NodeModel
import com.norretec.mythings.respository.local.NodeLocalRepository
import java.math.BigDecimal
import models.NodeModelData
import mj.SyncManager
import nodes.Node

/**
 * The nodes of the older program's Room database as the scanner finds them by code, and as bulk
 * delete removes them. A node's code is the label linked to it in the older program: the label's
 * address (labelUrl) and its unique id (uuid). Its calls query the database, so they run off the
 * main thread.
 */
object NodeRepository {

    /**
     * An empty code returns nothing instead of matching every node whose labelUrl or uuid is
     * empty. Otherwise every node is scanned, so the cost grows with the whole table. match runs
     * first, so a NodeModelData is built and scope is called only for nodes that hold the code.
     */
    private fun find(scope: (NodeModelData) -> Boolean, code: String, match: (NodeEntity) -> Boolean): List<Node> =
        if (code.isEmpty()) emptyList()
        else dj.NodeRepository.allNodes().filter { match(it) && scope(NodeModelData(it)) }.map { Node(it) }

    /**
     * Matches the label address only: a code equal to a node's labelUrl finds it, but one equal to
     * its uuid does not.
     */
    fun findByCode(scope: (NodeModelData) -> Boolean, code: String) = find(scope, code) { it.labelUrl == code }

    /**
     * Matches the uuid only, so a labelUrl string passed here finds nothing.
     */
    fun findByLinkId(scope: (NodeModelData) -> Boolean, linkId: String) = find(scope, linkId) { it.uuid == linkId }

    /**
     * Either field may match, so a code that is one node's labelUrl and another node's uuid finds
     * both.
     */
    fun findByScannable(scope: (NodeModelData) -> Boolean, code: String) =
        find(scope, code) { it.labelUrl == code || it.uuid == code }

    /** As findByScannable; items are left out unless [includeItems]. */
    fun findByScannableFiltered(scope: (NodeModelData) -> Boolean, code: String, includeItems: Boolean) =
        findByScannable(scope, code).filter { includeItems || !it.entity.isLeafItem() }

    /** The items of the group keyed [key]: the items that share that name. */
    fun findByItemGroup(scope: (NodeModelData) -> Boolean, key: String) =
        find(scope, key) { it.isLeafItem() && it.name == key }

    /** The older data stores no price as -1. */
    fun getPrice(node: NodeModelData): BigDecimal? = node.entity.price.takeIf { it >= 0 }?.toBigDecimal()

    /**
     * Only the wrapped entity goes to SyncManager; whatever save returns is passed back to the
     * caller.
     */
    fun saveNode(node: NodeModelData) = SyncManager.save(node.entity)

    /**
     * Deletes the node, its contents with it, as the older list deletes one: the cloud deletion is
     * queued and a sync started, and the folders above it are counted again. The request is the
     * caller's record of the deletion.
     */
    fun deleteNode(node: model.NodeModelData, deleteRequest: Any? = null) {
        val app = NorretecApplication.instance()
        val db = app.database()
        val entity = node.entity
        // A new view model is built on every call, over the database's node, mark-delete and
        // delete DAOs. The NodeModel it receives carries only the id, parent id, cloud id, level,
        // item flag and name copied from the entity.
        NodeViewModel(NodeLocalRepository(db.nodeDao, db.markDeleteDao, db.deleteDao), app.preferenceUtils())
            .deleteNode(
                NodeModel.Builder().id(entity.id).parentId(entity.parentId).cloudId(entity.cloudId)
                    .level(entity.level).isLeafItem(entity.isLeafItem()).name(entity.name).build()
            )
    }
}
