/*
 * Models one ledger entry built from the backend's JSON and turns it into a short summary line for
 * the report. fromJson refuses entries that have an unknown type or that lack an id or node_id.
 * parseDate reads the backend's UTC timestamps.
 */
package ledger

import filtermodel.TransactionFilter.FilterType
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** One change to one of the app's items, as the backend's ledger recorded it. */
class Transaction(
    val id: Long,
    val nodeId: Long,
    val nodeName: String,
    val isItem: Boolean,
    val folderName: String?,
    val type: FilterType,
    val quantity: Long,
    val quantityChange: Long,
    val fromFolder: String?,
    val changes: List<String>,
    val userName: String?,
    val createdAt: Date?
) {
    /** What happened, in a few words: "Quantity changed +2 (now 7)", "Moved from Home to Work". */
    fun summary(): String = when (type) {
        // signed adds a plus sign only to positive values, so +2 shows as "+2", -3 as "-3" and 0
        // as "0".
        FilterType.QuantityChanged -> "${type.title()} ${signed(quantityChange)} (now $quantity)"
        FilterType.Created -> if (isItem) "Created with quantity $quantity" else "Folder created"
        // A folder that is null on either side shows as "the top".
        FilterType.Moved -> "Moved from ${fromFolder ?: "the top"} to ${folderName ?: "the top"}"
        FilterType.Updated -> "Changed ${changes.joinToString(", ")}"
        FilterType.Deleted -> if (isItem) "Deleted (quantity ${signed(quantityChange)})" else "Folder deleted"
    }

    companion object {
        private fun signed(value: Long) = if (value > 0) "+$value" else value.toString()

        fun parseDate(text: String?): Date? = text?.let {
            runCatching {
                // The pattern expects milliseconds and a literal Z, read as UTC. Text that is null
                // or doesn't match gives null instead of throwing.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it)
            }.getOrNull()
        }

        /** Null for an entry without an id, an item or a known type. */
        fun fromJson(json: JSONObject): Transaction? {
            // A type that FilterType.fromApiName doesn't know drops the whole entry.
            val type = FilterType.fromApiName(json.optString("type")) ?: return null
            if (!json.has("id") || !json.has("node_id")) return null
            val changes = json.optJSONArray("changes")
            return Transaction(
                id = json.optLong("id"),
                nodeId = json.optLong("node_id"),
                nodeName = json.optString("node_name"),
                isItem = json.optBoolean("is_item"),
                folderName = json.optString("folder_name").takeIf { !json.isNull("folder_name") && it.isNotEmpty() },
                type = type,
                quantity = json.optLong("quantity"),
                quantityChange = json.optLong("quantity_change"),
                fromFolder = json.optString("from_folder").takeIf { !json.isNull("from_folder") && it.isNotEmpty() },
                changes = (0 until (changes?.length() ?: 0)).map { changes!!.optString(it) },
                userName = json.optString("user_name").takeIf { it.isNotEmpty() },
                createdAt = parseDate(json.optString("created_at"))
            )
        }
    }
}
