/*
 * Separates an absent or JSON-null field from a real value, which org.json's opt methods hide by
 * returning a fallback value instead.
 */
package zi

import org.json.JSONObject

/** Values of a JSON object that are missing or null read as null. */
object JsonUtils {
    fun optInt(json: JSONObject, key: String): Int? =
        if (json.has(key) && !json.isNull(key)) json.optInt(key) else null

    fun optString(json: JSONObject, key: String): String? =
        if (json.has(key) && !json.isNull(key)) json.optString(key) else null
}
