/*
 * Lets the user edit the company's name, industry and currency, then sends those values to the
 * server through SubscriptionFetcher.updateCompany. onCreate inflates the binding and builds the
 * menu toolbar before initViews runs; initViews fills the fields from the session and only then
 * attaches listeners. Text watchers on all three fields keep the save button's look and
 * clickability in step with the input. Industry and currency are chosen from slide-up NumberPicker
 * dialogs rather than typed. A save shows a loading overlay and then, on the main thread, an error
 * or success dialog.
 */
package com.norretec.mythings.features.tabs.more.profile

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretec.mythings.R
import com.norretec.mythings.customui.edittext.CustomTextInputLayout
import com.norretec.mythings.features.base.activity.BaseActivity
import com.norretec.mythings.features.deleteaccount.DeleteAccountActivity
import id.CompanyProfileBinding
import ii.label
import aj.SubscriptionFetcher
import aj.SubscriptionUtils
import jd.ThemeColors
import jd.TextStyle
import jd.TextStyles
import jd.applyTextAppearance
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference
import qd.hasText
import qd.textOf
import sc.DialogButton
import vi.Analytics
import vi.AnalyticsTracker
import wg.MenuToolbar
import xj.DialogTracker
import zi.ActivityUtils
import zi.Currency

/**
 * The binding is null until onCreate, so every view getter below returns null before then and
 * callers use safe calls.
 */
class CompanyProfileActivity : BaseActivity() {
    private var binding: CompanyProfileBinding? = null

    private val nameEditText: EditText?
        get() = nameLayout?.edtInput

    private val currencyEditText: EditText?
        get() = currencyLayout?.edtInput

    private val currencyLayout: CustomTextInputLayout? get() = binding?.currencyInputLayout
    private val nameLayout: CustomTextInputLayout? get() = binding?.companyNameInputLayout

    /**
     * Built once on first use and sorted by name, so both the picker order and the label lookup in
     * save follow that order; the size guard skips sorting when there are 0 or 1 entries.
     */
    private val currencies: ArrayList<Currency> by lazy {
        ArrayList<Currency>().apply {
            addAll(Currency.currencies())
            if (size > 1)
                sortWith { lhs, rhs -> compareValues(lhs.name, rhs.name) }
        }
    }
    private val selectedCurrency: Currency? get() = Currency.selectedCurrency()

    /**
     * Reads the raw industry_list resource as one JSON array and turns each element into a string
     * with toString, so ["Retail", 5] yields "Retail" and "5".
     */
    private val industries: Array<String> by lazy {
        resources
            .openRawResource(R.raw.industry_list)
            .bufferedReader(Charsets.UTF_8)
            .use { it.readText() }
            .let { JSONArray(it) }
            .let { array ->
                Array(array.length()) { i -> array.opt(i).toString() }
            }
    }
    private val industryEditText: EditText? get() = industryLayout?.edtInput
    private val industryLayout: CustomTextInputLayout? get() = binding?.industryInputLayout
    private val menuContainer: LinearLayout? get() = binding?.toolbarContainer
    private val progressContainer: ConstraintLayout? get() = binding?.loadingLayout?.loadingContainer

    private val saveButton: TextView? get() = binding?.saveTextView
    private val toolBar: Toolbar? get() = binding?.toolbar
    private lateinit var menuToolbar: MenuToolbar

    private fun setProgressVisible(visible: Boolean) {
        progressContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Must run after the fields are filled in initViews, or the setText calls there would trigger
     * updateSaveButton through these watchers.
     */
    private fun setupListeners() {
        industryLayout.bindPickerField { showIndustryPicker() }
        // The currency picker opens only when the session's isPaid() returns false; otherwise the
        // field's clear action does nothing beyond hiding the keyboard and clearing name focus.
        currencyLayout.bindPickerField { if (!ActivityUtils.session().isPaid()) showCurrencyPicker() }

        // Gaining focus shows the success state; losing focus passes true to setErrorState only
        // when the name is non-empty, with the message for the empty case.
        nameEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                nameLayout?.showSuccess()
            } else {
                val nameText = nameEditText?.textOf() ?: ""
                nameLayout?.setErrorState(nameText.isNotEmpty(), "Please enter company name")
            }
        }

        nameEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSaveButton()
            }
        })

        industryEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSaveButton()
            }
        })

        currencyEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSaveButton()
            }
        })

        saveButton?.setOnClickListener { save() }

        // binding!! is safe to assert here only because this runs from initViews, after onCreate
        // has inflated the binding.
        with(binding!!) {
            val session = ActivityUtils.session()
            val subscriptionInfo = session.subscriptionPlan()?.let { SubscriptionUtils.subscriptionInfo(it) }
            // The delete-account row is hidden only when a subscription plan exists and its info
            // marks an enterprise user; no plan, or no info, shows it.
            if (subscriptionInfo != null && subscriptionInfo.isEnterpriseUser) {
                llDeleteAccount.visibility = View.GONE
            } else {
                llDeleteAccount.visibility = View.VISIBLE
            }

            // Toggles the collapsible delete section and swaps the arrow icon to match its new
            // state.
            llDeleteSection.setOnClickListener {
                if (llSubContent.visibility == View.VISIBLE) {
                    llSubContent.visibility = View.GONE
                    imgArrow.setImageResource(R.drawable.arrow_down_24px)
                } else {
                    llSubContent.visibility = View.VISIBLE
                    imgArrow.setImageResource(R.drawable.arrow_up_24px)
                }
            }
            deleteAccountTextView.setOnClickListener {
                startActivity(Intent(this@CompanyProfileActivity, DeleteAccountActivity::class.java))
                ActivityUtils.applyExitTransition(this@CompanyProfileActivity)
            }
        }
    }

    private fun initViews() {
        setupMenuToolbar()

        nameEditText?.applyTextAppearance(TextStyles.regularSpec(TextStyle.Subhead1), ThemeColors.primary())
        industryEditText?.applyTextAppearance(TextStyles.regularSpec(TextStyle.Subhead1), ThemeColors.primary())
        currencyEditText?.applyTextAppearance(TextStyles.regularSpec(TextStyle.Subhead1), ThemeColors.primary())

        with(binding!!) {
            deleteHeadingTextView.applyTextAppearance(TextStyles.regularSpec(TextStyle.Caption1), ThemeColors.heading())
            deleteDescriptionTextView.applyTextAppearance(TextStyles.lightSpec(TextStyle.Caption1), ThemeColors.secondary())
            deleteAccountTextView.applyTextAppearance(TextStyles.regularSpec(TextStyle.Caption1), ThemeColors.danger())
        }

        // Caps the company name at 190 characters of input.
        nameEditText?.filters = arrayOf(InputFilter.LengthFilter(190))

        val company = ActivityUtils.session().companyName()
        val industry = ActivityUtils.session().industryName()
        if (company.hasText) nameEditText?.setText(company)
        if (industry.hasText) industryEditText?.setText(industry)
        // Fields are filled only when the stored value has text, so an empty session value leaves
        // the field's own hint or default.
        if (selectedCurrency?.label.hasText) currencyEditText?.setText(selectedCurrency?.label)

        setupListeners()
    }

    /**
     * Extension on a nullable layout, so a missing layout binds nothing. Hiding the keyboard and
     * clearing name focus before the picker opens also fires the name field's focus-loss
     * validation.
     */
    private fun CustomTextInputLayout?.bindPickerField(action: () -> Unit) {
        this?.setClearListener {
            ActivityUtils.hideKeyboard(this@CompanyProfileActivity)
            nameEditText?.clearFocus()
            action()
        }
    }

    /**
     * Example: name "Acme" (4 chars) and industry "" (0) give isValid false, so the button stays
     * visible at alpha 0.5 and is not clickable. The currency field does not count toward
     * validity.
     */
    private fun updateSaveButton() {
        val nameTextLength = nameEditText?.textOf()?.length ?: 0
        val industryTextLength = industryEditText?.textOf()?.length ?: 0

        val isValid = nameTextLength > 0 && industryTextLength > 0

        saveButton?.let { button ->
            val newVis = View.VISIBLE
            if (button.visibility != newVis) button.visibility = newVis
            button.alpha = if (isValid) 1f else 0.5f
            button.isClickable = isValid
        }
    }

    /**
     * Name and industry default to empty strings when a field is missing; a blank name stops the
     * save with no message.
     */
    private fun save() {
        val name = nameEditText?.textOf() ?: ""
        val industry = industryEditText?.textOf() ?: ""

        if (name.isBlank()) return

        // The currency preference is updated only when the field text differs from the current
        // selection's label and a currency with exactly that label exists.
        val selectedCurrencyText = currencyEditText?.textOf()
        if (selectedCurrencyText != selectedCurrency?.label) {
            currencies.firstOrNull { it.label == selectedCurrencyText }?.let { saveCurrency(it) }
        }

        // currency_code is read after saveCurrency, from the selectedCurrency getter.
        val data = JSONObject().apply {
            put("id", ActivityUtils.session().id())
            put("name", name)
            put("industry", industry)
            put("currency_code", selectedCurrency?.code)
        }

        // The callback holds the activity only weakly, so a finished activity is not kept alive by
        // the request and the callback returns early once it has been collected.
        val weakSelf = WeakReference(this)
        setProgressVisible(true)

        SubscriptionFetcher.updateCompany(
            ActivityUtils.session(),
            ActivityUtils.session().id(),
            data
        ) { result, error ->
            val activity = weakSelf.get() ?: return@updateCompany
            val innerWeakSelf = WeakReference(activity)
            // UI work from the callback is posted to the main handler, since updateCompany may
            // call back on another thread.
            ActivityUtils.mainHandler().post {
                val weakRef = innerWeakSelf.get() ?: return@post
                weakRef.setProgressVisible(false)

                // An error takes priority over a result; when both are null the generic
                // something_went_wrong text is shown.
                when {
                    error != null -> weakRef.showAlertDialog(
                        "Error",
                        error.message(),
                        "CLOSE",
                        DialogButton.Style.Secondary
                    )

                    // Analytics is tracked only on success, and closing the success dialog
                    // navigates back.
                    result != null -> {
                        ActivityUtils.analytics().track(AnalyticsTracker.Event.updatedCompanyProfile)
                        weakRef.showAlertDialog(
                            "Company Profile updated",
                            "Company has been successfully updated",
                            "CLOSE",
                            DialogButton.Style.Secondary
                        ) {
                            onBackPressed()
                        }
                    }

                    else -> weakRef.showAlertDialog(
                        "Error",
                        this.getString(R.string.something_went_wrong),
                        "CLOSE",
                        DialogButton.Style.Secondary
                    )
                }
            }
        }
    }

    /**
     * A null currency stores a null currencyId.
     */
    private fun saveCurrency(currency: Currency?) {
        ActivityUtils.prefs().currencyId = currency?.id
    }

    private fun setupMenuToolbar() {
        // menuToolbar is lateinit and set in onCreate before initViews, so this call depends on
        // that order. The toolbar is brought to the front after the menu view is added.
        menuContainer?.addView(menuToolbar)
        toolBar?.bringToFront()
        menuToolbar.setLeftItem(
            item = MenuToolbar.Item(
                textStyleSpec = TextStyles.titleSpec(TextStyle.Title3),
                title = getString(R.string.company_details),
                action = { onBackPressed() }
            )
        )
    }

    private fun showCurrencyPicker() {
        val root = createSlideDialog(R.layout.value_picker)
        val numberPicker = root.findViewById<NumberPicker>(R.id.numberPicker)
        val tvDone = root.findViewById<TextView>(R.id.doneTextView)
        val tvCancel = root.findViewById<TextView>(R.id.cancelTextView)
        val tmpCurrencies = currencies.map { it.label }.toTypedArray()
        // If the field's text is not a known label, indexOf gives -1 and the picker starts at 0,
        // the first currency by name.
        val index = tmpCurrencies.indexOf(currencyEditText?.textOf()).takeIf { it != -1 } ?: 0
        numberPicker.configurePicker(tmpCurrencies, index)

        // Holds the choice until Done; Cancel drops it and leaves the field unchanged.
        var tmpCurrency = tmpCurrencies[index]
        numberPicker?.setOnValueChangedListener { _, _, newVal -> tmpCurrency = tmpCurrencies[newVal] }

        tvDone?.setOnClickListener {
            currencyEditText?.setText(tmpCurrency)
            dismissCurrencyPicker(root)
        }

        tvCancel?.setOnClickListener { dismissCurrencyPicker(root) }
        // When DialogTracker is suppressed the dialog is built but never shown. Otherwise it is
        // added to the tracker list, and its dismiss listener takes it out again.
        if (!DialogTracker.isSuppressed()) {
            root.show()
            root.setOnDismissListener { DialogTracker.dialogs().remove(root) }
            DialogTracker.dialogs().add(root)
        }
    }

    /**
     * Sets the currency layout's error state with true, whether the user pressed Done or Cancel.
     */
    private fun dismissCurrencyPicker(root: Dialog) {
        currencyLayout?.setErrorState(true)
        root.dismiss()
    }

    private fun showIndustryPicker() {
        val root = createSlideDialog(R.layout.value_picker)
        val numberPicker = root.findViewById<NumberPicker>(R.id.numberPicker)
        val tvDone = root.findViewById<TextView>(R.id.doneTextView)
        val tvCancel = root.findViewById<TextView>(R.id.cancelTextView)
        // Same lookup as the currency picker: unknown or empty text starts the picker at the first
        // industry.
        val index = industries.indexOf(industryEditText?.textOf()).takeIf { it != -1 } ?: 0
        numberPicker.configurePicker(industries, index)

        var tmpIndustry = industries[index]
        numberPicker?.setOnValueChangedListener { _, _, newVal -> tmpIndustry = industries[newVal] }

        tvDone?.setOnClickListener {
            industryEditText?.setText(tmpIndustry)
            dismissIndustryPicker(root)
        }

        tvCancel?.setOnClickListener { dismissIndustryPicker(root) }
        if (!DialogTracker.isSuppressed()) {
            root.show()
            root.setOnDismissListener { DialogTracker.dialogs().remove(root) }
            DialogTracker.dialogs().add(root)
        }
    }

    /**
     * Sets the industry layout's error state with true on either Done or Cancel.
     */
    private fun dismissIndustryPicker(root: Dialog) {
        industryLayout?.setErrorState(true)
        root.dismiss()
    }

    /**
     * The back transition is applied after the framework's back handling, for every back path
     * here, including the toolbar item and the success dialog.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActivityUtils.applyBackTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CompanyProfileBinding.inflate(layoutInflater)
        // Must be created before initViews, which adds it to the container.
        menuToolbar = MenuToolbar(this)
        setContentView(binding!!.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("CompanyProfileActivity")
        ActivityUtils.setTransparentStatusBar(this, true)
        // Sets the prefs' isDirty flag on every resume.
        ActivityUtils.prefs().isDirty = true
    }
}
