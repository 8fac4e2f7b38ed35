/*
 * Holds one move request at a time for MoveNodeActivity in process-wide fields. The caller fills
 * it through select or create, the screen reads it back through the getters, and reset empties it.
 * Both filling calls reset first, so the two modes never mix: create clears any earlier selection,
 * and select clears any destination.
 */
package state

import nodes.NodeModelData

/**
 * Hand-off to MoveNodeActivity, filled by its caller before it starts the screen and reset when
 * the screen goes. Select mode moves the selected nodes into a folder the user picks; create mode
 * makes a new folder in the destination and puts the node (or nodes) in it.
 */
object MoveState {
    private var selection: List<NodeModelData>? = null
    private var destination: NodeModelData? = null
    private var node: NodeModelData? = null
    private var multiple = false
    private var action: String? = null
    private var source: String? = null

    /** Select mode: the nodes to move; source names the screen that asks. */
    fun select(nodes: List<NodeModelData>, source: String?) {
        reset()
        selection = nodes
        this.source = source
    }

    /** Create mode: a new folder in destination (the root folder for top level) that gets node. */
    fun create(destination: NodeModelData, node: NodeModelData?, multiple: Boolean, action: String?, source: String?) {
        reset()
        this.destination = destination
        this.node = node
        this.multiple = multiple
        this.action = action
        this.source = source
    }

    /**
     * Create mode depends on the destination alone, so a create call counts as create mode even
     * when node is null.
     */
    fun isCreateMode() = destination != null

    /**
     * An empty list leaves select mode off, so after select with an empty list both checks are
     * false.
     */
    fun isSelectMode() = !selection.isNullOrEmpty()

    fun getSelection(): List<NodeModelData> = selection.orEmpty()

    fun getDestination(): NodeModelData? = destination

    fun getNode(): NodeModelData? = node

    fun isMultiple() = multiple

    fun getAction(): String? = action

    fun getSource(): String? = source

    fun reset() {
        selection = null
        destination = null
        node = null
        multiple = false
        action = null
        source = null
    }
}
