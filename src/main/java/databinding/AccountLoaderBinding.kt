/*
 * Holds typed references to the account loader layout: its FrameLayout root and the loaderLayout
 * child that bind finds by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norretec.mythings.R

/** Binding of res/layout/account_loader.xml. */
class AccountLoaderBinding private constructor(
    val root: FrameLayout,
    val loaderLayout: FrameLayout,
) {
    companion object {
        /**
         * The view is added to parent only when attach is true and parent isn't null; otherwise
         * the caller places the root.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): AccountLoaderBinding {
            val view = inflater.inflate(R.layout.account_loader, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AccountLoaderBinding = AccountLoaderBinding(
            view as FrameLayout,
            view.findViewById<FrameLayout>(R.id.loaderLayout)!!,
        )
    }
}
