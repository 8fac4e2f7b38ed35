/*
 * Compares free space with the database size and formats byte counts.
 */
package storage

import com.norretec.mythings.application.NorretecApplication
import java.util.Locale

/** Free bytes where the app keeps its data. */
fun availableStorageBytes(): Long = NorretecApplication.instance().filesDir.usableSpace

/** An update copies the database as it goes, so it needs the database's size free. */
fun requiredStorage(): Long = NorretecApplication.instance().getDatabasePath("norretec_db.db").length()

/** 1536 -> "1.5 KB". */
fun Long.transformToReadableSize(): String {
    // Divides by 1024 at each step: 1536 stays 1536 at B, becomes 1.5 at KB and returns "1.5 KB".
    // Larger sizes stop at GB, e.g. "2048.0 GB".
    var size = toDouble()
    for (unit in listOf("B", "KB", "MB", "GB")) {
        // Bytes print as the whole number, e.g. "512 B". Other units get one decimal in US format,
        // so the separator is always a dot.
        if (size < 1024 || unit == "GB") return if (unit == "B") "$this B" else String.format(Locale.US, "%.1f %s", size, unit)
        size /= 1024
    }
    return "$this B"
}
