/*
 * Adapts a stored node row to the newer item screens by copying it through a Parcel into a
 * subclass that adds read-only views of its thumbnail. of() does the copy, load() fetches one row
 * by id with a blocking read, and the folder lookup runs raw SQL for folder ids and then loads
 * each one through load(). Equality and hashing go by id alone, so a copy equals the row it came
 * from.
 */
package entity

import android.os.Parcel
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.db.local.entity.NodeEntity as StoredNode

/**
 * A folder or item of the older Room database as the newer item screens read it: a copy of its
 * row (so it is stored as one), with what the newer screens ask of it. The older program keeps a
 * node's first photo as its thumbnail, or a bundled icon when it has none, and no item groups.
 */
class NodeEntity private constructor(row: Parcel) : StoredNode(row) {

    /** The item group whose variant the node is; the older items carry no variant attributes, so none. */
    val itemGroupId: String? get() = null

    /** Whether the node shows a bundled icon (or nothing) rather than a photo of its own. */
    val hasBundledIcon: Boolean
        get() = thumbnailPath.isNullOrEmpty() ||
            thumbnailPath.contains(NorretecApplication.instance().getString(R.string.drawable_string))

    /** The first photo, a file path or its cloud address; null without photos. */
    val photoUrl: String? get() = thumbnailPath.takeUnless { hasBundledIcon }

    /** The thumbnail: a photo's path, a bundled icon or empty. */
    val thumbnailUrl: String? get() = thumbnailPath

    /**
     * Equal to any stored node with the same id, copied or not; hashCode below hashes only the id,
     * so the two agree.
     */
    override fun equals(other: Any?) = other is StoredNode && other.id == id

    override fun hashCode() = id.hashCode()

    companion object {
        /** The row as the newer screens read it; the row's own Parcelable form copies every column. */
        fun of(row: StoredNode): NodeEntity {
            // Already a copy: returned as is, with no second round trip through a parcel.
            if (row is NodeEntity) return row
            val parcel = Parcel.obtain()
            try {
                row.writeToParcel(parcel, 0)
                // Rewinds so the constructor reads the columns from the start of what
                // writeToParcel just wrote.
                parcel.setDataPosition(0)
                return NodeEntity(parcel)
            } finally {
                // Returns the parcel to the pool whether or not the copy succeeds.
                parcel.recycle()
            }
        }

        /**
         * The folders that hold items with this Norretec ID. The older data gives items no ID of
         * their own, so an item's name stands for it: items of one name are one thing stocked in
         * several folders. Every folder when the ID is null.
         */
        fun foldersWithNorretecId(norretecId: String?): List<NodeEntity> {
            val db = NorretecApplication.instance().database()
            // Null ID: every folder (isLeafItem = 0), by name ignoring case. Otherwise the
            // distinct parents of items with exactly that name, so a folder holding two such items
            // is listed once.
            val sql = if (norretecId == null) "SELECT id FROM NodeEntity WHERE isLeafItem = 0 ORDER BY name COLLATE NOCASE"
            else "SELECT DISTINCT f.id FROM NodeEntity f JOIN NodeEntity i ON i.parentId = f.id " +
                "WHERE i.isLeafItem = 1 AND i.name = ? ORDER BY f.name COLLATE NOCASE"
            val ids = ArrayList<String>()
            // The ID goes in as a bound argument, not spliced into the SQL text.
            db.query(sql, if (norretecId == null) arrayOf() else arrayOf(norretecId)).use { while (it.moveToNext()) ids.add(it.getString(0)) }
            // Ids whose row fails to load are dropped instead of failing the whole list.
            return ids.mapNotNull { load(it) }
        }

        /** The stored node with this id, or null; reads the database, so off the main thread. */
        fun load(id: String?): NodeEntity? = try {
            // blockingGet waits on this thread for the DAO's reply; any RuntimeException it throws
            // becomes null below.
            id?.let { of(NorretecApplication.instance().database().getNodeDao().getNode(it).blockingGet()) }
        } catch (e: RuntimeException) {
            null
        }
    }
}
