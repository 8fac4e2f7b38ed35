/*
 * Reads a device from its JSON once, when it is built. A missing or empty string becomes null, and
 * current is null when the key is absent rather than false.
 */
package oe

import org.json.JSONObject

/** One sign-in of the account, as the server lists it under "devices". */
open class Device(json: JSONObject) {
    val id: String? = json.optString("id").ifEmpty { null }
    val name: String? = json.optString("name").ifEmpty { null }
    val signedInAt: String? = json.optString("signed_in_at").ifEmpty { null }
    val isCurrent: Boolean? = if (json.has("current")) json.optBoolean("current") else null
}
