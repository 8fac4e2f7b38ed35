/*
 * Reuses the export step layout with sign-in texts, and shows its action button, which runs
 * whatever action the caller set.
 */
package pd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R

/** Shown instead of the export when it can't be made yet (no account); its button tries again. */
class BottomSheetFragment : Fragment() {
    /**
     * Set by the opener; until it is set, the button does nothing. It is a plain field, so a
     * fragment rebuilt by the system starts without it.
     */
    private var action: (() -> Unit)? = null

    fun setAction(action: () -> Unit) {
        this.action = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.export_step, container, false)
        // requireViewById throws if the layout lacks any of these ids.
        view.requireViewById<TextView>(R.id.exportTitleTextView).setText(R.string.export_sign_in)
        view.requireViewById<TextView>(R.id.exportMessageTextView).setText(R.string.export_sign_in_message)
        val button = view.requireViewById<Button>(R.id.exportActionButton)
        button.setText(R.string.export_try_again)
        button.visibility = View.VISIBLE
        button.setOnClickListener { action?.invoke() }
        return view
    }
}
