/*
 * Plain AlertDialogs: show offers every Permission as a single choice and passes the tapped one to
 * onChange; showMore offers one removal entry backed by TeamUserRepository, reporting progress and
 * outcome through callbacks.
 */
package dh

import android.app.Activity
import android.view.View
import android.widget.Toast
import android.app.AlertDialog
import zg.TeamUser
import zg.TeamUserRepository

/** The menus of the team user editor: a folder's access, and what else can be done to the user. */
object PermissionMenus {
    /** Lets the user pick the access a member gets to one folder. */
    fun show(activity: Activity, anchor: View, item: TeamUser.Permissible, selected: TeamUser.Permission, onChange: (Any) -> Unit) {
        // The checked row is the index of selected here, and the tapped index picks from this
        // array, so names() must list the values in the same order.
        val permissions = TeamUser.Permission.values()
        AlertDialog.Builder(activity)
            .setTitle(item.name)
            .setSingleChoiceItems(TeamUser.Permission.names(), permissions.indexOf(selected)) { dialog, which ->
                onChange(permissions[which])
                // Picking closes the dialog at once; there is no confirm button.
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The user's other actions: removing them from the team (the backend is asked first). */
    fun showMore(
        activity: Activity,
        anchor: View,
        item: TeamUser,
        onProgressChange: (Boolean) -> Unit,
        onSelectClick: (TeamUser) -> Unit,
        onDeleteClick: () -> Unit
    ) {
        AlertDialog.Builder(activity)
            .setItems(arrayOf("Remove User")) { _, _ ->
                onProgressChange(true)
                // Progress is switched off when the reply comes, before success or failure is
                // handled.
                TeamUserRepository.delete(item) { response, error ->
                    onProgressChange(false)
                    // A non-null response counts as success.
                    if (response != null) onDeleteClick()
                    else Toast.makeText(activity, error?.message() ?: "The user could not be removed", Toast.LENGTH_LONG).show()
                }
            }
            .show()
    }
}
