/*
 * Small extensions over the stored and in-memory node entities and over access roles. The journal
 * call here only writes to the log.
 */
package helpers

import com.norretec.mythings.db.local.entity.NodeEntity as StoredNode
import entity.JournalSource
import entity.NodeEntity
import model.AccessRole
import timber.log.Timber

fun StoredNode.isItem() = isLeafItem()

/**
 * Item and folder are each other's negation, so every stored node is exactly one of the two.
 */
fun StoredNode.isFolder() = !isLeafItem()

/** Whether the node shows a bundled icon rather than a photo of its own. */
fun NodeEntity.hasPlaceholderPhoto() = hasBundledIcon

/**
 * Only the Editor role yields true.
 */
fun AccessRole.canEdit() = this == AccessRole.Editor

/** Records in the app's log that [entity] was changed from [source]. */
fun logJournal(source: JournalSource, entity: StoredNode?) {
    // A null entity is logged with a null name.
    Timber.i("Changed from %s: %s", source.label, entity?.name)
}
