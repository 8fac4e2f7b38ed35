/*
 * The used count and the limit of one plan limit, read from JSON.
 */
package billing

import org.json.JSONObject

/** How much of one plan limit is used; a limit of 0 means none. */
class SubscriptionUsage(private var used: Long, private val limit: Long) {
    fun usedCount(): Long = used
    fun limitCount(): Long = limit
    /**
     * Only the used count can change; the limit stays as parsed.
     */
    fun setUsedCount(count: Long) {
        used = count
    }

    companion object {
        /**
         * A null object gives null; missing numbers read as 0.
         */
        fun fromJson(json: JSONObject?): SubscriptionUsage? =
            json?.let { SubscriptionUsage(it.optLong("used"), it.optLong("limit")) }
    }
}
