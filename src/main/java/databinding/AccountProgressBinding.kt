/*
 * Holds typed references to the account progress layout: the FrameLayout root and its
 * progressContainer.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norretec.mythings.R

/** Binding of res/layout/account_progress.xml. */
class AccountProgressBinding private constructor(
    val root: FrameLayout,
    val progressContainer: FrameLayout,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): AccountProgressBinding {
            val view = inflater.inflate(R.layout.account_progress, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AccountProgressBinding = AccountProgressBinding(
            view as FrameLayout,
            view.findViewById<FrameLayout>(R.id.progressContainer)!!,
        )
    }
}
