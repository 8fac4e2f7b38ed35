package qd

import android.widget.EditText

/** The field's text, trimmed. */
fun EditText.textString(): String = text?.toString()?.trim().orEmpty()
