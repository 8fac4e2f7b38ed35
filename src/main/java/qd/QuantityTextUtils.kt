/*
 * Forwards a field's trimmed text and the email check to the shared helpers, in object form.
 */
package qd

import android.widget.EditText
import com.norretec.mythings.utils.Utils

object QuantityTextUtils {
    fun textOf(field: EditText): String = field.textString()

    fun isValidEmail(email: String?): Boolean = Utils.isValidEmail(email)
}
