package com.norretec.mythings.features.itemgroupdetails

import dj.NodeRepository
import fj.NodeModelData
import ij.parentOf

/**
 * Collect all ancestor group names for this item group.
 * */
internal fun collectGroupNames(variantLabel: String): ArrayList<String> {
    // A set merges names shared by several items' chains, so the returned list has no duplicates
    // and no fixed order.
    val groupNames = HashSet<String>()
    val groupItems = NodeRepository.childrenOf(NodeModelData.DEFAULT_FILTER, variantLabel)
    for (node in groupItems) {
        groupNames.addAll(collectAncestorNames(node))
    }
    return ArrayList(groupNames)
}

/**
 * Walk the parent chain starting from [node] and return all ancestor names,
 * defaulting to "all_items" when there is no parent.
 */
private fun collectAncestorNames(node: NodeModelData?): Collection<String> {
    if (node == null) return HashSet()
    val parent = node.parentOf()
        ?: return setOf("all_items")
    return HashSet<String>().also { ancestors ->
        ancestors.add(parent.name())
        // Recursion ends at the topmost ancestor, whose missing parent adds "all_items", so every
        // non-null chain includes it.
        ancestors.addAll(collectAncestorNames(parent))
    }
}
