/*
 * Starts the photo viewer for the tracked node and reloads the node's photos when the viewer
 * returns.
 */
package summary

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import actions.NodeActions
import com.norretec.mythings.features.additem.activity.ImagePreviewActivity
import photopreview.PhotoPreviewSession
import photos.loadPreviewPhotos
import tracking.PreviewTracker
import zi.backgroundExecutor

/**
 * Opens the older program's photo viewer on the tracked node, where its photos can be paged,
 * reordered and deleted. When it closes, the session holds the photos as it left them and
 * [onChange] runs, unless the user may not edit the node. The older viewer always shows the
 * node's name, whatever [showsInfo] asks.
 */
object PreviewLauncher {
    /**
     * Grows with each open, so every registration gets its own key.
     */
    private var opened = 0

    fun open(activity: Activity, onChange: () -> Unit, canEdit: Boolean, showsInfo: Boolean) {
        // Nothing opens while no node is tracked.
        val entity = PreviewTracker.entity ?: return
        val intent = Intent(activity, ImagePreviewActivity::class.java)
            .putExtra("nodeModel", NodeActions.nodeModelOf(entity))
        val registry = (activity as ComponentActivity).activityResultRegistry
        var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
        // It is registered without a lifecycle owner, so it must be unregistered by hand, which
        // the callback does first. It is a nullable var because the lambda refers to it.
        launcher = registry.register("photo-preview-${opened++}", ActivityResultContracts.StartActivityForResult()) {
            launcher?.unregister()
            backgroundExecutor().execute {
                // Any way of closing the viewer reloads the photos off the main thread. They are
                // stored even when canEdit is false; only onChange is skipped.
                PhotoPreviewSession.photos = loadPreviewPhotos(entity)
                if (canEdit) activity.runOnUiThread(onChange)
            }
        }
        launcher.launch(intent)
    }
}
