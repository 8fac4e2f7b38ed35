/*
 * Maps an attachment to its file under the app's private files directory, and reports the path
 * only once a regular file exists there.
 */
package ij

import bj.formatName
import com.norretec.mythings.application.NorretecApplication
import fj.Attachment
import java.io.File

/** Where attachments are kept on the device once downloaded: files/attachments/ID.EXT. */
object AttachmentPathResolver {
    /**
     * Only builds the path; nothing is created or checked here. A null filePath is formatted as an
     * empty string.
     */
    fun fileFor(attachment: Attachment): File =
        File(File(NorretecApplication.instance().filesDir, "attachments"),
            attachment.id.toString() + "." + attachment.filePath.orEmpty().formatName())

    /** The downloaded file's path, or null while the attachment is only on the backend. */
    fun resolve(attachment: Attachment): String? = fileFor(attachment).takeIf { it.isFile }?.path
}
