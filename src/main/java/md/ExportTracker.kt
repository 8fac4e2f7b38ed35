/*
 * Builds one analytics event from an export and hands it to send; the caller decides how it is
 * sent.
 */
package md

import org.json.JSONObject

/** The analytics properties of an export, handed to [send]. */
object ExportTracker {
    fun track(data: ExportData, send: (JSONObject) -> Unit) {
        val event = JSONObject()
        event.put("export_id", data.id)
        // The lowercased enum name, e.g. Pdf gives "pdf".
        event.put("type", data.type.name.lowercase())
        event.put("nodes", data.nodes.size)
        event.put("include_subfolders", data.settings.includeSubfolders)
        send(event)
    }
}
