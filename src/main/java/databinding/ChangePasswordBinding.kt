/*
 * Gives the change-password screen typed handles on its toolbar holder, the current and new
 * password input layouts and the forgot-password text. A loader section is bound through
 * AccountProgressBinding. inflate builds R.layout.change_password and hands it to bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R
import com.norretec.mythings.customui.edittext.CustomTextInputLayout

/** Binding of res/layout/change_password.xml. */
class ChangePasswordBinding private constructor(
    val root: FrameLayout,
    val toolbarContainer: LinearLayout,
    val inputCurrentPassword: CustomTextInputLayout,
    val inputNewPassword: CustomTextInputLayout,
    val txtForgotPassword: TextView,
    val loader: AccountProgressBinding,
) {
    companion object {
        /**
         * Adds Java overloads that leave out parent and attach, matching the Kotlin defaults.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ChangePasswordBinding {
            val view = inflater.inflate(R.layout.change_password, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Every !! turns a missing id into NullPointerException; the loader view is found first
         * and passed whole to AccountProgressBinding.bind, which resolves its own children within
         * it.
         */
        @JvmStatic
        fun bind(view: View): ChangePasswordBinding = ChangePasswordBinding(
            view as FrameLayout,
            view.findViewById<LinearLayout>(R.id.toolbarContainer)!!,
            view.findViewById<CustomTextInputLayout>(R.id.inputCurrentPassword)!!,
            view.findViewById<CustomTextInputLayout>(R.id.inputNewPassword)!!,
            view.findViewById<TextView>(R.id.txtForgotPassword)!!,
            AccountProgressBinding.bind(view.findViewById<View>(R.id.loader)!!),
        )
    }
}
