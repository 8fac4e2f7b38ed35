/*
 * One object answers for itself through shared and instance(). Each result is logged with its code
 * and intent, and nothing else happens.
 */
package oe

import android.content.Intent
import timber.log.Timber

/**
 * Takes the results of the social sign-in screens (Google, Facebook, Apple). Those sign-in
 * services are not here (their SDKs need app keys and their servers), so no such screen is
 * started and a result that comes is only logged.
 */
object LoginHandler {
    /**
     * Both accessors return the object itself.
     */
    val shared get() = this

    fun instance() = this

    fun onActivityResult(resultCode: Int, data: Intent?) = Timber.d("Sign-in result %d: %s", resultCode, data)
}
