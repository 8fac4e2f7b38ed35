/*
 * Shows the upsell popup's feature list in a RecyclerView: each tile is inflated from the popup
 * item layout and bound by position to one PopupItem's icon and title. The array is fixed at
 * construction, so the count never changes.
 */
package ee

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import fe.FeatureFlags

/** The upsell popup's feature tiles: an icon with its name. */
class PopupItemAdapter(activity: Activity, private val items: Array<FeatureFlags.PopupItem>) :
    RecyclerView.Adapter<PopupItemAdapter.Tile>() {
    private val inflater = LayoutInflater.from(activity)

    class Tile(view: View) : RecyclerView.ViewHolder(view) {
        // Fails at once if the layout lacks the icon or title view.
        val icon: ImageView = view.findViewById<ImageView>(R.id.popupItemIcon)!!
        val title: TextView = view.findViewById<TextView>(R.id.popupItemTitle)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Tile(inflater.inflate(R.layout.popup_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(tile: Tile, position: Int) {
        tile.icon.setImageResource(items[position].iconResId)
        tile.title.text = items[position].title
    }
}
