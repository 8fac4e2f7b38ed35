/*
 * Holds one app-wide mode for the account details screen. setMode changes it and reset returns it
 * to SetPassword.
 */
package ii

import account.AccountInfo
import com.norretec.mythings.features.tabs.more.profile.AccountDetailsViewActivity

/**
 * What the account details screen is opened for: setting a first password (the default), or
 * unlinking a connected account. The opener sets it; the screen reads it once, through
 * accountdetails.AccountDetailsConfig, when it is made. No opener hands over an account or an
 * action for when it is done.
 */
object AccountFlow {
    /**
     * The object is shared, so an opener that doesn't set the mode gets whatever the last opener
     * left.
     */
    var mode = AccountDetailsViewActivity.Mode.SetPassword
        private set
    val account: AccountInfo? = null
    val onDone: (() -> Unit)? = null

    fun reset() {
        mode = AccountDetailsViewActivity.Mode.SetPassword
    }

    fun setMode(mode: AccountDetailsViewActivity.Mode) {
        this.mode = mode
    }
}
