/*
 * A process-wide list of nodes picked for a move; NodeActions.moveNodes fills it and then clears
 * it.
 */
package actions

import model.Node

/** The nodes picked for the move that is under way. */
object MoveSelection {
    val nodes = ArrayList<Node>()

    fun clear() = nodes.clear()
}
