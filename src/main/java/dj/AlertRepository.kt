/*
 * save, delete and forNode each build a path and go through call, which returns the parsed answer
 * or null; toJson and fromJson map Alert fields to snake_case keys. Callers see only a Boolean or
 * a list, so a refused request and a lost connection look the same.
 */
package dj

import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.objects.models.Alert
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Date

/**
 * Stock and date alerts. The app's database has no place for them, so the backend keeps them
 * (GET, PUT and DELETE /api/v1/alerts, answered by stubs/server/routes_items.py for the stand-in),
 * under the signed-in user. Every call blocks: run it off the main thread.
 */
object AlertRepository {

    /** Stores the alert under its id (a new one or a change); false when the backend refuses it. */
    fun save(alert: Alert): Boolean {
        // Only a missing time is stamped, so an edited alert keeps its earlier updatedAt.
        alert.updatedAt = alert.updatedAt ?: Date()
        return call("PUT", "/api/v1/alerts/" + alert.id, JSONObject().put("alert", toJson(alert))) != null
    }

    /**
     * Deletes the alert; true when the backend held it. Alerts live on the backend only, so sync
     * has nothing to add; completion runs after the request either way.
     */
    fun delete(alert: Alert, sync: Boolean, completion: (() -> Unit)?): Boolean {
        val deleted = call("DELETE", "/api/v1/alerts/" + alert.id, null) != null
        // completion runs on the calling thread once the blocking request is over, whatever its
        // result.
        completion?.invoke()
        return deleted
    }

    /** The alerts set on a node, newest first; empty when none or when the backend can't be reached. */
    fun forNode(nodeId: String): List<Alert> {
        val answer = call("GET", "/api/v1/alerts?node_id=" + URLEncoder.encode(nodeId, "UTF-8"), null)
        val array = answer?.optJSONArray("alerts") ?: return emptyList()
        // Order follows the array; an element without id makes getString throw, and forNode passes
        // that to its caller.
        return (0 until array.length()).map { fromJson(array.getJSONObject(it)) }
    }

    /**
     * updated_at goes out as epoch milliseconds from Date.time, which fromJson turns back into a
     * Date.
     */
    private fun toJson(alert: Alert) = JSONObject()
        .put("node_id", alert.nodeId).put("attribute", alert.attribute).put("unit", alert.unit)
        .put("timing", alert.timing).put("threshold", alert.threshold).put("period_unit", alert.periodUnit)
        .put("enabled", alert.enabled).put("updated_at", alert.updatedAt?.time).put("roles", alert.roles)
        .put("user_ids", alert.userIds).put("value", alert.value)

    private fun fromJson(json: JSONObject) = Alert().apply {
        id = json.getString("id")
        // optString gives an empty string for a missing key, and ifEmpty makes that null.
        nodeId = json.optString("node_id").ifEmpty { null }
        attribute = json.optString("attribute").ifEmpty { null }
        unit = json.optString("unit").ifEmpty { null }
        timing = json.optString("timing").ifEmpty { null }
        // isNull covers a missing key and JSON null alike, so threshold becomes null rather than
        // optDouble's NaN.
        threshold = if (json.isNull("threshold")) null else json.optDouble("threshold")
        periodUnit = json.optString("period_unit").ifEmpty { null }
        // A missing enabled key means enabled.
        enabled = json.optBoolean("enabled", true)
        updatedAt = if (json.isNull("updated_at")) null else Date(json.optLong("updated_at"))
        roles = json.optString("roles").ifEmpty { null }
        userIds = json.optString("user_ids").ifEmpty { null }
        value = json.optString("value").ifEmpty { null }
    }

    /** One request to the app's backend with the signed-in user's token; null on any failure. */
    private fun call(method: String, path: String, body: JSONObject?): JSONObject? = try {
        val prefs = NorretecApplication.instance().preferenceUtils()
        val base = System.getProperty("norretec.api.url", "https://api.inventory-app.example")
        val connection = URL(base + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // Token type, a space, then the token: type Bearer and token abc give Bearer abc.
        connection.setRequestProperty("Authorization", "${prefs.accessTokenType} ${prefs.accessToken}")
        // The body is written after all headers are set, since writing opens the connection.
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // Integer division groups status codes: 204 gives 2 and passes, 404 gives 4 and returns
        // null; a blank 2xx body parses as an empty object.
        if (connection.responseCode / 100 != 2) null
        else JSONObject(connection.inputStream.bufferedReader().use { it.readText() }.ifBlank { "{}" })
    } catch (e: Exception) {
        // Any exception, from the network, the streams or JSON parsing, ends as null.
        null
    }
}
