/*
 * Shows a modal screen for changing an item's quantity through two linked inputs: a new total and
 * a signed adjustment relative to the starting quantity. onCreate loads the node, starting
 * quantity, limit, unit and result callback from the shared QuantityFlow state, then builds the
 * preview, notes panel, toolbar and inputs. Typing in either input, or tapping a step button,
 * recomputes the other input through onQuantityChanged. Text watchers are detached during each
 * programmatic write so the two fields don't keep re-triggering each other. Validation and the
 * save button both read the new-total field. Saving passes the difference from the start, the
 * chosen option's id and the note to the callback.
 */
package com.norretec.mythings.features.tabs.item.activity.changequantity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import aj.UnitOfMeasure
import aj.UnitOption
import com.google.android.material.textfield.TextInputEditText
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import dd.SuggestionsView
import gj.Node
import id.AdjustQuantityViewBinding
import jd.TextStyle
import jd.TextStyles
import jd.ThemeColors
import jd.applyStroke
import jd.applyTextStyle
import jd.formatInput
import jd.setVisible
import jd.setupInput
import nf.QuantityFlow
import qd.format
import qd.formatForEdit
import qd.textOf
import qd.toBigDecimal
import qd.toHardDecimalOrNull
import rf.NodePreviewView
import uc.dpToPx
import uc.dpToPxFloat
import vi.AnalyticsTracker
import vi.trackScreen
import wg.MenuToolbar
import zc.NotesView
import zi.clearTransitions
import zi.hideKeyboard
import zi.lockOrientation
import zi.mainHandler
import zi.relativeTop
import zi.session
import java.lang.ref.WeakReference
import java.math.BigDecimal

class AdjustQuantityViewActivity : BaseActivity() {

    private lateinit var binding: AdjustQuantityViewBinding
    private lateinit var menuToolbar: MenuToolbar
    private var node: Node? = null
    /**
     * Baseline for both inputs: the adjustment field shows the new total minus this value, and the
     * saved delta is measured from it.
     */
    var initialQuantity: BigDecimal = BigDecimal.ZERO
        private set
    var maxValue: BigDecimal? = null
        private set
    var unit: UnitOfMeasure = UnitOfMeasure.default()
        private set
    /**
     * Set from the suggestions list or cleared by the notes view. Its id and name go out with the
     * save callback and the analytics events.
     */
    private var selectedUnit: UnitOption? = null
    /**
     * Receives the delta, the selected option id and the note, in that order. It is invoked only
     * from saveQuantity, and a null callback makes saving just close the screen.
     */
    private var quantityCallback: ((BigDecimal, String?, String?) -> Unit)? = null
    private var suggestionsView: SuggestionsView? = null
    private var note: String? = null
    /**
     * Never reassigned in this class, so the notes panel is always added and suggestion lists are
     * built with this flag on.
     */
    private var isPanelEnabled = true
    private var itemCard: AnalyticsTracker.Properties.Source = AnalyticsTracker.Properties.Source.ItemCard
    /**
     * Remembers the most recent input method (manual typing, increment or decrement) so the save
     * and cancel events can report it.
     */
    private var lastAction: AnalyticsTracker.Properties.Action = AnalyticsTracker.Properties.Action.Null

    /**
     * Follows the loaded unit, so every format, input setup and error message uses the unit's
     * decimal places.
     */
    val decimals: Int
        get() = unit.decimalPlaces

    /**
     * Refreshes an open suggestions list whenever a local "ReasonsRefreshedNotification" broadcast
     * arrives. The refresh is posted to the main handler because it touches views.
     */
    private val reasonsRefreshReceiver = object : BroadcastReceiver() {
        private val activityRef = WeakReference(this@AdjustQuantityViewActivity)

        override fun onReceive(context: Context?, intent: Intent?) {
            val adjustQuantityViewActivity = activityRef.get() ?: return
            val reference = WeakReference(adjustQuantityViewActivity)
            mainHandler().post {
                reference.get()?.updateSuggestions()
            }
        }
    }
    /**
     * Built on first use by setupNotesView. Its three callbacks reach the activity only through a
     * weak reference, so the view holds no strong link back to the screen.
     */
    private val notesView: NotesView by lazy {
        val weakReference = WeakReference(this@AdjustQuantityViewActivity)
        NotesView(this@AdjustQuantityViewActivity).apply {
            // Hides the keyboard before showing the list, so the list is laid out against the
            // screen without the keyboard covering it.
            this.setWillShowSuggestionsList { input ->
                val activity = weakReference.get() ?: return@setWillShowSuggestionsList
                hideKeyboard(activity)
                activity.showSuggestions(input)
            }
            // Clearing the reason drops the selected option and refreshes any open list, so
            // nothing stays highlighted.
            this.setClearReason {
                val activity = weakReference.get()
                activity?.selectUnit(null)
                activity?.updateSuggestions()
            }
            this.setOnNotesUpdate {
                val activity = weakReference.get()
                activity?.note = it
            }
        }
    }
    /**
     * Watches the new-total field; each edit rewrites the adjustment field and records a manual
     * action.
     */
    private val quantityWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                onQuantityChanged(binding.quantityInputLayout.edtInput)
                trackAction(AnalyticsTracker.Properties.Action.Manual)
            }

            override fun afterTextChanged(p0: Editable?) {}
        }
    }
    /**
     * Mirror of quantityWatcher for the adjustment field: each edit rewrites the new-total field.
     */
    private val editTextWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                onQuantityChanged(binding.adjustQuantityEditText)
                trackAction(AnalyticsTracker.Properties.Action.Manual)
            }

            override fun afterTextChanged(p0: Editable?) {}
        }
    }

    /**
     * Writes text into one of the two inputs without firing the watchers. Otherwise the write
     * would call onQuantityChanged, which writes into the other field, which writes back again.
     * Decimals are hidden only while the target lacks focus.
     */
    private fun setQuantityText(value: String, target: EditText) {
        removeWatchers()
        if (target == binding.quantityInputLayout.edtInput) {
            target.apply { formatInput(Double.MAX_VALUE, this@AdjustQuantityViewActivity.decimals, shouldPerfectRound = true, hideDecimals = !target.hasFocus()) }
        }
        if (target == binding.adjustQuantityEditText) {
            target.apply {  formatInput(Double.MAX_VALUE, this@AdjustQuantityViewActivity.decimals, shouldPerfectRound = true, hideDecimals = !target.hasFocus())  }
        }
        target.setText(value)
        reattachWatchers()
        // While the field is focused, the caret is moved to the end. For the new-total field,
        // formatting is also relaxed to no rounding and shown decimals, so the user can keep
        // typing.
        if (target.hasFocus()) {
            target.setSelection(value.length)
            if (target == binding.quantityInputLayout.edtInput) {
                target.apply {
                    formatInput(Double.MAX_VALUE, this@AdjustQuantityViewActivity.decimals, false, false)
                }
            }
        }
    }


    private fun setupMenuToolbar() {
        binding.toolbarContainer.addView(menuToolbar)
        binding.closeButton.bringToFront()
        val font = TextStyles.style(TextStyle.Headline)
        // The toolbar's cross icon uses onBackPressed, so it follows the same cancel path, with
        // its analytics, as the system back action.
        getString(R.string.update_quantity).also { title ->
            menuToolbar.configure(
                MenuToolbar.Item(
                    icon = R.drawable.menu_cross_icon,
                    onClick = { onBackPressed() },
                    label = title,
                    labelStyle = font,
                )
            )
        }
    }

    /**
     * Places a fresh suggestions list just below the given input. The top margin is the input's
     * height plus its offset from the top of the scroll view. For example, a 48px input sitting
     * 300px down gives a 348px margin.
     */
    private fun showSuggestions(input: TextInputEditText) {
        val location =
            Rect().apply { input.getDrawingRect(this) }.let { it.height() + relativeTop(input, binding.scrollView) }
        val container = binding.suggestionsListContainer
        (container.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = location
        val weakReference = WeakReference(this)
        SuggestionsView(
            container.context,
            unitNames(),
            isPanelEnabled,
        ).apply {
            suggestionsView = this
            setSuggestions(unitNames(), selectedUnit?.name)
            // Matches the chosen text back to the first unit with that name. If none matches, the
            // selection is cleared rather than kept.
            setOnSuggestionSelected { selectedValue ->
                val activity = weakReference.get()
                activity?.selectUnit(allUnits().firstOrNull { it.name == selectedValue })
                activity?.hideSuggestions()
                input.setText(selectedValue)
            }
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = container.id
                endToEnd = container.id
                topToTop = container.id
                bottomToBottom = container.id
                marginStart = 6.dpToPx()
                marginEnd = 6.dpToPx()
            }
        }.also {
            container.addView(it)
        }
        container.requestLayout()
        container.visibility = View.VISIBLE
    }

    /**
     * Keeps the two fields consistent with initialQuantity, treating empty or unparseable text as
     * zero. With a start of 10, typing 3 in the adjustment field shows 13 as the new total. Typing
     * 7 as the new total shows -3 as the adjustment.
     */
    private fun onQuantityChanged(view: EditText) {
        val value = textOf(view).toHardDecimalOrNull() ?: BigDecimal.ZERO
        if (view == binding.adjustQuantityEditText) {
            val newQuantity = initialQuantity + value
            setFormattedQuantity(newQuantity, binding.quantityInputLayout.edtInput)
        } else if (view == binding.quantityInputLayout.edtInput) {
            val difference = value - initialQuantity
            setFormattedQuantity(difference, binding.adjustQuantityEditText)
        }
        updateQuantityError()
        updateSaveButton()
    }

    /**
     * Steps the adjustment by exactly one, whatever the unit's decimals: 2.5 becomes 3.5 or 1.5.
     */
    private fun stepQuantity(isIncrement: Boolean) {
        val current = (textOf(binding.adjustQuantityEditText).toHardDecimalOrNull() ?: BigDecimal.ZERO)
        val next = if (isIncrement) current + BigDecimal.ONE else current - BigDecimal.ONE
        setFormattedQuantity(next, binding.adjustQuantityEditText)
        // Called by hand because setQuantityText detached the watchers during the write, so the
        // new-total field would otherwise not update.
        onQuantityChanged(binding.adjustQuantityEditText)
    }

    private fun setFormattedQuantity(value: BigDecimal, target: EditText) {
        value.format(decimalPlaces = decimals)
            .let { formatted ->
                val text = if (target.hasFocus()) formatted.formatForEdit() else formatted
                setQuantityText(text, target)
            }
    }

    private fun setupListeners() {
        binding.decrementButton.setOnClickListener {
            hideSuggestions()
            stepQuantity(false)
            trackAction(AnalyticsTracker.Properties.Action.Decrement)
        }
        binding.incrementButton.setOnClickListener {
            hideSuggestions()
            stepQuantity(true)
            trackAction(AnalyticsTracker.Properties.Action.Increment)
        }
        binding.saveButton.setOnClickListener {
            hideSuggestions()
            saveQuantity()
        }
        binding.quantityInputLayout.edtInput.apply {
            // The new total has no upper bound here; the limit is enforced by validationError and
            // updateSaveButton instead.
            setupInput(maxValue = Double.MAX_VALUE, decimals = decimals, shouldPerfectRound = true)
            addTextChangedListener(quantityWatcher)
        }
        binding.adjustQuantityEditText.apply {
            addTextChangedListener(editTextWatcher)
            setupInput(decimals = decimals,  isEditing = true, shouldPerfectRound = true)
            // Watchers are attached only here, after setupViews has written the starting total, so
            // that first write doesn't run onQuantityChanged.
            setSelection(0)
        }
        // Shared by both inputs. Gaining focus switches a field to its editable form and closes
        // any suggestions list. Losing focus reformats the value to the unit's decimals with
        // decimals hidden.
        val watcher = View.OnFocusChangeListener { view, hasFocus ->
            val inputLayout = binding.quantityInputLayout
            if (hasFocus) {
                when {
                    view === binding.quantityInputLayout.edtInput -> {
                        binding.quantityInputLayout.apply {
                            // While the new-total field is focused, the error text is hidden and
                            // the line shows the focus color, even when the value is invalid.
                            setInfoVisible(true, null)
                            bottomLine.setBackgroundColor(ThemeColors.focusColor())
                        }
                        binding.quantityErrorText.setVisible(false)
                        inputLayout.edtInput.apply {
                            formatInput(maxValue = Double.MAX_VALUE, decimals = decimals, shouldPerfectRound = true, hideDecimals = false)
                            val text = textOf(this).formatForEdit()
                            setQuantityText(text, this)
                        }
                    }
                    view === binding.adjustQuantityEditText -> {
                        binding.adjustQuantityEditText.apply {
                            val text = textOf(this).formatForEdit()
                            setQuantityText(text, this)
                            // Rounding is switched off only after the text has been rewritten, so
                            // the edit form is set while the previous input rules still apply.
                            setupInput(decimals = decimals,  isEditing = true, shouldPerfectRound = false)
                        }
                    }
                }
                hideSuggestions()
            } else if (view === binding.quantityInputLayout.edtInput) {
                inputLayout.setInfoVisible(true, null)
                inputLayout.edtInput.formatInput(Double.MAX_VALUE, decimals, shouldPerfectRound = true, hideDecimals = true)
                // Errors are re-evaluated when the new-total field loses focus, which brings back
                // the error text hidden on focus.
                updateQuantityError()
                textOf(inputLayout.edtInput).toHardDecimalOrNull()?.also {
                    val formatted = it.format(decimalPlaces = decimals)
                    if (formatted != null) { setQuantityText(formatted, inputLayout.edtInput) }
                }
            } else if (view === binding.adjustQuantityEditText) {
                binding.adjustQuantityEditText.apply {
                    formatInput(Double.MAX_VALUE, decimals, shouldPerfectRound = true, hideDecimals = true)
                    textOf(this).toHardDecimalOrNull()?.also {
                        val formatted = it.format(decimalPlaces = decimals)
                        if (formatted != null) { setQuantityText(formatted, this) }
                    }
                }
            }
        }
        binding.scrimView.setOnClickListener { hideSuggestions() }
        binding.closeButton.setOnClickListener { hideSuggestions() }
        binding.dismissButton.setOnClickListener { hideSuggestions() }
        (binding.adjustQuantityEditText).onFocusChangeListener = watcher
        (binding.quantityInputLayout.edtInput).onFocusChangeListener = watcher

        // Done hides the keyboard and clears focus, which runs the focus-loss formatting above.
        // Returning false leaves the default action handling in place.
        val editorListener = TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val view = this.currentFocus ?: return@OnEditorActionListener false
                hideKeyboard(this)
                view.clearFocus()
            }
            false
        }
        binding.quantityInputLayout.edtInput.setOnEditorActionListener(editorListener)
        binding.adjustQuantityEditText.setOnEditorActionListener(editorListener)
    }

    private fun setupPreview() {
        // With no node loaded, the preview area is left untouched.
        val source = node ?: return
        binding.previewContainer.removeAllViews()
        val nodeView = NodePreviewView(this)
        // The preview shows the starting quantity and limit, not the value being edited.
        nodeView.bind(source, true, quantity = initialQuantity, maxQuantity = maxValue)
        binding.previewContainer.addView(nodeView)
        binding.previewContainer.requestLayout()
    }

    private fun setupNotesView() {
        binding.notesContainer.removeAllViews()
        binding.notesContainer.addView(notesView)
        binding.notesContainer.requestLayout()
    }

    private fun reattachWatchers() {
        binding.quantityInputLayout.edtInput.addTextChangedListener(quantityWatcher)
        binding.adjustQuantityEditText.addTextChangedListener(editTextWatcher)
    }

    private fun setupViews() {
        val unitName = unit.displayName
        // The unit name is shown in parentheses only when it is non-empty. An empty name leaves
        // "New Quantity " with a trailing space.
        val unitNameDisplay = if (unitName.isEmpty()) "" else "($unitName)"
        binding.quantityInputLayout.apply {
            this.setFloatingPlaceholder("New Quantity $unitNameDisplay", true)
            this.setHint("0")
            this.edtInput.setText(initialQuantity.format(decimalPlaces = decimals))
        }
        binding.adjustQuantityEditText.apply {
            this.applyTextStyle(TextStyles.font(TextStyle.LargerTitle), ThemeColors.textColor())
            this.setHint("0")
        }
        // Sets the initial save state before any input happens; with the starting total unchanged,
        // the button starts disabled.
        updateSaveButton()
        setupListeners()
    }

    private fun broadcastManager() = LocalBroadcastManager.getInstance(applicationContext)

    /**
     * Always reads the new-total field. Empty or unparseable text counts as zero, so a cleared
     * field is valid and may be saved when the start is non-zero.
     */
    private fun currentQuantity() = textOf(binding.quantityInputLayout.edtInput).toHardDecimalOrNull() ?: BigDecimal.ZERO

    private fun validationError(): String? {
        val quantity = currentQuantity()
        // Negative totals are checked first, so -5 reports this message rather than the maximum.
        if (quantity < BigDecimal.ZERO) return "Quantity can't be lower than 0."
        // Whole-number units cannot exceed the largest Int; decimal units may go up to its fractional part
        val max = (2147483647.9999 - if (decimals <= 0) .9999 else 0.0).toBigDecimal()
        // With zero decimals, 2147483648 is rejected while 2147483647 passes. With two decimals,
        // 2147483647.99 passes.
        if (quantity > max)
            return "Maximum quantity is ${max.format(decimalPlaces = decimals)}."
        return null
    }

    private fun allUnits() = session().unitsOfMeasure().toList()

    /**
     * Options without a name are left out of the suggestions, so they can't be picked from the
     * list.
     */
    private fun unitNames() = allUnits().mapNotNull { it.name }

    /**
     * Removes the list and resets its margin. Dropping suggestionsView makes later
     * updateSuggestions calls do nothing until the list is shown again.
     */
    private fun hideSuggestions() {
        binding.suggestionsListContainer.removeAllViews()
        (binding.suggestionsListContainer.layoutParams as? ConstraintLayout.LayoutParams)
            ?.topMargin = 0
        binding.suggestionsListContainer.visibility = View.GONE
        suggestionsView = null
    }

    private fun registerReasonsReceiver() {
        broadcastManager().registerReceiver(
            reasonsRefreshReceiver,
            IntentFilter("ReasonsRefreshedNotification")
        )
    }

    /**
     * Must run before setupPreview and setupViews, which read the node, starting quantity, limit
     * and unit set here.
     */
    private fun loadArguments() {
        with(QuantityFlow) {
            node = node()
            initialQuantity = initialQuantity()
            maxValue = maxValue()
            unit = unit()
            quantityCallback = callback()
            itemCard = source()
        }
    }

    private fun updateSuggestions() {
        suggestionsView?.setSuggestions(unitNames(), selectedUnit?.name)
    }

    /**
     * Enabled only for a non-negative total that differs in value from the start. compareTo is
     * used so 5 and 5.00 count as equal. The upper bound here is 2147483647.9999 for every unit,
     * without the whole-number reduction used in validationError.
     */
    private fun updateSaveButton() {
        val quantity = currentQuantity()
        val isEnabled =
            quantity >= BigDecimal.ZERO && quantity.compareTo(initialQuantity) != 0 && quantity <= 2147483647.9999.toBigDecimal()

        val stateTextColor = (if (isEnabled) ThemeColors.enabledText() else ThemeColors.disabledText())

        val stateLineColor = (if (isEnabled) ThemeColors.accentColor() else ThemeColors.disabledColor())

        binding.saveButton.apply {
            this.isEnabled = isEnabled
            this.setTextColor(stateTextColor)
            this.applyStroke(4f.dpToPxFloat(), stateLineColor, strokeColor = stateLineColor)
        }
    }

    /**
     * The line color gives an error priority over focus. Each call with an invalid value logs an
     * analytics event, and this runs on every change, so invalid typing can log repeatedly.
     */
    private fun updateQuantityError() {
        val errorMessage = validationError()
        val lineColor = when {
            errorMessage != null -> ThemeColors.accentColor()
            binding.quantityInputLayout.hasFocus() -> ThemeColors.focusColor()
            else -> ThemeColors.neutralLine()
        }
        binding.quantityInputLayout.bottomLine.setBackgroundColor(lineColor)
        binding.quantityErrorText.apply {
            this.setVisible(errorMessage != null)
            this.text = errorMessage
            this.applyTextStyle(TextStyles.smallFont(TextStyle.Caption1), ThemeColors.accentColor())
        }
        if (errorMessage != null) {
            AnalyticsTracker.trackEvent(
                AnalyticsTracker.Event.updateQuantityError,
                AnalyticsTracker.Properties(
                    field = AnalyticsTracker.Properties.Field.NewQuantity,
                    message = errorMessage,
                ),
            )
        }
    }

    private fun removeWatchers() {
        binding.quantityInputLayout.edtInput.removeTextChangedListener(quantityWatcher)
        binding.adjustQuantityEditText.removeTextChangedListener(editTextWatcher)
    }

    private fun saveQuantity() {
        // The delta is signed: a start of 10 saved as 4 sends -6.
        val delta = currentQuantity() - initialQuantity
        // The callback runs before the screen closes, so it still receives the current note and
        // selected option.
        quantityCallback?.invoke(delta, selectedUnit?.id, note)
        onBackPressed()
        AnalyticsTracker.trackEvent(
            AnalyticsTracker.Event.updatedQuantity,
            AnalyticsTracker.Properties(
                presentation = AnalyticsTracker.Properties.Presentation.Modal,
                action = lastAction,
                name = selectedUnit?.name ?: "null",
                valid = note?.trim()?.isNotEmpty() == true,
            )
        )
    }

    private fun trackAction(action: AnalyticsTracker.Properties.Action) {
        // Skips tracking if a watcher fires before onCreate has inflated the binding.
        if (!::binding.isInitialized) return
        lastAction = action
        AnalyticsTracker.trackPresentation(AnalyticsTracker.Properties.Presentation.Modal, false, action)
    }

    fun selectUnit(option: UnitOption?) {
        selectedUnit = option
    }

    /**
     * Used both for cancelling and as the last step of saving, so the cancel event is also logged
     * after a save.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard(this)
        clearTransitions(this)
        AnalyticsTracker.trackEvent(
            AnalyticsTracker.Event.cancelUpdateQuantity,
            AnalyticsTracker.Properties(
                action = lastAction,
                name = selectedUnit?.name ?: "null",
                valid = note?.trim()?.isNotEmpty() == true,
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything else, because every setup step and watcher reads
        // views through it.
        AdjustQuantityViewBinding.inflate(layoutInflater).also { binding = it }
        menuToolbar = MenuToolbar(this)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so refresh broadcasts are received for
        // the whole life of the screen.
        registerReasonsReceiver()
        loadArguments()
        setupPreview()
        // The notes panel is added before setupViews, so its view is already in place when the
        // inputs and listeners are set up.
        if (this@AdjustQuantityViewActivity.isPanelEnabled) setupNotesView()
        setupMenuToolbar()
        setupViews()
        AnalyticsTracker.trackEvent(
            AnalyticsTracker.Event.startUpdateQuantity,
            AnalyticsTracker.Properties(source = itemCard),
        )
    }

    override fun onDestroy() {
        // Unregistered before the flow state is cleared, so no refresh is posted after teardown
        // starts.
        broadcastManager().unregisterReceiver(reasonsRefreshReceiver)
        super.onDestroy()
        // Clears the shared flow state once the screen is gone for good, so values from this
        // session aren't reused; a recreated screen keeps them.
        if (!isChangingConfigurations) QuantityFlow.clear()
    }

    override fun onResume() {
        super.onResume()
        // Portrait is enforced on every resume, not only on first creation.
        lockOrientation(isPortrait = true)
        trackScreen("EditTeamUserActivity")
    }

    companion object
}
