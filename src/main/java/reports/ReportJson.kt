/*
 * Copies a payload's non-null values into a JSON object; a payload that is empty or holds only
 * null values gives null instead of an empty object.
 */
package reports

import org.json.JSONObject

/** A report's payload as analytics properties; null when it has no values. */
object ReportJson {
    fun toJson(payload: Map<String, Any?>): JSONObject? {
        val json = JSONObject()
        payload.forEach { (key, value) -> if (value != null) json.put(key, value) }
        return if (json.length() > 0) json else null
    }
}
