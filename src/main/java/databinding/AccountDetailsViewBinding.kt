/*
 * Holds typed references to the account details layout's views. inflate builds the view tree and
 * passes it to bind, which finds each child by id and binds the included progress overlay through
 * AccountProgressViewBinding, so the outer binding and the nested one refer to the same views.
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

/** Binding of res/layout/account_details_view.xml. */
class AccountDetailsViewBinding private constructor(
    val root: FrameLayout,
    val toolbarContainer: LinearLayout,
    val titleTextView: TextView,
    val emailInputLayout: CustomTextInputLayout,
    val passwordInputLayout: CustomTextInputLayout,
    val progressOverlay: AccountProgressViewBinding,
) {
    companion object {
        /**
         * Inflates with attachToRoot false and adds the view afterwards, so bind always gets the
         * layout's own root; attach with a null parent adds nothing.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): AccountDetailsViewBinding {
            val view = inflater.inflate(R.layout.account_details_view, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The root must be a FrameLayout and every id must be present; otherwise the cast or a !!
         * throws right here, when the binding is made.
         */
        @JvmStatic
        fun bind(view: View): AccountDetailsViewBinding = AccountDetailsViewBinding(
            view as FrameLayout,
            view.findViewById<LinearLayout>(R.id.toolbarContainer)!!,
            view.findViewById<TextView>(R.id.titleTextView)!!,
            view.findViewById<CustomTextInputLayout>(R.id.emailInputLayout)!!,
            view.findViewById<CustomTextInputLayout>(R.id.passwordInputLayout)!!,
            AccountProgressViewBinding.bind(view.findViewById<View>(R.id.progressOverlay)!!),
        )
    }
}
