/*
 * Checks for the storage permission that saving photos needs before Android 10, and asks for it
 * when it is missing.
 */
package bj

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

object PermissionHelper {
    /**
     * True when photos may be written to the device's pictures; otherwise asks for the permission
     * through the launcher and returns false. From Android 10 on, the app's own saves need none.
     */
    fun checkStoragePermission(activity: Activity, launcher: ActivityResultLauncher<Array<String>>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // When the permission is granted, nothing is launched. false means a request has started,
        // and the launcher's result carries the answer.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true
        launcher.launch(arrayOf(permission))
        return false
    }
}
