/*
 * Reads a text view's text, empty for no view or no text, and checks email addresses, each offered
 * as an extension and as a plain function.
 */
package qd

import android.widget.TextView
import com.norretec.mythings.utils.Utils

/** The view's text; empty when there is none. */
fun TextView.textOf(): String = text?.toString().orEmpty()

/**
 * The JVM name keeps this from clashing with the extension above, which compiles to the same
 * signature.
 */
@JvmName("textOfView")
fun textOf(view: TextView?): String = view?.textOf().orEmpty()

/** An email address as the older sign-in screens accept it. */
fun String?.isValidEmail() = Utils.isValidEmail(this)

@JvmName("isValidEmailAddress")
fun isValidEmail(email: String?) = email.isValidEmail()
