/*
 * Builds the tag picker's views in code, fills them from the database on a worker thread and
 * writes the choice back on another. The checkbox rows and the add button keep one set of checked
 * names, and save reads a snapshot of that set. The host sets the title view and callbacks before
 * the view is created, so load can fill the title and rows can report clicks.
 */
package fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.db.local.entity.NodeEntity
import com.norretec.mythings.db.local.entity.TagNodeEntity
import com.norretec.mythings.utils.Utils
import helpers.TagsStore

/**
 * Picks tags from the app's tag list or adds new ones. Started for a node (extra NodeId, its
 * cloud id), its tags start checked and saving gives it the checked ones; the saved callback then
 * gets their names.
 */
class DetailFragment : Fragment() {
    /**
     * This is the host's view; load writes the node's title or the add-tags text into it once the
     * data arrives.
     */
    private var titleView: TextView? = null
    private var onSaved: ((List<String>) -> Unit)? = null
    private var onTagClick: ((String) -> Unit)? = null
    /**
     * This is set on the UI thread after load finishes, so save before then treats the picker as
     * having no node.
     */
    private var node: NodeEntity? = null
    /**
     * Insertion order is kept and names cannot repeat, so the saved list follows the order in
     * which names were first checked.
     */
    private val checked = LinkedHashSet<String>()
    /**
     * This is assigned in onCreateView before load runs; addTagRow needs it.
     */
    private lateinit var list: LinearLayout

    fun setTitleView(view: TextView?) {
        titleView = view
    }

    fun setOnTagsSavedCallback(callback: (List<String>) -> Unit) {
        onSaved = callback
    }

    fun setOnTagClickCallback(callback: (String) -> Unit) {
        onTagClick = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is in pixels, not dp.
            setPadding(32, 16, 32, 32)
        }
        val input = EditText(context).apply {
            id = R.id.tagNameInput
            setHint(R.string.newer_items_new_tag)
            inputType = InputType.TYPE_CLASS_TEXT
        }
        val addRow = LinearLayout(context)
        addRow.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        addRow.addView(Button(context).apply {
            id = R.id.tagAddButton
            setText(R.string.newer_items_add)
            setOnClickListener {
                val name = input.text.toString().trim()
                // Blank input is ignored. A name that already has a row is checked there rather
                // than added twice.
                if (name.isNotEmpty()) {
                    input.setText("")
                    addTagRow(name, true)
                }
            }
        })
        column.addView(addRow)
        list = LinearLayout(context).apply {
            id = R.id.tagsList
            orientation = LinearLayout.VERTICAL
        }
        column.addView(list)
        column.addView(Button(context).apply {
            id = R.id.tagsSaveButton
            setText(R.string.newer_items_save)
            setOnClickListener {
                // Disabled at once so that a second tap does not start another save while the
                // first one runs.
                isEnabled = false
                save()
            }
        })
        // Called after the list exists, because the rows load adds go into it.
        load()
        return ScrollView(context).apply { addView(column) }
    }

    private fun load() {
        // A missing argument bundle or key gives -1, and the check below then treats it as no
        // node.
        val cloudId = arguments?.getLong("NodeId", -1L) ?: -1L
        // The DAO calls block (blockingGet, blockingFirst), so they run off the main thread.
        Thread {
            val db = NorretecApplication.instance().database()
            val found = if (cloudId > 0) db.nodeDao.getNode(cloudId).blockingGet() else null
            // Each link's tag id becomes a name; links whose tag has no name are dropped.
            val nodeTags = found?.let { db.tagNodeDao.getAllTagsForNode(it.id).mapNotNull { link -> db.tagDao.getTagNameByTagId(link.tagId) } }.orEmpty()
            val all = db.tagDao.getAllTags().blockingFirst().mapNotNull { it.tagName }
            // Views and node change only on the UI thread; if the fragment has lost its activity,
            // the result is dropped.
            activity?.runOnUiThread {
                node = found
                titleView?.text = found?.let { getString(R.string.newer_items_tags_for, it.name) } ?: getString(R.string.newer_items_add_tags)
                // Rows the user added before the load finished are merged by addTagRow, not
                // duplicated.
                all.forEach { addTagRow(it, it in nodeTags) }
            }
        }.start()
    }

    private fun addTagRow(name: String, isChecked: Boolean) {
        // Recorded even when the row exists, because that row's listener may not fire if it is
        // already checked.
        if (isChecked) checked += name
        for (i in 0 until list.childCount) {
            // The cast holds because this list only ever receives CheckBoxes from this method.
            val row = list.getChildAt(i) as CheckBox
            if (row.text.toString() == name) {
                // An existing row is never unchecked here. Turning it on fires its listener, so
                // onTagClick runs for it too.
                row.isChecked = row.isChecked || isChecked
                return
            }
        }
        list.addView(CheckBox(list.context).apply {
            text = name
            this.isChecked = isChecked
            // This keeps the set in step with each box and tells the host of every change, on or
            // off.
            setOnCheckedChangeListener { _, on ->
                if (on) checked += name else checked -= name
                onTagClick?.invoke(name)
            }
        })
    }

    /** Writes the node's tags (when there is a node) and hands the checked names on. */
    private fun save() {
        // The copy is taken on the UI thread, so the worker never reads the set while rows change
        // it.
        val tags = checked.toList()
        val target = node
        Thread {
            if (target != null) {
                val db = NorretecApplication.instance().database()
                // The node's links are replaced whole: all are deleted, then one is made per
                // checked name, with its id found through TagsStore.
                db.tagNodeDao.deleteAllTags(target.id)
                tags.forEach { name -> db.tagNodeDao.createTagNode(TagNodeEntity().apply { tagId = TagsStore.tagFor(name).id; nodeId = target.id }) }
                // The names are also kept as comma-separated text on the node, which goes to
                // SyncManager.save.
                target.tags = Utils.convertToCommaSeparatedValues(tags)
                mj.SyncManager.save(target)
            }
            // This runs with or without a node, so a picker opened with no node only hands the
            // names back.
            activity?.runOnUiThread { onSaved?.invoke(tags) }
        }.start()
    }
}
