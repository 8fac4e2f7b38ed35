/*
 * Fills the shared temporary-access layout with the sent-request texts and a close button. It uses
 * the same layout as AccessRequestFragment with different strings. The button finishes the whole
 * hosting activity, not just this fragment.
 */
package se

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R

/** Tells the user that the temporary access request went to support; its button closes the screen. */
class AccessInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_temporary_access, container, false)
        // The !! makes a layout without these ids fail at once with a NullPointerException.
        view.findViewById<TextView>(R.id.titleTextView)!!.setText(R.string.startup_access_info_title)
        view.findViewById<TextView>(R.id.descriptionTextView)!!.setText(R.string.startup_access_info_desc)
        view.findViewById<TextView>(R.id.actionButton)!!.apply {
            setText(R.string.startup_close)
            // finish closes the activity hosting this fragment, along with anything else it shows.
            setOnClickListener { requireActivity().finish() }
        }
        return view
    }

    companion object {
        fun newInstance() = AccessInfoFragment()
    }
}
