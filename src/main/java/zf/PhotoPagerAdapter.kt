/*
 * Builds one ImageView per photo and rebuilds all pages whenever the data set changes. The pager
 * reports the current page through setPrimaryItem, which this adapter turns into one onPage call
 * per page change. The scale type is set from fitToScreen when each page is created.
 */
package zf

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.norretec.mythings.features.tabs.item.activity.preview.bitmap
import hg.PhotoCache

/**
 * The photo preview's pages, one photo each. onPage hears which page is shown, onTap a tap on it.
 * A fit-to-screen pager shows the whole photo; otherwise it fills the page.
 */
class PhotoPagerAdapter(
    private val context: Context,
    private val fitToScreen: Boolean,
    private val isFromChoosePhotos: Boolean,
    private val photos: ArrayList<PhotoCache>,
    private val isUpdateAllowed: Boolean,
) : PagerAdapter() {

    private var onPage: ((Int) -> Unit)? = null
    private var onTap: (() -> Unit)? = null
    /**
     * Starts at -1, so the first page shown is always reported.
     */
    private var shownPosition = -1

    fun setOnPageListener(listener: (Int) -> Unit) {
        onPage = listener
    }

    fun setOnTapListener(listener: () -> Unit) {
        onTap = listener
    }

    override fun getCount() = photos.size

    /**
     * The page object is the ImageView itself.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    /** Pages are rebuilt on every change, so a deleted or moved photo never shows stale. */
    override fun getItemPosition(item: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = if (fitToScreen) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        image.setImageBitmap(photos[position].bitmap)
        image.setOnClickListener { onTap?.invoke() }
        // Added to the container so that destroyItem can remove the same view.
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        // The pager calls setPrimaryItem repeatedly, so only a change of page is reported.
        if (position != shownPosition) {
            shownPosition = position
            onPage?.invoke(position)
        }
    }
}
