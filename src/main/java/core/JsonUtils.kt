/*
 * Reads an optional string from a JSONObject, and gives null rather than optString's fallback text
 * when the key is missing or holds JSON null.
 */
package core

import org.json.JSONObject

object JsonUtils {
    /** The key's text, or null when it is missing or null. */
    fun getString(json: JSONObject, key: String): String? = if (json.isNull(key)) null else json.optString(key)
}
