/*
 * Passes the search text and token straight to search.SearchRewriter.rewrite and returns its
 * result unchanged.
 */
package text

/** As search.SearchRewriter: a tidied search text, null when nothing changes or no one is signed in. */
object SearchTextFormatter {
    fun format(text: String, token: String?): String? = search.SearchRewriter.rewrite(text, token)
}
