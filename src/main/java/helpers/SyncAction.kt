/*
 * A single-value enum naming the one sync action, an update.
 */
package helpers

enum class SyncAction { Update }
