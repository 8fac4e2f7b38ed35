/*
 * Small helpers for scanned and displayed text.
 */
package codes

import android.util.Patterns

object QuantityTextUtils {
    /**
     * Both checks must pass: the platform URL pattern and an http, https or www start. A bare
     * domain is refused.
     */
    fun isWebLink(text: String) = Patterns.WEB_URL.matcher(text).matches() && (text.startsWith("http://") || text.startsWith("https://") || text.startsWith("www."))

    /** The scanned text without surrounding blanks and line breaks. */
    fun normalize(text: String) = text.trim().replace("\n", "").replace("\r", "")

    /** A name for a sentence: at most 40 characters, longer ones cut with an ellipsis. */
    fun displayName(name: String) = if (name.length > 40) name.take(39) + "\u2026" else name
}
