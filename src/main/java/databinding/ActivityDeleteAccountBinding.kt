/*
 * Holds the delete-account layout's FrameLayout root; the layout has no other views that this
 * binding looks up.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norretec.mythings.R

/** Binding of res/layout/activity_delete_account.xml. */
class ActivityDeleteAccountBinding private constructor(
    val root: FrameLayout,
) {
    companion object {
        /**
         * The view is inflated detached, then added to parent only when attach is true and a
         * parent is given.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ActivityDeleteAccountBinding {
            val view = inflater.inflate(R.layout.activity_delete_account, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Only the root is bound, yet bind still throws if the view isn't a FrameLayout.
         */
        @JvmStatic
        fun bind(view: View): ActivityDeleteAccountBinding = ActivityDeleteAccountBinding(
            view as FrameLayout,
        )
    }
}
