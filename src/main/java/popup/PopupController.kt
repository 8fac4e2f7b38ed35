/*
 * Holds the popup source and the alert source of an upgrade in a process-wide object; they are set
 * separately by their setters and cleared together by reset. Both can be read anywhere but written
 * only through these methods.
 */
package popup

import fe.AlertSource
import source.PopupSource

/** The popup that sent the user to upgrade, and the limit or feature behind it; logged with the purchase. */
object PopupController {
    var source: PopupSource? = null
        private set
    var alertSource: AlertSource? = null
        private set

    fun reset() {
        source = null
        alertSource = null
    }

    fun setSource(source: PopupSource) {
        this.source = source
    }

    fun setAlertSource(alertSource: AlertSource?) {
        this.alertSource = alertSource
    }
}
