/*
 * Holds one row's state, which callers fill after construction; a row starts collapsed, childless
 * and at the top level.
 */
package summarylist

import models.NodeModelData

/** A folder row of the filter screen's tree; [level] is its depth below the top-level folders. */
class SummaryListItem(val node: NodeModelData) {
    var hasChildren = false
    var children: List<NodeModelData> = emptyList()
    var childIds: List<String> = emptyList()
    var level = 0
    var isExpanded = false
}
