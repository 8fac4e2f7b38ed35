/*
 * Pairs a summary row's kind with the node it shows and an optional item group spec, which is null
 * by default.
 */
package rows

import data.ItemGroupSpec
import data.NodeModelData

/** A row of the inventory summary: an item (or a folder heading items grouped by folder). */
class RowItem(val type: Type, val content: Content, val itemGroupSpec: ItemGroupSpec? = null) {
    enum class Type { Folder, Item, ItemGroup, ItemSummary }

    class Content(val node: NodeModelData)
}
