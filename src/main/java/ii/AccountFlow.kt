package ii

import account.AccountInfo
import com.norretec.mythings.features.tabs.more.profile.AccountDetailsViewActivity

/**
 * What the account details screen is opened for: setting a first password, or unlinking a
 * connected account (which needs a password first). The opener sets it; the screen reads it once,
 * through accountdetails.AccountDetailsConfig, when it is made. Nothing set means SetPassword.
 */
object AccountFlow {
    var mode = AccountDetailsViewActivity.Mode.SetPassword
        private set
    var account: AccountInfo? = null
        private set
    var onDone: (() -> Unit)? = null
        private set

    fun reset() {
        mode = AccountDetailsViewActivity.Mode.SetPassword
        account = null
        onDone = null
    }

    fun setMode(mode: AccountDetailsViewActivity.Mode) {
        this.mode = mode
    }

    fun setAccount(account: AccountInfo?) {
        this.account = account
    }

    fun setOnDone(action: (() -> Unit)?) {
        onDone = action
    }
}
