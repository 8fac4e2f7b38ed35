/*
 * Finds where a word starts in a string and reads a TextView's text.
 */
package strings

import android.widget.TextView

/** Where [word] starts a word of this text (at its start or after a non-letter), or null. */
fun String.containsWord(word: String, ignoreCase: Boolean = false): IntRange? {
    val options = if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet()
    // Only the start is checked, so "car" is found at 0..2 in "cart" but not in "scar".
    return Regex("(?<![\\p{L}\\p{N}])" + Regex.escape(word), options).find(this)?.range
}

/** The view's text, or null when it has none. */
fun TextView.toText(): String? = text?.toString()
