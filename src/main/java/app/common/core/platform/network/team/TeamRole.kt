/*
 * Maps the backend's role strings to enum values and back through rawValue.
 */
package app.common.core.platform.network.team

/** A team member's role, as the backend names it. */
enum class TeamRole(val rawValue: String) {
    Owner("owner"),
    Admin("admin"),
    Member("member");

    fun isMember() = this == Member

    companion object {
        /**
         * Matching is exact, so "Owner" or null gives null.
         */
        fun fromRawValue(raw: String?): TeamRole? = values().firstOrNull { it.rawValue == raw }
    }
}
