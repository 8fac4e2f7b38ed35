/*
 * Fills the same prompt layout as ConnectedAccountFragment and adds a SocialLoginView with two
 * providers above the email button. The texts fall back to string resources when null and are read
 * only in onCreateView, so they must be set first.
 */
package me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import he.AuthNavigator
import ne.SocialLoginView
import oe.AuthFlowController
import oe.AuthProvider

/** Sign-up: with a social account (sign-in stand-ins that never sign in) or with email. */
class SocialSignUpFragment : Fragment() {
    var title: String? = null
    var subtitle: String? = null
    var buttonText: String? = null
    var footer: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_sign_up_prompt, container, false)
        view.findViewById<TextView>(R.id.titleTextView)!!.text = title ?: getString(R.string.startup_social_title)
        view.findViewById<TextView>(R.id.subtitleTextView)!!.text = subtitle ?: getString(R.string.startup_social_subtitle)
        // Unlike ConnectedAccountFragment, the footer here also has a fallback, the terms text.
        view.findViewById<TextView>(R.id.footerTextView)!!.text = footer ?: getString(R.string.startup_terms_footer)
        // The layout must hold providersContainer, which receives the view built here.
        view.findViewById<LinearLayout>(R.id.providersContainer)!!.addView(SocialLoginView(requireContext()).apply {
            // Uses whatever controller is current when the view is built.
            setConfig(AuthFlowController.current())
            setProviders(listOf(AuthProvider.Type.Apple, AuthProvider.Type.Google))
            // Only the message is used, shown in an alert titled "Error"; the other two arguments
            // are ignored.
            setOnSuccessfulLogin { _, message, _ -> AuthNavigator.showAlert(context, "Error", message) }
            setUp(SocialLoginView.Mode.SignUp)
        })
        view.findViewById<TextView>(R.id.actionButton)!!.apply {
            text = buttonText ?: getString(R.string.startup_sign_up_email)
            // Opens sign-up, where ConnectedAccountFragment opens login.
            setOnClickListener { AuthNavigator.openSignUp(requireActivity()) }
        }
        return view
    }
}
