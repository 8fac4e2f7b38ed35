/*
 * Two kinds of node. Where a NodeKind is nullable, null stands for both.
 */
package ij

enum class NodeKind {
    Item,
    Folder
}
