/*
 * Both fields are process-wide and start null; clear resets them, each setter overwrites one, and
 * style() and getAlertSource() return the same value.
 */
package de

import fe.AlertSource

/** What the open upsell screen shows: the source that led to it, and the count for an entries limit. */
object UpsellPopupState {
    private var style: AlertSource? = null
    private var count: Int? = null

    fun clear() {
        style = null
        count = null
    }

    fun setStyle(style: AlertSource) {
        this.style = style
    }

    fun setCount(count: Int) {
        this.count = count
    }

    fun style() = style

    fun count() = count

    fun getAlertSource() = style
}
