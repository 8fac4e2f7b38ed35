/*
 * Thin forwards to the qd helpers, with getText as a second name for textOf and a null-or-blank
 * content test.
 */
package textutils

import android.widget.TextView
import qd.isValidEmail
import qd.textOf

/** Text helpers of the account and custom field screens. */
object QuantityTextUtils {
    /**
     * The qualified name calls the top-level qd.textOf rather than this member, so it does not
     * recurse.
     */
    fun textOf(view: TextView?) = qd.textOf(view)
    fun getText(view: TextView?) = textOf(view)
    fun isValidEmail(email: String?) = email.isValidEmail()
    fun hasContent(text: CharSequence?) = !text.isNullOrBlank()
}
