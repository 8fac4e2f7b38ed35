/*
 * Turns each Action into a ListPopup Item with its title and icon, and passes both lists on, the
 * more-actions list first.
 */
package sheet

import android.content.Context
import android.view.View
import popupmenu.ListPopup

/** A sheet of actions (an icon and a title each) under an optional header view, as a ListPopup. */
class ActionSheetView(context: Context, header: View?, moreActions: ArrayList<Action>, actions: ArrayList<Action>) :
    ListPopup(context, header, items(moreActions), items(actions)) {

    class Action(val title: String, val iconRes: Int, val onClick: () -> Unit)

    private companion object {
        /**
         * Kept in the companion because items runs inside the superclass call, before the instance
         * exists.
         */
        fun items(actions: List<Action>) = ArrayList(actions.map { action -> Item(action.title, action.iconRes) { action.onClick() } })
    }
}
