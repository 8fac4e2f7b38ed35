/*
 * Each value holds a string equal to its own name, as analyticsName.
 */
package scannables

/** What a scan is adding or linking: an item or a folder. */
enum class NodeType(val analyticsName: String) {
    item("item"),
    folder("folder");
}
