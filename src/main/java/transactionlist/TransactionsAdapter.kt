/*
 * Binds a list of Transaction rows, plus an optional trailing loading row, to a RecyclerView. The
 * setters only store state and never call a notify method, so after changing the transactions,
 * level or search state the caller must notify the adapter itself. Each bind reports its position
 * through onItemBound, which lets the screen fetch more pages as the end comes into view. During
 * an active search, the first case-insensitive match of the trimmed term in the item name is set
 * in bold italic.
 */
package transactionlist

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import ledger.Transaction
import ledger.TransactionFilter
import java.text.DateFormat

/**
 * Rows of the transactions report: which item, what changed, where, when and by whom. While
 * [level] says more pages are on the backend, a last row says more are loading.
 */
class TransactionsAdapter(private var level: Boolean, private var filter: TransactionFilter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setTransactions holds a reference to the caller's list rather than a copy of it.
     */
    private var transactions: List<Transaction> = emptyList()
    private var searchActive = false
    private var searchText = ""
    private var onItemBound: ((Int) -> Unit)? = null

    fun setLevel(level: Boolean) {
        this.level = level
    }

    fun setFilter(filter: TransactionFilter) {
        this.filter = filter
    }

    fun setSearchActive(active: Boolean) {
        searchActive = active
    }

    fun setSearchText(text: String) {
        searchText = text
    }

    fun setTransactions(transactions: ArrayList<Transaction>) {
        this.transactions = transactions
    }

    /** Told the position of each row as it is shown, so that the screen can load the next page. */
    fun setOnItemBound(callback: (Int) -> Unit) {
        onItemBound = callback
    }

    /**
     * Example: 20 transactions with level true give 21 items, the last one the loading row; an
     * empty list shows no loading row even when level is true.
     */
    override fun getItemCount(): Int = transactions.size + if (level && transactions.isNotEmpty()) 1 else 0

    /**
     * Any position at or past the end of the data is the loading row.
     */
    override fun getItemViewType(position: Int): Int = if (position < transactions.size) ROW else LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == LOADING) {
            val text = TextView(parent.context)
            // Padding in raw pixels, not dp.
            text.setPadding(48, 32, 48, 32)
            text.setText(R.string.transactions_loading_more)
            // An anonymous holder, because the loading row has nothing to bind.
            return object : RecyclerView.ViewHolder(text) {}
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.transaction_list_row, parent, false)
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The callback also fires for the loading row, whose position equals the list size.
        if (holder is RowHolder) holder.bind(transactions[position])
        onItemBound?.invoke(position)
    }

    /**
     * Example: searchText " Box " trims to "Box"; in "Toolbox A" it is found at 4, so characters 4
     * to 7 are set in bold italic.
     */
    private fun highlight(text: String): CharSequence {
        val term = searchText.trim()
        // With no active search or an empty term, start is -1 and the text comes back unchanged.
        val start = if (searchActive && term.isNotEmpty()) text.indexOf(term, ignoreCase = true) else -1
        if (start < 0) return text
        return SpannableString(text).apply {
            setSpan(StyleSpan(Typeface.BOLD_ITALIC), start, start + term.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private inner class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the row layout lacks the id, instead of returning null.
         */
        private val name: TextView = view.requireViewById(R.id.nodeNameTextView)
        private val summary: TextView = view.requireViewById(R.id.summaryTextView)
        private val details: TextView = view.requireViewById(R.id.detailsTextView)

        fun bind(transaction: Transaction) {
            name.text = highlight(transaction.nodeName)
            summary.text = transaction.summary()
            // The summary colour follows the sign of quantityChange: positive, negative or zero.
            val color = when {
                transaction.quantityChange > 0 -> R.color.report_positive
                transaction.quantityChange < 0 -> R.color.report_negative
                else -> R.color.report_text
            }
            summary.setTextColor(ContextCompat.getColor(itemView.context, color))
            // listOfNotNull drops the missing parts, so a row with only a user name shows just
            // that name, with no separators.
            details.text = listOfNotNull(
                transaction.folderName?.let { highlight(it).toString() },
                transaction.createdAt?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(it) },
                transaction.userName
            ).joinToString(" · ")
        }
    }

    companion object {
        private const val ROW = 0
        private const val LOADING = 1
    }
}
