/*
 * Implementers override resultLauncher to lend one; activityResultLauncher() just returns it, so a
 * screen that overrides nothing gives null.
 */
package ne

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** A screen that lends its activity-result launcher to a sign-in flow; none by default. */
interface ActivityResultProvider {
    val resultLauncher: ActivityResultLauncher<Intent>? get() = null

    fun activityResultLauncher(): ActivityResultLauncher<Intent>? = resultLauncher
}
