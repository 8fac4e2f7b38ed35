/*
 * One process-wide object holds the values: the opener assigns the three fields, the opened screen
 * reads them through the getters, and clear() empties them.
 */
package navigation

import android.os.Bundle

/**
 * What a screen opened through navigation gets from its opener: its start arguments, extra
 * arguments and what to run when it closes. The opener sets them before starting the screen.
 */
object ActivityNavigation {
    var startArguments: Bundle? = null
    var extraArguments: Bundle? = null
    var onClose: (() -> Unit)? = null

    fun startArguments(): Bundle? = startArguments
    fun extraArguments(): Bundle? = extraArguments
    fun onCloseCallback(): (() -> Unit)? = onClose

    /**
     * Resets all three together so no later screen reads an earlier opener's values.
     */
    fun clear() {
        startArguments = null
        extraArguments = null
        onClose = null
    }
}
