/*
 * Builds the header as a column of text lines. setup removes the old lines and adds new ones each
 * time, so it can run again when the node changes. setEditable must come before setup to take
 * effect. The folder listener is read at tap time.
 */
package summaryheader

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.utils.ItemHeaderInfo
import dimens.dp
import theme.TextStyle
import theme.ThemeColors

/**
 * A node's header: the folder that holds it (a tap opens it), its ID, and the count, quantity,
 * price and total value of what it sums up. Lines without a value are left out.
 */
class ItemHeaderView(context: Context) : LinearLayout(context) {
    private var editable = true
    private var onFolderNameClick: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        setPadding(0, 4.dp, 0, 4.dp)
    }

    /** An editable header also shows the name; a summary shows it in its own field. */
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    fun setOnFolderNameClick(listener: () -> Unit) {
        onFolderNameClick = listener
    }

    fun setup(info: ItemHeaderInfo) {
        removeAllViews()
        if (editable) line(info.name, ThemeColors.textPrimary())
        line(info.folderName, ThemeColors.accent()).setOnClickListener { onFolderNameClick?.invoke() }
        line(info.norretecId?.let { "ID: $it" }, ThemeColors.textSecondary())
        // count is a string, so only exactly "1" reads "item"; "3" gives "3 items".
        val count = info.count?.let { "$it ${if (it == "1") "item" else "items"}" }
        // Parts are joined with a middle dot, e.g. "3 items · Qty 12". With neither part, the text
        // is empty and line skips it.
        line(listOfNotNull(count, info.quantity?.let { "Qty $it" }).joinToString(" \u00b7 "), ThemeColors.textPrimary())
        line(listOfNotNull(info.price?.let { "Price $it" }, info.totalValue?.let { "Total $it" }).joinToString(" \u00b7 "), ThemeColors.textPrimary())
    }

    private fun line(text: String?, color: Int): TextView {
        val view = TextView(context)
        view.text = text
        TextStyle.Footnote.spec().applyTo(view, color)
        // Empty text still makes a view, which is returned but never added.
        if (!text.isNullOrEmpty()) addView(view)
        return view
    }
}
