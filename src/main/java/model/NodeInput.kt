/*
 * Holds the input screen's Mode; fromValue parses "Add" or "Edit" in any case and gives null for
 * anything else.
 */
package model

/** The node input screen's work. */
class NodeInput {
    /** Whether it adds a new node or edits one (extra InputMode). */
    enum class Mode(val value: String) {
        Add("Add"),
        Edit("Edit");

        companion object {
            fun fromValue(value: String): Mode? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
        }
    }
}
