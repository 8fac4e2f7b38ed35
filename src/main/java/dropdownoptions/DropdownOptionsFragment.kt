/*
 * Builds the options editor in code and runs it in one of two modes, chosen before the view is
 * created. The caller sets mode, items, selectedValue and the callbacks, then shows the fragment.
 * onCreateView builds a title and a scrolling list, then adds either radio choices or editable
 * rows with Add and Done. Each row's text field carries its OptionItem as its tag, and done()
 * walks the rows in on-screen order to rebuild names and positions. Stored options that were
 * removed or emptied gather in removed, and both lists go to onOptionsChanged before the fragment
 * pops itself off the back stack.
 */
package dropdownoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import attribute.CustomAttribute
import attribute.DropdownOption
import com.norretec.mythings.R

/**
 * A dropdown field's options over the input screen: in AddUpdate mode the user adds, renames and
 * removes them; in Selection mode picks the default. Done (or a pick) hands the result back and
 * closes it.
 */
class DropdownOptionsFragment : Fragment() {
    enum class Mode {
        AddUpdate,
        Selection;

        val isSelection get() = this == Selection
    }

    /**
     * Pairs an option with whether it already existed (Edit) or was added on this screen (New);
     * the Add button creates New items.
     */
    class OptionItem(val option: DropdownOption, var state: State) {
        enum class State { Edit, New }
    }

    /**
     * Read only in onCreateView, so it must be set before the view is built; changing it later
     * does not change the screen shown.
     */
    var mode = Mode.AddUpdate
    var attribute: CustomAttribute? = null
    /**
     * The options in shown order; rows and radio buttons are built from it, and Add and Remove
     * change it in place.
     */
    var items = ArrayList<OptionItem>()
    /**
     * Name of the option whose radio button starts checked; the match is exact and case-sensitive,
     * and null checks none.
     */
    var selectedValue: String? = null
    /**
     * Gets the kept options with their final names and positions, then the stored options that
     * were removed.
     */
    var onOptionsChanged: ((ArrayList<DropdownOption>, List<DropdownOption>) -> Unit)? = null
    var onOptionSelected: ((DropdownOption) -> Unit)? = null
    /**
     * Only options with an id land here, each flagged isRemoved; a New option that is removed
     * simply disappears.
     */
    private val removed = ArrayList<DropdownOption>()
    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            setBackgroundColor(context.getColor(R.color.white))
            // Clickable so that taps on empty space stop here and don't reach the views beneath.
            isClickable = true
        }
        root.addView(TextView(context).apply {
            setText(if (mode.isSelection) R.string.default_option_optional else R.string.options_label)
            textSize = 20f
            setTextColor(context.getColor(R.color.color_text_primary))
        })
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Width -1 matches the parent; height 0 with weight 1 lets the scroll view take the space
        // between the title and the controls added below it.
        root.addView(ScrollView(context).apply { addView(list) }, LinearLayout.LayoutParams(-1, 0, 1f))
        if (mode.isSelection) showChoices() else showEditor(root)
        return root
    }

    private fun close() = parentFragmentManager.popBackStack()

    private fun showChoices() {
        val group = RadioGroup(context)
        items.forEachIndexed { index, item ->
            group.addView(RadioButton(context).apply {
                // A RadioGroup tracks its buttons by id, so each gets a distinct one: index 0
                // becomes 1, index 1 becomes 2.
                id = index + 1
                text = item.option.name
                isChecked = item.option.name == selectedValue
                // A pick reports the option and closes at once, with no separate confirm step.
                setOnClickListener {
                    onOptionSelected?.invoke(item.option)
                    close()
                }
            })
        }
        list.addView(group)
    }

    private fun showEditor(root: LinearLayout) {
        items.forEach { addRow(it) }
        val newName = EditText(context).apply { setHint(R.string.new_option) }
        root.addView(newName)
        root.addView(Button(context).apply {
            setText(R.string.add_option)
            setOnClickListener {
                val name = newName.text.toString().trim()
                // Blank input and names that match an existing option ignoring case add nothing:
                // with Red listed, red or RED is refused. The check uses stored names, not unsaved
                // edits in the rows.
                if (name.isNotEmpty() && items.none { it.option.name.equals(name, true) }) {
                    // No id yet, and position one past the last; done() renumbers every position
                    // anyway.
                    val item = OptionItem(DropdownOption(null, name, items.size + 1), OptionItem.State.New)
                    items.add(item)
                    addRow(item)
                    newName.setText("")
                }
            }
        })
        root.addView(Button(context).apply {
            setText(R.string.done)
            setOnClickListener { done() }
        })
    }

    private fun addRow(item: OptionItem) {
        val row = LinearLayout(context)
        val name = EditText(context).apply {
            setText(item.option.name)
            // The tag links the field back to its item; done() reads items this way rather than
            // from the items list.
            tag = item
        }
        row.addView(name, LinearLayout.LayoutParams(0, -2, 1f))
        row.addView(Button(context).apply {
            setText(R.string.remove)
            setOnClickListener {
                items.remove(item)
                // Only stored options (non-null id) need reporting as removed.
                if (item.option.id != null) removed.add(item.option.also { it.isRemoved = true })
                list.removeView(row)
            }
        })
        list.addView(row)
    }

    /** Renamed or moved options are marked modified; options left empty count as removed. */
    private fun done() {
        val models = ArrayList<DropdownOption>()
        // Rows removed by button are no longer children, so only rows still on screen are read, in
        // their shown order.
        for (i in 0 until list.childCount) {
            val field = (list.getChildAt(i) as LinearLayout).getChildAt(0) as EditText
            val option = (field.tag as OptionItem).option
            val name = field.text.toString().trim()
            if (name.isEmpty()) {
                // An emptied name removes the option: a stored one is flagged and reported, a new
                // one is just left out.
                if (option.id != null) removed.add(option.also { it.isRemoved = true })
                continue
            }
            // Compared before overwriting. Positions count only kept rows, so if the second of
            // three rows is emptied, the third goes from 3 to 2 and is marked modified.
            if (name != option.name || option.position != models.size + 1) option.isModified = true
            option.name = name
            option.position = models.size + 1
            models.add(option)
        }
        onOptionsChanged?.invoke(models, removed)
        close()
    }
}
