/*
 * Lets the user set an item's quantity either as an absolute new value or as a signed adjustment
 * from existingQuantity, and keeps the two inputs consistent. Typing in one field recomputes the
 * other, and the increment and decrement buttons step the adjustment by one. Each of these edits
 * then revalidates the new quantity and reports the delta to onQuantityDeltaChanged. Programmatic
 * writes go through setTextSilently, which detaches both text watchers so that one field updating
 * the other does not loop. The constructor inflates and wires everything before bindModel supplies
 * the existing quantity and unit, and bindModel must run before the fields mean anything for a
 * real item.
 */
package com.norretec.mythings.customui.bulkupdatequantity

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import bulkupdate.QuantityModel
import databinding.AdjustQuantityBinding
import extensions.hideKeyboard
import formatting.bigDecimalOf
import formatting.formatQuantity
import formatting.parseQuantity
import formatting.textOf
import formatting.withoutFormatting
import itemutils.quantityOrNull
import itemutils.unit
import java.math.BigDecimal
import nodes.Node
import styling.TextStyle
import styling.TextStyles
import styling.ThemeColors
import styling.applyTextStyle
import styling.configureQuantityInput
import styling.setVisible
import styling.updateQuantityInput
import units.UnitOfMeasure

class AdjustQuantityView : LinearLayout  {

    private lateinit var binding: AdjustQuantityBinding
    var nodeModel: Node? = null
    /**
     * Baseline for both fields: new quantity equals existingQuantity plus the adjustment.
     */
    var existingQuantity: BigDecimal = BigDecimal.ZERO
    var unitOfMeasure: UnitOfMeasure = UnitOfMeasure.defaultUnit()
    var onValidationStatusChanged: ((validationError: String?) -> Unit)? = null
    var onSortlyticsQuantityEventInfoChangeUpdated: ((changeType: AnalyticsTracker.Event.Action) -> Unit)? = null
    private var changeType: AnalyticsTracker.Event.Action = AnalyticsTracker.Event.Action.Null

    /**
     * Lazy so the same watcher instance is added and removed each time; removeTextChangedListener
     * only detaches the exact instance that was added.
     */
    private val qtyTextChangeListener: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                this@AdjustQuantityView.onTextChanged(binding.quantityInputLayout.getEdtInput())
            }
        }
    }

    private val adjustQtyTextChangeListener: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                this@AdjustQuantityView.onTextChanged(binding.adjustQuantityEditText)
            }
        }
    }

    var onQuantityDeltaChanged: ((delta: BigDecimal) -> Unit)? = null

    /**
     * Construction order matters: inflateBinding runs initViews, which writes the initial text
     * before setupListeners attaches the watchers, so that first write triggers no recalculation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val source = AnalyticsTracker.Event.Source.ItemCard

        inflateBinding(context)
    }

    /**
     * Reads the absolute field, so it reflects the new-quantity text even after an edit made in
     * the adjustment field; unparsable or empty text counts as zero.
     */
    private val newQuantity: BigDecimal
        get() = parseQuantity(
            textOf(
                binding.quantityInputLayout.getEdtInput()
            )
        ) ?: BigDecimal.ZERO

    /**
     * Returns the first error message, or null when the value lies in the range 0 to the maximum,
     * inclusive.
     */
    private val newQuantityValidationError: String?
        get() {
            val newQuantity = newQuantity

            if (newQuantity < BigDecimal.ZERO) {
                return "New quantity can't be lower than 0."
            }

            // Int.MAX_VALUE, plus .9999 when fractional quantities are allowed
            val maxQty = bigDecimalOf(2.1474836479999E9 - if (uomPrecision > 0) 0.0 else 0.9999)

            if (newQuantity > maxQty) {
                val maxQuantityPretty = maxQty.formatQuantity(
                    precision = uomPrecision
                )

                return "Maximum quantity is $maxQuantityPretty."
            }

            return null
        }

    private val uomPrecision: Int
        get() = unitOfMeasure.precision()

    private fun setupListeners() {
        // Buttons change the adjustment field; the analytics action is recorded after the step has
        // already updated both fields.
        binding.decrementButton.setOnClickListener {
            stepQuantity(increase = false)

            setChange(AnalyticsTracker.Event.Action.Decrement)
        }

        binding.incrementButton.setOnClickListener {
            stepQuantity(increase = true)

            setChange(AnalyticsTracker.Event.Action.Increment)
        }

        // NewItemQuantityText
        binding.quantityInputLayout.getEdtInput().configureQuantityInput(
            maxValue = Double.MAX_VALUE,
            precision = uomPrecision,
            containsAdjustText = true
        )

        binding.quantityInputLayout.getEdtInput().addTextChangedListener(qtyTextChangeListener)

        // AdjustItemQuantityText
        binding.adjustQuantityEditText.addTextChangedListener(adjustQtyTextChangeListener)

        binding.adjustQuantityEditText.configureQuantityInput(
            precision = uomPrecision,
            showZero = true, containsAdjustText = true
        )

        // Puts the cursor at the start of the adjustment field.
        binding.adjustQuantityEditText.setSelection(0)
        // region Keyboard
        val focusListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (v === binding.quantityInputLayout.getEdtInput()) {
                    binding.quantityInputLayout.updateState(true, null)

                    binding.quantityInputLayout.getBottomLine().setBackgroundColor(
                        ThemeColors.accent()
                    )

                    binding.quantityErrorText.setVisible(false)

                    val edtText = binding.quantityInputLayout.getEdtInput()

                    edtText.updateQuantityInput(
                        Double.MAX_VALUE,
                        precision = uomPrecision,
                        showZero = true,
                        cursorToEnd = false
                    )

                    // The formatted text is swapped for its unformatted form silently, so focusing
                    // the field alone does not change the other field or the delta.
                    setTextSilently(
                        textOf(
                            edtText
                        ).withoutFormatting(),
                        edtText
                    )
                } else if (v === binding.adjustQuantityEditText) {
                    setTextSilently(
                        textOf(
                            binding.adjustQuantityEditText
                        ).withoutFormatting(),
                        binding.adjustQuantityEditText
                    )

                    binding.adjustQuantityEditText.configureQuantityInput(
                        precision = uomPrecision,
                        showZero = true,
                        containsAdjustText = false
                    )
                }
            } else {
                // On leaving the absolute field it is validated and, if its text parses, rewritten
                // in formatted form; unparsable text is left as typed.
                if (v === binding.quantityInputLayout.getEdtInput()) {
                    binding.quantityInputLayout.updateState(true, null)

                    binding.quantityInputLayout.getEdtInput().updateQuantityInput(
                        Double.MAX_VALUE,
                        precision = uomPrecision,
                        showZero = true,
                        cursorToEnd = true
                    )

                    updateValidation()

                    // Update the Text
                    val quantity = parseQuantity(
                        textOf(
                            binding.quantityInputLayout.getEdtInput()
                        )
                    )
                    quantity?.let {
                        val quantityText =
                            quantity.formatQuantity(precision = uomPrecision)

                        quantityText?.let {
                            setTextSilently(it, binding.quantityInputLayout.getEdtInput())
                        }
                    }
                } else if (v === binding.adjustQuantityEditText) {
                    binding.adjustQuantityEditText.updateQuantityInput(
                        Double.MAX_VALUE,
                        precision = uomPrecision,
                        showZero = true,
                        cursorToEnd = true
                    )

                    val quantity = parseQuantity(
                        textOf(
                            binding.adjustQuantityEditText
                        )
                    )

                    quantity?.let {
                        val quantityText =
                            quantity.formatQuantity(precision = uomPrecision)

                        quantityText?.let {
                            setTextSilently(it, binding.adjustQuantityEditText)
                        }
                    }
                }
            }
        }

        binding.adjustQuantityEditText.onFocusChangeListener = focusListener
        binding.quantityInputLayout.getEdtInput().onFocusChangeListener = focusListener

        val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Requires the view to sit in an Activity context, otherwise the cast throws.
                // Clearing focus fires the focus listener's blur branch, which reformats the
                // field.
                val focusView = (context as Activity).currentFocus

                // Dismiss the keyboard and resign focus
                if (focusView != null) {
                    hideKeyboard(context as Activity)
                    focusView.clearFocus()
                }
            }
            // Returning false leaves the Done action unconsumed, so default editor handling still
            // runs.
            false
        }

        binding.quantityInputLayout.getEdtInput().setOnEditorActionListener(editorActionListener)
        binding.adjustQuantityEditText.setOnEditorActionListener(editorActionListener)
    }

    /**
     * Counterpart of detachTextWatchers, pairing one add with each remove done in setTextSilently.
     */
    private fun attachTextWatchers() {
        binding.quantityInputLayout.getEdtInput().addTextChangedListener(qtyTextChangeListener)
        binding.adjustQuantityEditText.addTextChangedListener(adjustQtyTextChangeListener)
    }

    private fun initViews() {
        val uom = unitOfMeasure.symbol()
        // An empty unit symbol leaves no parentheses in the label.
        val uomText = if (uom.isEmpty()) "" else "($uom)"

        binding.quantityInputLayout.setLabel(
            "New Quantity $uomText",
            true
        )
        binding.quantityInputLayout.setHint("0")

        binding.quantityInputLayout.getEdtInput().setText(
            existingQuantity.formatQuantity(precision = uomPrecision)
        )

        // AdjustItemQuantityText
        binding.adjustQuantityEditText.applyTextStyle(
            TextStyles.titleStyle(TextStyle.LargerTitle),
            ThemeColors.primaryText()
        )

        binding.adjustQuantityEditText.setHint("0")
        setupListeners()
    }

    private fun inflateBinding(context: Context) {
        binding = AdjustQuantityBinding.inflate(LayoutInflater.from(context), this, true)

        initViews()
    }

    /**
     * The bottom line colour is chosen by priority: error first, then the accent while the field
     * has focus, otherwise the divider.
     */
    private fun updateValidation() {
        val validationError = newQuantityValidationError
        val lineViewColor = if (validationError != null) {
            ThemeColors.error()
        } else if (binding.quantityInputLayout.hasFocus()) {
            ThemeColors.accent()
        } else {
            ThemeColors.divider()
        }

        binding.quantityInputLayout.getBottomLine().setBackgroundColor(lineViewColor)
        binding.quantityErrorText.setVisible(
            validationError != null
        )

        binding.quantityErrorText.setText(validationError)

        binding.quantityErrorText.applyTextStyle(
            TextStyles.captionStyle(TextStyle.Caption1),
            ThemeColors.error()
        )

        // Logged on each call that finds an error, so an invalid value logs again on every further
        // edit.
        if (validationError != null) {
            val moveEvent = AnalyticsTracker.Event(
                field = AnalyticsTracker.Event.Field.NewQuantity,
                value = validationError
            )
            AnalyticsTracker.logEvent(AnalyticsTracker.Name.bulkUpdateQuantityError, moveEvent)
        }

        // Receives null when the value is valid, so callers can enable or disable their own
        // controls.
        onValidationStatusChanged?.invoke(validationError)
    }

    private fun detachTextWatchers() {
        binding.quantityInputLayout.getEdtInput().removeTextChangedListener(qtyTextChangeListener)
        binding.adjustQuantityEditText.removeTextChangedListener(adjustQtyTextChangeListener)
    }

    /**
     * Watchers are detached before setText and reattached after it, so the write does not run
     * onTextChanged for either field. The input is reconfigured before the write, placing the
     * cursor at the end only when the field has no focus.
     */
    private fun setTextSilently(text: String, editText: EditText) {
        detachTextWatchers()

        if (editText === binding.quantityInputLayout.getEdtInput()) {
            editText.updateQuantityInput(
                Double.MAX_VALUE,
                precision = uomPrecision,
                showZero = true,
                cursorToEnd = !editText.hasFocus()
            )
        }

        if (editText === binding.adjustQuantityEditText) {
            editText.updateQuantityInput(
                Double.MAX_VALUE,
                precision = uomPrecision,
                showZero = true,
                cursorToEnd = !editText.hasFocus()
            )
        }

        editText.setText(text)
        attachTextWatchers()

        // A focused field gets its cursor moved to the end of the new text; the absolute field is
        // then reconfigured with showZero off while editing.
        if (editText.hasFocus()) {
            editText.setSelection(text.length)

            if (editText === binding.quantityInputLayout.getEdtInput()) {
                editText.updateQuantityInput(
                    Double.MAX_VALUE,
                    precision = uomPrecision,
                    showZero = false,
                    cursorToEnd = false
                )
            }
        }
    }

    /**
     * Stores the action and reports it both to AnalyticsTracker and to the owner's callback.
     */
    private fun setChange(changeType: AnalyticsTracker.Event.Action) {
        this.changeType = changeType
        AnalyticsTracker.logQuantityChange(null, true, changeType)
        onSortlyticsQuantityEventInfoChangeUpdated?.invoke(changeType)
    }

    /**
     * Derives the other field from the edited one. Example with existingQuantity 10: typing 3 in
     * the adjustment sets the new quantity to 13; typing 7 in the new quantity sets the adjustment
     * to -3.
     */
    private fun onTextChanged(editText: EditText) {
        // region Model Update
        val quantity = parseQuantity(
            textOf(editText)
        ) ?: BigDecimal.ZERO

        if (editText === binding.adjustQuantityEditText) {
            val newQuantity = existingQuantity + quantity
            setQuantityText(newQuantity, binding.quantityInputLayout.getEdtInput())
        } else if (editText === binding.quantityInputLayout.getEdtInput()) {
            val adjustedQuantity = quantity - existingQuantity
            setQuantityText(adjustedQuantity, binding.adjustQuantityEditText)
        }

        // region Changed Label
        updateValidation()
        // endregion

        val difference = (newQuantity - existingQuantity)

        // The delta comes from newQuantity, which reads the absolute field after it was updated
        // above, so both entry paths report the same value: 13 - 10 = 3 in the first example.
        onQuantityDeltaChanged?.invoke(difference)
    }

    /**
     * Steps from the adjustment field's current text: "2" becomes 3 on increment, and empty text
     * counts as 0, giving 1 or -1.
     */
    private fun stepQuantity(increase: Boolean) {
        val editText = binding.adjustQuantityEditText

        val currentQuantity = parseQuantity(
            textOf(editText)
        ) ?: BigDecimal.ZERO

        // Decrementing can make the adjustment negative; validation only checks that the resulting
        // new quantity is at least 0.
        val newQuantity = if (increase) {
            currentQuantity.plus(BigDecimal.ONE)
        } else {
            currentQuantity.minus(BigDecimal.ONE)
        }
        setQuantityText(newQuantity, binding.adjustQuantityEditText)
        // Manually call the text changed because setTextSilently does not
        onTextChanged(binding.adjustQuantityEditText)
    }

    private fun setQuantityText(quantity: BigDecimal, editText: EditText) {
        val quantityText = quantity.formatQuantity(precision = uomPrecision)

        // A focused field gets unformatted text so the user's typing is not disturbed; an
        // unfocused one shows the formatted value.
        setTextSilently(
            if (editText.hasFocus()) quantityText.withoutFormatting() else quantityText, editText
        )
    }

    /**
     * Loads a model: the adjustment field shows model.quantity() and the absolute field shows the
     * sum. Example: item quantity 5 and model quantity 2 give "2" and "7".
     */
    fun bindModel(model: QuantityModel) {
        val node = model.node()
        // Without an item the call returns early and changes nothing, including nodeModel.
        val item = node.item() ?: return

        nodeModel = node

        // A missing item quantity is treated as zero.
        existingQuantity = item.quantityOrNull() ?: BigDecimal.ZERO
        // Set before any formatting below, so both texts use the item's unit precision.
        unitOfMeasure = item.unit()

        val quantityText = model.quantity().formatQuantity(precision = uomPrecision)

        setTextSilently(quantityText, binding.adjustQuantityEditText)

        val newQuantity = existingQuantity + model.quantity()
        val newQuantityText =
            newQuantity.formatQuantity(precision = uomPrecision)

        setTextSilently(newQuantityText, binding.quantityInputLayout.getEdtInput())

        // Run explicitly because both writes above were silent and did not trigger validation.
        updateValidation()
    }
}
