/*
 * Backs the alert settings list with four kinds of row and keeps every setting in adapter fields.
 * The header's widgets write those fields through listeners attached once in setUpHeader, and
 * bindHeader reads them back into the widgets. The fields start from the alert being edited, or
 * else from the given timing and defaults. Each change that affects validity calls
 * reportSaveEnabled, which tells the screen whether saving is allowed, and the screen then reads
 * the choices through the getters. Row types travel as enum ordinals from getItemViewType to
 * onCreateViewHolder.
 */
package app.common.core.features.tabs.item.adapter.alert

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.platform.network.UserPermissions
import app.common.core.util.TextUtils
import com.norretec.mythings.R
import com.norretec.mythings.features.tabs.item.activity.alert.AlertsActivity
import com.norretec.mythings.features.tabs.item.activity.alert.rows.AlertRow
import com.norretec.mythings.features.tabs.item.activity.alert.rows.AlertRowType
import com.norretec.mythings.objects.models.Alert
import com.norretec.mythings.objects.types.AlertAttribute
import com.norretec.mythings.objects.types.AlertTiming
import com.norretec.mythings.objects.types.PeriodUnit
import java.text.DateFormat
import java.util.Date

/**
 * The alert settings list: the settings (on or off, the threshold, when a date alert fires, who is
 * told), one row per team member when specific people are told, and a remove row. An existing
 * alert fills the settings; the screen reads them back through the getters when it saves.
 */
class AlertsAdapter(
    private val context: Context,
    private val rows: ArrayList<AlertRow>,
    private val attribute: AlertAttribute?,
    mode: AlertTiming?,
    private val alert: Alert?,
    query: String?,
    private val type: AlertsActivity.AlertType,
    private val date: Date?,
    permissions: UserPermissions?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onRemoveAlert: (() -> Unit)? = null
    private var onRecipientsToggled: ((Boolean) -> Unit)? = null
    private var onSaveEnabledChanged: ((Boolean) -> Unit)? = null

    /**
     * When false, every row view is disabled at bind time and reportSaveEnabled always reports
     * false.
     */
    private var editable = true
    private var alertEnabled = alert?.enabled ?: true
    /**
     * A whole threshold shows without a decimal part and any other keeps Double's text, e.g. 5.0
     * gives "5" and 2.5 gives "2.5". It is null when there is no alert or no threshold.
     */
    private var quantityText: String? = alert?.threshold?.let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() }
    /**
     * The stored alert's timing wins when its raw value matches an AlertTiming, otherwise the mode
     * passed in, and SameDay when that is null too.
     */
    private var timing: AlertTiming = AlertTiming.values().firstOrNull { it.rawValue == alert?.timing }
        ?: mode ?: AlertTiming.SameDay
    private var periodUnit: PeriodUnit? = PeriodUnit.values().firstOrNull { it.rawValue == alert?.periodUnit }
    /**
     * The stored string is split on a comma followed by a space, so "admins, members" gives both
     * names, while "admins,members" stays one entry that matches neither.
     */
    private val roles = alert?.roles.orEmpty().split(", ").toMutableSet()
    private val selectedUserIds = alert?.userIds.orEmpty().split(", ").filter { it.isNotEmpty() }.toMutableSet()
    private var usersShown = selectedUserIds.isNotEmpty()

    fun setOnRemoveAlert(action: () -> Unit) {
        onRemoveAlert = action
    }

    fun setOnRecipientsToggled(action: (Boolean) -> Unit) {
        onRecipientsToggled = action
    }

    fun setOnSaveEnabledChanged(action: (Boolean) -> Unit) {
        onSaveEnabledChanged = action
        reportSaveEnabled()
    }

    /** A read-only adapter shows the settings without letting them change. */
    fun setEditable(editable: Boolean) {
        this.editable = editable
        reportSaveEnabled()
    }

    fun isAlertEnabled() = alertEnabled
    fun isAdminsSelected() = "admins" in roles
    fun isOwnersSelected() = "owners" in roles
    fun isMembersSelected() = "members" in roles
    /**
     * Selections are kept while the people switch is off but not reported, so turning it back on
     * restores them.
     */
    fun getSelectedUserIds(): ArrayList<String> = if (usersShown) ArrayList(selectedUserIds) else ArrayList()
    fun getTimingDescription(): String = timing.description
    fun getAlert(): Alert? = alert
    fun getAttribute(): AlertAttribute? = attribute
    fun getQuantityText(): String? = quantityText
    fun getDateValue(): Number? = quantityText?.let { TextUtils.parseNumber(it) }
    fun getPeriodUnit(): PeriodUnit? = periodUnit

    /** A quantity alert needs a threshold of 0 or more; a date alert a whole distance of 1 or more unless it fires on the date. */
    private fun isValid(): Boolean {
        // Date examples: SameDay is valid even with an empty field, while another timing needs "1"
        // or more, so "0" blocks saving. Quantity examples: "0" passes, "-2" and "abc" fail. A
        // null attribute takes the quantity rule.
        val number = quantityText?.let { TextUtils.parseNumber(it) }?.toDouble()
        return when (attribute) {
            AlertAttribute.Date -> timing == AlertTiming.SameDay || (number != null && number >= 1)
            else -> number != null && number >= 0
        }
    }

    private fun reportSaveEnabled() {
        // Called when editability, the threshold text or the timing changes, and once when the
        // listener is set, so the screen starts from the right state.
        onSaveEnabledChanged?.invoke(editable && isValid())
    }

    override fun getItemCount() = rows.size

    /**
     * The enum's ordinal is the view type, and onCreateViewHolder turns it back with
     * values()[viewType], so the two must stay in step.
     */
    override fun getItemViewType(position: Int) = rows[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = when (AlertRowType.values()[viewType]) {
            AlertRowType.Header -> LayoutInflater.from(context).inflate(R.layout.alerts_header, parent, false)
            AlertRowType.Row -> CheckBox(context)
            AlertRowType.EmptyUsers -> TextView(context).apply { setText(R.string.newer_items_no_users) }
            AlertRowType.Footer -> Button(context).apply {
                setText(R.string.newer_items_remove_alert)
                setOnClickListener { onRemoveAlert?.invoke() }
            }
        }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only the empty-users text gets this padding, in pixels; the header keeps its layout's
        // spacing, and buttons and check boxes keep their own.
        if (view !is Button && view !is CheckBox && viewType != AlertRowType.Header.ordinal) view.setPadding(48, 24, 48, 24)
        // Listeners go on once per created header, not on every bind, so rebinding does not stack
        // text watchers.
        if (viewType == AlertRowType.Header.ordinal) setUpHeader(view)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        val view = holder.itemView
        // This applies to every row, so a read-only adapter also disables the remove button and
        // the user check boxes.
        view.isEnabled = editable
        when (row.type) {
            AlertRowType.Header -> bindHeader(view)
            AlertRowType.Row -> (view as CheckBox).apply {
                val userId = row.user.id.toString()
                // A recycled check box still carries the previous user's listener; setting
                // isChecked before removing it would add or remove that user's id.
                setOnCheckedChangeListener(null)
                text = "${row.user.name}\n${row.user.email}"
                isChecked = userId in selectedUserIds
                setOnCheckedChangeListener { _, checked ->
                    if (checked) selectedUserIds.add(userId) else selectedUserIds.remove(userId)
                }
            }
            else -> Unit
        }
    }

    /** Listeners are set once; bindHeader only shows the current state. */
    private fun setUpHeader(view: View) {
        view.findViewById<Switch>(R.id.alertEnabledSwitch)!!.setOnCheckedChangeListener { _, checked ->
            alertEnabled = checked
            reportSaveEnabled()
        }
        view.findViewById<EditText>(R.id.alertThresholdInput)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Stores the raw text, even when it is blank or not a number; isValid and getDateValue
            // parse it later.
            override fun afterTextChanged(s: Editable?) {
                quantityText = s?.toString()
                reportSaveEnabled()
            }
        })
        val timingGroup = view.findViewById<RadioGroup>(R.id.alertTimingGroup)!!
        val periodGroup = view.findViewById<RadioGroup>(R.id.alertPeriodGroup)!!
        // Radio buttons are added only for date alerts, in values() order. bindHeader matches
        // child i to values()[i], so nothing else may go into these groups.
        if (attribute == AlertAttribute.Date) {
            AlertTiming.values().forEach { value ->
                timingGroup.addView(RadioButton(context).apply {
                    text = value.description
                    // Rebinding is needed because SameDay hides the threshold, and the validity
                    // check depends on the timing.
                    setOnClickListener { timing = value; bindHeader(view); reportSaveEnabled() }
                })
            }
            PeriodUnit.values().forEach { value ->
                periodGroup.addView(RadioButton(context).apply {
                    text = value.name
                    setOnClickListener { periodUnit = value }
                })
            }
        }
        val roleChecks = mapOf(R.id.alertAdminsCheck to "admins", R.id.alertOwnersCheck to "owners", R.id.alertMembersCheck to "members")
        roleChecks.forEach { (id, role) ->
            view.findViewById<CheckBox>(id)!!.setOnCheckedChangeListener { _, checked ->
                if (checked) roles.add(role) else roles.remove(role)
            }
        }
        view.findViewById<Switch>(R.id.alertUsersSwitch)!!.setOnCheckedChangeListener { _, checked ->
            if (checked != usersShown) {
                usersShown = checked
                onRecipientsToggled?.invoke(checked)
            }
        }
    }

    private fun bindHeader(view: View) {
        val isDate = attribute == AlertAttribute.Date
        view.findViewById<Switch>(R.id.alertEnabledSwitch)!!.isChecked = alertEnabled
        view.findViewById<TextView>(R.id.alertDateText)!!.apply {
            visibility = if (isDate && date != null) View.VISIBLE else View.GONE
            text = date?.let { DateFormat.getDateInstance().format(it) }
        }
        val timingGroup = view.findViewById<RadioGroup>(R.id.alertTimingGroup)!!
        timingGroup.visibility = if (isDate) View.VISIBLE else View.GONE
        (0 until timingGroup.childCount).forEach {
            (timingGroup.getChildAt(it) as RadioButton).isChecked = AlertTiming.values()[it] == timing
        }
        // A date alert that fires on the date needs no distance, so with timing SameDay the label,
        // the input and the unit group all hide.
        val showThreshold = !isDate || timing != AlertTiming.SameDay
        view.findViewById<TextView>(R.id.alertThresholdLabel)!!.apply {
            visibility = if (showThreshold) View.VISIBLE else View.GONE
            setText(if (isDate) R.string.newer_items_alert_distance else R.string.newer_items_alert_threshold)
        }
        view.findViewById<EditText>(R.id.alertThresholdInput)!!.apply {
            visibility = if (showThreshold) View.VISIBLE else View.GONE
            // The text is only replaced when it differs, so the watcher does not reset the input
            // while the user is typing.
            if (text.toString() != quantityText.orEmpty()) setText(quantityText.orEmpty())
            isEnabled = editable
        }
        val periodGroup = view.findViewById<RadioGroup>(R.id.alertPeriodGroup)!!
        periodGroup.visibility = if (isDate && showThreshold) View.VISIBLE else View.GONE
        (0 until periodGroup.childCount).forEach {
            (periodGroup.getChildAt(it) as RadioButton).isChecked = PeriodUnit.values()[it] == (periodUnit ?: PeriodUnit.Day)
        }
        view.findViewById<TextView>(R.id.alertMessageText)!!.apply {
            visibility = if (!isDate && !type.isMinLevelAllowed) View.VISIBLE else View.GONE
            text = type.minLevelMissingMessage
        }
        // Setting these check states fires the listeners from setUpHeader, which write back the
        // same values, so rebinding leaves the roles unchanged.
        view.findViewById<CheckBox>(R.id.alertAdminsCheck)!!.isChecked = isAdminsSelected()
        view.findViewById<CheckBox>(R.id.alertOwnersCheck)!!.isChecked = isOwnersSelected()
        view.findViewById<CheckBox>(R.id.alertMembersCheck)!!.isChecked = isMembersSelected()
        view.findViewById<Switch>(R.id.alertUsersSwitch)!!.isChecked = usersShown
    }
}
