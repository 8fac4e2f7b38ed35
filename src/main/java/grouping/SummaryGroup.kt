package grouping

import model.Node

/**
 * One folder's run of nodes in the item summary list. [index] is the row of its heading; its nodes
 * follow. [id] is the folder's id, or null for nodes outside the chosen folders.
 */
class SummaryGroup(val index: Int, val id: String?, val nodes: List<Node>)
