/*
 * Shows the session's support address when the form can't be sent. One button opens the address as
 * a mailto link, and another closes the activity.
 */
package td

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import zi.ActivityUtils

/** When the form can't be sent: the support address to write to, and a way out. */
class FallbackFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.contact_fallback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val address = ActivityUtils.session().supportEmail()
        view.findViewById<TextView>(R.id.fallbackMessage)!!.text = getString(R.string.contact_fallback_message, address)
        view.findViewById<Button>(R.id.fallbackEmail)!!.setOnClickListener {
            // The address is used unchanged in the mailto link.
            ActivityUtils.openUrl(requireActivity(), "mailto:$address")
        }
        // Close finishes the activity instead of returning to the form.
        view.findViewById<Button>(R.id.fallbackClose)!!.setOnClickListener { requireActivity().finish() }
    }
}
