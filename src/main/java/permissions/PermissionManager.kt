/*
 * Answers whether one runtime permission is granted, through ContextCompat, without asking for it.
 */
package permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionManager {
    /** True when the user has allowed the permission. */
    fun checkIfPermissionAllowedOrDenied(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}
