/*
 * Exposes the account footer's ConstraintLayout root and its nested progressLayout
 * ConstraintLayout, built by bind after inflate creates R.layout.account_footer.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretec.mythings.R

/** Binding of res/layout/account_footer.xml (footer.xml is the start-up screens' plan card). */
class FooterBinding private constructor(
    val root: ConstraintLayout,
    val progressLayout: ConstraintLayout,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): FooterBinding {
            val view = inflater.inflate(R.layout.account_footer, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Binding fails if the layout changes the root type or drops progressLayout: the cast
         * throws ClassCastException and !! throws NullPointerException.
         */
        @JvmStatic
        fun bind(view: View): FooterBinding = FooterBinding(
            view as ConstraintLayout,
            view.findViewById<ConstraintLayout>(R.id.progressLayout)!!,
        )
    }
}
