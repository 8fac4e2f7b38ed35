/*
 * Holds typed references to the account loading layout: its FrameLayout root and the
 * ConstraintLayout found under loadingContainer.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretec.mythings.R

/** Binding of res/layout/account_loading.xml. */
class AccountLoadingBinding private constructor(
    val root: FrameLayout,
    val loadingContainer: ConstraintLayout,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): AccountLoadingBinding {
            val view = inflater.inflate(R.layout.account_loading, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Fails with a ClassCastException if the root isn't a FrameLayout, and with a
         * NullPointerException if loadingContainer is missing.
         */
        @JvmStatic
        fun bind(view: View): AccountLoadingBinding = AccountLoadingBinding(
            view as FrameLayout,
            view.findViewById<ConstraintLayout>(R.id.loadingContainer)!!,
        )
    }
}
