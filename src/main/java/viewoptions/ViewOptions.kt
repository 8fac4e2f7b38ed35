/*
 * Holds the grid flag and sort number, and reads their stored defaults from the same preference
 * keys that ItemViewOptionsFragment writes.
 */
package viewoptions

import com.norretec.mythings.application.NorretecApplication

/**
 * How the items list shows folders and items: as a grid or a list, and in which order (the app's
 * sort settings: 1 name A-Z, 2 name Z-A, 3 newest first, 4 oldest first, 5 manual).
 */
data class ViewOptions(val isGrid: Boolean, val sort: Int) {
    companion object {
        /** The options the items list uses unless told otherwise: the app's stored settings. */
        fun defaultOptions(): ViewOptions {
            val prefs = NorretecApplication.instance().preferenceUtils()
            return ViewOptions(prefs.getBooleanPreference("isGridView"), prefs.getIntPreference("sortConstant"))
        }
    }
}
