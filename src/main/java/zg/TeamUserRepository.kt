/*
 * Sends team-user edits as a PUT and removals as a DELETE to the user's route under the current
 * company, and passes the response JSON and error straight to the caller's callback. save builds
 * the request body from the user's current role and permission and from the folder list the screen
 * edited.
 */
package zg

import com.android.volley.Request
import gc.ApiResponse
import gc.ApiRoutes
import helpers.Requests
import helpers.session
import org.json.JSONArray
import org.json.JSONObject

/** Saves a team user's role, permission and folder access on the backend. */
object TeamUserRepository {
    fun save(user: TeamUser, permissibles: List<TeamUser.Permissible>, callback: (JSONObject?, ApiResponse?) -> Unit) {
        val members = JSONArray()
        // Folder access is sent only when the role is a member role; for any other role, or a null
        // role, members goes out as an empty array.
        if (user.role()?.isMember == true) {
            // Folders left at NotAllowed are left out, so three folders with one of them
            // NotAllowed send two entries.
            permissibles.filter { it.permission != TeamUser.Permission.NotAllowed }.forEach {
                members.put(JSONObject().put("id", it.id).put("permission", it.permission.analyticsName))
            }
        }
        // A null role leaves the role key out, because JSONObject.put with a null value removes
        // the key; a user with no permission is saved as ReadWrite, sent by its backend name.
        val body = JSONObject().put("user", JSONObject()
            .put("role", user.role()?.name)
            .put("permission", (user.permission() ?: TeamUser.Permission.ReadWrite).analyticsName)
            .put("members", members))
        Requests.request(method = Request.Method.PUT, path = ApiRoutes.TeamUser.path(session().currentCompany(), user.id), params = body) { _, response, error ->
            callback(response, error)
        }
    }

    fun delete(user: TeamUser, callback: (JSONObject?, ApiResponse?) -> Unit) {
        Requests.request(method = Request.Method.DELETE, path = ApiRoutes.TeamUser.path(session().currentCompany(), user.id), params = null) { _, response, error ->
            callback(response, error)
        }
    }
}
