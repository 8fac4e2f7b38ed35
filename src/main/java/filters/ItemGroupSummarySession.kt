/*
 * Keeps the parent ids, the group id and the finish callback as shared state until reset nulls all
 * three.
 */
package filters

import model.ItemGroup

/** What the item summary hands the item group summary it opens, and hears back when it closes. */
object ItemGroupSummarySession {
    var parentIds: ArrayList<String>? = null
    var itemGroupId: String? = null
    var onFinish: ((ItemGroup?) -> Unit)? = null

    fun reset() {
        parentIds = null
        itemGroupId = null
        onFinish = null
    }
}
