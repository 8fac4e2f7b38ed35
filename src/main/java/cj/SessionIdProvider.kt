/*
 * Each call makes a fresh random UUID string; nothing is stored or reused.
 */
package cj

import java.util.UUID

object SessionIdProvider {
    /** A new id for one batch of changes, shared by every change queued in it. */
    fun pSessionId(): String = UUID.randomUUID().toString()
}
