/*
 * Checks runtime permissions against the granted state. For the camera it either reports the grant
 * or asks for it through the caller's launcher for several permissions.
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

object PermissionManager {
    /**
     * Returns true only when the permission is granted; false covers both refused and never asked.
     */
    fun checkIfPermissionAllowedOrDenied(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /** True when the camera may be used; otherwise asks for it through the launcher and returns false. */
    fun checkOrRequestCameraPermission(activity: Activity, launcher: ActivityResultLauncher<Array<String>>): Boolean {
        if (checkIfPermissionAllowedOrDenied(activity, Manifest.permission.CAMERA)) return true
        launcher.launch(arrayOf(Manifest.permission.CAMERA))
        // False means a request has been sent; the answer comes to the launcher's callback, not
        // here.
        return false
    }
}
