/*
 * Names the journal's sources, each with a label for display.
 */
package entity

/** Where a change recorded in the journal was made. */
enum class JournalSource(val label: String) {
    PhotoPreview("Photo preview"),
}
