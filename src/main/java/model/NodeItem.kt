/*
 * Small lookups between rows and nodes; the role and variant lookups give fixed answers, null and
 * an empty list.
 */
package model

/** A row of a node list: the node it shows. */
class NodeItem(val node: Node)

/**
 * Returns node itself, so the result is never null despite the type.
 */
fun NodeItem.toNode(): Node? = node

/** What a user may do with a shared node. */
enum class AccessRole { Viewer, Editor }

/** The node's role for the user; the older data shares no folders, so a node has none. */
fun Node.accessRole(): AccessRole? = null

/** The ids of the item group variants this node is; the older items carry no variant attributes. */
fun Node.variantIds(): List<String> = emptyList()
