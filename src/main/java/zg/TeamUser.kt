/*
 * Holds one team user, parsed from the backend's JSON and edited by a screen before
 * TeamUserRepository saves it. fromJson reads every field through JsonUtils, so a missing or null
 * field becomes null instead of a default. The nested Permission enum maps between the names shown
 * to the user and the backend's names. Role and permission can change after parsing so that edits
 * can be applied, while id, names and the member list stay as they were read.
 */
package zg

import aj.UserSession
import org.json.JSONArray
import org.json.JSONObject
import zi.JsonUtils

/** A person of the company's team: their role, their permission and, for members, folder access. */
class TeamUser(
    val id: Long,
    private val email: String?,
    val firstName: String?,
    val lastName: String?,
    private var role: UserSession.Role?,
    private var permission: Permission?,
    private val members: List<Member>
) {
    /** The access a member has to one folder. */
    class Member(val id: Int, val permission: Permission)

    /** A folder and the access the edited member gets to it. */
    class Permissible(val id: Int, val name: String, var permission: Permission)

    /**
     * permissionName is the text the user sees; analyticsName is the string written to the
     * backend, and fromName accepts either of the two.
     */
    enum class Permission(val permissionName: String, val analyticsName: String) {
        NotAllowed("Not Allowed", "not_allowed"),
        ViewOnly("View Only", "view_only"),
        ReadWrite("Read & Write", "read_write");

        companion object {
            /** By the name shown or the backend's name. */
            fun fromName(name: String?): Permission? =
                values().firstOrNull { it.permissionName == name || it.analyticsName == name }

            /**
             * Returns the shown names in declaration order, so index i matches values()[i]; for
             * example, index 1 is "View Only".
             */
            fun names(): Array<String> = values().map { it.permissionName }.toTypedArray()
        }
    }

    fun email(): String? = email
    fun role(): UserSession.Role? = role
    fun permission(): Permission? = permission
    fun members(): List<Member> = members

    fun setRole(role: UserSession.Role?) {
        this.role = role
    }

    /** The permission the user was given; null keeps the one they have. */
    fun setSelected(permission: Permission?) {
        if (permission != null) this.permission = permission
    }

    companion object {
        /** From the backend's user JSON; null without an id. */
        fun fromJson(json: JSONObject): TeamUser? {
            // An absent or null id rejects the whole record; a present value that is not a number
            // reads as 0.
            val id = JsonUtils.optInt(json, "id") ?: return null
            // A missing members array reads as empty, so the user gets an empty member list.
            val members = json.optJSONArray("members") ?: JSONArray()
            return TeamUser(
                id = id.toLong(),
                email = JsonUtils.optString(json, "email"),
                firstName = JsonUtils.optString(json, "first_name"),
                lastName = JsonUtils.optString(json, "last_name"),
                role = UserSession.Role.fromName(JsonUtils.optString(json, "role")),
                permission = Permission.fromName(JsonUtils.optString(json, "permission")),
                members = (0 until members.length()).mapNotNull { index ->
                    val member = members.optJSONObject(index) ?: return@mapNotNull null
                    // Entries that are not objects or that lack an id are skipped, and an unknown
                    // or missing permission becomes NotAllowed rather than null.
                    val folder = JsonUtils.optInt(member, "id") ?: return@mapNotNull null
                    Member(folder, Permission.fromName(JsonUtils.optString(member, "permission")) ?: Permission.NotAllowed)
                }
            )
        }
    }
}
