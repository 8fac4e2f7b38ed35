/*
 * Lists the roles a team user can be given and maps between those roles and their names.
 */
package app.shared.core.services.models

/** The roles a team user can be given; the owner's role is not given to others. */
object UserRoles {
    enum class Role {
        Admin,
        Member;

        fun isMember() = this == Member

        companion object {
            /**
             * Names in declaration order, ["Admin", "Member"].
             */
            fun names(): Array<String> = values().map { it.name }.toTypedArray()

            /**
             * An exact, case-sensitive match; a null or unknown name gives null.
             */
            fun fromName(name: String?) = values().firstOrNull { it.name == name }
        }
    }
}
