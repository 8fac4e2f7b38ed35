/*
 * Reads nodes from the app's Room database with raw SQL and turns each row into NodeModelData.
 * Every lookup goes through queryNodes with a SELECT built on NODE_COLUMNS, so each row carries
 * the node's own columns plus its parent's name as parentName, and toNode reads them by column
 * name. In toNode a cloudId of 0 gives no remoteId, and only an isLeafItem of 1 marks an item. The
 * public lookups built on this are the top-level folders, a node by id, several nodes by id, and
 * whether a group exists for an item name.
 */
package repository

import android.database.Cursor
import com.norretec.mythings.application.NorretecApplication
import data.ItemGroupSpec
import data.NodeModelData

/** The inventory summary's rows of the older node table; the database is read, so these run off the main thread. */
internal fun Cursor.toNode(): NodeModelData = NodeModelData(
    id = getString(getColumnIndexOrThrow("id")),
    name = getString(getColumnIndexOrThrow("name")),
    remoteId = getLong(getColumnIndexOrThrow("cloudId")).takeIf { it != 0L },
    parentPath = getString(getColumnIndexOrThrow("parentName")),
    isItem = getInt(getColumnIndexOrThrow("isLeafItem")) == 1,
    quantity = getLong(getColumnIndexOrThrow("quantity")),
    price = getFloat(getColumnIndexOrThrow("price"))
)

/** Rows of [sql] (its values as parameters), each with its folder's name as parentName. */
internal fun queryNodes(sql: String, args: Array<Any?>): List<NodeModelData> {
    // The readable database of the app-wide Room instance; query binds args to the ? placeholders
    // in order.
    val db = NorretecApplication.instance().database().openHelper.readableDatabase
    // use closes the cursor even if toNode throws, and the sequence ends at the first moveToNext
    // that returns false, so a query with no rows gives an empty list.
    return db.query(sql, args).use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.toNode() else null }.toList() }
}

/**
 * Stops at the FROM clause, so callers only append a WHERE. The LEFT JOIN keeps nodes that have no
 * parent, and their parentName comes back null. n.* has to supply every column toNode reads.
 */
internal const val NODE_COLUMNS = "n.*, p.name AS parentName FROM NodeEntity n LEFT JOIN NodeEntity p ON p.id = n.parentId"

/** The top-level folders, which the summary starts with. */
fun NodeModelData.Companion.defaultSelectedFolders(): List<NodeModelData> =
    queryNodes("SELECT $NODE_COLUMNS WHERE n.parentId IS NULL AND n.isLeafItem = 0 ORDER BY n.name COLLATE NOCASE", arrayOf())

/**
 * firstOrNull gives null when no node has the id and keeps only the first row if more than one
 * matches.
 */
fun NodeModelData.Companion.findNodeModel(id: String): NodeModelData? =
    queryNodes("SELECT $NODE_COLUMNS WHERE n.id = ?", arrayOf(id)).firstOrNull()

/**
 * Runs one query per id, in the given order. Ids with no node are dropped, so the result can be
 * shorter than ids, and a repeated id returns its node twice.
 */
fun NodeModelData.Companion.findNodes(ids: List<String>): List<NodeModelData> =
    ids.mapNotNull { findNodeModel(it) }

/** The group keyed [id]: the items that share that name (the older data keeps no other groups). */
fun ItemGroupSpec.Companion.findItemGroup(id: String): ItemGroupSpec? =
    ItemGroupSpec(id).takeIf { queryNodes("SELECT $NODE_COLUMNS WHERE n.isLeafItem = 1 AND n.name = ?", arrayOf(id)).isNotEmpty() }
