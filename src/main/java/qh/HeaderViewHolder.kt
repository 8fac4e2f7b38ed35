/*
 * Shows the filter's name and a Clear control that appears only when filters are applied. Tapping
 * Clear sends a fresh filter, made with the same compact setting, to the listener set beforehand.
 */
package qh

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import id.FilterHeaderBinding
import kh.ReportFilter

/** The heading of the folder list, with Clear, which hands over a filter of all folders. */
class HeaderViewHolder(private val binding: FilterHeaderBinding, private val isCompact: Boolean) : RecyclerView.ViewHolder(binding.root) {
    private var onFilterChanged: ((ReportFilter) -> Unit)? = null

    fun setOnFilterChanged(listener: (ReportFilter) -> Unit) { onFilterChanged = listener }

    fun bind(activity: Activity, reportFilter: ReportFilter) {
        binding.headerTitleTextView.text = reportFilter.name
        // isCompact is passed so the count follows the same rules as the filter that Clear
        // creates.
        binding.headerClearTextView.visibility = if (reportFilter.countAppliedFilters(isCompact) > 0) View.VISIBLE else View.GONE
        binding.headerClearTextView.setOnClickListener { onFilterChanged?.invoke(ReportFilter.create(isCompact)) }
    }
}
