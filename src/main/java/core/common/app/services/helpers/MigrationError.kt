package core.common.app.services.helpers

import org.json.JSONObject

/** Why moving the items into the account failed, and how many were left behind. */
class MigrationError(val code: String, val message: String, val itemsLeft: Int = 0) {
    /** The details sent with a support message. */
    fun toJson(): JSONObject = JSONObject().put("code", code).put("message", message).put("items_left", itemsLeft)
}
