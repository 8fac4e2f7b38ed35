/*
 * Exposes the signed-in account and a merged flag kept in the app's preferences. An account is
 * built only for a premium user with no temporary token and a stored email.
 */
package com.norretec.mythings.objects

import com.norretec.mythings.application.NorretecApplication

/** The signed-in account on this device, and whether its items have been merged into it. */
class UserAccount private constructor(private val email: String) {
    /** Java sees it as isMerged() and setMerged(boolean). */
    var isMerged: Boolean
        get() = prefs().getBooleanPreference(key())
        set(value) = prefs().setBooleanPreference(key(), value)

    private fun key() = "account_merged_$email"

    companion object {
        private fun prefs() = NorretecApplication.instance().preferenceUtils()

        /** The account of the stored sign-in, or null for a guest. */
        fun current(): UserAccount? = prefs().takeIf { it.isPremiumUser && !it.isTempAccessToken }
            ?.emailId?.let { UserAccount(it) }
    }
}
