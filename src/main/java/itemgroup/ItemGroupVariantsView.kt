/*
 * Draws an item group as a vertical list of text views: the group's name, one line per variant,
 * then an Edit link. setup rebuilds the children on each call but reuses the single Edit view,
 * which keeps its click handler and the visibility set by setAllowsEdit. Listeners are read when
 * tapped, so they may be set before or after setup.
 */
package itemgroup

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import dimens.dp
import model.ItemGroup
import theme.TextStyle
import theme.ThemeColors

/** The variants of an item group: the group's name, a tap on which opens the group, then each variant. */
class ItemGroupVariantsView(context: Context) : LinearLayout(context) {
    private var onItemGroupTap: (() -> Unit)? = null
    private var onEditButtonAction: (() -> Unit)? = null
    /**
     * Made once and re-added at the end of each setup. removeAllViews detaches it first, so adding
     * it again doesn't fail for already having a parent.
     */
    private val edit = TextView(context)

    init {
        orientation = VERTICAL
        setPadding(0, 4.dp, 0, 4.dp)
        edit.text = "Edit"
        TextStyle.Subhead2.spec(500).applyTo(edit, ThemeColors.accent())
        edit.setOnClickListener { onEditButtonAction?.invoke() }
    }

    fun setOnItemGroupTap(listener: () -> Unit) {
        onItemGroupTap = listener
    }

    fun setOnEditButtonAction(listener: () -> Unit) {
        onEditButtonAction = listener
    }

    fun setAllowsEdit(allowsEdit: Boolean) {
        edit.visibility = if (allowsEdit) VISIBLE else GONE
    }

    fun setup(itemGroup: ItemGroup, variants: List<ItemGroup.Variant>) {
        removeAllViews()
        val title = TextView(context)
        title.text = itemGroup.name
        TextStyle.Subhead1.spec(700).applyTo(title, ThemeColors.accent())
        title.setOnClickListener { onItemGroupTap?.invoke() }
        addView(title)
        for (variant in variants) {
            val row = TextView(context)
            row.text = variant.name
            TextStyle.Footnote.spec().applyTo(row, ThemeColors.textPrimary())
            addView(row)
        }
        addView(edit)
    }
}
