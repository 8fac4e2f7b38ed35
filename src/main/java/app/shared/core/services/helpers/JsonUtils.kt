package app.shared.core.services.helpers

import org.json.JSONArray
import org.json.JSONObject

/**
 * Small readers over org.json values that are used when parsing backend answers.
 */
object JsonUtils {
    /** The array's objects; entries that are not objects are skipped. */
    fun iterate(array: JSONArray): List<JSONObject> = (0 until array.length()).mapNotNull { array.optJSONObject(it) }

    /** The key's value; throws when the key is missing. */
    fun requireField(json: JSONObject, key: String): Any = json.get(key)

    /**
     * A missing key or a JSON null gives null; any other value comes back as text, e.g. 5 becomes
     * "5".
     */
    fun stringField(json: JSONObject, key: String): String? = if (json.isNull(key)) null else json.optString(key)
}
