/*
 * Wraps the session of zi.ActivityUtils for the merge flow. Every call reads the session afresh,
 * so neither Session nor SessionHolder holds any state.
 */
package com.norretec.mythings.utils

import zi.ActivityUtils

/** The signed-in session as the merge flow asks about it. */
object AppSession {
    class Session {
        fun isLoggedIn() = ActivityUtils.session().isLoggedIn()

        /** The account runs on a store trial that has not been turned into a paid plan yet. */
        fun isTrial() = ActivityUtils.session().isTrial()
    }

    class SessionHolder {
        fun getCurrent() = Session()
    }

    @JvmField
    val sessionHolder = SessionHolder()
}
