/*
 * Downloads an attachment's file from the backend into the device path that AttachmentPathResolver
 * gives it, with support for cancelling it. load runs the whole transfer on the caller's thread.
 * It writes to a ".part" file beside the target and renames that file into place only when the
 * stream ends without a cancel. The module-level downloads map is the only state shared with
 * cancel: load adds the id as false and always removes it at the end, and cancel flips it to true.
 * The copy loop checks the map before every read, so a cancel stops the loop at the next buffer.
 */
package jj

import com.norretec.mythings.application.NorretecApplication
import fj.Attachment
import ij.AttachmentPathResolver
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/** The attachments being downloaded, by id, with whether their download was cancelled. */
private val downloads = ConcurrentHashMap<Long, Boolean>()

/**
 * Downloads the attachment from the backend (GET /api/v1/attachments/ID/file) into its place on
 * the device, on the calling thread: onProgress gets the percent done, onDownloaded the file's path
 * (null when cancelled), onFailure runs when the backend can't give it.
 */
fun Attachment.load(onProgress: (Int) -> Unit, onDownloaded: (String?) -> Unit, onFailure: () -> Unit) {
    // The target path comes from the resolver, and the partial file is that path with ".part"
    // appended, so a broken transfer never leaves a half-written file under the real name.
    val target = AttachmentPathResolver.fileFor(this)
    val partial = File(target.path + ".part")
    // Registering the id before the request is what lets cancel find it; a cancel that comes
    // before this line does nothing.
    downloads[id] = false
    try {
        val prefs = NorretecApplication.instance().preferenceUtils()
        val base = System.getProperty("norretec.api.url", "https://api.inventory-app.example")
        val connection = URL("$base/api/v1/attachments/$id/file").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "${prefs.accessTokenType} ${prefs.accessToken}")
        // Any status other than 200 reports a failure and writes nothing; the finally block still
        // removes the id.
        if (connection.responseCode != 200) return onFailure()
        // This is -1 when the server sends no length, and then no progress is reported.
        val total = connection.contentLengthLong
        target.parentFile?.mkdirs()
        var done = 0L
        connection.inputStream.use { input ->
            partial.outputStream().use { output ->
                val buffer = ByteArray(8192)
                // The loop runs only while the entry is still false, so cancel ends it before the
                // next read.
                while (downloads[id] == false) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    done += read
                    // The percentage is whole-number division, so 4096 of 8192 bytes reports 50,
                    // and 100 is reported only once every byte is in.
                    if (total > 0) onProgress((done * 100 / total).toInt())
                }
            }
        }
        // Any value other than false here means cancel ran, so the partial data is dropped and the
        // callback gets null instead of a path.
        if (downloads[id] != false) {
            partial.delete()
            onDownloaded(null)
        } else {
            partial.renameTo(target)
            onDownloaded(target.path)
        }
    } catch (e: Exception) {
        // A network or file error deletes the partial file and reports a failure rather than a
        // path.
        partial.delete()
        onFailure()
    } finally {
        // The id is always removed, so a cancel after the download has ended finds no entry and
        // changes nothing.
        downloads.remove(id)
    }
}

/** Stops the attachment's running download, if any. */
fun Attachment.cancel() {
    // replace writes only when the id is already present, so cancelling an attachment that has no
    // running download leaves the map empty.
    downloads.replace(id, true)
}
