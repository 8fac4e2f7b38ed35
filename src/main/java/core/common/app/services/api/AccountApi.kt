/*
 * Saves the merge flow's company fields to the backend through the app's REST client.
 */
package core.common.app.services.api

import core.common.app.data.ApiResponse
import core.common.app.services.helpers.ActivityHelper
import org.json.JSONObject
import zi.ActivityUtils

/** The company that the merge flow sets up, kept by the backend. */
object AccountApi {
    /**
     * Sends the company's fields ([company]: name, company_type, industry, job_title). The
     * callback runs on the network thread with the saved company, or with the failure.
     */
    @JvmStatic
    fun updateCompany(user: ActivityHelper.AccountUser, companyId: Long, company: JSONObject, callback: (JSONObject?, ApiResponse?) -> Unit) {
        // Method 2 is PUT in the client's numbering (0 GET, 1 POST, 2 PUT, 3 DELETE). The fields
        // are sent under a top-level "company" key, and the HTTP status reaches the callback only
        // inside an ApiResponse, when the call fails.
        ActivityUtils.api().call(2, "/api/v2/companies/$companyId", JSONObject().put("company", company)) { status, json, error ->
            callback(json, error?.let { ApiResponse(it.message, status) })
        }
    }
}
