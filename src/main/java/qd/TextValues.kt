package qd

import android.widget.EditText
import java.util.Locale

/** The field's text, trimmed. */
fun EditText.textValue(): String = text?.toString()?.trim() ?: ""

/** The text as it is written in [locale] (role names are sent to analytics in lower case). */
fun String.localized(locale: Locale): String = lowercase(locale)
