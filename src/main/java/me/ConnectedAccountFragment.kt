/*
 * Fills the shared sign-up prompt layout from this screen's fields, each falling back to a string
 * resource when null, and its button opens the login screen. The fields are read only in
 * onCreateView, so they must be set before the view is made.
 */
package me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import he.AuthNavigator

/** Links a sign-in method to an account: the user signs in to the account with email. */
class ConnectedAccountFragment : Fragment() {
    var title: String? = null
    var subtitle: String? = null
    var buttonText: String? = null
    var footer: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_sign_up_prompt, container, false)
        // The !! make a layout without these ids fail here with an exception.
        view.findViewById<TextView>(R.id.titleTextView)!!.text = title ?: getString(R.string.startup_connected_title)
        view.findViewById<TextView>(R.id.subtitleTextView)!!.text = subtitle ?: getString(R.string.startup_connected_subtitle)
        // No fallback: a null footer leaves the text empty.
        view.findViewById<TextView>(R.id.footerTextView)!!.text = footer
        view.findViewById<TextView>(R.id.actionButton)!!.apply {
            text = buttonText ?: getString(R.string.ftux_signIn)
            setOnClickListener { AuthNavigator.openLogin(requireActivity()) }
        }
        return view
    }
}
