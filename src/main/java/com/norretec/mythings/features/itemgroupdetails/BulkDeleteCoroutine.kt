/*
 * Deletes a batch of nodes one after another, tagging every request with one shared random request
 * id so the repository calls belong to one bulk operation.
 */
package com.norretec.mythings.features.itemgroupdetails

import model.NodeModelData
import operations.DeleteRequest
import operations.NodeUtils
import repository.NodeRepository
import java.util.UUID

suspend fun BulkDeleteCoroutine(nodes: List<NodeModelData>) {
    val uuid = UUID.randomUUID().toString()

    for (it in nodes) {
        // Item nodes get the item action and all others the folder action, so mixed selections
        // work.
        val deleteAction =
            if (NodeUtils.isItem(it)) {
                DeleteRequest.Action.DeleteItem
            } else {
                DeleteRequest.Action.DeleteFolder
            }

        val deleteRequest = DeleteRequest(action = deleteAction, requestId = uuid)
        // Each deletion suspends before the next starts, and an empty list sends no requests.
        NodeRepository.deleteNode(it, deleteRequest = deleteRequest)
    }
}
