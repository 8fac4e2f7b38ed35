/*
 * Groups are built per query and never stored; the name serves as both the group's id and its
 * name.
 */
package model

import com.norretec.mythings.application.NorretecApplication

/**
 * Items that are kinds of one thing. The older data keeps no groups of its own: items of one name
 * stand for one thing (as on the item summary), so a group is the items of a name, and each item
 * is one of its variants.
 */
class ItemGroup(val id: String, val name: String, val itemIds: List<String>) {

    class Variant(val id: String, val name: String)

    /** The group's first item, the one its summary opens from. */
    fun root(): String? = itemIds.firstOrNull()

    companion object {
        /** The group of items named [id], or null when there is no such item. */
        fun fetch(id: String): ItemGroup? {
            val ids = ArrayList<String>()
            // isLeafItem = 1 keeps folders out, and the name is bound as an argument rather than
            // spliced into the SQL.
            NorretecApplication.instance().database()
                .query("SELECT id FROM NodeEntity WHERE isLeafItem = 1 AND name = ?", arrayOf(id))
                .use { while (it.moveToNext()) ids.add(it.getString(0)) }
            // E.g. three items named "Drill" give a group of three ids, with the first id found as
            // root; no match gives null.
            return if (ids.isEmpty()) null else ItemGroup(id, id, ids)
        }
    }
}

/**
 * Every variant gets the group's name, since its items share it; ids keep the cursor's order.
 */
fun ItemGroup.variants(): List<ItemGroup.Variant> = itemIds.map { ItemGroup.Variant(it, name) }
