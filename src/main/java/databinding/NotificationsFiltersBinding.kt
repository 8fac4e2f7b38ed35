/*
 * Gives typed access to the notification filters screen. Its FrameLayout root holds a toolbar
 * holder, a shadow view, a LinearLayout filtersContainer and an apply TextView, all resolved once
 * in bind after inflate creates R.layout.notifications_filters.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

/** Binding of res/layout/notifications_filters.xml. */
class NotificationsFiltersBinding private constructor(
    val root: FrameLayout,
    val toolbarContainer: FrameLayout,
    val shadowView: View,
    val filtersContainer: LinearLayout,
    val applyButton: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): NotificationsFiltersBinding {
            val view = inflater.inflate(R.layout.notifications_filters, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * shadowView is typed View, so any view class satisfies it; every lookup throws
         * IllegalArgumentException if its id is absent.
         */
        @JvmStatic
        fun bind(view: View): NotificationsFiltersBinding = NotificationsFiltersBinding(
            view as FrameLayout,
            view.requireViewById(R.id.toolbarContainer),
            view.requireViewById(R.id.shadowView),
            view.requireViewById(R.id.filtersContainer),
            view.requireViewById(R.id.applyButton)
        )
    }
}
