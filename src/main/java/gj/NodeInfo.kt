package gj

/** An entry of an item group's list: a node, or a link to one elsewhere ([linkTargetId]). */
class NodeInfo(val node: Node?, val linkTargetId: String? = null)
