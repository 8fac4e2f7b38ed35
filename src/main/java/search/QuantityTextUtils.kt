/*
 * Packs the summary search's text and folder filter into a Query value. Only the text changes on
 * the way: surrounding whitespace is trimmed, e.g. " bolt " becomes "bolt".
 */
package search

/** The inventory summary's search: words in an item's name or notes, within the folders shown. */
object QuantityTextUtils {
    data class Query(val text: String, val folderIds: List<String>, val allFolders: Boolean, val lowStock: Boolean)

    fun buildSearchQuery(text: String, folderIds: List<String>, allFolders: Boolean, lowStock: Boolean) =
        Query(text.trim(), folderIds, allFolders, lowStock)
}
