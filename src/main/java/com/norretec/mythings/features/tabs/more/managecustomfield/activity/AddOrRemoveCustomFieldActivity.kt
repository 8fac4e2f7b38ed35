/*
 * Shows a list of custom fields that the user can drag to reorder or delete after a typed
 * confirmation. The list comes from CustomFieldState.initialFieldList() and goes into
 * RemoveOrRearrangeCustomFieldsAdapter. Dragging marks the screen as changed. The Done button
 * sends the new order through CustomFieldApi.updateFields, but only when something changed, and
 * then leaves. A confirmed delete goes through CustomFieldApi.deleteField and removes the row from
 * the list. After a successful delete or save, the callback from CustomFieldState.takeCallback()
 * runs if one exists. onCreate must inflate the binding and create menuToolbar before initViews
 * runs, because setupToolbar adds the toolbar to the inflated container.
 */
package com.norretec.mythings.features.tabs.more.managecustomfield.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import state.CustomFieldState
import adapters.RemoveOrRearrangeCustomFieldsAdapter
import customfield.CustomField
import customfield.CustomFieldApi
import databinding.ActivityCustomFieldBinding
import databinding.FooterBinding
import theme.TextStyle
import theme.TextStyles
import theme.ThemeColors
import input.ConfirmInput
import org.json.JSONArray
import org.json.JSONObject
import textutils.stripHtml
import dialog.DialogButton
import dialog.DialogHelper
import java.lang.ref.WeakReference
import analytics.Analytics
import analytics.AnalyticsTracker
import toolbar.MenuToolbar
import utils.ActivityUtils

public class AddOrRemoveCustomFieldActivity : BaseActivity() {
    private lateinit var menuToolbar: MenuToolbar
    /**
     * Read once when the activity is constructed; if it is null, setupRecyclerView returns early
     * and the screen has no adapter or drag support.
     */
    private var customFields: ArrayList<CustomField>? = CustomFieldState.initialFieldList()
    private var resultCallback: ((Boolean) -> Unit)? = null
    private var adapter: RemoveOrRearrangeCustomFieldsAdapter? = null
    private var binding: ActivityCustomFieldBinding? = null
    /**
     * Set by DragCallback.onMove and cleared only after a successful order save; while false,
     * saving skips the network call.
     */
    private var hasChanges = false

    /**
     * These view getters return null once onDestroy clears binding, so late network callbacks that
     * touch progress do nothing.
     */
    private val recyclerView: RecyclerView?
        get() = binding?.recyclerView
    private val menuContainer: LinearLayout?
        get() = binding?.menuContainer
    private val progressOverlay: ConstraintLayout?
        get() = progressBinding?.progressLayout
    private val progressBinding: FooterBinding?
        get() = binding?.progressBinding

    /**
     * Lazy, so it is built on first use in setupRecyclerView; the callback keeps a strong
     * reference to this activity.
     */
    private val itemTouchHelper by lazy { ItemTouchHelper(DragCallback(this)) }

    private fun requireBinding(): ActivityCustomFieldBinding {
        // Throws if called before onCreate inflates the binding or after onDestroy clears it.
        return binding!!
    }

    private fun initViews() {
        setupToolbar()
        setupRecyclerView()
    }

    private fun setProgressVisible(visible: Boolean) {
        val overlay = progressOverlay ?: return
        overlay.isGone = !visible
    }

    private fun sendDeleteRequest(field: CustomField, position: Int) {
        // The weak reference lets a reply that arrives after the activity is gone return without
        // touching it.
        val weakSelf = WeakReference(this)
        setProgressVisible(true)
        CustomFieldApi.deleteField(field) { result, error ->
            val that = weakSelf.get() ?: return@deleteField
            that.setProgressVisible(false)
            // A 404 for a missing attribute means it is already gone, so it is treated as deleted
            val notFound = error != null && error.statusCode == 404 &&
                        error.message?.stripHtml()
                            ?.contains("customattribute not found") == true
            // Any error except the recognised 404 shows its message. No error with a null result
            // shows a generic message. Everything else is a success, including that 404: for
            // example, status 404 with "customattribute not found" in the HTML-stripped message
            // removes the row.
            if (error != null && !notFound) {
                that.showAlert("Error", error.message, "CLOSE", DialogButton.Style.Neutral)
            } else if (result == null && !notFound) {
                that.showAlert(
                    "Error",
                    getString(R.string.something_went_wrong),
                    "CLOSE",
                    DialogButton.Style.Neutral
                )
            } else {
                ActivityUtils.currentContext().track(AnalyticsTracker.Event.deletedCustomField)
                customFields?.removeAt(position)
                adapter?.notifyDataSetChanged()
                // Deleting the last remaining field closes the screen.
                if (customFields?.size == 0) {
                    finish()
                }
                CustomFieldState.takeCallback()?.invoke()
                ActivityUtils.notifyFieldsChanged()
            }
        }
    }

    private fun showRemoveDialog(
        context: Context,
        dataModel: CustomField,
        position: Int,
        resultCallback: ((Boolean) -> Unit)?
    ) {
        // Cancel reports false to the supplied callback and deletes nothing.
        val buttonCancel = DialogButton("CANCEL", DialogButton.Style.Secondary) {
            resultCallback?.invoke(false)
        }

        val confirmKeyword = "REMOVE"

        val confirmButton =
            DialogButton("CONFIRM", DialogButton.Style.Primary) {
                // Deletion happens only when the button reports it was triggered.
                if (it.isTriggered()) {
                    sendDeleteRequest(dataModel, position)
                }
            }
        // Colours are set for both states, and the button starts disabled.
        confirmButton.setTextColor(ThemeColors.disabledTextColor(), DialogButton.State.Disable)
        confirmButton.setTextColor(ThemeColors.normalTextColor(), DialogButton.State.Normal)
        confirmButton.setBackgroundColor(
            ThemeColors.normalBackground(),
            DialogButton.State.Normal
        )
        confirmButton.setBackgroundColor(
            ThemeColors.disabledBackground(),
            DialogButton.State.Disable
        )
        confirmButton.setEnabled(false)

        val confirmView = ConfirmInput(context, confirmKeyword)
        // ConfirmInput is given the keyword, and its boolean callback switches the confirm button
        // on or off.
        confirmView.setValidTypeChanged { type ->
            confirmButton.setEnabled(type)
        }
        val buttons = arrayListOf(
            buttonCancel, confirmButton
        )
        val tf = TextStyles.getSpec(TextStyle.Subhead2)?.typeface ?: Typeface.DEFAULT
        // orEmpty turns a null name into an empty builder, so both spans cover the range 0 to 0.
        val customFieldName = SpannableStringBuilder(dataModel.name.orEmpty()).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(ThemeColors.accentColor()),
                0,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // The leading space separates this text from the bold name it is appended to.
        val message = SpannableStringBuilder(" is used in items.\n" +
                "Be aware that deleting it will remove it from ALL items.\n" +
                "Type “$confirmKeyword” in the below field to activate the confirmation button.").apply {
            setSpan(tf, 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(ThemeColors.accentColor()),
                0,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Appending a Spanned keeps its spans, so the dialog shows the styled name followed by the
        // styled explanation.
        customFieldName.append(message)
        DialogHelper.show(
            context,
            "Confirm removing custom field",
            message = customFieldName,
            buttons = buttons,
            customView = confirmView
        )
    }

    private fun setAdapterListeners() {
        // Tapping any row opens the remove dialog for that row's field and position.
        adapter?.setItemClickListener { dataModel, position ->
            showRemoveDialog(this, dataModel, position, resultCallback)
        }
    }

    private fun saveCustomFieldOrder(callback: (Boolean) -> Unit) {
        // With no drags since the last save, reports success at once without a request.
        if (!hasChanges) {
            callback.invoke(true)
            return
        }

        val customAttributesArray = JSONArray()

        // Positions sent to the server start at 1
        adapter?.items?.forEachIndexed { index, customField ->
            val customAttributeObject = JSONObject()

            // A field with a null id is sent as 0; a null adapter or item list sends an empty
            // array. For example, items [id 7, id 3] become
            // [{"id":7,"position":1},{"id":3,"position":2}] under "custom_attributes".
            customAttributeObject.put("id", customField.id ?: 0)
            customAttributeObject.put("position", index + 1)
            customAttributesArray.put(customAttributeObject)
        }

        val json = JSONObject()
        json.put("custom_attributes", customAttributesArray)
        val weakSelf = WeakReference(this)
        setProgressVisible(true)
        CustomFieldApi.updateFields(CustomField.ORDER_ENDPOINT, json) { _, error ->
            val that = weakSelf.get() ?: return@updateFields
            that.setProgressVisible(false)
            // On failure hasChanges stays true, so pressing Done again resends the whole order.
            if (error != null) {
                that.showAlert("Error", error.message, "CLOSE", DialogButton.Style.Neutral)
                callback(false)
            } else {
                // The caller is told first, and then the flag is cleared so a later Done without
                // new drags skips the request.
                callback(true)
                that.hasChanges = false
            }
        }

    }


    private fun setupRecyclerView() {
        val customFields = customFields ?: return
        adapter = RemoveOrRearrangeCustomFieldsAdapter(customFields)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        // Attaching the touch helper here enables the up and down dragging defined in
        // DragCallback.
        itemTouchHelper.attachToRecyclerView(recyclerView)
        recyclerView?.adapter = adapter
        setAdapterListeners()
    }

    private fun setupToolbar() {
        menuContainer?.addView(menuToolbar)
        // The cross icon goes back without saving the order; only Done saves.
        menuToolbar.setLeftIcon(
            MenuToolbar.IconButton(
                R.drawable.menu_cross_icon,
                { onBackPressed() },
                getString(R.string.edit_custom_fields),
            )
        )
        menuToolbar.setUpTextButton(
            MenuToolbar.TextButton(
                getString(R.string.done)
            ) {
                saveAndExit()
            }
        )
    }

    private class DragCallback(private val activity: AddOrRemoveCustomFieldActivity) :
        ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val adapter = recyclerView.adapter as RemoveOrRearrangeCustomFieldsAdapter
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            // The adapter's data is reordered before the view is told about the move, and marking
            // changes makes Done send the new order.
            adapter.moveItem(from, to)
            adapter.notifyItemMoved(from, to)
            activity.hasChanges = true
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomFieldBinding.inflate(layoutInflater)
        // Must be assigned before initViews, since setupToolbar reads this lateinit field.
        menuToolbar = MenuToolbar(this)
        setContentView(requireBinding().root)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding makes the view getters return null from here on.
        binding = null
        // Unless the screen is being recreated, clears the shared field state so that the next
        // time this screen opens it does not see this session's list.
        if (!isChangingConfigurations) {
            CustomFieldState.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so it is restored when returning from other screens.
        ActivityUtils.setLightStatusBar(this, true)
        Analytics.trackScreen("AddOrRemoveCustomFieldActivity")
    }


    private fun saveAndExit() {
        // If saving fails, the screen stays open with the error alert shown; on success the shared
        // callback runs before going back.
        saveCustomFieldOrder { saved ->
            if (saved) {
                CustomFieldState.takeCallback()?.invoke()
                onBackPressed()
            }
        }
    }

    companion object
}
