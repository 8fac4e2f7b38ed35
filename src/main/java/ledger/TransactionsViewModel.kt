/*
 * Tracks the transactions report's current page, its total and its filter. It turns them into the
 * ledger's parameters as JSON for an export, and into an encoded query string for page loads.
 * Pages are counted from 0 here and sent to the backend as page + 1.
 */
package ledger

import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The transactions report's paging and filter, and the query they make for the backend. */
class TransactionsViewModel(val company: Long, private var filter: TransactionFilter) {
    private var page = 0
    private var total = 0

    fun page(): Int = page
    fun setPage(page: Int) {
        this.page = page
    }

    fun pageSize(): Int = PAGE_SIZE
    fun setTotal(total: Int) {
        this.total = total
    }

    /** Whether the backend holds more entries than the pages loaded so far. */
    fun getLevel(): Boolean = (page + 1) * PAGE_SIZE < total

    fun getFilter(): TransactionFilter = filter
    fun setFilter(filter: TransactionFilter) {
        this.filter = filter
    }

    /** The ledger query for the filter; with [filtered] false only the order is kept. */
    fun exportParams(filtered: Boolean): JSONObject {
        val params = JSONObject()
        params.put("sort", filter.sort().column().apiName)
        params.put("direction", filter.sort().direction().apiName)
        if (!filtered) return params
        // Dates are sent in the same UTC pattern that Transaction.parseDate reads.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val period = filter.selectedLevel().period()
        period.start()?.let { params.put("from", format.format(it)) }
        period.end()?.let { params.put("to", format.format(it)) }
        if (filter.transactionTypes().isNotEmpty()) {
            params.put("types", filter.transactionTypes().joinToString(",") { it.apiName })
        }
        if (!filter.allFoldersSelected()) {
            // Folders without a cloud id, or with an id of 0, are left out, so this value can be
            // an empty string.
            params.put("folder_ids", filter.selectedFolders().mapNotNull { it.entity?.cloudId?.takeIf { id -> id != 0L } }.joinToString(","))
        }
        if (filter.query().isNotEmpty()) params.put("query", filter.query())
        return params
    }

    /** The query string of one page. */
    fun query(): String {
        val params = exportParams(true)
        // The backend counts pages from 1, so page 0 is sent as 1.
        params.put("page", page + 1)
        params.put("per_page", PAGE_SIZE)
        // Only the values are URL-encoded, and the order of the keys follows the JSONObject's
        // iteration.
        return params.keys().asSequence().joinToString("&") { key ->
            key + "=" + java.net.URLEncoder.encode(params.get(key).toString(), "UTF-8")
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
