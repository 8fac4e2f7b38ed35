/*
 * Edits the quantity to move for one node in a bulk move. It checks the input against the node's
 * current quantity and reports the parsed amount, the validation message and the keep-item switch
 * through callbacks. The computed properties read the input text again on each access instead of
 * caching it, and updateControls recomputes everything and notifies the callbacks. While the input
 * has focus it shows a plain editable number and a text watcher calls updateControls on each edit.
 * On blur the watcher is removed and the text is reformatted for display.
 */
package com.norretec.mythings.features.tabs.item.activity.move

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import bulkmove.BulkMoveNode
import extensions.currentQuantity
import formatting.formatQuantity
import formatting.parseDecimal
import formatting.textValue
import formatting.toEditableNumber
import java.lang.ref.WeakReference
import java.math.BigDecimal
import nodes.NodeModelData
import ui.TextStyle
import ui.TextStyles
import ui.ThemeColors
import ui.applyDecimalFilters
import ui.applyTextStyle
import ui.setVisibleOrGone
import units.UnitOfMeasure
import utils.ActivityUtils
import utils.AppSettings
import viewbinding.BulkMoveEditQuantityBinding

class BulkMoveEditQuantityView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {

    /**
     * Only message text leaves this class, so callers match errors by string, as bindNode does
     * with NotANumber.message.
     */
    sealed class ValidationError {
        object NotANumber : ValidationError()
        data class Exceeded(
            val quantity: BigDecimal,
            val uomPrecision: Int
        ) : ValidationError()

        /**
         * Exceeded formats its limit at the node's unit precision, so the message shows the same
         * digits as the input field.
         */
        val message: String
            get() = when (this) {
                is NotANumber -> {
                    "is not a number"
                }
                is Exceeded -> "Quantity can’t be over than ${
                    quantity.formatQuantity(
                        uomPrecision = uomPrecision
                    )
                }"
            }
    }

    private lateinit var binding: BulkMoveEditQuantityBinding

    /**
     * Set by bindNode. While it is null, the limit is zero and the precision falls back to the
     * default unit.
     */
    var node: NodeModelData? = null

    /**
     * One lazily built watcher instance is kept so that the same object can be added on focus and
     * removed on blur.
     */
    private val textChangedListener by lazy {
        object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                updateControls()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        }
    }

    /** Callbacks */

    var onQuantityChange: ((BigDecimal) -> Unit)? = null
    var onKeepItemWithZeroQtyValueChange: ((Boolean) -> Unit)? = null
    /**
     * Receives the current error message, or null when the input is valid, each time
     * updateControls runs.
     */
    var onValidationStatusChange: ((String?) -> Unit)? = null

    /** Computed properties */

    private val nodeQuantity: BigDecimal
        get() = node?.currentQuantity() ?: BigDecimal.ZERO

    /**
     * True only when the whole stock is being moved, the input is valid and the zero-quantity
     * preference is to always ask. For example, moving 5 of 5 shows the switch and moving 4 of 5
     * hides it.
     */
    private val shouldShowKeepThisItem: Boolean
        get() = toBeMovedQty.compareTo(nodeQuantity) == 0 &&
            quantityValidationError == null &&
            ActivityUtils.getPreferences().getZeroQuantityBehavior().isAlwaysAsk()

    /**
     * compareTo ignores scale, so an input of 5.00 against a stock of 5 counts as equal and hides
     * Move all.
     */
    private val shouldShowMoveAll: Boolean
        get() = toBeMovedQty.compareTo(nodeQuantity) != 0 &&
            quantityValidationError == null

    /**
     * Blank input gives NotANumber, and a parsed amount above the stock gives Exceeded. For
     * example, typing 4 for a node holding 3 yields the message with a limit of 3. Non-blank text
     * that parseDecimal cannot read becomes zero through toBeMovedQty and is not flagged.
     */
    private val quantityValidationError: String?
        get() = when {
            binding.quantityInput.edtInput.textValue().isBlank() ->
                ValidationError.NotANumber.message
            toBeMovedQty > nodeQuantity ->
                ValidationError.Exceeded(
                    nodeQuantity,
                    uomPrecision
                ).message
            else -> null
        }

    /**
     * Empty or unparseable text yields zero.
     */
    private val toBeMovedQty: BigDecimal
        get() = binding.quantityInput.edtInput.textValue().parseDecimal() ?: BigDecimal.ZERO

    private val uomPrecision: Int
        get() = node?.getUomPrecision() ?: UnitOfMeasure.getDefault().getPrecision()

    /** init */

    init {
        initViews(context)
    }

    /** public */

    fun bindNode(bulkMoveNode: BulkMoveNode) {
        // A BulkMoveNode without a node leaves the view and its previous node unchanged.
        val newNode = bulkMoveNode.getEntry().getNode() ?: return
        this.node = newNode

        // Setting the listener again on each bind replaces the one from an earlier bind instead of
        // stacking them.
        attachFocusListener()

        // An entry already flagged NotANumber is shown blank, so updateControls raises the same
        // error again instead of showing a formatted zero.
        val quantity = if (bulkMoveNode.getValidationError() == ValidationError.NotANumber.message) {
            ""
        } else {
            bulkMoveNode.getQuantity().formatQuantity(
                uomPrecision = uomPrecision
            )
        }
        // The text watcher is attached only while the field has focus, so this setText normally
        // does not run updateControls; the call at the end covers that.
        binding.quantityInput.edtInput.setText(quantity)

        binding.keepTheItemSwitch.isChecked = bulkMoveNode.isKeepItemWithZeroQty()

        binding.moveAllTextView.setOnClickListener {
            resetToNodeQuantity()
        }

        binding.keepTheItemSwitch.setOnCheckedChangeListener { _, isChecked ->
            onKeepItemWithZeroQtyValueChange?.invoke(isChecked)
        }

        updateControls()
    }

    /** private */

    private fun updateControls() {
        // Visibility is set before notifying, and onQuantityChange runs last, so callbacks see the
        // screen already updated.
        with(binding) {
            keepTheItemContainer.setVisibleOrGone(shouldShowKeepThisItem)
            moveAllTextView.setVisibleOrGone(shouldShowMoveAll)
            notifyValidationStatus()
            // Blank input is reported as zero here even though the validation callback has just
            // received an error.
            onQuantityChange?.invoke(toBeMovedQty)
        }
    }

    private fun initViews(context: Context) {
        // attachToRoot is true, so the inflated layout becomes the children of this LinearLayout.
        binding = BulkMoveEditQuantityBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding.moveAllTextView.applyTextStyle(
            TextStyles.secondaryStyle(TextStyle.Footnote),
            ThemeColors.accentColor()
        )
        binding.keepTheItemSwitchTextView.applyTextStyle(
            TextStyles.primaryStyle(TextStyle.Subhead2),
            ThemeColors.primaryTextColor()
        )
    }

    /**
     * Handles Move all by filling the input with the node's full quantity and putting the cursor
     * at the end. updateControls then recomputes both visibilities, which can override the two
     * lines below.
     */
    private fun resetToNodeQuantity() {
        binding.moveAllTextView.setVisibleOrGone(false)
        binding.keepTheItemContainer.setVisibleOrGone(true)
        val quantity = nodeQuantity.formatQuantity(
            uomPrecision = uomPrecision
        ).toEditableNumber()
        binding.quantityInput.edtInput.setText(quantity)
        binding.quantityInput.edtInput.setSelection(quantity.length)

        updateControls()
    }

    private fun notifyValidationStatus() {
        // Read once, because each access recomputes the error from the current text.
        val validationError = quantityValidationError
        if (validationError != null) {
            binding.quantityInput.setValidationState(
                valid = false,
                message = validationError,
                messageColor = ThemeColors.accentColor()
            )
        } else {
            binding.quantityInput.clearValidationState()
        }
        onValidationStatusChange?.invoke(validationError)
    }

    private fun attachFocusListener() {
        // The listener reaches this view only through a weak reference and does nothing once the
        // view has been collected.
        val moveNodeViewWeakReference = WeakReference(this)
        binding.quantityInput.edtInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                val moveNodeView = moveNodeViewWeakReference.get() ?: return@OnFocusChangeListener

                if (hasFocus) {
                    // On focus, the display-formatted text is turned into a plain editable number.
                    val quantity = moveNodeView.binding.quantityInput.edtInput.textValue().let {
                        it.toEditableNumber()
                    }
                    // A fixed-format filter at the unit precision limits the decimals that can be
                    // typed.
                    moveNodeView.binding.quantityInput.edtInput.applyDecimalFilters(
                        precision = uomPrecision,
                        isDynamicFormat = false
                    )
                    // The text is set before the watcher is added, so this reformat does not run
                    // updateControls.
                    moveNodeView.binding.quantityInput.edtInput.setText(quantity)
                    moveNodeView.binding.quantityInput.edtInput.setSelection(quantity.length)
                    moveNodeView.binding.quantityInput.edtInput.addTextChangedListener(
                        textChangedListener
                    )
                } else {
                    // The watcher is removed before the reformat below, so that setText does not
                    // run updateControls.
                    moveNodeView.binding.quantityInput.edtInput.removeTextChangedListener(
                        textChangedListener
                    )

                    // Empty text is left empty so that the NotANumber state stays visible.
                    if (moveNodeView.binding.quantityInput.edtInput.textValue()
                            .isNotEmpty()
                    ) {
                        // Formatted with the app's locale and switched back to dynamic-format
                        // filters for display.
                        val quantity =
                            moveNodeView.toBeMovedQty.formatQuantity(
                                AppSettings.getLocale(),
                                uomPrecision = moveNodeView.uomPrecision
                            )
                        moveNodeView.binding.quantityInput.edtInput.applyDecimalFilters(
                            precision = uomPrecision,
                            isDynamicFormat = true
                        )
                        moveNodeView.binding.quantityInput.edtInput.setText(quantity)
                    }
                }
            }
        // The filters start in dynamic display format until the field first gains focus.
        binding.quantityInput.edtInput.applyDecimalFilters(
            precision = uomPrecision,
            isDynamicFormat = true
        )
    }

}
