/*
 * Names no child views: inflate builds the layout detached and adds it only when attach is true
 * and parent is not null, and bind keeps any View as root without a cast.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norretec.mythings.R

class VerifyContainerBinding private constructor(
    val root: View,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): VerifyContainerBinding {
            val view = inflater.inflate(R.layout.verify_container, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): VerifyContainerBinding = VerifyContainerBinding(
            view,
        )
    }
}
