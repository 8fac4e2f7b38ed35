/*
 * Lets the user choose what to alert on for nodes selected beforehand: their quantity, or a
 * date-type custom attribute. onCreate reads the nodes and callbacks from AlertDraft, then
 * loadAlerts builds NotifiableAttribute rows on a pooled executor and hands them to AlertAdapter
 * on the UI thread. A row click reaches saveAlert through AlertItemClickListener; saveAlert fills
 * AlertState and opens AlertsActivity. The save, remove and cancel handlers registered there apply
 * or delete NodeAlerts node by node on the executor and queue sync edits. Tip clicks reach showTip
 * through TipClickListener, and both listeners hold the activity weakly.
 */
package com.norretec.mythings.features.tabs.item.activity.alert

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import aj.UnitOfMeasure
import bj.TooltipConfig
import cj.SessionIdProvider
import com.norretec.mythings.R
import com.norretec.mythings.customui.layoutmanager.WrapContentLinearLayoutManager
import com.norretec.mythings.features.base.activity.BaseActivity
import dj.AlertRepository
import dj.NodeRepository
import fd.Tooltip.TooltipAlignment
import fd.Tooltip.TooltipPosition
import fj.CustomAttribute
import fj.CustomAttributeValue
import fj.NodeAlert
import fj.NodeEventType
import fj.NodeModelData
import id.SetAlertBinding
import ij.ActionInfo
import ij.ActionKind
import ij.AlertLookup
import ij.AlertUtils
import ij.AttributeQueries
import ij.AttributeType
import ij.NodeEvents
import ij.NodeKind
import ij.NodeUtils
import ij.NotifiableType
import ij.TriggerType
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.Date
import lf.AlertDraft
import bg.AlertState
import mj.SyncManager
import org.json.JSONObject
import vi.Analytics
import vi.AnalyticsTracker
import wg.MenuToolbar
import zf.AlertAdapter
import zi.ActivityUtils
import jd.TextStyle
import jd.TextStyles
import jd.ThemeColors
import jd.ViewStyler
import uc.DimensionUtils

class SetAlertActivity : BaseActivity() {

    /**
     * Set in onCreate and nullable, so the view getters below return null instead of throwing;
     * requireBinding asserts it is set.
     */
    private var binding: SetAlertBinding? = null
    /**
     * Copied from AlertDraft. When it is null, every data operation returns without work; a size
     * of exactly 1 switches the title and the adapter to single-node mode.
     */
    private var nodes: List<NodeModelData>? = null

    private lateinit var menuToolbar: MenuToolbar

    private var adapter: AlertAdapter? = null

    /**
     * Replaced as a whole by loadAlerts on the executor, before populateAdapter reads it on the UI
     * thread.
     */
    private var alertItems: ArrayList<NotifiableAttribute> = arrayListOf()

    /**
     * The unit of measure from app data whose name and symbol match the first item's unit, found
     * in loadAlerts and passed to AlertState in saveAlert; it stays null when no item or no match
     * exists.
     */
    private var selectedDateField: UnitOfMeasure? = null

    /**
     * Callbacks taken from AlertDraft: onAlertSet runs after a save, onAlertCleared on cancel, and
     * onFinished receives this activity after a removal.
     */
    private var onAlertSet: (() -> Unit)? = null
    private var onAlertCleared: (() -> Unit)? = null
    private var onFinished: ((Activity) -> Unit)? = null

    /**
     * Becomes true in loadAlerts when any selected node has a node-level alert; saveAlert reports
     * it as the existing-alert flag for the quantity row.
     */
    private var hasExistingAlert = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        menuToolbar = MenuToolbar(this)
        binding = SetAlertBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)

        // Must run first: setupToolbar picks its title from nodes.size, and loadAlerts quits early
        // when nodes is null.
        loadSelectionState()
        setupToolbar()
        loadAlerts()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("SetAlertActivity")
        ActivityUtils.setAppResumed(this, true)
    }

    /**
     * If the framework's back handling throws, finish still closes the screen; either way the
     * AlertDraft selection is cleared afterwards. The toolbar cross and the save and remove
     * handlers all come through here.
     */
    override fun onBackPressed() {
        try {
            super.onBackPressed()
        } catch (e: Exception) {
            finish()
        }

        AlertDraft.clear()
        ActivityUtils.backPressed(this)
    }

    private fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    /**
     * Throws a NullPointerException if it is called before onCreate assigns binding.
     */
    private fun requireBinding(): SetAlertBinding = binding!!

    private fun getLoadingLayout(): ConstraintLayout? = binding?.footer?.loadingLayout

    private fun getMenuContainer(): LinearLayout? = binding?.menuContainer

    private fun setupToolbar() {
        getMenuContainer()?.addView(menuToolbar)

        val textStyle = TextStyles.styleFor(TextStyle.Headline)

        val title = when (hasSingleNode()) {
            true -> "Set Alert"
            false -> "Bulk Set Alerts"
        }

        val leadingIcon = MenuToolbar.Item(
            R.drawable.menu_cross_icon,
            { onBackPressed() },
            title,
            textStyle,
        )

        menuToolbar.setStart(leadingIcon)
    }

    /**
     * False both when nodes is null and when more than one node is selected, so an empty selection
     * also gets the bulk title.
     */
    private fun hasSingleNode() = nodes?.size == 1

    // region Data Operations
    private fun loadAlerts() {
        // Shows the loading layout and hides the list until showAlerts reverses this.
        setLoading(true)

        // The queued task holds the activity only weakly; if the activity has been collected, the
        // task exits before doing any work.
        val weak = WeakReference(this)
        ActivityUtils.pooledExecutor().execute {
            val strongSelf = weak.get() ?: return@execute
            // Without nodes, the spinner is hidden and no adapter is ever attached, so the list
            // stays empty.
            val nodes = strongSelf.nodes ?: run {
                strongSelf.setLoading(false)
                return@execute
            }

            val alertItems = arrayListOf<NotifiableAttribute>()

            var unitName = ""
            var unitSymbol = ""

            var hasItems = false
            var hasFolders = false
            var hasMultipleUnits = false

            for (node in nodes) {
                if (NodeUtils.isItem(node)) {
                    hasItems = true
                } else if (NodeUtils.isFolder(node)) {
                    hasFolders = true
                }

                // Only the first node alert found matters, so the lookup is skipped once the flag
                // is set.
                if (!hasExistingAlert && NodeUtils.alertFor(node) != null) {
                    hasExistingAlert = true
                }

                // check units
                if (NodeUtils.isItem(node)) {
                    // An item without its own unit falls back to the default unit's name and
                    // symbol before the comparison.
                    val defaultUnit = UnitOfMeasure.defaultUnit()
                    val name = node.unitName ?: defaultUnit.name
                    val symbol = node.unitSymbol ?: defaultUnit.symbol

                    // The first item recorded sets the reference unit. A later item that differs
                    // in either name or symbol marks the selection as mixed; for example, an item
                    // in kg followed by one in pcs sets hasMultipleUnits.
                    if (unitName.isEmpty()) {
                        unitName = name
                        unitSymbol = symbol

                        // remember the unit of measure matching the first item
                        val unit = ActivityUtils.appData().unitsOfMeasure().find {
                            it.name == unitName && it.symbol == unitSymbol
                        }
                        selectedDateField = unit
                    } else if (unitName != name || unitSymbol != symbol) {
                        hasMultipleUnits = true
                    }
                }
            }

            // Quantity alerts can be set only for item(s)
            if (hasItems) {
                // hasItems is already true here, so includesFolder equals hasFolders. The row is
                // enabled only for selections made up of items alone that share one unit.
                val includesFolder = hasItems && hasFolders
                val validateSelection = !includesFolder && !hasMultipleUnits

                var tip: AlertTip? = null
                // The folder tip outranks the units tip. Two items plus a folder give a disabled
                // row with FoldersTip; two items with different units give DifferentUnitsTip;
                // three items in one unit give an enabled row with no tip.
                if (!includesFolder) {
                    tip = if (hasMultipleUnits) AlertTip.DifferentUnitsTip else null
                } else {
                    // Tip should have info about the folder case
                    tip = AlertTip.FoldersTip
                }

                // The quantity row has no custom attribute, and its anyCAVHasDateAlert is false;
                // saveAlert uses hasExistingAlert for quantity instead.
                alertItems.add(
                    NotifiableAttribute(
                        "Quantity",
                        NotifiableType.Quantity,
                        validateSelection,
                        null,
                        tip, // shows tip
                        false
                    )
                )
            }

            // Here we only need to check whether selected node(s) have date based CAs defined
            val folderType = if (hasItems && hasFolders) null else
                when (hasItems) {
                    true -> NodeKind.Item
                    false -> NodeKind.Folder
                }
            val customAttributes =
                AttributeQueries.customAttributesFor(CustomAttribute, folderType, AttributeType.Datetime)

            // With no date attributes, a single disabled placeholder row carries NoDateFieldsTip.
            if (customAttributes.isEmpty()) {
                alertItems.add(
                    NotifiableAttribute(
                        "Date based custom field", NotifiableType.Date, false, null, AlertTip.NoDateFieldsTip, false
                    )
                )
            } else {
                // Fetch custom attributes w/ date types
                for (customAttribute in customAttributes) {
                    // If any of selected folder/items contain a field that is not set by the user,
                    // present a "tip" view
                    var tip: AlertTip? = null
                    var hasDateValue = false
                    var hasAnyDateAlert = false
                    var pDate: Date? = null

                    // Stops at the first node whose value for this attribute has no date, which
                    // leaves the row disabled with a DateValueNotSet tip. The row is enabled only
                    // when every node has a date. For example, with three nodes and the second
                    // lacking a date, the loop breaks and the tip carries a count of 3. An empty
                    // node list leaves the row disabled with no tip.
                    for (node in nodes) {
                        val ca: CustomAttributeValue? =
                            NodeUtils.customAttributeValues(node).find { it.attributeId == customAttribute.id }
                        hasDateValue = ca?.dateValue != null
                        if (!hasDateValue) {
                            tip = AlertTip.DateValueNotSet(customAttribute, nodes.size)
                            break
                        }

                        // Check whether CA has any alerts set for it
                        val alert = ca?.let { AlertLookup.alertFor(it) }
                        if (alert != null) {
                            hasAnyDateAlert = true
                        }

                        // A date is shown only for a single node; in bulk mode pDate stays null.
                        if (nodes.size == 1) {
                            pDate = ca?.dateValue
                        }
                    }

                    val notifiableAttribute =
                        NotifiableAttribute(customAttribute.name.orEmpty(), NotifiableType.Date, hasDateValue, customAttribute, tip, hasAnyDateAlert)
                    notifiableAttribute.date = pDate
                    alertItems.add(notifiableAttribute)
                }
            }

            // The list is assigned on the executor thread, and showAlerts then posts the adapter
            // setup to the UI thread.
            strongSelf.alertItems = alertItems
            strongSelf.showAlerts()
        }
    }

    private fun loadSelectionState() {
        // Everything is read from the shared AlertDraft selection, which onBackPressed clears; the
        // fields keep these values after that.
        val alertsSelection = AlertDraft
        nodes = alertsSelection.nodes()
        onFinished = alertsSelection.onFinished()
        onAlertSet = alertsSelection.onAlertSet()
        onAlertCleared = alertsSelection.onAlertCleared()
    }

    /**
     * setLoading posts its own UI runnable first, so the spinner is hidden before the adapter is
     * attached.
     */
    private fun showAlerts() {
        setLoading(false)

        runOnUiThread {
            populateAdapter()
        }
    }

    /**
     * Each call builds a new adapter over the current alertItems and binds the listeners again.
     */
    private fun populateAdapter() {
        val recyclerView = getRecyclerView() ?: return

        adapter = AlertAdapter(alertItems, hasSingleNode())
        recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        recyclerView.adapter = adapter

        bindAdapterListeners()
    }

    private fun bindAdapterListeners() {
        // Both listeners share one weak reference, so neither keeps the activity alive.
        val weak = WeakReference(this)

        // Tip clicked
        adapter?.setOnTipClickListener(TipClickListener(weak))

        // Attribute selected for the alert
        adapter?.setOnAlertItemClickListener(AlertItemClickListener(weak))
    }

    /**
     * On the executor, for each node this deletes the node-level alert (quantity rows) or the
     * alert on the value for the row's custom attribute (date rows); nodes without such an alert
     * are skipped. The analytics JSON comes from the first alert found, together with the node
     * count. onSuccess runs on the executor thread, and the tracking event is posted to the main
     * thread, with null analytics if no alert was found.
     */
    private fun removeAlert(notifiableAttribute: NotifiableAttribute, onSuccess: (() -> Unit)?) {
        val nodes = nodes ?: return

        // Read before the task is queued, so the task does not touch the row again.
        val triggerType: TriggerType = notifiableAttribute.triggerType
        val customAttribute: CustomAttribute? = notifiableAttribute.customAttribute

        val getPooledExecutor = ActivityUtils.pooledExecutor()

        getPooledExecutor.execute {
            var analytics: JSONObject? = null
            for (node in nodes) {
                when (triggerType) {
                    TriggerType.Node -> {
                        if (analytics == null) {
                            analytics = NodeUtils.alertFor(node)?.let { AlertUtils.analyticsJson(it, nodes.size) }
                        }

                        val alert: NodeAlert = NodeUtils.alertFor(node) ?: continue
                        AlertRepository.delete(alert, true, null)
                    }

                    TriggerType.CustomAttributeValue -> {
                        val value =
                            NodeUtils.customAttributeValues(node).firstOrNull { it.attributeId == customAttribute?.id }
                                ?: continue

                        if (analytics == null) {
                            analytics = AlertLookup.alertFor(value)?.let { AlertUtils.analyticsJson(it, nodes.size) }
                        }

                        val alert: NodeAlert = AlertLookup.alertFor(value) ?: continue
                        AlertRepository.delete(alert, true, null)
                    }
                }
            }

            onSuccess?.invoke()

            ActivityUtils.mainHandler().post {
                ActivityUtils.tracker().track(AnalyticsTracker.Event.removedAlert, analytics)
            }
        }
    }

    /**
     * applyValue runs on this thread before the per-node work is queued on the executor. A date
     * row without a custom attribute updates no nodes.
     */
    private fun applyAlert(
        alert: NodeAlert,
        notifiableAttribute: NotifiableAttribute,
        onSuccess: (() -> Unit)?
    ) {
        // Apply the first node's value to the alert
        val value: BigDecimal? = nodes?.firstOrNull()?.let { NodeRepository.decimalValue(it) }
        // value is null when nodes is null or empty; applyValue also gets the app data from
        // ActivityUtils.
        AlertUtils.applyValue(alert, value, ActivityUtils.appData())

        when (notifiableAttribute.triggerType) {
            TriggerType.Node -> applyAlertToNodes(alert, onSuccess)
            TriggerType.CustomAttributeValue -> notifiableAttribute.customAttribute?.let {
                applyAlertToCustomField(alert, it, onSuccess)
            }
        }
    }

    /**
     * On the executor, every queued edit in the batch shares one session id. For each node, the
     * method records an alert event. If the node already has an alert, it copies the edited alert
     * into it and saves it. Otherwise the same alert object is pointed at the node, reset and
     * given an empty value, so after the loop it holds the last such node's id. Each node then
     * gets an Update edit tagged EditItem or EditFolder.
     */
    private fun applyAlertToNodes(alert: NodeAlert, onSuccess: (() -> Unit)?) {
        val nodes: List<NodeModelData> = nodes ?: return

        ActivityUtils.pooledExecutor().execute {
            val pSessionId = SessionIdProvider.pSessionId()

            for (node in nodes) {
                NodeEvents.record(NodeEventType.Alert, node)

                val existingAlert: NodeAlert? = NodeUtils.alertFor(node)
                if (existingAlert != null) {
                    AlertUtils.copyAlert(existingAlert, alert)
                    AlertRepository.save(existingAlert)
                } else {
                    alert.nodeId = node.id
                    AlertUtils.resetAlert(alert)
                    alert.value = ""
                }

                val actionType = when (NodeUtils.isItem(node)) {
                    true -> ActionInfo.ActionType.EditItem
                    false -> ActionInfo.ActionType.EditFolder
                }
                val actionInfo = ActionInfo(actionType, pSessionId)

                SyncManager.queueEdit(node, ActionKind.Update, null, actionInfo)
            }

            onSuccess?.invoke()
        }
    }

    /**
     * Works like applyAlertToNodes but targets the alert on each node's value for customAttribute.
     * Nodes with no such value are skipped entirely: no event and no sync edit. A new alert also
     * takes its unit from that value.
     */
    private fun applyAlertToCustomField(
        alert: NodeAlert,
        customAttribute: CustomAttribute,
        onSuccess: (() -> Unit)?
    ) {
        val nodes: List<NodeModelData> = nodes ?: return

        ActivityUtils.pooledExecutor().execute {
            val pSessionId = SessionIdProvider.pSessionId()

            for (node in nodes) {
                val customAttributeValueModel =
                    NodeUtils.customAttributeValues(node).firstOrNull { it.attributeId == customAttribute.id }
                        ?: continue

                NodeEvents.record(NodeEventType.Alert, node)

                val existingAlert: NodeAlert? = AlertLookup.alertFor(customAttributeValueModel)
                if (existingAlert != null) {
                    AlertUtils.copyAlert(existingAlert, alert)
                    AlertRepository.save(existingAlert)
                } else {
                    alert.unit = customAttributeValueModel.unit
                    alert.nodeId = node.id
                    AlertUtils.resetAlert(alert)
                    alert.value = ""
                }

                val actionType: ActionInfo.ActionType = when (NodeUtils.isItem(node)) {
                    true -> ActionInfo.ActionType.EditItem
                    false -> ActionInfo.ActionType.EditFolder
                }
                val actionInfo = ActionInfo(actionType, pSessionId)

                SyncManager.queueEdit(node, ActionKind.Update, null, actionInfo)
            }

            onSuccess?.invoke()
        }
    }

    /**
     * All preparation runs on the executor; a null node list or a null row returns silently, and
     * AlertsActivity is not opened.
     */
    internal fun saveAlert(notifiableAttribute: NotifiableAttribute?) {
        val executor = ActivityUtils.pooledExecutor()
        executor.execute {
            val nodeVector = nodes ?: return@execute

            val notifiableAttribute = notifiableAttribute ?: return@execute

            // AlertState is reset before it is filled, so fields from an earlier alert are not
            // carried into this one.
            AlertState.reset()
            AlertState.setType(notifiableAttribute.type)
            AlertState.setDate(notifiableAttribute.date)
            // Node ids go into a set, and nodes whose id is null are dropped.
            AlertState.setNodeIds(HashSet(nodeVector.mapNotNull { NodeUtils.idOf(it) }))
            AlertState.setTriggerType(notifiableAttribute.triggerType)
            AlertState.setSelectedDateField(selectedDateField)

            val hasSetValue: Boolean
            // For quantity, hasSetValue is true only if every node has a quantity, and the alert
            // flag comes from hasExistingAlert. For date rows, hasSetValue is false and the flag
            // comes from the row.
            val anyCAVHasDateAlert = if (notifiableAttribute.type == NotifiableType.Quantity) {
                hasSetValue = nodeVector.none { NodeRepository.quantity(it) == null }
                hasExistingAlert
            } else {
                hasSetValue = false
                notifiableAttribute.anyCAVHasDateAlert
            }

            // The result and the handlers are stored on the main thread before AlertsActivity
            // starts, so they are in place when that screen reads AlertState.
            ActivityUtils.mainHandler().post {
                val result = AlertsActivity.AlertType.BulkAlertType(
                    notifiableAttribute.name,
                    hasSetValue,
                    nodeVector.size,
                    anyCAVHasDateAlert
                )
                AlertState.setResult(result)

                // Inside these lambdas `this` is the activity. AlertState keeps the handlers, so
                // they reach the activity only through this weak reference.
                val weakOuter = WeakReference(this)

                // With a null alert nothing is applied, but the screen still closes and onAlertSet
                // still runs. onAlertSet is read from the field after onBackPressed has cleared
                // AlertDraft, which still works because loadSelectionState copied it.
                AlertState.setOnSave { alert ->
                    val outer = weakOuter.get()

                    if (alert != null && outer != null) {
                        outer.applyAlert(alert, notifiableAttribute, AlertSavedCallback)
                    }

                    outer?.onBackPressed()
                    outer?.onAlertSet?.invoke()
                }
                // The deletion is only queued before the screen closes; it finishes later on the
                // executor.
                AlertState.setOnRemove {
                    val outer = weakOuter.get()
                    outer?.removeAlert(notifiableAttribute, AlertRemovedCallback)
                    outer?.onBackPressed()
                    outer?.let { it.onFinished?.invoke(it) }
                }
                // Cancel does not close this screen; it only notifies the caller.
                AlertState.setOnCancel {
                    val outer = weakOuter.get()
                    outer?.onAlertCleared?.invoke()
                }

                // ActivityUtils.prepareIntent adjusts the intent before AlertsActivity starts.
                val intent = Intent(this, AlertsActivity::class.java)
                ActivityUtils.prepareIntent(intent)
                startActivity(intent)
            }
        }
    }
    // endregion

    // region UI
    private fun setLoading(
        loading: Boolean,
    ) = runOnUiThread {
        // The body runs through runOnUiThread, so the executor tasks can call this. The loading
        // layout and the list are always toggled opposite to each other.
        getLoadingLayout()?.let { ViewStyler.setVisible(it, loading) }
        getRecyclerView()?.let { ViewStyler.setVisible(it, !loading) }
    }
    // endregion

    // region Appearance
    internal fun showTip(notifiableAttribute: NotifiableAttribute?, view: View?) {
        // No tooltip is shown when the row has no tip or no anchor view is given.
        val tipText = notifiableAttribute?.tipText ?: return

        view ?: return
        showTooltip(
            anchorView = view,
            contentView = tipText,
            position = TooltipPosition.TOP,
            layoutRes = R.layout.set_alert_tip,
            backgroundColor = ThemeColors.tooltipBackground(),
            alignment = TooltipAlignment.CENTER,
            xOffset = DimensionUtils.dp(220),
            dismissOnClick = false,
            yOffset = DimensionUtils.dp(24),
            builder = TooltipConfig.Builder(ThemeColors.tooltipTextColor(), 0f, 12, 0)
        )
    }
    // endregion

    // region Inner-Classes
    data class NotifiableAttribute(
        val name: String,
        val type: NotifiableType,
        val isEnabled: Boolean,
        val customAttribute: CustomAttribute?,
        private val tip: AlertTip?,
        val anyCAVHasDateAlert: Boolean = false
    ) {
        // Optional prop for UI
        var date: Date? = null

        /**
         * Quantity rows act on the node's own alert, and date rows act on the alert of a custom
         * attribute value. This picks the branch in applyAlert and removeAlert and is stored in
         * AlertState.
         */
        val triggerType: TriggerType
            get() {
                return when (type) {
                    NotifiableType.Quantity -> TriggerType.Node
                    NotifiableType.Date -> TriggerType.CustomAttributeValue
                }
            }

        /**
         * A new styled string is built on each read; it is null when the row has no tip.
         */
        val tipText: SpannableStringBuilder?
            get() = tip?.buildTipText()
    }

    /**
     * The four reasons a row can show a tip; buildTipText turns each one into styled text.
     */
    sealed class AlertTip {
        object FoldersTip : AlertTip()

        object DifferentUnitsTip : AlertTip()

        /**
         * nodesCount chooses between the singular and plural wording in buildTipText.
         */
        data class DateValueNotSet(
            val customAttribute: CustomAttribute,
            val nodesCount: Int,
        ) : AlertTip()

        object NoDateFieldsTip : AlertTip()

        fun buildTipText(): SpannableStringBuilder {
            val fontBold = StyleSpan(Typeface.DEFAULT_BOLD.style)
            /**
             * Uses the footnote style's typeface style when it exists, and otherwise a normal
             * StyleSpan; it is typed Any because setSpan takes any object.
             */
            val fontRegular: Any = TextStyles.styleFor(TextStyle.Footnote)?.typeface?.style ?: StyleSpan(Typeface.NORMAL)

            val textColor = ThemeColors.primaryTextColor()

            /**
             * Each segment gets its own style and the primary text colour, spanning the whole
             * segment as exclusive-exclusive, so the spans do not grow onto text appended later.
             */
            fun appendSpan(text: String, textStyle: Any, builder: SpannableStringBuilder) {
                val spannableBuilder = SpannableStringBuilder(text)
                spannableBuilder.setSpan(textStyle, 0, spannableBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableBuilder.setSpan(ForegroundColorSpan(textColor), 0, spannableBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(spannableBuilder)
            }

            val builder = SpannableStringBuilder()
            when (this) {
                is FoldersTip ->
                    appendSpan(
                        "Your selection includes some folders.\n" + "Quantity alerts can be added only to items.",
                        fontRegular,
                        builder
                    )

                is DifferentUnitsTip ->
                    appendSpan(
                        "Your selection includes items with different units.\n" + "Bulk quantity alerts can be added only to items with same units.",
                        fontRegular,
                        builder
                    )

                is DateValueNotSet -> {
                    val customAttrName = customAttribute.name.orEmpty()
                    // A count of 1 gives the singular wording; any other count gives the plural.
                    if (nodesCount == 1) {
                        appendSpan("Selected item does not have ", fontRegular, builder)
                    } else {
                        appendSpan("Some of selected items don't have ", fontRegular, builder)
                    }

                    appendSpan(customAttrName, fontBold, builder)
                    appendSpan(" set.\n" + "Please set ", fontRegular, builder)
                    appendSpan(customAttrName, StyleSpan(Typeface.DEFAULT_BOLD.style), builder)
                    appendSpan(" before applying alerts.", fontRegular, builder)
                }

                is NoDateFieldsTip -> {
                    appendSpan(
                        "You have not created any date type custom fields. By creating date type fields, you will be able to set up alerts on them.\n" +
                                "\n" +
                                "You can easily add/manage custom fields by logging into ",
                        fontRegular,
                        builder,
                    )
                    appendSpan("app.inventory.example", fontBold, builder)
                    appendSpan(" and going to settings section.", fontRegular, builder)
                }
            }
            return builder
        }
    }
    // endregion
}
