/*
 * Wraps the warning layout: inflate builds it detached, adds it to parent when attach is set, and
 * bind casts the root to FrameLayout and requires the warning text view, so a wrong root type or
 * missing id throws.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.norretec.mythings.R

/** Binding of res/layout/warning.xml. */
class WarningBinding private constructor(
    val root: FrameLayout,
    val warningTextView: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): WarningBinding {
            val view = inflater.inflate(R.layout.warning, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): WarningBinding = WarningBinding(
            view as FrameLayout,
            view.requireViewById(R.id.warningTextView)
        )
    }
}
