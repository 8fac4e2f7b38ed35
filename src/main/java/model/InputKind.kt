/*
 * Turns kind strings into Item or Folder.
 */
package model

/** What the input screen makes: an item or a folder (extra InputKind). */
enum class InputKind(val value: String) {
    Item("Item"),
    Folder("Folder");

    companion object {
        /**
         * Case-insensitive, e.g. "folder" gives Folder; unknown text gives null.
         */
        fun fromValue(value: String): InputKind? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
