/*
 * A plain value holder: both the type and the session id are fixed once built.
 */
package ij

/** Why a node change is synced (an item or folder edit) and the batch (session) it belongs to. */
class ActionInfo(val type: ActionType, val sessionId: String) {
    enum class ActionType {
        EditItem,
        EditFolder
    }
}
