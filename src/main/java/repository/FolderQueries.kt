/*
 * Finds folders, meaning nodes whose isLeafItem is 0, with raw SQL that returns ids, then loads
 * each node through the node DAO and wraps it. The callers differ only in the WHERE clause, its
 * arguments and the ORDER BY text.
 */
package repository

import com.norretec.mythings.application.NorretecApplication
import models.NodeModelData

/** The sortable columns of a folder query, and how each one orders. */
private val folderOrder = mapOf("name" to "name COLLATE NOCASE", "createdAt" to "createdAt", "updatedAt" to "updatedAt")

private fun folders(where: String, args: Array<Any?>, order: String): List<NodeModelData> {
    val db = NorretecApplication.instance().database()
    val ids = ArrayList<String>()
    // WHERE and ORDER BY are spliced in as text, so only fixed strings go there; values pass as
    // bound arguments.
    db.query("SELECT id FROM NodeEntity WHERE isLeafItem = 0 AND $where ORDER BY $order", args)
        .use { while (it.moveToNext()) ids.add(it.getString(0)) }
    // One blocking DAO load per id, keeping the query's order.
    return ids.map { NodeModelData(db.getNodeDao().getNode(it).blockingGet()) }
}

/**
 * The folders directly in [parent] (the top-level folders when it is null), ordered by the
 * columns of [sortBy] (true ascending) and kept by [filter].
 */
fun NodeModelData.Companion.fetchFolders(
    parent: NodeModelData?,
    sortBy: Map<String, Boolean>,
    filter: ((NodeModelData) -> Boolean)?,
): List<NodeModelData> {
    // E.g. {name: true, updatedAt: false} gives "name COLLATE NOCASE ASC, updatedAt DESC"; an
    // empty map, or one with only unknown keys, falls back to name ascending.
    val order = sortBy.mapNotNull { (column, ascending) -> folderOrder[column]?.plus(if (ascending) " ASC" else " DESC") }
        .ifEmpty { listOf("name COLLATE NOCASE ASC") }.joinToString(", ")
    // IS instead of = lets a null parent match rows whose parentId is null, which are the top
    // level.
    val found = folders("parentId IS ?", arrayOf(parent?.id), order)
    return if (filter == null) found else found.filter(filter)
}

/** Every folder, at any depth, by name. */
fun NodeModelData.Companion.fetchAllFolders(): List<NodeModelData> = folders("1", arrayOf(), "name COLLATE NOCASE")

/** The folders directly in [folder], by name. */
fun subFoldersOf(folder: NodeModelData): List<NodeModelData> = folders("parentId = ?", arrayOf(folder.id), "name COLLATE NOCASE")
