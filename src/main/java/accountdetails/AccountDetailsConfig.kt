/*
 * Reads the mode, account and done action from AccountFlow's shared state on every call, so each
 * call sees whatever the opener set most recently.
 */
package accountdetails

import ii.AccountFlow

/** The account details screen's settings, as the opener set them in ii.AccountFlow. */
object AccountDetailsConfig {
    fun mode() = AccountFlow.mode

    fun account() = AccountFlow.account

    fun onDoneAction() = AccountFlow.onDone
}
