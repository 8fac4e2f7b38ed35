/*
 * Reads and writes the code fields of a scanned target without the caller checking its type. Each
 * function casts the Scannable to Node or ItemGroup and returns null, or does nothing, for any
 * other kind. Writes only reach a Node's entity, so setting codes on an ItemGroup has no effect.
 * Several functions are aliases of others, such as codeOf for linkCode.
 */
package scannables

import models.ItemGroupSpec
import nodes.ItemGroup
import nodes.Node

/**
 * What the scanner reads from and changes on a scannable. A node's code is the label linked to it
 * in the app (its labelUrl, set when a label is linked); its own label id is its uuid.
 */
object ScannableUtils {
    private fun entity(sc: Scannable) = (sc as? Node)?.entity

    /**
     * A Node with a null or empty labelUrl gives null, because the ItemGroup cast then fails too;
     * an ItemGroup gives its own code.
     */
    fun linkCode(sc: Scannable): String? = entity(sc)?.labelUrl?.takeIf { it.isNotEmpty() } ?: (sc as? ItemGroup)?.code

    /**
     * An empty uuid counts as none.
     */
    fun linkedCode(sc: Scannable): String? = entity(sc)?.uuid?.takeIf { it.isNotEmpty() }

    fun setLinkCode(sc: Scannable, code: String?) {
        entity(sc)?.labelUrl = code
    }

    fun setLinkedCode(sc: Scannable, code: String?) {
        entity(sc)?.uuid = code
    }

    fun setCodeLink(sc: Scannable, code: String?) = setLinkCode(sc, code)

    fun setLinkedId(sc: Scannable, id: String?) = setLinkedCode(sc, id)

    fun nodeOf(sc: Scannable): models.NodeModelData? = (sc as? Node)?.model

    fun nodeModelOf(sc: Scannable): Node? = sc as? Node

    /**
     * Every ItemGroup yields the same DEFAULT spec, not one of its own.
     */
    fun groupSpecOf(sc: Scannable): ItemGroupSpec? = if (sc is ItemGroup) ItemGroupSpec.DEFAULT else null

    /**
     * A Node's label, or for a group its key.
     */
    fun labelOf(sc: Scannable): String? = (sc as? Node)?.label ?: (sc as? ItemGroup)?.key

    fun codeOf(sc: Scannable): String? = linkCode(sc)

    /**
     * For a Node, its group is returned only when that group is an ItemGroup.
     */
    fun itemGroupOf(sc: Scannable): ItemGroup? = sc as? ItemGroup ?: (sc as? Node)?.group as? ItemGroup
}
