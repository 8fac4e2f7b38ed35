/*
 * Small text helpers for profile fields: a presence check, title casing and splitting a full name.
 */
package qd

import java.util.Locale

/** Holds text other than white space. */
val String?.hasText: Boolean get() = !isNullOrBlank()

fun isPresent(text: String?) = text.hasText

/** "ann marie smith" reads "Ann Marie Smith". */
fun titleCase(text: String, locale: Locale) =
    text.split(' ').joinToString(" ") { word -> word.lowercase(locale).replaceFirstChar { it.titlecase(locale) } }

/** A full name's first word and the rest; either is null when missing. */
class NameParts(val first: String?, val last: String?)

fun splitName(fullName: String): NameParts {
    /**
     * Trims and splits on any run of white space, e.g. "  a  b c " gives first "a" and last "b c";
     * a blank name gives both null.
     */
    val words = fullName.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    return NameParts(words.firstOrNull(), words.drop(1).joinToString(" ").ifEmpty { null })
}
