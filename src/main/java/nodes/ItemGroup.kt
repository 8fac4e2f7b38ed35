package nodes

import scannables.Scannable

/** Items that belong together (variants of one thing), keyed by key, with a code of their own. */
class ItemGroup(val key: String?, val nodes: List<Node>?, val code: String?) : Scannable
