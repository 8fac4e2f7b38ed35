/*
 * Adds alert operations backed by two stores: the node comes from the local database, and deletion
 * goes to AlertRepository.
 */
@file:JvmName("AlertExtensions")

package com.norretec.mythings.objects.types

import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.objects.models.Alert
import com.norretec.mythings.objects.models.FolderNode
import dj.AlertRepository

/** The node the alert is on, from the app's database; null when it is gone. */
val Alert.node: FolderNode?
    get() {
        // Without a node id there is nothing to look up, so the getter gives null at once.
        val id = nodeId ?: return null
        // This blocks the calling thread until the lookup ends. Any error from the lookup
        // completes empty, so the getter gives null.
        return NorretecApplication.instance().database().nodeDao.getNode(id).toMaybe()
            .map { FolderNode(it) }.onErrorComplete().blockingGet()
    }

/** Deletes the alert; the count of alerts deleted (0 when the backend had none by its id). */
fun Alert.delete(sync: Boolean, notify: Boolean): Int =
    if (AlertRepository.delete(this, sync, null)) 1 else 0
