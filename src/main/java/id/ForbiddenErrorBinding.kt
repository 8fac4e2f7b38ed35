/*
 * Inflates forbidden_error or wraps an existing view, exposing its LinearLayout root and one
 * action text view.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

class ForbiddenErrorBinding private constructor(
    val root: LinearLayout,
    val actionView: TextView,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ForbiddenErrorBinding {
            val view = inflater.inflate(R.layout.forbidden_error, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * findViewById searches the root and its descendants. A missing actionView makes the !!
         * throw NullPointerException, and a root that is not a LinearLayout throws
         * ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): ForbiddenErrorBinding = ForbiddenErrorBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.actionView)!!,
        )
    }
}
