/*
 * An image view 180 dp high, cropped to fill its width, that loads one address with rounded
 * corners.
 */
package photoview

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.norretec.mythings.R
import com.norretec.mythings.utils.UiUtils
import dimens.dp

/** A node's photo at a readable size; its thumbnail when the photo itself is missing. Hidden without either. */
class ItemPhotoView(context: Context) : ImageView(context) {

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 180.dp)
        scaleType = ScaleType.CENTER_CROP
        setPadding(0, 8.dp, 0, 0)
    }

    fun setup(photoUrl: String?, thumbnailUrl: String?) {
        // Only the thumbnail is checked for emptiness, e.g. (null, "") hides the view and (null,
        // "t.jpg") shows the thumbnail.
        val url = photoUrl ?: thumbnailUrl?.takeIf { it.isNotEmpty() }
        visibility = if (url == null) GONE else VISIBLE
        if (url != null) UiUtils.setRectangularRoundedImageWithCornerRadius(context, this, url, R.color.bg_image_default)
    }
}
