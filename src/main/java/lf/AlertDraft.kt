/*
 * Holds process-wide state for SetAlertActivity: the nodes to set alerts on and three optional
 * callbacks. start replaces all four at once, the getters return them, and clear sets them back to
 * null so that nothing carries over to the next opening. Before start, or after clear, every
 * getter returns null.
 */
package lf

import android.app.Activity
import fj.NodeModelData

/**
 * Hand-off to SetAlertActivity: the nodes to set alerts on and who hears the outcome, filled by
 * the screen that opens it and cleared when it closes.
 */
object AlertDraft {
    private var nodes: List<NodeModelData>? = null
    private var onAlertSet: (() -> Unit)? = null
    private var onAlertCleared: (() -> Unit)? = null
    private var onFinished: ((Activity) -> Unit)? = null

    /**
     * The callbacks may be null, and a reader has to handle a null for each one.
     */
    fun start(nodes: List<NodeModelData>, onAlertSet: (() -> Unit)?, onAlertCleared: (() -> Unit)?, onFinished: ((Activity) -> Unit)?) {
        this.nodes = nodes
        this.onAlertSet = onAlertSet
        this.onAlertCleared = onAlertCleared
        this.onFinished = onFinished
    }

    fun nodes(): List<NodeModelData>? = nodes

    fun onAlertSet(): (() -> Unit)? = onAlertSet

    fun onAlertCleared(): (() -> Unit)? = onAlertCleared

    fun onFinished(): ((Activity) -> Unit)? = onFinished

    fun clear() {
        nodes = null
        onAlertSet = null
        onAlertCleared = null
        onFinished = null
    }
}
