/*
 * Inflates text_link_footer or wraps an existing view, exposing a LinearLayout root with start and
 * end text views; LoginBinding binds its included footer through bind.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

class TextLinkFooterBinding private constructor(
    val root: LinearLayout,
    val startTextView: TextView,
    val endTextView: TextView,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): TextLinkFooterBinding {
            val view = inflater.inflate(R.layout.text_link_footer, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The view passed in must be a LinearLayout containing startTextView and endTextView, or
         * bind throws.
         */
        @JvmStatic
        fun bind(view: View): TextLinkFooterBinding = TextLinkFooterBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.startTextView)!!,
            view.findViewById<TextView>(R.id.endTextView)!!,
        )
    }
}
