/*
 * Carries only the kind of node edited, with no node or data attached.
 */
package ij

/** What kind of node a recorded change edits. */
class ChangeRequest(val kind: Kind) {
    enum class Kind { EditItem, EditFolder }
}
