/*
 * Four account kinds; declaration order sets the radio button order, and ordinal picks the
 * preselected one.
 */
package com.norretec.mythings.features.merge.ui

/** What the account is for; the description is the company_type the backend keeps. */
enum class AccountType(val title: String, val description: String) {
    Home("Home", "home"),
    Business("Business", "business"),
    Education("Education", "education"),
    Nonprofit("Non-profit", "nonprofit")
}
