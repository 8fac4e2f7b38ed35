/*
 * Starts ItemDetailActivity from the given activity with two extras: node_id, the shown node's id,
 * and is_from_edit set to true.
 */
package navigation

import android.app.Activity
import android.content.Intent
import com.norretec.mythings.features.additem.activity.ItemDetailActivity
import common.ItemDetailsSource
import data.NodeModelData
import options.InventoryViewOptions

/** Opens an item in the older program's item screen (where it is seen and edited). */
object ItemDetailsNavigator {
    fun showItemDetails(
        activity: Activity,
        node: NodeModelData,
        screenName: String?,
        shouldLogUpdateNodeEvent: Boolean,
        associate: Any?,
        recentlyUpdatedParts: Any?,
        onItemNodeDelete: () -> Unit,
        _viewType: ItemDetailsSource,
        viewOptions: InventoryViewOptions,
        viewedNode: NodeModelData?
    ) {
        // When viewedNode is not null it takes the place of node, so its id is the one sent.
        val item = viewedNode ?: node
        activity.startActivity(Intent(activity, ItemDetailActivity::class.java)
            .putExtra("node_id", item.id)
            .putExtra("is_from_edit", true))
    }
}
