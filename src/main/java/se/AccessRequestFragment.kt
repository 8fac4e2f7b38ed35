/*
 * Fills the shared temporary-access layout and, on a tap, posts an empty JSON body to the server's
 * temporary access endpoint. The button stays disabled while the request is pending and is enabled
 * again when the callback returns. An error appears in an alert titled Error; success runs the
 * callback passed to newInstance.
 */
package se

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import core.ServerConfig
import he.AuthNavigator
import org.json.JSONObject

/** Asks support for temporary access to the account; [accessCompleted] runs once the request is sent. */
class AccessRequestFragment : Fragment() {
    /**
     * Set only through newInstance and kept in a field, not in the arguments, so a fragment the
     * system recreates has none and a success does nothing.
     */
    private var accessCompleted: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_temporary_access, container, false)
        view.findViewById<TextView>(R.id.titleTextView)!!.setText(R.string.startup_request_access_title)
        view.findViewById<TextView>(R.id.descriptionTextView)!!.setText(R.string.startup_request_access_desc)
        val button = view.findViewById<TextView>(R.id.actionButton)!!
        button.setOnClickListener {
            // Disabled before the request is sent, so a second tap can't send another while one is
            // pending.
            button.isEnabled = false
            ServerConfig.instance.request("POST", "/api/v2/user/temporary_access_requests", JSONObject()) { _, error ->
                button.isEnabled = true
                // The error takes precedence; the response body is never read.
                if (error != null) AuthNavigator.showAlert(view.context, "Error", error.message) else accessCompleted?.invoke()
            }
        }
        return view
    }

    companion object {
        /**
         * The callback is set before the fragment is attached, so it is in place by the time the
         * view exists.
         */
        fun newInstance(accessCompleted: () -> Unit) = AccessRequestFragment().apply { this.accessCompleted = accessCompleted }
    }
}
