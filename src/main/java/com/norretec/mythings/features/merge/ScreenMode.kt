/*
 * Three entry points to the merge flow: the welcome, account type or progress screen.
 */
package com.norretec.mythings.features.merge

/** Where the merge flow starts; the host passes it as the "ScreenMode" extra. */
enum class ScreenMode {
    WelcomeView,
    AccountTypeView,
    ProgressView
}
