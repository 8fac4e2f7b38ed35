/*
 * Turns a list of PhotoCache entries into square thumbnail views built in code, plus one "+"
 * footer tile after the last photo when isUpdateAllowed is true. The owning screen sets the state
 * through setSelectedPosition and the set...Mode methods, and it receives events through the four
 * listener setters. These setters only store values and never notify the adapter, so the screen
 * must refresh the list itself before a change shows. Taps are routed at tap time, by saveMode and
 * by the holder's current adapter position.
 */
package zf

import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.features.tabs.item.activity.preview.bitmap
import hg.PhotoCache

/**
 * The strip of thumbnails under the photo preview, with a "+" tile at its end when photos may be
 * added. A tap selects a photo (in save mode, saves it); a long press starts delete mode; the
 * selected photo is framed; in delete mode each thumbnail is marked for deleting.
 */
class ThumbnailAdapter(
    private val isFromChoosePhotos: Boolean,
    val items: ArrayList<PhotoCache>,
    private val isUpdateAllowed: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds three views: the square frame, whose background shows through its padding as the
     * selection border; the photo that fills it; and the delete mark pinned to its top-end corner.
     */
    class PhotoViewHolder(val frame: FrameLayout, val image: ImageView, val mark: TextView) : RecyclerView.ViewHolder(frame)

    class FooterViewHolder(view: TextView) : RecyclerView.ViewHolder(view)

    /**
     * Index into items of the framed photo; it starts at the first photo, and a value outside 0
     * until items.size frames nothing.
     */
    private var selectedPosition = 0
    private var deleteMode = false
    private var saveMode = false
    private var rearrangeMode = false
    private var onThumbnailClick: ((Int) -> Unit)? = null
    private var onDeleteMode: (() -> Unit)? = null
    private var onSaveClick: ((Bitmap?) -> Unit)? = null
    private var onAddClick: (() -> Unit)? = null

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setDeleteMode(enabled: Boolean) {
        deleteMode = enabled
    }

    fun setSaveMode(enabled: Boolean) {
        saveMode = enabled
    }

    fun setRearrangeMode(enabled: Boolean) {
        rearrangeMode = enabled
    }

    /** While a thumbnail is dragged the strip is dimmed. */
    fun setDragging(dragging: Boolean, list: RecyclerView?) {
        list?.alpha = if (dragging) 0.7f else 1f
    }

    fun setOnThumbnailClickListener(listener: (Int) -> Unit) {
        onThumbnailClick = listener
    }

    fun setOnDeleteModeListener(listener: () -> Unit) {
        onDeleteMode = listener
    }

    fun setOnSaveClickListener(listener: (Bitmap?) -> Unit) {
        onSaveClick = listener
    }

    fun setOnAddClickListener(listener: () -> Unit) {
        onAddClick = listener
    }

    /**
     * The footer takes a slot only when updates are allowed; for example, 3 photos give 4 slots,
     * or 3 slots when updates are not allowed.
     */
    override fun getItemCount() = items.size + if (isUpdateAllowed) 1 else 0

    /**
     * Position items.size is the footer (type 1); it exists only when getItemCount counts it, so
     * without updates every position is a photo (type 0).
     */
    override fun getItemViewType(position: Int) = if (position == items.size) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Converts 64 dp to pixels, for example 168 on a screen of density 2.625; the margins,
        // padding and mark size below are raw pixels, not dp.
        val size = (64 * parent.resources.displayMetrics.density).toInt()
        if (viewType == 1) {
            val add = TextView(parent.context).apply {
                text = "+"
                textSize = 24f
                gravity = Gravity.CENTER
                setBackgroundColor(Color.LTGRAY)
                layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { setMargins(4, 0, 4, 0) }
                // The listener is read when the tile is tapped, so a listener set after the tile
                // was built still fires.
                setOnClickListener { onAddClick?.invoke() }
            }
            return FooterViewHolder(add)
        }
        val frame = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { setMargins(4, 0, 4, 0) }
            setPadding(4, 4, 4, 4)
        }
        val image = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val mark = TextView(parent.context).apply {
            text = "\u00d7"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.RED)
            gravity = Gravity.CENTER
        }
        frame.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // The mark's side is a third of the tile's side, for example 56 px of 168, and it sits in
        // the top-end corner over the image.
        frame.addView(mark, FrameLayout.LayoutParams(size / 3, size / 3, Gravity.TOP or Gravity.END))
        return PhotoViewHolder(frame, image, mark)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer needs no binding, because its tap is wired when it is created.
        if (holder !is PhotoViewHolder) return
        val photo = items[position]
        holder.image.setImageBitmap(photo.bitmap)
        // The frame's 4 px padding lets this color show as a border around the selected photo
        // only; other photos get a transparent frame.
        holder.frame.setBackgroundColor(if (position == selectedPosition) Color.rgb(21, 101, 192) else Color.TRANSPARENT)
        holder.mark.visibility = if (deleteMode) android.view.View.VISIBLE else android.view.View.GONE
        holder.frame.setOnClickListener {
            // The position is read at tap time rather than captured from the bound position, so
            // after moves or removals the tap reports the current index; NO_POSITION means the
            // holder is leaving the list, and the tap is dropped.
            val at = holder.adapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            if (saveMode) onSaveClick?.invoke(items[at].bitmap) else onThumbnailClick?.invoke(at)
        }
        holder.frame.setOnLongClickListener {
            // Delete mode is requested only when updates are allowed and rearranging is off, but
            // the press is reported as consumed whenever updates are allowed, even in rearrange
            // mode.
            if (isUpdateAllowed && !rearrangeMode) onDeleteMode?.invoke()
            isUpdateAllowed
        }
    }
}
