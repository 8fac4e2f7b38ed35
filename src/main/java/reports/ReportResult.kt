/*
 * Exposes its format, entry count and job id as a payload map, in which the job id may be null.
 */
package reports

/** A started report export: the file kind, where it goes, and the backend's job. */
class ReportResult(val format: String, val email: String, val jobId: String?, val count: Int) {
    fun payload(): Map<String, Any?> = mapOf("format" to format, "entries" to count, "job_id" to jobId)
}
