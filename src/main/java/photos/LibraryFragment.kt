/*
 * Shows the device's pictures as a list of file names and, on a tap, copies the picture's bytes
 * into a new cached file that joins the picked photos. The host wires it through the setters
 * before use. It asks for the storage permission with requestPermission, whose answer loads the
 * list and is passed on, and it calls showPermissionDenied when access stays off. loadPhotos
 * queries the media store and refresh redraws the message and the list from pictures; before the
 * view exists refresh does nothing. Copies made here are tracked so that deleteAllImages can
 * remove them later.
 */
package photos

import android.Manifest
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import java.io.File
import java.io.IOException
import nodes.Node
import permissions.PermissionManager
import photocache.PhotoCacheManager

/**
 * The library tab of the photo screen: the device's pictures; tapping one adds a copy of it to
 * the picked photos. With no pictures it offers the camera instead.
 */
class LibraryFragment : Fragment() {
    private var node: Node? = null
    private var onOpenSettings: ((Int) -> Unit)? = null
    private var onPermissionResult: ((Boolean) -> Unit)? = null
    private var onPhotosChanged: (() -> Unit)? = null
    private var onShowCamera: ((Boolean) -> Unit)? = null
    private var pictures: List<String> = emptyList()
    /**
     * The files this tab created, kept so that deleteAllImages removes exactly those and nothing
     * else on disk.
     */
    private val copies = ArrayList<File>()
    private var list: ListView? = null
    private var message: TextView? = null

    /**
     * Registered as a field so it exists before the fragment starts, as the activity result API
     * requires; a grant loads the pictures first, so the host's callback already sees the filled
     * list.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) loadPhotos()
        onPermissionResult?.invoke(granted)
    }

    fun setNode(node: Node) {
        this.node = node
    }

    fun setOnOpenSettings(action: (Int) -> Unit) {
        onOpenSettings = action
    }

    fun setOnPermissionResult(action: (Boolean) -> Unit) {
        onPermissionResult = action
    }

    fun setOnPhotosChanged(action: () -> Unit) {
        onPhotosChanged = action
    }

    fun setOnShowCamera(action: (Boolean) -> Unit) {
        onShowCamera = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        message = TextView(context).apply { setPadding(32, 32, 32, 16) }
        list = ListView(context).apply {
            // The position indexes pictures directly, which lines up because refresh builds the
            // adapter from pictures in the same order.
            setOnItemClickListener { _, _, position, _ -> pick(pictures[position]) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(android.graphics.Color.WHITE)
            addView(message)
            addView(Button(context).apply {
                setText(R.string.newer_items_use_camera)
                setOnClickListener { onShowCamera?.invoke(false) }
            })
            addView(list)
        }
    }

    /** Lists the device's pictures, newest first. */
    fun loadPhotos() {
        val activity = activity ?: return
        // When the check returns false the list keeps its old contents; requestPermission is the
        // path that asks.
        if (!PermissionManager.checkIfPermissionAllowedOrDenied(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) return
        val found = ArrayList<String>()
        // Only the DATA column, the file path, is read, ordered by DATE_ADDED descending; a null
        // cursor leaves the list empty, and rows whose path is null are skipped.
        activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) cursor.getString(0)?.let { found += it }
        }
        // Replaced as a whole, so the next refresh shows exactly this query's result.
        pictures = found
        refresh()
    }

    fun refresh() {
        val context = context ?: return
        // The message differs only by whether the list is empty; the camera button stays in both
        // cases.
        message?.setText(if (pictures.isEmpty()) R.string.newer_items_no_pictures else R.string.newer_items_pick_picture)
        // Rows show only the file name, e.g. /sdcard/DCIM/x.jpg shows as x.jpg, while taps still
        // use the full path from pictures.
        list?.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, pictures.map { File(it).name })
    }

    fun requestPermission() = permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)

    fun showPermissionDenied() {
        message?.setText(R.string.newer_items_pictures_off)
        // The message itself becomes the way to the settings through the host's callback, and the
        // listener stays on it afterwards.
        message?.setOnClickListener { onOpenSettings?.invoke(10) }
    }

    private fun pick(path: String) {
        // An unreadable file ends the tap silently: nothing is copied and the host is not told.
        val bytes = try { File(path).readBytes() } catch (e: IOException) { return }
        val copy = PhotoCacheManager.newFile(bytes)
        copies += copy
        // Registered with its file path and no bitmap, since the picture already lives on disk.
        PhotoCacheManager.add(PhotoCache(copy.path, null))
        onPhotosChanged?.invoke()
    }

    /** Deletes the copies this tab made of the device's pictures. */
    fun deleteAllImages() {
        // Only the files are deleted; entries already added to the photo cache are not removed
        // here.
        copies.forEach { it.delete() }
        copies.clear()
    }
}
