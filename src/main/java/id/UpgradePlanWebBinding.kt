/*
 * Inflates upgrade_plan_web or wraps an existing view, exposing its LinearLayout root with a
 * toolbar, a progress bar and a web view.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.norretec.mythings.R

/** Binding of res/layout/upgrade_plan_web.xml. */
class UpgradePlanWebBinding private constructor(
    val root: LinearLayout,
    val toolbar: Toolbar,
    val progressBar: ProgressBar,
    val webView: WebView,
) {
    companion object {
        /**
         * Java callers get overloads taking one, two or three arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): UpgradePlanWebBinding {
            val view = inflater.inflate(R.layout.upgrade_plan_web, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * A missing toolbar, progressBar or webView ID throws NullPointerException from !!, and a
         * root that is not a LinearLayout throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): UpgradePlanWebBinding = UpgradePlanWebBinding(
            view as LinearLayout,
            view.findViewById<Toolbar>(R.id.toolbar)!!,
            view.findViewById<ProgressBar>(R.id.progressBar)!!,
            view.findViewById<WebView>(R.id.webView)!!,
        )
    }
}
