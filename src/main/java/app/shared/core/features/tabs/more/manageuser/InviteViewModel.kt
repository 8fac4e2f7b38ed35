/*
 * Holds the invite form's fields as mutable values and turns them into the request body through
 * toJson; Permission maps the picker's labels to backend values.
 */
package app.shared.core.features.tabs.more.manageuser

import app.shared.core.services.models.UserRoles
import org.json.JSONObject

/** A team user being invited (no id yet) or edited. */
class InviteViewModel(
    var id: Long? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var role: UserRoles.Role? = null,
    var permission: Permission? = null
) {
    /** What a member may do with the folders and items. */
    enum class Permission(val permissionName: String, val analyticsName: String, val rawValue: String) {
        ReadWrite("Can Edit", "read_write", "read_write"),
        ReadOnly("View Only", "read_only", "read_only");

        companion object {
            /**
             * Gives the labels in declaration order for the picker, and fromName turns a chosen
             * label back into a value.
             */
            fun names(): Array<String> = values().map { it.permissionName }.toTypedArray()

            /**
             * Matches the label, not rawValue, so "View Only" gives ReadOnly while "read_only" or
             * null gives null.
             */
            fun fromName(name: String?) = values().firstOrNull { it.permissionName == name }
        }
    }

    /** A user already on the team. */
    class InviteItem(val id: Long, val email: String)

    /**
     * Strings are trimmed, and a blank phone or the permission of a non-member becomes null.
     * org.json drops a key put with null, so those keys are absent from the body.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("first_name", firstName?.trim())
        .put("last_name", lastName?.trim())
        .put("email", email?.trim())
        .put("phone", phone?.trim()?.ifEmpty { null })
        .put("role", role?.name)
        .put("permission", if (role?.isMember() == true) permission?.rawValue else null)
}
