/*
 * Keeps the last saved tag names and the last tapped tag in memory. On save, each name is made
 * sure to exist as a database tag, and then a sync starts. The names are set at once on the
 * caller's thread, while the database work runs on a fresh thread each time. savedTags can
 * therefore name tags that are not stored yet.
 */
package helpers

import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.db.local.entity.TagEntity
import com.norretec.mythings.network.sync.SyncJob
import java.util.Date

/**
 * The tags chosen on the add-tags screen, for the screen that opened it (the tags saved and the tag
 * last tapped), over the app's own tag list (its Room database), which every saved tag joins.
 */
object TagsStore {
    var savedTags: List<String> = emptyList()
        private set
    var selectedTag: String? = null
        private set

    /** Keeps the saved tags and adds the new ones to the app's tags, in the background. */
    fun save(tags: List<String>) {
        savedTags = tags
        Thread {
            // Tags are made one at a time, in list order, with blocking calls, and the sync starts
            // only after all of them.
            tags.forEach { tagFor(it) }
            SyncJob.startSync()
        }.start()
    }

    fun select(tag: String) {
        selectedTag = tag
    }

    /** The app's tag of that name, made (to be synced) when there is none; blocks. */
    fun tagFor(name: String): TagEntity {
        val dao = NorretecApplication.instance().database().tagDao
        // A lookup error, or a row whose name isn't exactly equal, falls through to creating a new
        // tag.
        dao.getTagByName(name).onErrorReturnItem(TagEntity()).blockingGet().takeIf { it.tagName == name }?.let { return it }
        val tag = TagEntity().apply {
            tagName = name
            createdAt = Date()
            updatedAt = createdAt
            // Marked as changed for the sync that save starts next.
            setIsChanged(1)
        }
        tag.id = dao.createTag(tag)
        return tag
    }
}
