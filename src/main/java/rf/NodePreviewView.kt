/*
 * Builds a one-row view in code: a square photo on the left, and beside it a column with the
 * node's name above its quantity line. The layout is made once in init. bind fills it for a node
 * and can be called again on the same view, since each call sets the name, the quantity text, the
 * photo's visibility, and either the image or a blank background.
 */
package rf

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norretec.mythings.R
import gj.Node
import java.math.BigDecimal

/** A node in short: its photo, name and quantity (with its bound, when it has one). */
class NodePreviewView(context: Context) : LinearLayout(context) {
    private val photo = ImageView(context)
    private val name = TextView(context)
    private val quantity = TextView(context)

    init {
        orientation = HORIZONTAL
        setPadding(0, 16, 0, 16)
        // 48 dp converted to pixels, e.g. 144 px at a density of 3. The padding values here and
        // below are raw pixels.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(photo, LayoutParams(size, size))
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(24, 0, 0, 0)
        }
        name.textSize = 16f
        // A node without data leaves the name null.
        name.setTextColor(ContextCompat.getColor(context, R.color.newer_items_text))
        quantity.setTextColor(ContextCompat.getColor(context, R.color.newer_items_secondary_text))
        texts.addView(name)
        texts.addView(quantity)
        addView(texts)
    }

    /** showPhoto false leaves the photo out. */
    fun bind(node: Node, showPhoto: Boolean, quantity: BigDecimal, maxQuantity: BigDecimal?) {
        val entity = node.data?.entity
        name.text = entity?.name
        // toPlainString avoids exponent notation, so 1E+3 shows as 1000. When a bound is given,
        // the second string resource takes both values.
        this.quantity.text = if (maxQuantity == null) context.getString(R.string.newer_items_quantity_now, quantity.toPlainString())
        else context.getString(R.string.newer_items_quantity_now_of, quantity.toPlainString(), maxQuantity.toPlainString())
        // The thumbnail is used only when its path is non-empty and names an existing file;
        // otherwise the blank branch below runs.
        val path = entity?.thumbnailPath?.takeIf { it.isNotEmpty() && java.io.File(it).isFile }
        // Hiding the photo doesn't skip the image step below; it is still loaded or cleared.
        photo.visibility = if (showPhoto) VISIBLE else GONE
        // The whole file is read and decoded at full size. decodeByteArray returns null for bytes
        // it can't decode, which leaves the image empty.
        if (path != null) photo.setImageBitmap(java.io.File(path).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) })
        else { photo.setImageDrawable(null); photo.setBackgroundColor(ContextCompat.getColor(context, R.color.newer_items_surface)) }
    }
}
