/*
 * A process-wide hand-off. open stores three values before the activity starts, the activity reads
 * them back, and clear sets all three to null.
 */
package optionstore

import viewoptions.ViewOptions

/**
 * Hand-off to ItemViewOptionsActivity from the screen that opens it: the options to start from,
 * the title, and who hears each change. The activity clears it when it closes.
 */
object ItemViewOptionsStore {
    private var options: ViewOptions? = null
    private var title: String? = null
    private var listener: ((ViewOptions) -> Unit)? = null

    fun open(options: ViewOptions?, title: String?, listener: ((ViewOptions) -> Unit)?) {
        this.options = options
        this.title = title
        this.listener = listener
    }

    fun viewOptions(): ViewOptions? = options

    /**
     * Returns the title given to open.
     */
    fun config(): String? = title

    fun onViewOptionsChanged(): ((ViewOptions) -> Unit)? = listener

    /**
     * Clearing drops the listener too, so the store no longer holds on to the opener's callback.
     */
    fun clear() = open(null, null, null)
}
