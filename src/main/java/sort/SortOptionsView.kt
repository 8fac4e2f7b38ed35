/*
 * Builds the summary's sort menu in code: a group-by-folder checkbox above one tappable row per
 * Sort.Field. Either choice is reported through its listener and then dismisses the ListPopup the
 * view sits in. The view remembers the last option, set with setSelectedOption or by a tap, to
 * decide the direction of the next tap on the same field.
 */
package sort

import android.content.Context
import android.graphics.Color
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norretec.mythings.R
import popupmenu.ListPopup
import sorting.Sort

/**
 * The inventory summary's order: grouping by folder, and a column (tapped twice, from A to Z and back).
 */
class SortOptionsView(context: Context) : LinearLayout(context) {
    private var onModeChanged: ((Sort.Mode) -> Unit)? = null
    private var onOptionChanged: ((Sort.Option) -> Unit)? = null
    private val byFolder = CheckBox(context)
    /**
     * Until an option is set or tapped this is null, and any first tap sorts ascending.
     */
    private var last: Sort.Option? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(32, 16, 64, 16)
        byFolder.text = "Group by folder"
        // The checkbox toggles before its click listener runs, so mode reads the new state.
        byFolder.setOnClickListener {
            onModeChanged?.invoke(mode())
            close()
        }
        addView(byFolder)
        // One row per Field, in declaration order, each labelled with its title.
        Sort.Field.values().forEach { field ->
            addView(TextView(context).apply {
                text = field.title
                textSize = 16f
                setTextColor(ContextCompat.getColor(context, R.color.report_text))
                setPadding(16, 24, 16, 24)
                setOnClickListener {
                    // Only a tap on the field that is currently ascending flips it. E.g. Name
                    // ascending, then a tap on Name, gives descending; a third tap on Name gives
                    // ascending again. A different field always starts ascending.
                    val again = last?.field == field && last?.direction == Sort.Direction.Ascending
                    // The option also carries the checkbox's current mode.
                    val option = Sort.Option(field, if (again) Sort.Direction.Descending else Sort.Direction.Ascending, mode())
                    last = option
                    onOptionChanged?.invoke(option)
                    close()
                }
            })
        }
    }

    /** A choice closes the menu the view sits in. */
    private fun close() {
        (parent as? ListPopup)?.dismiss()
    }

    private fun mode() = if (byFolder.isChecked) Sort.Mode.ByFolder else Sort.Mode.Items

    fun setOnSortModeChanged(listener: (Sort.Mode) -> Unit) {
        onModeChanged = listener
    }

    fun setOnSortOptionChanged(listener: (Sort.Option) -> Unit) {
        onOptionChanged = listener
    }

    fun setSelectedMode(mode: Sort.Mode) {
        // setChecked doesn't fire the click listener, so no mode change is reported.
        byFolder.isChecked = mode == Sort.Mode.ByFolder
    }

    /** The order in force, so that a tap on its column turns it around. */
    fun setSelectedOption(option: Sort.Option) {
        last = option
    }
}
