package textutils

import androidx.core.text.HtmlCompat

/** The text of an HTML message, without its tags. */
fun String.stripHtml() = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
