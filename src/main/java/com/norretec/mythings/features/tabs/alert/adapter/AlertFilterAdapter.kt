/*
 * Renders the filter rows in one recycled LinearLayout holder type, filled anew in
 * onBindViewHolder: headers as bold text, titled rows as tappable choices with an icon and a check
 * mark, and untitled rows as spacers or day buttons. The start and end days live in this adapter,
 * are set through DatePickerDialog and are reported through onDateRangeChanged. After every
 * change, reportApplyEnabled tells its listener whether Apply may be used.
 */
package com.norretec.mythings.features.tabs.alert.adapter

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import com.norretec.mythings.features.tabs.alert.AlertRow
import com.norretec.mythings.features.tabs.alert.filter.AlertFilterViewModel
import core.common.app.views.table.base.cells.rows.model.RowType
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * The rows of the alerts filter. While the custom date range is picked, the first empty row asks
 * for its first and last day; Apply is enabled once both are known.
 */
class AlertFilterAdapter(private val context: Context, private var rows: ArrayList<AlertRow>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onDateRangeChanged: ((Date?, Date?) -> Unit)? = null
    private var onApplyEnabledChanged: ((Boolean) -> Unit)? = null
    /**
     * These days are kept across setRows calls; only the day buttons change them.
     */
    private var start: Date? = null
    private var end: Date? = null

    fun setRows(rows: ArrayList<AlertRow>) {
        this.rows = rows
        // Recomputes Apply for the new rows, using the days already picked.
        reportApplyEnabled()
    }

    fun setOnDateRangeChanged(listener: (Date?, Date?) -> Unit) {
        onDateRangeChanged = listener
    }

    fun setOnApplyEnabledChanged(listener: (Boolean) -> Unit) {
        onApplyEnabledChanged = listener
        // Reports at once, so a listener set after the rows still learns the current state.
        reportApplyEnabled()
    }

    private fun customPicked(): Boolean =
        rows.any { it.isChecked && it.title == AlertFilterViewModel.DateRangeOption.Custom.title && it.dateRange?.isCustom == true }

    private fun reportApplyEnabled() {
        // The first row holding any date range stands for the picked one. Example: with a checked
        // Custom row, start set, end null and no DateRangeSelection there, customPicked is true
        // and known is false, so Apply is disabled. Without a custom pick, Apply is always
        // enabled.
        val pickedRange = rows.firstOrNull { it.dateRange != null }?.dateRange
        val known = pickedRange is AlertFilterViewModel.DateRangeOption.DateRangeSelection || (start != null && end != null)
        onApplyEnabledChanged?.invoke(!customPicked() || known)
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LinearLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layout = holder.itemView as LinearLayout
        // Holders are reused, so leftover children and the old click listener must go before the
        // row is drawn.
        layout.removeAllViews()
        layout.setOnClickListener(null)
        val row = rows[position]
        // This is -1 when there is no untitled row, which matches no position, so the day buttons
        // are not shown.
        val firstEmpty = rows.indexOfFirst { it.type == RowType.Row && it.title == null }
        when {
            row.type == RowType.Header -> layout.addView(text(row.title, bold = true, color = R.color.report_subtitle))
            row.title != null -> {
                val title = text(row.title, bold = false, color = R.color.report_text)
                val icon = if (row.isChecked) row.selectedIcon else row.icon
                // setCompoundDrawables draws with the drawable's bounds, so they are set here to
                // 48 by 48 pixels.
                icon?.let { title.setCompoundDrawables(ContextCompat.getDrawable(context, it)?.apply { setBounds(0, 0, 48, 48) }, null, null, null) }
                title.compoundDrawablePadding = 24
                layout.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                if (row.isChecked) layout.addView(text("✓", bold = true, color = R.color.report_primary))
                layout.setOnClickListener { row.action?.invoke() }
            }
            // Only the first untitled row turns into the From and To buttons, and only while the
            // custom range is picked; later untitled rows stay blank.
            position == firstEmpty && customPicked() -> {
                layout.addView(dayButton("From", start) { start = it }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                layout.addView(dayButton("To", end) { end = it }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            else -> layout.addView(text("", bold = false, color = R.color.report_text))
        }
    }

    private fun dayButton(label: String, day: Date?, set: (Date) -> Unit): TextView =
        text("$label: " + (day?.let { DateFormat.getDateInstance().format(it) } ?: "pick a day"), bold = false, color = R.color.report_primary).apply {
            setOnClickListener {
                // The dialog opens on the day already chosen, or on today when none is.
                val calendar = Calendar.getInstance().apply { time = day ?: Date() }
                DatePickerDialog(context, { _, year, month, dayOfMonth ->
                    set(Calendar.getInstance().apply { clear(); set(year, month, dayOfMonth) }.time)
                    onDateRangeChanged?.invoke(start, end)
                    reportApplyEnabled()
                    // Redraws every row so the button labels show the new day.
                    notifyDataSetChanged()
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
            }
        }

    private fun text(value: String?, bold: Boolean, color: Int): TextView = TextView(context).apply {
        text = value
        setTextColor(ContextCompat.getColor(context, color))
        // Text sizes are in sp; the padding below is in pixels, with a taller top for headers.
        textSize = if (bold) 13f else 16f
        if (bold) setTypeface(typeface, Typeface.BOLD)
        setPadding(40, if (bold) 40 else 28, 40, 28)
    }
}
