package com.norretec.mythings.features.merge.ui

/** What the merge flow learns about the account before it moves the items. */
class UserProfile(
    var accountType: AccountType? = null,
    var name: String? = null,
    var industry: String? = null,
    var jobTitle: String? = null
)
