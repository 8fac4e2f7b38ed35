/*
 * Builds the GET request for one page of the ledger from a TransactionsViewModel's company and
 * query. The request object comes from Requests.request and is returned to the caller.
 */
package ledger

import com.android.volley.Request
import gc.ApiRoutes
import helpers.Requests
import network.LedgerResponse
import org.json.JSONObject

/** Loads one page of the ledger for a transactions report. */
object LedgerLoader {
    fun load(viewModel: TransactionsViewModel, onLoaded: (JSONObject?, LedgerResponse?) -> Unit): Request<JSONObject> {
        val path = ApiRoutes.LedgerEntries.path(viewModel.company) + "?" + viewModel.query()
        return Requests.request(method = Request.Method.GET, path = path, params = null) { status, response, error ->
            onLoaded(response, error?.let { LedgerResponse(status, it.message()) })
        }
    }
}
