/*
 * Groups the scan action enum; isAdd is true only for Add.
 */
package scannables

/** What a scan is for. */
object ScanAction {
    enum class ActionType {
        /** Adding a node with the code. */
        Add,

        /** Linking the code to a node. */
        Link;

        fun isAdd() = this == Add
    }
}
