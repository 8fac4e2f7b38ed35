/*
 * Loads the current survey into a cached field, then posts an answer against that survey's id, so
 * a load must succeed before answer can send anything. Both calls go through
 * ActivityUtils.api().call and return any ApiError to the caller.
 */
package ti

import org.json.JSONObject
import zi.ActivityUtils
import zi.ApiError

/**
 * The in-app survey on the backend: the one the user has not answered yet, and the answer sent.
 * Callbacks run off the main thread.
 */
class SurveyRepository {
    /** The survey last loaded; null until it is, or when none is open. */
    var survey: JSONObject? = null
        private set

    fun load(callback: (JSONObject?, ApiError?) -> Unit) {
        // Every response replaces the cache: a response without a survey object, or with no JSON
        // at all, sets survey back to null.
        ActivityUtils.api().call(0, "/api/v2/surveys/current", null) { _, json, error ->
            survey = json?.optJSONObject("survey")
            callback(survey, error)
        }
    }

    fun answer(choice: String, comment: String?, callback: (ApiError?) -> Unit) {
        // With no loaded survey it reports an ApiError at once and sends nothing; optLong gives 0
        // when the survey has no id.
        val id = survey?.optLong("id") ?: return callback(ApiError(0, "No survey is loaded"))
        // A blank comment becomes null, and JSONObject.put with a null value removes the key, so
        // no comment field is sent.
        val answer = JSONObject().put("choice", choice).put("comment", comment?.takeIf { it.isNotBlank() })
        ActivityUtils.api().call(1, "/api/v2/surveys/$id/answers", JSONObject().put("answer", answer)) { _, _, error ->
            callback(error)
        }
    }
}
