/*
 * Gathers the all-transactions screen's views into one object. These are a toolbar holder, a
 * header with folder, level and transactions button and label pairs, a swipe-to-refresh list and
 * an export floating action button. It also holds four state panels: warning, empty, offline and
 * progress. inflate creates R.layout.all_transactions and bind resolves each view once. Each panel
 * gets its own binding over the view found under its id, so inner views are reached as, for
 * example, emptyState.clickHereTextView.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norretec.mythings.R

/** Binding of res/layout/all_transactions.xml. */
class AllTransactionsBinding private constructor(
    val root: FrameLayout,
    val toolbarContainer: FrameLayout,
    val menuHolder: LinearLayout,
    val allTransactionsHeaderContainer: LinearLayout,
    val folderButton: View,
    val folderTextView: TextView,
    val levelButton: View,
    val levelTextView: TextView,
    val transactionsButton: View,
    val transactionsTextView: TextView,
    val warningState: WarningBinding,
    val swipeRefresh: SwipeRefreshLayout,
    val recyclerView: RecyclerView,
    val emptyState: EmptyStateBinding,
    val offlineState: OfflineStateBinding,
    val progressContainer: ProgressContainerBinding,
    val exportButton: FloatingActionButton
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): AllTransactionsBinding {
            val view = inflater.inflate(R.layout.all_transactions, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The three header buttons are typed View, so any view class satisfies them, while their
         * labels must be TextViews. Nested bindings are built in argument order, so a missing
         * child inside any panel, such as the offline one, aborts the whole bind.
         */
        @JvmStatic
        fun bind(view: View): AllTransactionsBinding = AllTransactionsBinding(
            view as FrameLayout,
            view.requireViewById(R.id.toolbarContainer),
            view.requireViewById(R.id.menuHolder),
            view.requireViewById(R.id.allTransactionsHeaderContainer),
            view.requireViewById(R.id.folderButton),
            view.requireViewById(R.id.folderTextView),
            view.requireViewById(R.id.levelButton),
            view.requireViewById(R.id.levelTextView),
            view.requireViewById(R.id.transactionsButton),
            view.requireViewById(R.id.transactionsTextView),
            WarningBinding.bind(view.requireViewById(R.id.warningState)),
            view.requireViewById(R.id.swipeRefresh),
            view.requireViewById(R.id.recyclerView),
            EmptyStateBinding.bind(view.requireViewById(R.id.emptyState)),
            OfflineStateBinding.bind(view.requireViewById(R.id.offlineState)),
            ProgressContainerBinding.bind(view.requireViewById(R.id.progressContainer)),
            view.requireViewById(R.id.exportButton)
        )
    }
}
