/*
 * Pairs an export's destination with an optional summary whose format and item count become a JSON
 * object of analytics properties.
 */
package report

import org.json.JSONObject

/** A started inventory export: where it goes, and its summary for analytics. */
class ExportResult(val email: String, val summary: Summary?) {
    class Summary(val format: String, val items: Int)
}

fun ExportResult.Summary.toAnalyticsProperties(): JSONObject = JSONObject().put("format", format).put("items", items)
