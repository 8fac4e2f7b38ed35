/*
 * Maps each link kind to the word that names it in a link.
 */
package fc

/** The kinds of app link a push message carries; rawValue is the kind's word in the link. */
enum class NodeType(val rawValue: String) {
    Node("node"),
}
