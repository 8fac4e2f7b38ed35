/*
 * Fixed-text merge steps whose button only calls onContinueListener. Each sets its title and
 * message, and the last one also relabels the button Finish.
 */
package com.norretec.mythings.features.merge.ui

class WelcomeFragment : ContinueStepFragment() {
    override val title = "Welcome to the new Norretec"
    override val message = "Your items move into one account that your whole team can share. It takes a minute."
}

class AccountCreatedFragment : ContinueStepFragment() {
    override val title = "Your account is ready"
    override val message = "Next, tell us what you use Norretec for."
}

/** The trial user's confirmation before the account is set up. */
class ProgressFragment : ContinueStepFragment() {
    override val title = "Set up your account"
    override val message = "Your trial continues in the new account, with all your items."
}

/** The last step: the items are in the account; continuing syncs this device and closes the flow. */
class RetryFragment : ContinueStepFragment() {
    override val title = "All done"
    override val message = "Your items are in your account now. Continue to sync them on this device."
    override val buttonText = "Finish"
}
