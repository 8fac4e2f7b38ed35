/*
 * Binds the device limit screen's frame root, three direct children and two included layouts. Each
 * included layout gets its own binding over the view its include id names. inflate carries
 * JvmOverloads, so Java sees overloads for the optional parent and attach.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R

class ActivityDeviceLimitReachedBinding private constructor(
    val root: FrameLayout,
    val addAdditionalUsersTextView: TextView,
    val updateNowTextView: TextView,
    val devicesRecyclerView: RecyclerView,
    val floatingLabelContainer: FloatingLabelContainerBinding,
    val progressBar: ProgressOverlayBinding,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ActivityDeviceLimitReachedBinding {
            val view = inflater.inflate(R.layout.activity_device_limit_reached, parent, false)
            // With attach true and a null parent, the view is still bound but is left unattached.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Lookups run in constructor order, so the first missing id throws a NullPointerException
         * from its assertion, and no later binding is built.
         */
        @JvmStatic
        fun bind(view: View): ActivityDeviceLimitReachedBinding = ActivityDeviceLimitReachedBinding(
            view as FrameLayout,
            view.findViewById<TextView>(R.id.addAdditionalUsersTextView)!!,
            view.findViewById<TextView>(R.id.updateNowTextView)!!,
            view.findViewById<RecyclerView>(R.id.devicesRecyclerView)!!,
            FloatingLabelContainerBinding.bind(view.findViewById<View>(R.id.floatingLabelContainer)!!),
            ProgressOverlayBinding.bind(view.findViewById<View>(R.id.progressBar)!!),
        )
    }
}
