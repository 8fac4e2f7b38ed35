package sd

/** What a support message starts with: who writes, about what, and the error details it carries. */
class ContactData(
    val name: String?,
    val subject: String?,
    val email: String?,
    val message: String?,
    val errorJson: String?
)
