/*
 * A pure function: the token is checked only for null and otherwise not read.
 */
package search

/**
 * Tidies a report search before it is sent: runs of spaces become one, ends are trimmed. Null when
 * nothing changes, or when there is no signed-in user, whose reports are the only ones searched.
 */
object SearchRewriter {
    fun rewrite(text: String, token: String?): String? {
        if (token == null) return null
        // E.g. " red   box " becomes "red box"; tabs and newlines count as spaces too.
        val tidy = text.trim().replace(Regex("\\s+"), " ")
        return if (tidy == text) null else tidy
    }
}
