/*
 * Builds a vertical menu of text rows with leading icons: the header, then the main items, then a
 * divider and the extra items when there are any. Each row's tap first calls dismiss, which only
 * runs the callback set with setOnDismiss. PopupPresenter sets that callback to close its window.
 * The item's action then runs with an Action naming that item.
 */
package popupmenu

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norretec.mythings.R

/**
 * A menu of actions, each an icon and a title, under an optional header view; [moreItems] follow
 * after a divider. A tap closes the menu and runs the action.
 */
open class ListPopup(
    context: Context,
    header: View?,
    moreItems: ArrayList<Item>,
    items: ArrayList<Item>
) : LinearLayout(context) {
    private var onDismiss: (() -> Unit)? = null

    /**
     * An entry of the menu; onClick receives the Action, so one handler can serve several items.
     */
    class Item(val title: String, val iconRes: Int, val onClick: (Action) -> Unit)

    /** The tap that picked an item. */
    class Action(val item: Item)

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        elevation = 8f
        header?.let { addView(it) }
        items.forEach { addView(row(it)) }
        /**
         * With no extra items, neither the divider nor anything after it is added.
         */
        if (moreItems.isNotEmpty()) {
            addView(View(context).apply { setBackgroundColor(ContextCompat.getColor(context, R.color.report_divider)) },
                LayoutParams(LayoutParams.MATCH_PARENT, 2))
            moreItems.forEach { addView(row(it)) }
        }
    }

    private fun row(item: Item): TextView = TextView(context).apply {
        text = item.title
        tag = item.title
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(ContextCompat.getColor(context, R.color.report_text))
        textSize = 16f
        setPadding(40, 28, 64, 28)
        compoundDrawablePadding = 32
        // setCompoundDrawables needs bounds set first, hence the fixed 48-pixel square; a missing
        // icon gives a row with text only.
        setCompoundDrawables(ContextCompat.getDrawable(context, item.iconRes)?.apply { setBounds(0, 0, 48, 48) }, null, null, null)
        setOnClickListener {
            // Dismiss runs before the action, so an action that opens another popup does so after
            // this one has closed.
            dismiss()
            item.onClick(Action(item))
        }
    }

    fun setOnDismiss(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    /**
     * Without a callback set, this does nothing.
     */
    fun dismiss() {
        onDismiss?.invoke()
    }
}
