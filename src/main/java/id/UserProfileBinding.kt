/*
 * Inflates user_profile or wraps an existing view, resolving its form fields, account sections and
 * progress view once under a FrameLayout root. The four CustomTextInputLayout fields, the
 * connected-accounts and sso containers and their texts are plain views. progressView is instead
 * passed through AccountProgressBinding.bind and held as a nested binding. All lookups run in bind
 * in argument order, and any failure aborts construction.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R
import com.norretec.mythings.customui.edittext.CustomTextInputLayout
import databinding.AccountProgressBinding

/** Binding of res/layout/user_profile.xml. */
class UserProfileBinding private constructor(
    val root: FrameLayout,
    val menuContainer: LinearLayout,
    val saveButton: TextView,
    val nameLayout: CustomTextInputLayout,
    val emailLayout: CustomTextInputLayout,
    val passwordLayout: CustomTextInputLayout,
    val phoneLayout: CustomTextInputLayout,
    val passwordButton: TextView,
    val subtitleView: TextView,
    val connectedAccountsContainerView: LinearLayout,
    val providerContainer: LinearLayout,
    val ssoEnabledContainerView: LinearLayout,
    val ssoEnabledTextView: TextView,
    val ssoEnabledDescriptionTextView: TextView,
    val progressView: AccountProgressBinding,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): UserProfileBinding {
            // Passing parent with attachToRoot false lets the inflater build layout params for the
            // root without attaching it; attach then decides whether addView runs.
            val view = inflater.inflate(R.layout.user_profile, parent, false)
            // With attach true and a null parent nothing is added, and the caller must attach the
            // returned root itself.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The progressView ID must exist, or !! throws NullPointerException before
         * AccountProgressBinding.bind is called; every other missing ID fails the same way.
         * progressView is a binding, not a view, so its views are reached through that binding.
         */
        @JvmStatic
        fun bind(view: View): UserProfileBinding = UserProfileBinding(
            view as FrameLayout,
            view.findViewById<LinearLayout>(R.id.menuContainer)!!,
            view.findViewById<TextView>(R.id.saveButton)!!,
            view.findViewById<CustomTextInputLayout>(R.id.nameLayout)!!,
            view.findViewById<CustomTextInputLayout>(R.id.emailLayout)!!,
            view.findViewById<CustomTextInputLayout>(R.id.passwordLayout)!!,
            view.findViewById<CustomTextInputLayout>(R.id.phoneLayout)!!,
            view.findViewById<TextView>(R.id.passwordButton)!!,
            view.findViewById<TextView>(R.id.subtitleView)!!,
            view.findViewById<LinearLayout>(R.id.connectedAccountsContainerView)!!,
            view.findViewById<LinearLayout>(R.id.providerContainer)!!,
            view.findViewById<LinearLayout>(R.id.ssoEnabledContainerView)!!,
            view.findViewById<TextView>(R.id.ssoEnabledTextView)!!,
            view.findViewById<TextView>(R.id.ssoEnabledDescriptionTextView)!!,
            AccountProgressBinding.bind(view.findViewById<View>(R.id.progressView)!!),
        )
    }
}
