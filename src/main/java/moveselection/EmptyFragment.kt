/*
 * Builds its only view in code, a centred TextView, so no layout file is needed.
 */
package moveselection

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R

/** What the move screen shows when it was given nothing to move. */
class EmptyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(R.string.newer_items_nothing_to_move)
            gravity = Gravity.CENTER
            // The null theme reads the colour as declared; this form of getColor needs API 23.
            setTextColor(resources.getColor(R.color.newer_items_secondary_text, null))
        }
}
