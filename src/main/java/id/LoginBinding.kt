/*
 * Inflates the login layout or wraps an existing view, resolving its child views and three
 * included layouts. The included layouts are handed to NavigationBarBinding, TextLinkFooterBinding
 * and ProgressOverlayBinding, so the outer binding also gives typed access to their children. All
 * lookups happen in bind, in argument order, and any failure aborts construction.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R
import com.norretec.mythings.customui.edittext.CustomTextInputLayout

/**
 * The navigationBar, logInFooterView and progressBar fields are nested bindings, not views; reach
 * their views through each binding's root and fields.
 */
class LoginBinding private constructor(
    val root: FrameLayout,
    val navigationBar: NavigationBarBinding,
    val welcomeTextView: TextView,
    val loginAccountTextView: TextView,
    val emailLogInTextInputLayout: CustomTextInputLayout,
    val passwordLoginTextInputLayout: CustomTextInputLayout,
    val forgotPasswordTextView: TextView,
    val logInButton: Button,
    val socialLoginContainer: LinearLayout,
    val logInFooterView: TextLinkFooterBinding,
    val progressBar: ProgressOverlayBinding,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): LoginBinding {
            val view = inflater.inflate(R.layout.login, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each nested bind casts the view it is given to its own root type. navigationBar must be
         * a FrameLayout holding backButton, logInFooterView a LinearLayout, and progressBar a
         * FrameLayout. A missing ID throws NullPointerException from !!.
         */
        @JvmStatic
        fun bind(view: View): LoginBinding = LoginBinding(
            view as FrameLayout,
            NavigationBarBinding.bind(view.findViewById<View>(R.id.navigationBar)!!),
            view.findViewById<TextView>(R.id.welcomeTextView)!!,
            view.findViewById<TextView>(R.id.loginAccountTextView)!!,
            view.findViewById<CustomTextInputLayout>(R.id.emailLogInTextInputLayout)!!,
            view.findViewById<CustomTextInputLayout>(R.id.passwordLoginTextInputLayout)!!,
            view.findViewById<TextView>(R.id.forgotPasswordTextView)!!,
            view.findViewById<Button>(R.id.logInButton)!!,
            view.findViewById<LinearLayout>(R.id.socialLoginContainer)!!,
            TextLinkFooterBinding.bind(view.findViewById<View>(R.id.logInFooterView)!!),
            ProgressOverlayBinding.bind(view.findViewById<View>(R.id.progressBar)!!),
        )
    }
}
