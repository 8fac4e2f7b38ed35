/*
 * Inserts a bitmap into the shared image store through MediaStore, then posts a short toast with
 * the result to the main thread with runOnUiThread.
 */
package com.norretec.mythings.features.tabs.item.activity.preview

import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.Toast
import com.norretec.mythings.R
import java.lang.ref.WeakReference

/**
 * Saves the photo to the device's pictures (the "Save to Photos" action), off the main thread, then
 * says so on the screen if it is still open. A missing photo saves nothing.
 */
internal fun sharePhotoInBackground(
    weakActivity: WeakReference<PhotoPreviewActivity>,
    bitmap: Bitmap?,
    activity: PhotoPreviewActivity,
) {
    val resolver = activity.applicationContext.contentResolver
    val saved = bitmap != null &&
        MediaStore.Images.Media.insertImage(resolver, bitmap, "Photo", null) != null
    // The weak reference is read again inside the posted block, so a screen gone by then gets no
    // toast.
    weakActivity.get()?.runOnUiThread {
        val message = if (saved) R.string.newer_items_photo_saved else R.string.newer_items_photo_not_saved
        weakActivity.get()?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
