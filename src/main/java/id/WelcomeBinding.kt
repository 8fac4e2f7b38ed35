/*
 * Holds the views of the welcome layout, found once by id so callers reach them as typed
 * properties. inflate builds the layout and hands it to bind. bind casts the root and looks up
 * each child, and throws as soon as one id is missing from the layout.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norretec.mythings.R

class WelcomeBinding private constructor(
    val root: LinearLayout,
    val welcomeScreenViewPager: ViewPager,
    val pageIndicator: TabLayout,
    val contentTextView: TextView,
    val signUpButton: Button,
    val alreadyHaveTextView: TextView,
    val loginTextView: TextView,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): WelcomeBinding {
            // Inflated without attaching, so attaching is left to the attach flag below. With
            // attach set but no parent, nothing is attached.
            val view = inflater.inflate(R.layout.welcome, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The layout's root must be a LinearLayout, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): WelcomeBinding = WelcomeBinding(
            view as LinearLayout,
            view.findViewById<ViewPager>(R.id.welcomeScreenViewPager)!!,
            view.findViewById<TabLayout>(R.id.pageIndicator)!!,
            view.findViewById<TextView>(R.id.contentTextView)!!,
            view.findViewById<Button>(R.id.signUpButton)!!,
            view.findViewById<TextView>(R.id.alreadyHaveTextView)!!,
            view.findViewById<TextView>(R.id.loginTextView)!!,
        )
    }
}
