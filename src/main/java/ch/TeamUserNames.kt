package ch

import zg.TeamUser

/** "Carol Jones" gives "CJ"; a user without a name gets their email's first letter. */
val TeamUser.toInitials: String
    get() = listOfNotNull(firstName, lastName).mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }
        .joinToString("").ifEmpty { email()?.firstOrNull()?.uppercase() ?: "" }

/** First and last name, or the email when there is no name. */
val TeamUser.toName: String
    get() = listOfNotNull(firstName, lastName).joinToString(" ").trim().ifEmpty { email() ?: "" }
