/*
 * Builds the details the alert screens ask for. The result is never null, despite its nullable
 * type.
 */
package com.norretec.mythings.objects.queries

import com.norretec.mythings.objects.models.FolderNode
import com.norretec.mythings.objects.models.NodeDetails

object NodeQueries {
    /** The app keeps no sharing or team permissions: the signed-in user may change every node. */
    @JvmStatic
    fun getDetails(node: FolderNode): NodeDetails? = NodeDetails(node, true)
}
