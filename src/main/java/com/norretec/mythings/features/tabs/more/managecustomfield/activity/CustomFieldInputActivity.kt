/*
 * Lets a user create a new custom field definition or edit an existing one, setting its name,
 * applies-to targets, unit, placeholder, default value and, for dropdowns, its option list, while
 * a preview card mirrors the result. All inputs come from the shared CustomFieldInputState, which
 * is read during construction. onCreate then settles the field kind, and that kind decides which
 * input sections setupViews shows and which listeners setupListeners attaches. Text watchers and
 * toggles write straight into fieldModel and call updateSaveButton, so the model always holds the
 * latest edits and the button shows whether anything savable changed. Saving copies the remaining
 * form values into the model, calls createField or updateField with the option lists, and
 * handleSaveResult reports success through the state's callbacks before closing; the shared state
 * is reset in onDestroy unless the activity is only being recreated.
 */
package com.norretec.mythings.features.tabs.more.managecustomfield.activity

import analytics.trackScreen
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import attribute.CustomAttribute
import attribute.CustomFieldSuggestion
import attribute.DropdownOption
import attribute.createField
import attribute.displayName
import attribute.displayTitle
import attribute.fetchOptions
import attribute.isFoldersOnly
import attribute.isItemsAndFolders
import attribute.isItemsOnly
import attribute.updateField
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import customfield.CustomFieldInputState
import customfield.show
import customfield.toDate
import databinding.ActivityCustomFieldInputBinding
import design.AppFont
import design.FontStyle
import design.ThemeColors
import design.setFont
import design.setRoundedBackground
import design.setupNumberInput
import dropdownoptions.DropdownOptionsFragment
import extensions.capitalized
import extensions.createDateFormat
import extensions.hasText
import extensions.isValidEmail
import extensions.isValidUrl
import extensions.textValue
import extensions.toDisplayString
import extensions.toServerString
import fieldtype.ApplicableTo
import fieldtype.CustomAttributeKind
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import menu.MenuToolbar
import navigation.FragmentNavigator
import network.ApiError
import network.ErrorType
import org.json.JSONObject
import textinput.applyInputType
import utils.applyDismissAnimation
import utils.applySlideBackAnimation
import utils.decimalSeparator
import utils.formatDecimal
import utils.hideKeyboard
import utils.inputFiltersFor
import utils.setLightStatusBar
import utils.stringOrNull

/**
 * Implements View.OnClickListener so this instance can be passed as the click handler of the
 * default text input; onClick only reacts for date fields.
 */
class CustomFieldInputActivity : BaseActivity(), View.OnClickListener {

    /**
     * Sections a caller can suppress through CustomFieldInputState.hiddenSections; each raw value
     * is a distinct single bit (1 and 2), so several can be combined into one Long mask.
     */
    enum class HiddenSection(val raw: Long) {
        hidesApplicableTo(1L shl 0),
        hidesPreview(1L shl 1);

        companion object {
            /**
             * Empty set, meaning no section is hidden.
             */
            val default: Set<HiddenSection> = emptySet()
        }
    }

    companion object

    /**
     * Field kind resolved in onCreate; it is null until then, and every kind-dependent setup step
     * branches on it.
     */
    private var kind: CustomAttributeKind? = null
    /**
     * Despite its name, holds the latest text typed into the placeholder input; the placeholder,
     * URL and number watchers read it to fill the preview.
     */
    private var defaultText: String? = null
    /**
     * Applies-to code computed in onSaveClicked (3 for both boxes, 2 for folders only, otherwise
     * 1) and passed to ApplicableTo.fromValue.
     */
    private var optionMode: Int? = null
    /**
     * Dropdown option chosen as default; it is first matched by name after loading and then by id
     * on every refresh, so a renamed option stays selected.
     */
    private var selectedOption: DropdownOption? = null
    /**
     * Parsed date default, used as the date picker's starting day.
     */
    private var defaultDate: Date? = null
    /**
     * Nullable so onDestroy can drop it; every view accessor below returns null afterwards.
     */
    private var binding: ActivityCustomFieldInputBinding? = null
    /**
     * Created in onCreate before setupViews, which adds it to the toolbar container.
     */
    private lateinit var menuToolbar: MenuToolbar
    /**
     * Name to prefill: the suggestion's name for suggested fields, the model's own name when
     * editing, and null for preset kinds.
     */
    private var suggestedFieldName: String? = null
    /**
     * Model being edited; listeners write user input into it and saveField sends it.
     */
    private var fieldModel: CustomAttribute? = null
    private var presetKind: CustomAttributeKind? = null
    private var fieldSuggestion: CustomFieldSuggestion? = null
    private var inputType: Int = 0
    /**
     * Options currently shown to the user; replaced as a whole by fetch results and by the options
     * editor.
     */
    private var options = arrayListOf<DropdownOption>()
    /**
     * Options removed in the editor, collected across editor sessions and appended to the update
     * request.
     */
    private var deletedOptions = arrayListOf<DropdownOption>()
    /**
     * Assigned once in init from the shared state and applied at the end of setupViews.
     */
    private val hiddenSections: Set<HiddenSection>

    /**
     * Runs during construction, before onCreate, so the shared state must be filled before the
     * activity is launched. An existing attribute's inputType wins; otherwise the state's
     * defaultInputType is used, and a null inputType on an existing attribute becomes 0.
     */
    init {
        val editState = CustomFieldInputState
        fieldModel = editState.attribute
        presetKind = editState.presetKind
        fieldSuggestion = editState.suggestion
        inputType = if (fieldModel != null) {
            fieldModel?.inputType ?: 0
        } else {
            editState.defaultInputType
        }
        options = arrayListOf()
        deletedOptions = arrayListOf()

        hiddenSections = editState.hiddenSections
    }

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, which the Activity Result API requires. The picked contact row is read for its phone
     * number or its email address depending on kind. Any failure is only printed, and the cursor
     * is closed in every case.
     */
    private val pickContactLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            var cursor: Cursor? = null
            try {
                val contactUri = result.data?.data
                contactUri?.let {
                    cursor = contentResolver?.query(it, null, null, null, null)
                    // moveToFirst must succeed before any column is read; an empty result leaves
                    // the input untouched.
                    if (cursor != null && cursor?.moveToFirst() == true) {
                        if (kind == CustomAttributeKind.Phone) {
                            // Setting the text fires the default text watcher, so the number also
                            // lands in the model default and the preview.
                            val phoneNo = cursor!!.getString(cursor!!.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            defaultTextEditText()?.setText(phoneNo)
                        } else {
                            val email = cursor!!.getString(cursor!!.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS))
                            // An invalid address is still placed in the input, but the layout is
                            // put into its error state with the email error text so the user can
                            // correct it.
                            if (email.isValidEmail) {
                                defaultTextEditText()?.setText(email)
                                defaultTextInputLayout()?.refreshUiOnFocus()
                            } else {
                                defaultTextEditText()?.setText(email)
                                defaultTextInputLayout()?.refreshUiState(isValid = false, error = getString(R.string.email_error))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
    }

    /**
     * The field kind is resolved before loadOptions and setupViews because both branch on it. A
     * preset kind takes precedence over a suggestion, and both start from a fresh CustomAttribute;
     * only when neither is set does the screen edit the attribute supplied in the shared state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must happen before setContentView and before any accessor below is used.
        binding = ActivityCustomFieldInputBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)
        menuToolbar = MenuToolbar(this)
        if (presetKind != null) {
            fieldModel = CustomAttribute()
            kind = presetKind
        } else if (fieldSuggestion != null) {
            fieldModel = CustomAttribute()
            suggestedFieldName = fieldSuggestion?.suggestedFieldName
            kind = fieldSuggestion?.kind
        } else {
            suggestedFieldName = fieldModel?.name
            kind = fieldModel?.kind
        }

        // Options are fetched asynchronously; until the callback runs, the dropdown shows whatever
        // options holds at setup time.
        if (kind == CustomAttributeKind.Dropdown) {
            loadOptions()
        }
        setupViews()
    }

    /**
     * The accessors below go through the nullable binding, so after onDestroy they yield null and
     * the ?. chains that use them do nothing, while requireBinding would throw.
     */
    private fun applicableToContainer() = binding?.applicableToContainer

    private fun applicableToHeader() = binding?.applicableToHeader

    private fun headerTextView() = binding?.headerTextView

    private fun previewContainer() = binding?.previewContainer

    private fun captionTextView() = binding?.captionTextView

    private fun requireBinding() = binding!!

    private fun saveButton() = binding?.saveButton

    /**
     * Default value as text via toString; null stays null, so callers can tell "no default" apart
     * from an empty string.
     */
    private fun defaultValueText(): String? {
        return fieldModel?.defaultValue?.toString()
    }

    private fun placeholderText(): String? {
        return fieldModel?.placeholder
    }

    private fun defaultOptionEditText() = defaultOptionInputLayout()?.edtInput

    private fun defaultOptionInputLayout() = binding?.defaultOptionInputLayout

    private fun defaultNumberEditText() = defaultNumberInputLayout()?.edtInput

    private fun defaultNumberInputLayout() = binding?.defaultNumberInputLayout

    private fun booleanContainer() = binding?.booleanContainer

    private fun fieldLabel() = fieldLabelTextView()

    private fun fieldLabelTextView() = binding?.fieldLabelTextView

    private fun defaultBooleanToggle() = binding?.defaultBooleanToggle

    private fun defaultTextEditText() = defaultTextInputLayout()?.edtInput

    private fun defaultTextInputLayout() = binding?.defaultTextInputLayout

    private fun defaultUrlEditText() = defaultUrlInputLayout()?.edtInput

    private fun defaultUrlInputLayout() = binding?.defaultUrlInputLayout

    private fun dropdownContainer() = binding?.dropdownContainer

    private fun optionsEditText() = optionsInputLayout()?.edtInput

    private fun optionsInputLayout() = binding?.optionsInputLayout

    private fun fieldNameEditText() = fieldNameInputLayout()?.edtInput

    private fun fieldNameInputLayout() = binding?.fieldNameInputLayout

    private fun previewNameTextView() = binding?.previewNameTextView

    private fun foldersCheckBox() = binding?.foldersCheckBox

    private fun foldersLabel() = binding?.foldersLabel

    private fun appliedToTextView() = binding?.appliedToTextView

    private fun itemsCheckBox() = binding?.itemsCheckBox

    private fun itemsLabel() = binding?.itemsLabel

    private fun previewIcon() = binding?.previewIcon

    private fun toolbarContainer() = binding?.toolbarContainer

    private fun previewCard() = binding?.previewCard

    private fun previewValueTextView() = binding?.previewValueTextView

    private fun placeholderEditText() = placeholderInputLayout()?.edtInput

    private fun placeholderInputLayout() = binding?.placeholderInputLayout

    private fun previewToggle() = binding?.previewToggle

    private fun loaderLayout() = loader()?.loaderLayout

    private fun loader() = binding?.loader

    private fun contactIcon() = binding?.contactIcon

    private fun numberContainer() = binding?.numberContainer

    private fun toolbar() = binding?.toolbar

    private fun unitEditText() = unitInputLayout()?.edtInput

    private fun unitInputLayout() = binding?.unitInputLayout

    /**
     * Switches the form to dropdown mode and labels the two read-only inputs. The options input
     * shows a count, for example "1 Option" for one and "3 Options" for three, and the default
     * input shows the stored default name. With no options, both read "No options added".
     */
    private fun setupDropdown() {
        dropdownContainer()?.visibility = View.VISIBLE
        booleanContainer()?.visibility = View.GONE
        defaultTextInputLayout()?.visibility = View.GONE
        placeholderInputLayout()?.visibility = View.VISIBLE
        previewIcon()?.visibility = View.VISIBLE
        previewIcon()?.setImageResource(R.drawable.arrow_down)
        val optionCount = options.size
        val (message1, message2) = if (optionCount > 0) {
            "$optionCount Option${if (optionCount == 1) "" else "s"}" to defaultValueText()
        } else {
            "No options added" to "No options added"
        }
        optionsEditText()?.setText(message1)
        defaultOptionEditText()?.setText(message2)

        defaultOptionInputLayout()?.setTitleAndHint(getString(R.string.default_option_optional), "Select Default Option (optional)")

        // Blank text in the default option input resets the model default to null and returns the
        // preview to placeholder styling. The "No options added" text is not blank, so it does not
        // trigger this reset.
        defaultOptionEditText()?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val itemName = defaultOptionEditText()?.textValue
                val hasValue = !(itemName == null || itemName.isBlank())
                // The close icon appears only while the model has a default and the input holds
                // non-blank text.
                defaultOptionInputLayout()?.setEndIcon(defaultValueText() != null && hasValue, R.drawable.ic_option_close)
                if (!hasValue) {
                    fieldModel?.defaultValue = null
                    previewValueTextView()?.setTextColor(ThemeColors.placeholderText)
                    previewValueTextView()?.setFont(AppFont.regular(FontStyle.Subhead2), ThemeColors.placeholderText)
                    previewValueTextView()?.text = getString(R.string.placeholder_text)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })

        // AddUpdate mode edits the option list; Selection mode picks the default from the existing
        // options.
        optionsEditText()?.setOnClickListener {
            showOptionsEditor(DropdownOptionsFragment.Mode.AddUpdate)
        }

        defaultOptionEditText()?.setOnClickListener {
            showOptionsEditor(DropdownOptionsFragment.Mode.Selection)
        }
    }

    /**
     * Re-resolves the selected option by id against the current list, so a renamed option updates
     * the stored default name; for example, option id 7 renamed from Red to Crimson stores
     * Crimson. If the selected option was removed, the default is cleared. The message is empty
     * when options exist, so with no selection the default input becomes blank and the watcher
     * from setupDropdown clears the model default as well.
     */
    private fun refreshSelectedOption() {
        val message = if (options.size > 0) "" else "No options added"

        val selected = selectedOption
        if (selected != null) {
            val item = options.firstOrNull { it.id == selected.id }
            if (item != null) {
                fieldModel?.defaultValue = item.name
                defaultOptionEditText()?.setText(item.name)
                return
            }
            fieldModel?.defaultValue = null
            defaultOptionEditText()?.setText(message)
            return
        }
        defaultOptionEditText()?.setText(message)
    }

    /**
     * Holds the activity weakly, so a late callback neither keeps a finished activity alive nor
     * touches it after it has been collected. The model stores its default as an option name, so
     * the initial selection is found by name. refreshSelectedOption then re-checks it by id, and
     * updateSaveButton re-evaluates validity now that the option count is known.
     */
    private fun loadOptions() {
        val reference = WeakReference(this)
        fieldModel?.fetchOptions { fetchedOptions ->
            val activity = reference.get() ?: return@fetchOptions
            activity.options = ArrayList(fetchedOptions)
            activity.selectedOption = fetchedOptions.firstOrNull { it.name == activity.defaultValueText() }
            val count = fetchedOptions.size
            activity.optionsEditText()?.setText(if (count > 0) "$count Option${if (count == 1) "" else "s"}" else "No options added")
            activity.refreshSelectedOption()
            activity.updateSaveButton()
        }
    }

    /**
     * Enables save only when something savable changed, the input is valid, and isUpdate is false.
     * A savable change is any of: model changes, a checked applies-to box on a new field, a
     * deleted option, or an option flagged as modified. setupViews passes isUpdate = true in edit
     * mode, so the button starts disabled until a listener calls this again without it.
     */
    private fun updateSaveButton(isUpdate: Boolean = false) {
        val isNewChanged = if (CustomFieldInputState.isNew) {
            val isApplied = foldersCheckBox()?.isChecked == true || itemsCheckBox()?.isChecked == true
            fieldModel?.hasChanges() == true || isApplied
        } else {
            fieldModel?.hasChanges() == true
        }

        val isHasOption = if (isNewChanged || deletedOptions.size > 0) {
            true
        } else {
            options.any { it.isModified }
        }

        val actionBtnState = isHasOption && isInputValid() && !isUpdate

        // Enabled uses background-coloured text on a theme border; disabled uses disabled colours
        // for both.
        val btnColor = if (actionBtnState) ThemeColors.background else ThemeColors.disabledText
        val borderColor = if (actionBtnState) ThemeColors.theme else ThemeColors.disabledBackground

        saveButton()?.apply {
            isEnabled = actionBtnState
            setTextColor(btnColor)
            setRoundedBackground(8.0f, borderColor, strokeColor = borderColor)
            text = if (CustomFieldInputState.isNew) "Create Field" else "Save Changes"
        }
    }

    /**
     * Loader overlay visibility; handleSaveResult hides it first on every outcome.
     */
    private fun showLoading(status: Boolean) {
        loaderLayout()?.visibility = if (status) View.VISIBLE else View.GONE
    }

    /**
     * On error, the message prefers the response's "error" string and falls back to the ApiError
     * message. A LimitReached error shows the error type's message as the title together with that
     * derived message; any other error shows the ApiError message with a CLOSE button. Success
     * needs a non-null response body: the shared state's callback receives the model for a new
     * field or a snapshot for an edited one, and then the screen closes. A null body without an
     * error is shown as a generic failure.
     */
    private fun handleSaveResult(obj: JSONObject?, metadata: ApiError?) {
        showLoading(false)
        if (metadata != null) {
            var message: String? = null
            var jsonParse: String? = null

            if (obj != null) {
                jsonParse = obj.stringOrNull("error")
                message = jsonParse
            }

            if (message == null) {
                message = metadata.message
            }

            if (metadata.type == ErrorType.LimitReached) {
                showAlert(metadata.type?.message() ?: "Error", message)
                return
            }
            showAlert("Error", metadata.message, "CLOSE")
        } else {
            if (obj != null) {
                if (CustomFieldInputState.isNew) {
                    CustomFieldInputState.onFieldCreated?.invoke(fieldModel)
                    // The result code is set only after a creation, before the screen closes.
                    setResult(999)
                } else {
                    CustomFieldInputState.onFieldUpdated?.invoke(fieldModel?.snapshot())
                }
                onBackPressed()
            } else {
                showAlert("Error", getString(R.string.something_went_wrong), "CLOSE")
            }
        }
    }

    /**
     * The keyboard is hidden first so it does not stay over the fragment. The fragment receives
     * the model and a copy of the options, each wrapped in Edit state, and reports back through
     * callbacks rather than through a result.
     */
    private fun showOptionsEditor(type: DropdownOptionsFragment.Mode) {
        hideKeyboard(this)
        val dropdownOptionsFragment = DropdownOptionsFragment().apply {
            mode = type
            attribute = fieldModel
            val items = options.map { DropdownOptionsFragment.OptionItem(it, DropdownOptionsFragment.OptionItem.State.Edit) }
            this.items = ArrayList(items)

            // Replaces the list with the editor's result and accumulates removed options, so
            // deletions from several editor sessions all reach updateField; the save button is
            // re-evaluated before the selection is refreshed.
            onOptionsChanged = { models, removedModels ->
                options = models
                deletedOptions.addAll(removedModels)
                val countNewOptions = models.size
                optionsEditText()?.setText(
                    if (countNewOptions > 0) {
                        "$countNewOptions Option${if (countNewOptions == 1) "" else "s"}"
                    } else {
                        "No options added"
                    }
                )

                updateSaveButton()
                refreshSelectedOption()
            }

            // Only selection mode preselects the current default name and handles a pick.
            if (type.isSelection) {
                selectedValue = defaultValueText()
                onOptionSelected = { model ->
                    selectOption(model)
                    updateSaveButton()
                }
            }
        }

        // The fragment's simple class name is used as its tag.
        val fragmentName = dropdownOptionsFragment::class.java.simpleName
        FragmentNavigator.showFragment(
            this,
            R.id.customFieldFrameLayout,
            dropdownOptionsFragment,
            fragmentName,
            true,
        )
    }

    /**
     * The name must be non-empty. For a new field, at least one applies-to box must be checked; an
     * edited field always passes this check because its target is fixed. Dropdowns also need at
     * least one option. For email, a blank default passes, but any non-blank text that
     * isValidEmail rejects returns false even when a name and a target are set.
     */
    private fun isInputValid(): Boolean {
        val email = defaultTextEditText()?.textValue
        val isFilledTitle = (fieldNameEditText()?.textValue?.length ?: 0) > 0
        // Despite its name, true means the applies-to requirement is met.
        var isHiddenAll = false

        if (CustomFieldInputState.isNew) {
            isHiddenAll = (itemsCheckBox()?.isChecked == true || foldersCheckBox()?.isChecked == true)
        } else {
            isHiddenAll = true
        }

        if (kind == CustomAttributeKind.Dropdown) {
            return isFilledTitle && isHiddenAll && options.size > 0
        }

        if (kind == CustomAttributeKind.Email && (email?.length ?: 0) > 0 && !(email == null || email.isValidEmail)) {
            return false
        }

        return isFilledTitle && isHiddenAll
    }

    /**
     * Shared layout for phone and email: a free-text default with a placeholder and a contact
     * icon, with the URL input hidden.
     */
    private fun setupContactField() {
        booleanContainer()?.show(false)
        defaultTextInputLayout()?.show(true)
        placeholderInputLayout()?.show(true)

        defaultUrlInputLayout()?.show(false)
        previewIcon()?.show(true)
        contactIcon()?.show(true)
        contactIcon()?.setImageResource(R.drawable.menu_icon_account)
    }

    /**
     * Scanner and attachment fields take no default or placeholder; the preview shows only the
     * icon and the name.
     */
    private fun setupReadOnlyField() {
        booleanContainer()?.show(false)
        defaultUrlInputLayout()?.show(false)
        defaultTextInputLayout()?.show(false)
        placeholderInputLayout()?.show(false)

        numberContainer()?.show(false)

        unitInputLayout()?.show(false)
        previewToggle()?.show(false)

        previewIcon()?.show(true)
        previewNameTextView()?.show(true)
        previewValueTextView()?.show(false)
    }

    private fun setupEmail() {
        setupContactField()
        previewIcon()?.setImageResource(R.drawable.mail_black)
    }

    /**
     * Phone reuses the text default input but titles it with the default-number strings.
     */
    private fun setupPhone() {
        setupContactField()
        previewIcon()?.setImageResource(R.drawable.phone_black)
        defaultTextInputLayout()?.setTitleAndHint(getString(R.string.default_number_optional), getString(R.string.enter_default_number_optional))
    }

    private fun setupNumberHint() {
        defaultNumberInputLayout()?.setTitleAndHint(getString(R.string.default_number_optional), getString(R.string.enter_default_number_optional))
    }

    /**
     * Number kinds use the separate number container and unit input instead of the text default
     * input.
     */
    private fun setupNumberField() {
        unitInputLayout()?.setTitleAndHint(getString(R.string.unit_name_optional), getString(R.string.enter_unit_name_optional))
        booleanContainer()?.show(false)
        defaultTextInputLayout()?.show(false)
        placeholderInputLayout()?.show(true)
        defaultUrlInputLayout()?.show(false)
        numberContainer()?.show(true)
    }

    private fun setupTextField() {
        defaultTextInputLayout()?.show(true)
        placeholderInputLayout()?.show(true)

        numberContainer()?.show(false)
        defaultUrlInputLayout()?.show(false)
        unitInputLayout()?.show(false)
        booleanContainer()?.show(false)
    }

    /**
     * URL defaults use their own input, so their validator and watcher stay separate from the text
     * default.
     */
    private fun setupUrlField() {
        booleanContainer()?.show(false)
        placeholderInputLayout()?.show(true)
        defaultUrlInputLayout()?.show(true)

        defaultTextInputLayout()?.show(false)
        previewIcon()?.show(true)
        previewIcon()?.setImageResource(R.drawable.link_black)
    }

    /**
     * Acts only in edit mode. Applies-to cannot change after creation, so the boxes are greyed,
     * checked from the stored target, and the explanation text names that target. setupListeners
     * later disables both boxes in this mode.
     */
    private fun setupApplicableTo() {
        if (CustomFieldInputState.isNew.not()) {
            itemsCheckBox()?.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.light_grey_background_color))
            foldersCheckBox()?.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.light_grey_background_color))
            itemsLabel()?.setFont(AppFont.medium(FontStyle.Footnote), ThemeColors.secondaryText)
            foldersLabel()?.setFont(AppFont.medium(FontStyle.Footnote), ThemeColors.secondaryText)

            if (fieldModel?.appliesTo?.isItemsAndFolders() == true) {
                foldersCheckBox()?.isChecked = true
                itemsCheckBox()?.isChecked = true
            } else if (fieldModel?.appliesTo?.isFoldersOnly() == true) {
                foldersCheckBox()?.isChecked = true
            } else if (fieldModel?.appliesTo?.isItemsOnly() == true) {
                itemsCheckBox()?.isChecked = true
            }

            appliedToTextView()?.text = getString(R.string.field_is_applied_to) +
                fieldModel?.appliesTo?.displayName()?.capitalized() +
                getString(R.string.field_cannot_changed)
        }
    }

    /**
     * Order matters here. setupInputTypes and setupDefaultValues prefill inputs before
     * setupListeners attaches the text watchers, so prefilling neither overwrites the model nor
     * changes the save button. The float preview in setupDefaultValues also reads the number input
     * that setupInputTypes has just formatted.
     */
    private fun setupViews() {
        setupToolbar()
        fieldLabel()?.setFont(AppFont.medium(FontStyle.Footnote), ThemeColors.primaryText)
        previewValueTextView()?.setFont(AppFont.regular(FontStyle.Footnote), ThemeColors.secondaryText)
        previewNameTextView()?.setFont(AppFont.regular(FontStyle.Footnote), ThemeColors.secondaryText)

        fieldNameEditText()?.setFont(AppFont.medium(FontStyle.Footnote), ThemeColors.primaryText)
        placeholderEditText()?.setFont(AppFont.medium(FontStyle.Footnote), ThemeColors.primaryText)
        defaultTextEditText()?.setFont(AppFont.medium(FontStyle.Footnote), ThemeColors.primaryText)
        defaultUrlEditText()?.setFont(AppFont.medium(FontStyle.Footnote), ThemeColors.primaryText)
        defaultNumberEditText()?.setFont(AppFont.medium(FontStyle.Footnote), ThemeColors.primaryText)
        unitEditText()?.setFont(AppFont.medium(FontStyle.Footnote), ThemeColors.primaryText)
        headerTextView()?.setFont(AppFont.regular(FontStyle.Subhead2), ThemeColors.titleText)
        captionTextView()?.setFont(AppFont.bold(FontStyle.Caption1), ThemeColors.secondaryText)
        appliedToTextView()?.setFont(AppFont.regular(FontStyle.Caption1), ThemeColors.secondaryText)
        previewCard()?.setRoundedBackground(8.0f, ThemeColors.background, strokeColor = ThemeColors.background)
        foldersCheckBox()?.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.light_placeholder_color))
        itemsCheckBox()?.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.light_placeholder_color))
        setupApplicableTo()
        setupInputTypes()
        // Clears any earlier click handler; only the date branch and kinds that call
        // setupDefaultValues set it again.
        defaultTextEditText()?.setOnClickListener(null)
        val defaultValue = defaultValueText()

        fieldNameInputLayout()?.setTitleAndHint(getString(R.string.field_name), getString(R.string.enter_field_name))

        fieldNameEditText()?.applyInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        placeholderEditText()?.applyInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)

        when (kind) {
            CustomAttributeKind.String, CustomAttributeKind.Text -> {
                setupTextField()
                setupDefaultValues()
                defaultTextInputLayout()?.setTitleAndHint(getString(R.string.default_text_optional), getString(R.string.enter_default_text_optional))
            }
            // setupDefaultValues makes the input focusable again, so focus is turned off only
            // after it runs; taps then open the date picker instead of the keyboard.
            CustomAttributeKind.Datetime -> {
                setupDateField()
                setupDefaultValues()
                defaultTextEditText()?.setOnClickListener(this)
                defaultTextEditText()?.isFocusable = false
                defaultTextEditText()?.isFocusableInTouchMode = false
                // In edit mode, the stored default is parsed so that the picker opens on it and
                // the preview shows it formatted.
                if (CustomFieldInputState.isNew.not() && defaultValue != null) {
                    defaultDate = defaultValue.toDate()
                    defaultTextEditText()?.setText(defaultDate?.toDisplayString())
                    previewValueTextView()?.text = defaultDate?.toDisplayString()
                }
                defaultTextInputLayout()?.setTitleAndHint(getString(R.string.default_date), getString(R.string.default_date_text))

                // The close icon lets the user clear an existing date default.
                if (defaultValue != null && defaultValue.hasText()) {
                    defaultTextInputLayout()?.setEndIcon(true, R.drawable.ic_option_close)
                }
            }
            CustomAttributeKind.Url -> {
                setupUrlField()
                setupDefaultValues()
                defaultUrlInputLayout()?.setTitleAndHint(getString(R.string.default_web), getString(R.string.default_web_link))
            }
            CustomAttributeKind.Float, CustomAttributeKind.Integer -> {
                setupNumberField()
                setupDefaultValues()
                setupNumberHint()
            }
            CustomAttributeKind.Boolean -> {
                setupBooleanField()
            }
            CustomAttributeKind.Dropdown -> {
                setupDropdown()
                setupPlaceholderHint()
            }
            CustomAttributeKind.Scanner -> {
                setupReadOnlyField()
                previewIcon()?.setImageResource(R.drawable.scan_to_search_icon)
                booleanContainer()?.show(false)
            }
            CustomAttributeKind.Phone -> {
                setupPhone()
                setupDefaultValues()
            }
            CustomAttributeKind.Email -> {
                setupEmail()
                setupDefaultValues()
                defaultTextInputLayout()?.setTitleAndHint(getString(R.string.default_email), getString(R.string.default_email_text))
            }
            CustomAttributeKind.Attachment -> {
                setupReadOnlyField()
                previewIcon()?.setImageResource(R.drawable.attachment_black)
                previewValueTextView()?.show(false)
            }
            else -> {}
        }
        // The prefilled name gets the cursor placed at its end, and the model unit is restored
        // when present.
        val suggestedName = suggestedFieldName
        if (suggestedName != null && suggestedName.hasText()) {
            fieldNameEditText()?.setText(suggestedFieldName)
            if (fieldModel?.unit.hasText()) {
                unitEditText()?.setText(fieldModel?.unit)
            }
            fieldNameEditText()?.textValue?.let { fieldNameEditText()?.setSelection(it.length) }
            updatePreviewName()
        }

        setupListeners()

        // Hiding the applies-to section checks both boxes. This runs after setupListeners, so for
        // a new field the check listeners fire, and saving maps the two checked boxes to option
        // mode 3.
        if (hiddenSections.contains(HiddenSection.hidesApplicableTo)) {
            applicableToHeader()?.show(false)
            applicableToContainer()?.show(false)
            foldersCheckBox()?.isChecked = true
            itemsCheckBox()?.isChecked = true
        }

        if (hiddenSections.contains(HiddenSection.hidesPreview)) {
            previewContainer()?.show(false)
        }

        // Edit mode starts with save disabled; the first change made through a listener re-enables
        // it.
        updateSaveButton(isUpdate = !CustomFieldInputState.isNew)
    }

    /**
     * Shows the stored default converted from its stored string to display form; if toDate yields
     * null, setText(null) leaves the input empty.
     */
    private fun setupDateField() {
        booleanContainer()?.show(false)
        defaultUrlInputLayout()?.show(false)
        defaultTextInputLayout()?.show(true)
        placeholderInputLayout()?.show(true)
        previewIcon()?.show(true)
        previewIcon()?.setImageResource(R.drawable.filter_date_range_icon)
        val defaultValue = defaultValueText()

        if (defaultValue != null) {
            defaultTextEditText()?.setText(defaultValue.toDate()?.toDisplayString())
        }
    }

    /**
     * Boolean defaults use a toggle. Each change writes the Boolean into the model and mirrors it
     * on a non-interactive preview toggle labelled checked or unchecked. In edit mode, the toggle
     * starts on when the stored text equals CustomFieldInputState.trueValue.
     */
    private fun setupBooleanField() {
        booleanContainer()?.show(true)
        defaultTextInputLayout()?.show(false)
        placeholderInputLayout()?.show(false)
        numberContainer()?.show(false)
        unitInputLayout()?.show(true)
        previewToggle()?.show(true)
        previewValueTextView()?.show(true)
        previewNameTextView()?.show(true)
        defaultUrlInputLayout()?.show(false)
        previewValueTextView()?.setFont(AppFont.regular(FontStyle.Footnote), ThemeColors.secondaryText)

        previewToggle()?.disableInteraction()
        defaultBooleanToggle()?.setOnCheckedChangeListener { _, isChecked ->
            fieldModel?.defaultValue = isChecked
            updatePreviewToggle(isChecked)
            updateSaveButton()
        }
        if (CustomFieldInputState.isNew.not()) {
            defaultBooleanToggle()?.setChecked(defaultValueText() == CustomFieldInputState.trueValue)
        }
        updatePreviewToggle(defaultBooleanToggle()?.isOn() == true)
    }

    private fun updatePreviewToggle(isChecked: Boolean) {
        previewToggle()?.setChecked(isChecked)
        if (isChecked) {
            previewValueTextView()?.text = getString(R.string.checked)
            previewValueTextView()?.setTextColor(ThemeColors.primaryText)
        } else {
            previewValueTextView()?.text = getString(R.string.unchecked)
            previewValueTextView()?.setTextColor(ThemeColors.secondaryText)
        }
    }

    /**
     * Builds the preview label from the model name, or else the suggested name. With a unit, names
     * over 20 characters are cut to 20 followed by "...", and then the unit is appended in
     * parentheses; for example, a 25-character name with unit "kg" shows its first 20 characters,
     * "...", then " (kg)". With a unit but no name, the generic field-name string is used. With
     * neither, the label is hidden, except for attachment and scanner fields, which show the
     * generic label.
     */
    private fun updatePreviewName() {
        val suggestName = fieldModel?.unit
        var fieldName = fieldModel?.name ?: suggestedFieldName
        if (fieldName != null && fieldName.length > 0) {
            if (suggestName != null && suggestName.hasText()) {
                if (fieldName.length > 20) {
                    fieldName = fieldName.substring(0, 20) + "..."
                }
                fieldName = "$fieldName ($suggestName)"
            }
            previewNameTextView()?.show(true)
            previewNameTextView()?.text = fieldName
            previewNameTextView()?.setFont(AppFont.regular(FontStyle.Footnote), ThemeColors.secondaryText)

        } else if (suggestName != null && suggestName.hasText()) {
            fieldName = getString(R.string.field_name) + " (" + suggestName + ")"
            previewNameTextView()?.apply {
                text = fieldName
            }
        } else {
            if (kind != CustomAttributeKind.Attachment && kind != CustomAttributeKind.Scanner) {
                previewNameTextView()?.show(false)
            } else {
                previewNameTextView()?.text = getString(R.string.field_name)
                previewNameTextView()?.show(true)
            }
        }
    }

    /**
     * In edit mode, prefills the default and placeholder inputs and sets the preview: a non-blank
     * default wins over the placeholder, and the placeholder wins over the plain hint. Both the
     * text and the URL inputs receive the default; only the one visible for the kind matters. For
     * every kind that calls this, the default text input becomes focusable and sends clicks to
     * onClick.
     */
    private fun setupDefaultValues() {
        if (CustomFieldInputState.isNew.not()) {
            if (defaultValueText().hasText()) {
                defaultTextEditText()?.setText(defaultValueText())
                defaultUrlEditText()?.setText(defaultValueText())
            }
            if (placeholderText().hasText()) {
                placeholderEditText()?.setText(placeholderText())
            }

            updatePreviewName()

            var defaultValue = defaultValueText()
            val placeholderValue = placeholderText()

            if (defaultValue != null && defaultValue.hasText()) {
                previewValueTextView()?.let { view ->
                    if (kind == CustomAttributeKind.Float) {
                        defaultValue = defaultNumberEditText()?.textValue
                    }
                    view.text = defaultValue
                }
                previewValueTextView()?.setFont(AppFont.medium(FontStyle.Footnote), ThemeColors.primaryText)
            } else if (placeholderValue != null && placeholderValue.hasText()) {
                previewValueTextView()?.text = placeholderValue
                previewValueTextView()?.setFont(AppFont.regular(FontStyle.Subhead2), ThemeColors.placeholderText)
            } else {
                previewValueTextView()?.setFont(AppFont.regular(FontStyle.Subhead2), ThemeColors.placeholderText)
            }
        }
        setupPlaceholderHint()

        defaultTextEditText()?.setOnClickListener(this)
        defaultTextEditText()?.isFocusable = true
        defaultTextEditText()?.isFocusableInTouchMode = true
    }

    private fun setupPlaceholderHint() {
        placeholderInputLayout()?.setTitleAndHint(getString(R.string.placeholder_text_optional), getString(R.string.enter_placeholder_text_optional))
    }

    /**
     * The title comes from the field kind. New fields get a back arrow and edits get a close icon;
     * both lead to onBackPressed.
     */
    private fun setupToolbar() {
        toolbarContainer()?.addView(menuToolbar)
        toolbar()?.bringToFront()

        val header1 = kind?.displayTitle()
        val header = if (CustomFieldInputState.isNew) header1.toString() else header1.toString()

        menuToolbar.setup(MenuToolbar.Config(leadingImage = if (CustomFieldInputState.isNew) R.drawable.menu_back_arrow else R.drawable.menu_cross_icon, leadingCompletion = {
            onBackPressed()
        }, title = header))
    }

    /**
     * The model stores the option name as its default, not the id; the option itself is kept so
     * later refreshes can follow it by id.
     */
    private fun selectOption(model: DropdownOption) {
        val optStr = model.name
        fieldModel?.defaultValue = optStr
        defaultOptionEditText()?.setText(optStr)
        selectedOption = model
        previewValueTextView()?.setFont(AppFont.bold(FontStyle.Subhead2), ThemeColors.primaryText)
        previewValueTextView()?.text = optStr
    }

    /**
     * Applies the keyboard type and length cap for each kind: 190 characters for short text, URL
     * and email, 4000 for long text, and 50 for phone. Assigning filters replaces any filter array
     * already on the input.
     */
    private fun setupInputTypes() {
        when (kind) {
            CustomAttributeKind.String -> {
                defaultTextEditText()?.applyInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                defaultTextEditText()?.filters = arrayOf(InputFilter.LengthFilter(190))
            }
            CustomAttributeKind.Text -> {
                defaultTextEditText()?.applyInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                defaultTextEditText()?.filters = arrayOf(InputFilter.LengthFilter(4000))
            }
            CustomAttributeKind.Url -> {
                defaultUrlEditText()?.applyInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                defaultUrlEditText()?.filters = arrayOf(InputFilter.LengthFilter(190))
            }
            CustomAttributeKind.Float, CustomAttributeKind.Integer -> {
                defaultNumberEditText()?.applyInputType(InputType.TYPE_CLASS_NUMBER)
                val value = defaultValueText()
                if (kind == CustomAttributeKind.Float) {
                    // The float input accepts only digits and the locale's decimal separator. The
                    // stored value is reformatted for display, and onSaveClicked converts the
                    // separator back to a dot.
                    defaultNumberEditText()?.keyListener = DigitsKeyListener.getInstance("0123456789" + decimalSeparator())
                    defaultNumberEditText()?.setupNumberInput(false)
                    value?.toDoubleOrNull()?.formatDecimal()?.let { defaultNumberEditText()?.setText(it) }
                } else {
                    defaultNumberEditText()?.setText(value)
                }
                // Kind-specific filters from inputFiltersFor replace the number input's filters.
                defaultNumberEditText()?.filters = inputFiltersFor(kind)
            }
            CustomAttributeKind.Email -> {
                defaultTextEditText()?.applyInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                defaultTextEditText()?.filters = arrayOf(InputFilter.LengthFilter(190))
            }
            CustomAttributeKind.Phone -> {
                defaultTextEditText()?.applyInputType(InputType.TYPE_CLASS_PHONE)
                defaultTextEditText()?.filters = arrayOf(InputFilter.LengthFilter(50))
            }
            else -> {}
        }
    }

    /**
     * Opens on startDate, or on today when it is null. The chosen day keeps the current time of
     * day, because the Calendar comes from getInstance and set changes only year, month and day;
     * the month is 0-based on both sides. The date is formatted and parsed back through toDate,
     * and any failure leaves the previous default untouched.
     */
    fun showDatePicker(startDate: Date?, context: Context) {
        val calendar = Calendar.getInstance()
        val outputFormatter = createDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        startDate?.let { calendar.time = it }

        val datePicker = DatePickerDialog(
            context,
            R.style.DateDialogTheme,
            { _, year, month, day ->
                val selected = Calendar.getInstance()
                selected.set(year, month, day)
                try {
                    defaultDate = outputFormatter.format(selected.time).toDate()

                    // setText fires the default text watcher, which stores the display string in
                    // the model; the next line must run after it so the model ends up holding the
                    // server-format string.
                    defaultTextEditText()?.setText(defaultDate?.toDisplayString())

                    fieldModel?.defaultValue = defaultDate?.toServerString()
                } catch (_: Exception) { }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.show()
    }

    /**
     * Validators return a pair of validity and the message the layout shows when the input is
     * invalid; the message is the same in both branches.
     */
    private fun setupListeners() {
        fieldNameInputLayout()?.setValidator {
            if (it.length > 0) {
                Pair(first = true, second = getString(R.string.name_cant_blank))
            } else {
                Pair(first = false, second = getString(R.string.name_cant_blank))
            }
        }

        // A blank email passes, so the default stays optional.
        if (kind == CustomAttributeKind.Email) {
            defaultTextInputLayout()?.setValidator {
                val isValid = it.isValidEmail || it.isBlank()
                if (isValid) {
                    Pair(first = true, second = getString(R.string.email_error))
                } else {
                    Pair(first = false, second = getString(R.string.email_error))
                }
            }
        }

        defaultUrlInputLayout()?.setValidator {
            val isValid = it.isValidUrl || it.isBlank()
            if (isValid) {
                Pair(first = true, second = getString(R.string.web_error))
            } else {
                Pair(first = false, second = getString(R.string.web_error))
            }
        }

        // Typing updates the model name, the preview label and the save button; the 190-character
        // cap is reapplied on every change.
        fieldNameEditText()?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fieldModel?.name = s.toString()
                val maxLengthFilter = InputFilter.LengthFilter(190)
                fieldNameEditText()?.filters = arrayOf(maxLengthFilter)
                updatePreviewName()
                updateSaveButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })

        unitEditText()?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fieldModel?.unit = s.toString()
                updatePreviewName()
                updateSaveButton()
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // Stores the raw CharSequence as the default and shows it bold in the preview. When the
        // text is blank, the preview falls back to the model placeholder or the generic hint. Date
        // fields also toggle the clear icon with the text.
        defaultTextEditText()?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fieldModel?.defaultValue = s
                val value = s.toString()
                if (value.isBlank().not()) {
                    previewValueTextView()?.text = ""
                    previewValueTextView()?.text = s
                    previewValueTextView()?.setFont(AppFont.bold(FontStyle.Subhead2), ThemeColors.primaryText)
                } else {
                    previewValueTextView()?.setFont(AppFont.regular(FontStyle.Subhead2), ThemeColors.placeholderText)
                    if (placeholderText() != null && placeholderText()!!.length > 0) {
                        previewValueTextView()?.text = ""
                        previewValueTextView()?.text = placeholderText()
                    } else {
                        previewValueTextView()?.text = getString(R.string.placeholder_text)
                    }
                }
                if (kind == CustomAttributeKind.Datetime) {
                    defaultTextInputLayout()?.setEndIcon(s.toString().isBlank().not(), R.drawable.ic_option_close)
                }
                updateSaveButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })

        // Keeps the placeholder on the model and in defaultText. The preview shows the placeholder
        // only while the kind's default input is blank, so an entered default keeps priority.
        // Dropdowns also show it while no option is selected.
        placeholderEditText()?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                fieldModel?.placeholder = s.toString()
                defaultText = s.toString()

                when (kind) {
                    CustomAttributeKind.String, CustomAttributeKind.Text, CustomAttributeKind.Datetime,
                    CustomAttributeKind.Phone, CustomAttributeKind.Email -> {
                        if (defaultTextEditText()?.textValue?.isBlank() == true) {
                            previewValueTextView()?.setTextColor(ThemeColors.placeholderText)
                            val placeholder = defaultText
                            if (placeholder != null && placeholder.length > 0) {
                                previewValueTextView()?.text = ""
                                previewValueTextView()?.text = defaultText
                            } else {
                                previewValueTextView()?.text = getString(R.string.placeholder_text)
                            }
                        }
                    }
                    CustomAttributeKind.Url -> {
                        if (defaultUrlEditText()?.textValue?.isBlank() == true) {
                            previewValueTextView()?.setTextColor(ThemeColors.placeholderText)
                            val placeholder = defaultText
                            if (placeholder != null && placeholder.length > 0) {
                                previewValueTextView()?.text = ""
                                previewValueTextView()?.text = defaultText
                            } else {
                                previewValueTextView()?.text = getString(R.string.placeholder_text)
                            }
                        }
                    }
                    CustomAttributeKind.Float, CustomAttributeKind.Integer -> {
                        if (defaultNumberEditText()?.textValue?.isBlank() == true) {
                            previewValueTextView()?.setTextColor(ThemeColors.placeholderText)

                            val placeholder = defaultText
                            if (placeholder != null && placeholder.length > 0) {
                                previewValueTextView()?.text = ""
                                previewValueTextView()?.text = defaultText
                            } else {
                                previewValueTextView()?.text = getString(R.string.placeholder_text)
                            }
                        }
                    }
                    CustomAttributeKind.Dropdown -> {
                        if (defaultOptionEditText()?.textValue?.isBlank() == true || selectedOption == null) {
                            previewValueTextView()?.setTextColor(ThemeColors.placeholderText)
                            val placeholder = defaultText
                            if (placeholder != null && placeholder.length > 0) {
                                previewValueTextView()?.text = ""
                                previewValueTextView()?.text = defaultText
                            } else {
                                previewValueTextView()?.text = getString(R.string.placeholder_text)
                            }
                        }
                    }
                    else -> {}
                }
                updateSaveButton()
            }

            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // Follows the same preview rules as the text default watcher, but its blank fallback reads
        // defaultText, which stays null until the placeholder input changes after setup.
        defaultUrlEditText()?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fieldModel?.defaultValue = s
                val defaultVal = defaultUrlEditText()?.textValue
                if (defaultVal != null && defaultVal.isBlank().not()) {
                    previewValueTextView()?.text = ""
                    previewValueTextView()?.text = s
                    previewValueTextView()?.setFont(AppFont.bold(FontStyle.Subhead2), ThemeColors.primaryText)
                } else {
                    previewValueTextView()?.setFont(AppFont.regular(FontStyle.Subhead2), ThemeColors.placeholderText)
                    val placeholder = defaultText
                    if (placeholder != null && placeholder.length > 0) {
                        previewValueTextView()?.text = ""
                        previewValueTextView()?.text = defaultText
                    } else {
                        previewValueTextView()?.text = getString(R.string.placeholder_text)
                    }
                }
                updateSaveButton()
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        })

        // The number default is stored as typed, with the local separator; onSaveClicked
        // normalizes floats before saving.
        defaultNumberEditText()?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fieldModel?.defaultValue = s
                val defaultVal = defaultNumberEditText()?.textValue
                if (defaultVal != null && defaultVal.isBlank().not()) {
                    previewValueTextView()?.text = ""
                    previewValueTextView()?.text = s
                    previewValueTextView()?.setFont(AppFont.bold(FontStyle.Subhead2), ThemeColors.primaryText)
                } else {
                    previewValueTextView()?.setFont(AppFont.regular(FontStyle.Subhead2), ThemeColors.placeholderText)
                    val placeholder = defaultText
                    if (placeholder != null && placeholder.length > 0) {
                        previewValueTextView()?.text = ""
                        previewValueTextView()?.text = defaultText
                    } else {
                        previewValueTextView()?.text = getString(R.string.placeholder_text)
                    }
                }
                updateSaveButton()
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        })

        // The end action on the date input opens the picker at the current default.
        if (kind == CustomAttributeKind.Datetime) {
            defaultTextInputLayout()?.setOnActionClick {
                showDatePicker(defaultDate, this)
            }
        }

        if (kind == CustomAttributeKind.Dropdown) {
            optionsInputLayout()?.setOnInputClick {
                showOptionsEditor(DropdownOptionsFragment.Mode.AddUpdate)
            }
            defaultOptionInputLayout()?.setOnInputClick {
                showOptionsEditor(DropdownOptionsFragment.Mode.Selection)
            }
        }

        // The picker targets the phone or email data URI, so the returned row has the column that
        // pickContactLauncher reads.
        if (kind == CustomAttributeKind.Phone || kind == CustomAttributeKind.Email) {
            defaultTextInputLayout()?.setEndAction(R.drawable.menu_icon_account) {
                val uri = if (kind == CustomAttributeKind.Phone) {
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                } else {
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI
                }
                pickContactLauncher.launch(Intent(Intent.ACTION_PICK, uri))
            }
        }

        // For new fields, checking a box tints it, emphasizes its label and re-evaluates save.
        // When editing, both boxes are disabled because the target is fixed.
        if (CustomFieldInputState.isNew) {
            foldersCheckBox()?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    foldersCheckBox()?.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.theme))
                    foldersLabel()?.setFont(AppFont.medium(FontStyle.Footnote), ThemeColors.primaryText)
                } else {
                    foldersCheckBox()?.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.light_placeholder_color))
                    foldersLabel()?.setFont(AppFont.regular(FontStyle.Footnote), ThemeColors.primaryText)
                }
                updateSaveButton()
            }
        } else {
            foldersCheckBox()?.isEnabled = false
        }

        if (CustomFieldInputState.isNew) {
            itemsCheckBox()?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    itemsCheckBox()?.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.theme))
                    itemsLabel()?.setFont(AppFont.medium(FontStyle.Footnote), ThemeColors.primaryText)
                } else {
                    itemsCheckBox()?.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.light_placeholder_color))
                    itemsLabel()?.setFont(AppFont.regular(FontStyle.Footnote), ThemeColors.primaryText)
                }
                updateSaveButton()
            }
        } else {
            itemsCheckBox()?.isEnabled = false
        }

        saveButton()?.setOnClickListener {
            onSaveClicked()
        }
    }

    /**
     * Nothing is saved unless isInputValid passes. Form values are copied into the model even
     * where watchers already wrote them. The checkboxes map to option mode: both checked gives 3,
     * folders only gives 2, and anything else gives 1.
     */
    private fun onSaveClicked() {
        if (isInputValid()) {

            if (foldersCheckBox()?.isChecked == true && itemsCheckBox()?.isChecked == true) {
                this.optionMode = 3
            } else if (foldersCheckBox()?.isChecked == true)
                this.optionMode = 2
            else
                this.optionMode = 1

            fieldModel?.name = fieldNameEditText()?.textValue
            fieldModel?.kind = kind
            fieldModel?.inputType = inputType
            fieldModel?.unit = unitEditText()?.textValue
            fieldModel?.placeholder = placeholderEditText()?.textValue
            fieldModel?.appliesTo = ApplicableTo.fromValue(optionMode)

            // Float defaults are sent with a dot; with a comma separator, "3,5" becomes "3.5".
            if (kind == CustomAttributeKind.Float) {
                val numberText = defaultNumberEditText()?.textValue
                fieldModel?.defaultValue = numberText?.replace(decimalSeparator().toString(), ".")
            }

            saveField()
        }
    }

    /**
     * Both calls answer through handleSaveResult via a weak reference, so an activity that has
     * been collected is skipped. New fields send only the current options; edits append the
     * deleted ones to a copy of the list, leaving options itself unchanged.
     */
    private fun saveField() {
        val reference = WeakReference(this)
        showLoading(true)
        if (CustomFieldInputState.isNew) {
            fieldModel?.createField(options) { json, error ->
                reference.get()?.handleSaveResult(json, error)
            }
        } else {
            val sentOptions = ArrayList(options).apply { addAll(deletedOptions) }
            fieldModel?.updateField(sentOptions) { json, error ->
                reference.get()?.handleSaveResult(json, error)
            }
        }
    }

    /**
     * Only the date field's default input responds; other kinds also send clicks here, but nothing
     * happens.
     */
    override fun onClick(v: View?) {
        if (v == defaultTextEditText() && kind == CustomAttributeKind.Datetime) {
            showDatePicker(defaultDate, this)
        }
    }

    /**
     * The status bar style and screen tracking run again on every resume.
     */
    override fun onResume() {
        super.onResume()
        setLightStatusBar(this, true)
        trackScreen("CustomFieldInputActivity")
    }

    /**
     * Clearing the binding turns later view accessor calls into no-ops. requireBinding would throw
     * after this point. Unless the activity is being recreated for a configuration change,
     * resetting the shared state keeps the next launch from seeing this field.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        if (!isChangingConfigurations) {
            CustomFieldInputState.reset()
        }
    }

    /**
     * If the default back handling throws, the activity finishes directly. The closing animation
     * is the slide-back for new fields and the dismiss animation for edits.
     */
    override fun onBackPressed() {
        try {
            super.onBackPressed()
        } catch (e: Exception) {
            finish()
        }
        if (CustomFieldInputState.isNew) {
            applySlideBackAnimation(this)
        } else {
            applyDismissAnimation(this)
        }
    }
}
