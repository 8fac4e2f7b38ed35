package app.shared.core.text

import android.widget.TextView
import com.norretec.mythings.utils.Utils

/**
 * Reads text from fields and checks email addresses with the app's shared rule.
 */
object TextUtils {
    /** The view's text, trimmed; empty when there is none. */
    fun text(view: TextView): String = view.text?.toString()?.trim().orEmpty()

    /** An email address as the app's sign-in screens accept it. */
    fun isValidEmail(email: String) = Utils.isValidEmail(email)
}
