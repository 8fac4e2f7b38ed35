/*
 * Names the way an account was reached; Login is its only value.
 */
package aj

/** How the user last reached an account: a login to an existing one. */
enum class AccountStage {
    Login
}
