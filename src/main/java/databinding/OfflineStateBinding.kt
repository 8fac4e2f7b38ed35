/*
 * Exposes the offline panel's LinearLayout root, message text and retry Button.
 * AllTransactionsBinding creates one over its offlineState view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

/** Binding of res/layout/offline_state.xml. */
class OfflineStateBinding private constructor(
    val root: LinearLayout,
    val messageTextView: TextView,
    val retryButton: Button
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): OfflineStateBinding {
            val view = inflater.inflate(R.layout.offline_state, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Fails with ClassCastException for another root type and IllegalArgumentException for a
         * missing message or retry id.
         */
        @JvmStatic
        fun bind(view: View): OfflineStateBinding = OfflineStateBinding(
            view as LinearLayout,
            view.requireViewById(R.id.messageTextView),
            view.requireViewById(R.id.retryButton)
        )
    }
}
