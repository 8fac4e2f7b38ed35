/*
 * Names the kinds of recorded node event; an alert is the only kind.
 */
package fj

/** What a recorded node event was. */
enum class NodeEventType {
    Alert
}
