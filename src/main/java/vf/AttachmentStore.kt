/*
 * A single process-wide slot. show replaces any earlier attachment and callback, the preview reads
 * them through the two getters, and clear empties both. Only one hand-off can be held at a time: a
 * second show before the first screen reads the slot overwrites it.
 */
package vf

import fj.Attachment

/**
 * Hand-off to AttachmentPreviewActivity: its caller puts the attachment to show, and what to do
 * with the downloaded file, here before starting the screen, which clears it when it closes.
 */
object AttachmentStore {
    private var attachment: Attachment? = null
    private var callback: ((name: String?, filePath: String) -> Unit)? = null

    fun show(attachment: Attachment, callback: ((name: String?, filePath: String) -> Unit)?) {
        this.attachment = attachment
        this.callback = callback
    }

    fun currentAttachment(): Attachment? = attachment

    fun currentCallback(): ((name: String?, filePath: String) -> Unit)? = callback

    fun clear() {
        attachment = null
        callback = null
    }
}
