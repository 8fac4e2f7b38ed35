package account

/** A connected account (Google, Apple) that the user is about to unlink. */
class AccountInfo(val email: String?)
