/*
 * Marks a journal entry as an edit of either an item or a folder.
 */
package helpers

/** What a change was, as the journal of changes records it. */
class JournalInfo(val type: Type) {
    enum class Type { EditItem, EditFolder }
}
