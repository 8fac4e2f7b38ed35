/*
 * Wraps the custom_toggle layout, exposing its root and the SwitchCompat that bind finds.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.norretec.mythings.R

/** View binding of res/layout/custom_toggle.xml. */
class CustomToggleBinding private constructor(val root: View, val toggle: SwitchCompat) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): CustomToggleBinding {
            val view = inflater.inflate(R.layout.custom_toggle, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The root is not cast, so only a missing toggle id fails, with IllegalArgumentException.
         */
        @JvmStatic
        fun bind(view: View) = CustomToggleBinding(view, view.requireViewById(R.id.toggle))
    }
}
