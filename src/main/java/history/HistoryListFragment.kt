/*
 * Fetches one page of ledger entries for an item and shows them in a list, with a back button that
 * calls onBack. The host passes arguments through the two setters before the view exists.
 * onViewCreated then picks the item, checks for a token, sends one request and fills the adapter
 * when the answer arrives. Every failure path ends in showMessage, which hides the spinner and
 * shows a text instead of the list.
 */
package history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.norretec.mythings.R
import gc.ApiRoutes
import helpers.Requests
import helpers.session
import ledger.Transaction
import ledger.TransactionFilter
import transactionlist.TransactionsAdapter

/**
 * The history of one item: every change the cloud's ledger holds for it, newest first. The item is
 * the "nodeId" (its cloud id) of the start arguments, or of the screen's intent when its opener gave
 * none.
 */
class HistoryListFragment : Fragment() {
    /**
     * Null makes the back button do nothing.
     */
    var onBack: (() -> Unit)? = null
    private var startArguments: Bundle? = null
    private var extraArguments: Bundle? = null

    /**
     * Read once in onViewCreated, so it must be set before the view is created.
     */
    fun setStartArguments(arguments: Bundle?) {
        startArguments = arguments
    }

    /** Extra arguments may give the item's "title" to show before its history arrives. */
    fun setExtraArguments(arguments: Bundle?) {
        extraArguments = arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.history_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<View>(R.id.historyBackButton).setOnClickListener { onBack?.invoke() }
        val title = view.requireViewById<TextView>(R.id.historyTitleTextView)
        val list = view.requireViewById<RecyclerView>(R.id.historyRecyclerView)
        val empty = view.requireViewById<TextView>(R.id.historyEmptyTextView)
        val progress = view.requireViewById<View>(R.id.historyProgressBar)
        val adapter = TransactionsAdapter(false, TransactionFilter.default())
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        // Shown until the first entry's node name replaces it.
        extraArguments?.getString("title")?.let { title.text = it }

        // Start arguments win outright. If they are given without "nodeId", the intent is not
        // consulted.
        val arguments = startArguments ?: activity?.intent?.extras
        // The value may be stored as any type, but its string form must parse as a Long. Both "42"
        // and 42L work, while "abc" or a missing key lead to the no-item message.
        val nodeId = arguments?.get("nodeId")?.toString()?.toLongOrNull()
        fun showMessage(message: Int) {
            progress.visibility = View.GONE
            empty.setText(message)
            empty.visibility = View.VISIBLE
        }
        // Both checks return before any request is sent.
        if (nodeId == null) return showMessage(R.string.history_no_item)
        if (session().accessToken() == null) return showMessage(R.string.history_offline)
        // Only the first page of up to 200 entries is asked for.
        val path = ApiRoutes.LedgerEntries.path(session().currentCompany()) + "?node_id=$nodeId&per_page=200"
        // The fragment may be detached before the answer arrives. Touching its views or calling
        // getString then would fail, so the answer is ignored.
        Requests.request(method = Request.Method.GET, path = path, params = null) { _, response, _ ->
            if (!isAdded) return@request
            // A failed call, which gives null JSON, or an answer without that array shows the
            // offline message.
            val entries = response?.optJSONArray("ledger_entries") ?: return@request showMessage(R.string.history_offline)
            // Entries that aren't JSON objects are skipped.
            val transactions = ArrayList((0 until entries.length()).mapNotNull { entries.optJSONObject(it)?.let(Transaction::fromJson) })
            progress.visibility = View.GONE
            // The first entry's node name replaces any title from the extra arguments.
            transactions.firstOrNull()?.let { title.text = getString(R.string.history_title) + ": " + it.nodeName }
            // An empty list still reaches the adapter, clearing its rows, while the empty message
            // shows.
            if (transactions.isEmpty()) showMessage(R.string.history_empty)
            adapter.setTransactions(transactions)
            adapter.notifyDataSetChanged()
        }
    }
}
