/*
 * Gives typed access to the session-expired screen. Its LinearLayout root holds a login container,
 * title, message and subtitle texts, a password field with its TextInputLayout, provider views, a
 * logout text, and two nested sections bound by SessionExpiredButtonsBinding and
 * VerifyContainerBinding. inflate builds R.layout.session_expired and bind resolves everything in
 * one pass.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.norretec.mythings.R

class SessionExpiredBinding private constructor(
    val root: LinearLayout,
    val buttonsContainer: SessionExpiredButtonsBinding,
    val verifyContainer: VerifyContainerBinding,
    val loginContainer: LinearLayout,
    val titleTextView: TextView,
    val messageTextView: TextView,
    val passwordInputLayout: TextInputLayout,
    val passwordField: EditText,
    val providersContainer: TextView,
    val providersLayout: TextView,
    val logoutButton: TextView,
    val providersList: LinearLayout,
    val subtitleTextView: TextView,
) {
    companion object {
        /**
         * Lets Java code call inflate with one, two or three arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): SessionExpiredBinding {
            val view = inflater.inflate(R.layout.session_expired, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The two nested sections are bound first, in argument order, from the views found under
         * their ids. Every lookup uses !!, so any missing id throws NullPointerException and no
         * binding is returned. providersContainer and providersLayout are typed TextView, so the
         * layout must declare TextViews or subclasses there.
         */
        @JvmStatic
        fun bind(view: View): SessionExpiredBinding = SessionExpiredBinding(
            view as LinearLayout,
            SessionExpiredButtonsBinding.bind(view.findViewById<View>(R.id.buttonsContainer)!!),
            VerifyContainerBinding.bind(view.findViewById<View>(R.id.verifyContainer)!!),
            view.findViewById<LinearLayout>(R.id.loginContainer)!!,
            view.findViewById<TextView>(R.id.titleTextView)!!,
            view.findViewById<TextView>(R.id.messageTextView)!!,
            view.findViewById<TextInputLayout>(R.id.passwordInputLayout)!!,
            view.findViewById<EditText>(R.id.passwordField)!!,
            view.findViewById<TextView>(R.id.providersContainer)!!,
            view.findViewById<TextView>(R.id.providersLayout)!!,
            view.findViewById<TextView>(R.id.logoutButton)!!,
            view.findViewById<LinearLayout>(R.id.providersList)!!,
            view.findViewById<TextView>(R.id.subtitleTextView)!!,
        )
    }
}
