/*
 * Shows drop-down choices as a single-choice list built from fields that newInstance sets before
 * the view exists. onCreateView makes one list row per option name, in option order, and checks
 * the row whose option id equals selectedId. A tap passes that row's option to the listener given
 * to setOnOptionSelected.
 */
package viewoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import model.DropDownOption

/** The choices of a drop-down field, the current one checked; tapping one chooses it. */
class DropDownOptionsFragment : Fragment() {
    private var options: ArrayList<DropDownOption> = arrayListOf()
    private var selectedId: Long? = null
    private var onSelected: ((DropDownOption) -> Unit)? = null

    fun setOnOptionSelected(listener: (DropDownOption) -> Unit) {
        onSelected = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = ListView(inflater.context).apply {
            id = R.id.dropDownOptionsList
            choiceMode = ListView.CHOICE_MODE_SINGLE
            adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_single_choice, options.map { it.name })
        }
        // No match, including a null selectedId, gives -1, so no row is checked.
        val selected = options.indexOfFirst { it.id == selectedId }
        if (selected >= 0) list.setItemChecked(selected, true)
        // Row positions match options indices because the adapter was built from options in the
        // same order.
        list.setOnItemClickListener { _, _, position, _ -> onSelected?.invoke(options[position]) }
        return list
    }

    companion object {
        fun newInstance(options: ArrayList<DropDownOption>, selectedId: Long?) = DropDownOptionsFragment().apply {
            this.options = options
            this.selectedId = selectedId
        }
    }
}
