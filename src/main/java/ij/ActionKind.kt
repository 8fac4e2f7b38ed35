/*
 * Has a single kind, Update, so every queued change is an update.
 */
package ij

/** What a queued sync change does to its node. */
enum class ActionKind {
    Update
}
