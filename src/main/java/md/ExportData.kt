/*
 * Carries one export's id, kind, nodes and settings; ExportSession.exporter and ExportTracker read
 * them from here.
 */
package md

import com.norretec.mythings.db.local.entity.NodeEntity

/** One export: its kind, the folders it covers and the settings it is sent with. */
class ExportData(val id: Int, val type: Type) {
    enum class Type(val title: String) { Csv("CSV file"), Pdf("PDF file") }

    /** Where the export was started. */
    enum class Source(val rawValue: String) { Menu("menu") }

    var nodes: List<NodeEntity> = emptyList()
    /**
     * Menu unless the caller sets another source or null.
     */
    var source: Source? = Source.Menu
    var settings: ExportSession.Settings = ExportSession.Settings()
        private set

    /**
     * Replaces the whole Settings object, not single fields.
     */
    fun setSettings(settings: ExportSession.Settings) {
        this.settings = settings
    }
}
