/*
 * Binds the forgot password screen: a frame root, eight views under it including its content
 * column, and an included progress overlay with its own binding. The root must be a FrameLayout
 * and every id must be present, or bind throws. A layout edit that renames or retypes one of these
 * views must change this class too.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.norretec.mythings.R

class ActivityForgotPasswordBinding private constructor(
    val root: FrameLayout,
    val contentLayout: LinearLayout,
    val backButton: TextView,
    val resetPasswordTextView: TextView,
    val forgotPasswordDescTextView: TextView,
    val emailInputLayout: TextInputLayout,
    val emailEditText: EditText,
    val resetPasswordButton: Button,
    val proEmailAddressTextView: TextView,
    val progressBar: ProgressOverlayBinding,
) {
    companion object {
        /**
         * JvmStatic with JvmOverloads lets Java call inflate as a static method with one, two or
         * three arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ActivityForgotPasswordBinding {
            val view = inflater.inflate(R.layout.activity_forgot_password, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The overlay's binding is built over the view carrying the include's id. That id, not the
         * overlay layout's own root id, must be present.
         */
        @JvmStatic
        fun bind(view: View): ActivityForgotPasswordBinding = ActivityForgotPasswordBinding(
            view as FrameLayout,
            view.findViewById<LinearLayout>(R.id.contentLayout)!!,
            view.findViewById<TextView>(R.id.backButton)!!,
            view.findViewById<TextView>(R.id.resetPasswordTextView)!!,
            view.findViewById<TextView>(R.id.forgotPasswordDescTextView)!!,
            view.findViewById<TextInputLayout>(R.id.emailInputLayout)!!,
            view.findViewById<EditText>(R.id.emailEditText)!!,
            view.findViewById<Button>(R.id.resetPasswordButton)!!,
            view.findViewById<TextView>(R.id.proEmailAddressTextView)!!,
            ProgressOverlayBinding.bind(view.findViewById<View>(R.id.progressBar)!!),
        )
    }
}
