/*
 * Implementers expose a launcher, so sign-in code can start an Intent and get its result back.
 */
package sociallogin

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** A screen that starts a social sign-in for a result through its own launcher. */
interface ActivityResultProvider {
    val launcher: ActivityResultLauncher<Intent>
}
