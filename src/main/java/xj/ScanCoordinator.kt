/*
 * Keeps process-wide state in an object, so the opener and the scan screen share it without
 * holding references to each other. Each forwarding method calls the current listener if there is
 * one, and otherwise does nothing. open replaces all three values at once.
 */
package xj

import models.NodeModelData
import org.json.JSONObject

/**
 * Hand-off between the scan screen (ScanViewActivity) and the screen that opens it: the titles to
 * show, and who hears what the user chose there. The opener fills it; the scan screen resets it
 * when it closes. With no opener listening, a choice only closes the scan screen.
 */
object ScanCoordinator {
    /** What the opener hears. */
    interface Listener {
        fun onNodeSelected(node: NodeModelData)
        /**
         * The listener should call done when it has finished handling the search.
         */
        fun onSearch(keyword: String, search: Boolean, done: () -> Unit)
        fun onItemPicked(node: NodeModelData)
        fun onQuery(query: String, answer: (String) -> Unit)
        fun onAddItem(code: String)
        fun onJson(json: JSONObject?, query: String?, barcode: String?)
    }

    private var title: String? = null
    private var subtitle: String? = null
    /**
     * When null, every forwarding call is dropped.
     */
    private var listener: Listener? = null

    fun open(title: String?, subtitle: String?, listener: Listener?) {
        this.title = title
        this.subtitle = subtitle
        this.listener = listener
    }

    fun primaryTitle(): String? = title

    fun secondaryTitle(): String? = subtitle

    fun selectNode(node: NodeModelData) {
        listener?.onNodeSelected(node)
    }

    fun submitSearch(keyword: String, search: Boolean, callback: () -> Unit) {
        listener?.onSearch(keyword, search, callback)
    }

    fun pickItem(node: NodeModelData) {
        listener?.onItemPicked(node)
    }

    /** Asks the opener about a typed query; answer gets its reply. */
    fun createQuery(query: String, answer: (String) -> Unit) {
        listener?.onQuery(query, answer)
    }

    fun addItem(code: String) {
        listener?.onAddItem(code)
    }

    fun handleJson(json: JSONObject?, query: String?, barcode: String?) {
        listener?.onJson(json, query, barcode)
    }

    /**
     * Clears the titles and the listener together.
     */
    fun reset() = open(null, null, null)
}
