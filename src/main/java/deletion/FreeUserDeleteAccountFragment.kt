/*
 * Same confirmation and deletion flow as its parent; only the warning resource differs.
 */
package deletion

import com.norretec.mythings.R

/** The free plan's deletion: nothing is billed, so there is nothing to cancel first. */
class FreeUserDeleteAccountFragment : DeleteAccountFragment() {
    override val warning: Int = R.string.delete_account_free_warning
}
