/*
 * The choices offered for linking a node, including cancel.
 */
package bg

/** What to link a node to: a new node, or one that exists. */
object LinkAction {
    enum class Option { CreateNew, LinkExisting, Cancel }
}
