/*
 * Shows a fixed list of tag strings as chips, one per position, for a flexbox layout manager that
 * wraps them into lines. Each holder wraps one TagChip built in code, and binding only sets its
 * text.
 */
package adapters

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.norretec.mythings.customui.tagsview.TagsView
import dimens.dp

/** A node's tags as chips that wrap from line to line (in a flexbox list). */
class TagAdapter(private val tags: List<String>) : RecyclerView.Adapter<TagAdapter.Chip>() {

    class Chip(val chip: TagsView.TagChip) : RecyclerView.ViewHolder(chip)

    override fun getItemCount() = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Chip {
        val chip = TagsView.TagChip(parent.context)
        chip.gravity = Gravity.CENTER
        // Every chip gets the same fixed 24dp height and a 6dp gap after it, so chips line up when
        // they wrap to a new line.
        chip.layoutParams = FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 24.dp).apply {
            setMargins(0, 4.dp, 6.dp, 4.dp)
        }
        return Chip(chip)
    }

    override fun onBindViewHolder(holder: Chip, position: Int) {
        holder.chip.text = tags[position]
    }
}
