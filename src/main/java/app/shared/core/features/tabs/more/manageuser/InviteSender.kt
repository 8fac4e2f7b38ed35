/*
 * Checks an invite against the known team emails, fills the company id into the users path and
 * sends the user's JSON through ActivityUtils.api(); an edit goes to the user's own path instead.
 */
package app.shared.core.features.tabs.more.manageuser

import app.shared.core.network.ApiEndpoint
import app.shared.core.network.ApiResponse
import app.shared.core.services.helpers.ActivityHelper
import org.json.JSONObject
import zi.ActivityUtils

/** Sends an invite (a user with no id) or an edit of a team user. The callback runs on the main thread. */
object InviteSender {
    fun send(user: InviteViewModel, existingUsers: List<InviteViewModel.InviteItem>, callback: (JSONObject?, ApiResponse?) -> Unit) {
        val email = user.email?.trim()
        if (user.id == null && existingUsers.any { it.email.equals(email, ignoreCase = true) }) {
            return callback(null, ApiResponse("$email is already on the team", 0))
        }
        val users = ApiEndpoint.CompanyUsers.rawValue.replace(":company_id", "${ActivityHelper.currentCompany().id}")
        // An id picks code 2 and the user's own path, ending "/users/7" for id 7; no id picks code
        // 1 and the collection path.
        val (method, path) = user.id?.let { 2 to "$users/$it" } ?: (1 to users)
        ActivityUtils.api().call(method, path, JSONObject().put("user", user.toJson())) { status, json, error ->
            val failure = error?.let { ApiResponse(it.message, status) }
            ActivityUtils.mainHandler().post { callback(if (failure == null) json else null, failure) }
        }
    }
}
