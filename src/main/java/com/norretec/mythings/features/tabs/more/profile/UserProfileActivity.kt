/*
 * A screen that shows the signed-in user's profile from ActivityUtils.session(), lets the user
 * edit name, email and phone, and sends the changes to the server. onCreate inflates the binding
 * and toolbar, then setupViews styles the fields, fills them from the session, switches between
 * SSO and connected-account panels, builds the provider rows and attaches listeners. Each edit
 * re-runs isFormValid through updateSaveButton, and saving runs submitProfile, whose network
 * callback is posted to the main handler to hide the progress view and show a result dialog. The
 * security button opens a password screen chosen by session().hasPassword(), and activity results
 * are handed to LoginHandler through the launcher this class exposes as an ActivityResultProvider.
 */
package com.norretec.mythings.features.tabs.more.profile

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import gc.RequestType
import id.UserProfileBinding
import jd.TextStyle
import jd.TextStyles
import jd.ThemeColors
import jd.applyCardStyle
import jd.applyTextStyle
import jd.setVisible
import ne.ActivityResultProvider
import oe.LoginHandler
import oe.ProviderItem
import oe.bottomLineColor
import oe.captionColor
import qd.isPresent
import qd.isValidEmail
import qd.splitName
import qd.textOf
import qd.titleCase
import sc.DialogButton
import vi.Analytics
import vi.AnalyticsTracker
import wg.MenuToolbar
import zi.ActivityUtils
import ii.AccountFlow
import ji.ProviderRowView
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Locale

class UserProfileActivity : BaseActivity(), ActivityResultProvider {
    
    private var _binding: UserProfileBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    
    private lateinit var menuToolbar: MenuToolbar
    
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED. Every result, whatever its request, is forwarded to the shared
     * LoginHandler instance.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        LoginHandler.instance().onActivityResult(result.resultCode, result.data)
    }
    
    /**
     * Lets any code holding this activity as an ActivityResultProvider launch intents whose
     * results then go to LoginHandler.
     */
    override val resultLauncher: ActivityResultLauncher<Intent> get() = activityResultLauncher
    
    override fun onBackPressed() {
        super.onBackPressed()
        // The back transition is applied after super.onBackPressed(), once the activity has
        // started finishing.
        ActivityUtils.applyBackTransition(this)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The binding and menuToolbar must exist before setupViews, since setupToolbar adds
        // menuToolbar (lateinit) and the later steps dereference binding directly.
        _binding = UserProfileBinding.inflate(layoutInflater)
        menuToolbar = MenuToolbar(this)
        
        setContentView(binding.root)
        setupViews()
    }
    
    override fun onResume() {
        super.onResume()
        
        Analytics.trackScreen("UserProfileActivity")
        ActivityUtils.setStatusBarTheme(this, true)
        // The refresh flag is set again on every resume, not just once at creation.
        ActivityUtils.preferences().markNeedsRefresh(true)
        
        // Recomputed on each resume so that on return from a password screen the label matches the
        // current hasPassword() state.
        updateSecurityButtonText()
    }
    
    private fun setupViews() {
        setupToolbar()
        
        // Apply text styles to input fields
        _binding?.nameLayout?.edtInput?.let { input ->
            input.applyTextStyle(TextStyles.style(TextStyle.CallOut), ThemeColors.textPrimary())
        }
        
        _binding?.emailLayout?.edtInput?.let { input ->
            input.applyTextStyle(TextStyles.style(TextStyle.CallOut), ThemeColors.textPrimary())
        }
        
        _binding?.passwordLayout?.edtInput?.let { input ->
            input.applyTextStyle(TextStyles.style(TextStyle.CallOut), ThemeColors.textPrimary())
        }
        
        _binding?.phoneLayout?.edtInput?.let { input ->
            input.applyTextStyle(TextStyles.style(TextStyle.CallOut), ThemeColors.textPrimary())
        }
        
        // Subtitle
        _binding?.subtitleView?.let { subtitle ->
            subtitle.applyTextStyle(TextStyles.style(TextStyle.Caption1), ThemeColors.captionColor())
        }
        
        // Security button
        _binding?.passwordButton?.let { button ->
            button.applyTextStyle(TextStyles.style(TextStyle.Subhead1), ThemeColors.textPrimary())
            // Rounded card look with an 8f radius, the card background and a card border.
            button.applyCardStyle(
                8f,
                ThemeColors.cardBackground(),
                borderColor = ThemeColors.cardBorder()
            )
            
            // The click routes through onSecurityClicked, which picks the destination when tapped,
            // not when bound.
            button.setOnClickListener { onSecurityClicked(button) }
        }
        
        // Phone field input type
        _binding?.passwordLayout?.edtInput?.let { input ->
            input.inputType = input.inputType or InputType.TYPE_CLASS_PHONE
        }
        
        // Set input filters for max length
        _binding?.nameLayout?.edtInput?.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(190)
        )
        // Assigning filters replaces any the layout already set; the name, email and
        // passwordLayout inputs are each capped at 190 characters.
        _binding?.emailLayout?.edtInput?.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(190)
        )
        _binding?.passwordLayout?.edtInput?.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(190)
        )
        
        // SSO state
        binding.ssoEnabledTextView.text = "SSO enabled"
        binding.ssoEnabledTextView.applyTextStyle(TextStyles.style(TextStyle.Subhead2), ThemeColors.textPrimary())
        binding.ssoEnabledDescriptionTextView.text = "Please contact your administrator to manage your login information."
        binding.ssoEnabledDescriptionTextView.applyTextStyle(
            TextStyles.secondaryStyle(TextStyle.Caption1),
            ThemeColors.textSecondary()
        )
        
        // Configure based on SSO status
        if (ActivityUtils.session().isSsoEnabled) {
            // Under SSO the email field is disabled and drawn in the error colour, and the
            // connected-accounts panel gives way to the SSO notice.
            binding.emailLayout.textField?.apply {
                isEnabled = false
                setTextColor(ThemeColors.errorColor())
            }
            binding.connectedAccountsContainerView.setVisible(false)
            binding.ssoEnabledContainerView.setVisible(true)
        } else {
            binding.emailLayout.textField?.apply {
                isEnabled = true
                setTextColor(ThemeColors.textPrimary())
            }
            binding.connectedAccountsContainerView.setVisible(true)
            binding.ssoEnabledContainerView.setVisible(false)
        }
        
        // Populate fields
        val firstName = ActivityUtils.session().firstName
        val lastName = ActivityUtils.session().lastName
        // The name is filled only when both parts exist, joined by one space, e.g. "Ada" and
        // "Lovelace" give "Ada Lovelace"; if either is null the field stays empty.
        if (firstName != null && lastName != null) {
            _binding?.nameLayout?.edtInput?.setText("${firstName} ${lastName}")
        }
        
        _binding?.emailLayout?.edtInput?.setText(ActivityUtils.session().email)
        
        // The session phone goes into passwordLayout, the input that submitProfile later reads as
        // phone_number.
        if (isPresent(ActivityUtils.session().phone)) {
            _binding?.passwordLayout?.edtInput?.setText(ActivityUtils.session().phone)
        }
        
        // phoneLayout shows the session role type in title case for the default locale, and is
        // neither focusable nor enabled, so the user cannot edit it.
        _binding?.phoneLayout?.edtInput?.apply {
            val roleType = ActivityUtils.session().roleType
            setText(if (roleType != null) titleCase(roleType, Locale.getDefault()) else null)
            isFocusable = false
            isEnabled = false
        }
        
        // Listeners are bound after all setText calls above, so filling the fields fires no
        // TextWatcher and the save button keeps its initial state until the user edits.
        populateProviders()
        bindFieldListeners()
    }
    
    private fun bindFieldListeners() {
        // Name field focus
        _binding?.nameLayout?.edtInput?.let { edtText ->
            attachFocusListener(edtText)
        }
        
        // Email field focus
        _binding?.emailLayout?.edtInput?.let { edtText ->
            attachFocusListener(edtText)
        }
        
        // Phone field focus
        _binding?.passwordLayout?.edtInput?.let { edtText ->
            attachFocusListener(edtText)
        }
        
        // Text watchers for validation
        _binding?.nameLayout?.edtInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each keystroke re-evaluates the whole form, not just this field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSaveButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        
        _binding?.emailLayout?.edtInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSaveButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        
        _binding?.passwordLayout?.edtInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSaveButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        
        // Save button
        _binding?.saveButton?.setOnClickListener { onSaveClicked(it) }
    }
    
    /**
     * Wraps the field so that focus changes reach onFieldFocusChanged together with the field
     * itself, which that method matches against the bound inputs.
     */
    private fun attachFocusListener(edtText: EditText?) {
        edtText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            onFieldFocusChanged(edtText, hasFocus)
        }
    }
    
    /**
     * On gaining focus the matching layout shows its success look. On losing focus the name and
     * email fields are checked and their layouts get an error state and message; a field that
     * matches none of the three does nothing.
     */
    private fun onFieldFocusChanged(field: EditText?, hasFocus: Boolean) {
        if (hasFocus) {
            when (field) {
                _binding?.nameLayout?.edtInput -> _binding?.nameLayout?.showSuccess()
                _binding?.emailLayout?.edtInput -> _binding?.emailLayout?.showSuccess()
                _binding?.passwordLayout?.edtInput -> _binding?.passwordLayout?.showSuccess()
            }
            return
        }
        
        when (field) {
            _binding?.nameLayout?.edtInput -> {
                val valid = _binding?.nameLayout?.edtInput?.textOf()?.length ?: 0 >= minNameLength
                // The message comes from nameError, which is read each time so it reflects the
                // current text length.
                _binding?.nameLayout?.setErrorState(valid, nameError)
            }
            _binding?.emailLayout?.edtInput -> {
                val email = _binding?.emailLayout?.edtInput?.textOf().orEmpty()
                val valid = isValidEmail(email)
                // Any text rejected by isValidEmail, the empty string included, gets the
                // email_error_dot message.
                _binding?.emailLayout?.setErrorState(valid, getString(R.string.email_error_dot))
            }
            _binding?.passwordLayout?.edtInput -> {
                val phoneLayout = _binding?.passwordLayout
                // No check runs for this field; on losing focus its bottom line takes
                // bottomLineColor and its label takes the error colour.
                phoneLayout?.bottomLine?.setBackgroundColor(ThemeColors.bottomLineColor())
                phoneLayout?.hintAnimator?.label?.setTextColor(ThemeColors.errorColor())
            }
        }
    }
    
    private fun setupToolbar() {
        // The toolbar view is added to the container before it is configured; its left button goes
        // through onBackPressed, so the back transition also applies.
        _binding?.menuContainer?.addView(menuToolbar)
        
        menuToolbar.setup(
            MenuToolbar.Config(
                onLeftClick = { onBackPressed() },
                title = getString(R.string.User_Profile)
            )
        )
    }
    
    private fun updateSecurityButtonText() {
        _binding?.passwordButton?.text = if (ActivityUtils.session().hasPassword()) {
            "Update Password"
        } else {
            "SET PASSWORD"
        }
    }
    
    private fun populateProviders() {
        // Existing rows are cleared first, so another call rebuilds the list instead of appending
        // duplicates.
        _binding?.providerContainer?.removeAllViews()
        val connectedProviders = ActivityUtils.session().providers
        val activityRef = WeakReference(this)
        providers.forEachIndexed { index, type ->
            val item = ProviderItem(type).apply {
                // Linear scan of the session providers array for the first object whose "provider"
                // equals this type's rawValue. With no match, email and uid stay null; entries
                // that are not JSON objects are skipped.
                val providerInfo = (0 until connectedProviders.length()).firstNotNullOfOrNull { position ->
                    connectedProviders.optJSONObject(position)?.takeIf { it.optString("provider") == type.rawValue }
                }
                email = providerInfo?.optString("email")
                uid = providerInfo?.optString("uid")
            }
            // The third argument is true only for the last type, index 1 with the two types
            // listed.
            val row = ProviderRowView(this, item, index == providers.size - 1)
            // The row holds the activity only weakly and switches to the UI thread before changing
            // the progress view; once the activity is gone the callback does nothing.
            row.showHideProgressBarCallback = { show ->
                activityRef.get()?.let { activity ->
                    activity.runOnUiThread {
                        activity.setProgressVisible(show)
                    }
                }
            }
            _binding?.providerContainer?.addView(row)
        }
    }

    /**
     * A new list is built on each read, with Google first and Apple second; that order sets the
     * row order and which row is last.
     */
    private val providers: ArrayList<ProviderItem.Type>
        get() = ArrayList(listOf(ProviderItem.Type.Google, ProviderItem.Type.Apple))
    
    /**
     * The first edit makes the button visible. After that, an invalid form dims it to half alpha
     * and stops it being clickable, e.g. a one-letter name gives alpha 0.5.
     */
    private fun updateSaveButton() {
        val enabled = isFormValid()
        _binding?.saveButton?.let { button ->
            if (button.visibility != View.VISIBLE) {
                button.visibility = View.VISIBLE
            }
            button.alpha = if (enabled) 1f else 0.5f
            button.isClickable = enabled
        }
    }
    
    /**
     * Only the name length and email format are checked; the phone field never affects validity.
     * E.g. "Al" with a well-formed email passes, while "A" fails at once.
     */
    private fun isFormValid(): Boolean {
        val nameLength = _binding?.nameLayout?.edtInput?.textOf()?.length ?: 0
        if (nameLength < minNameLength) return false
        
        // A null email Editable counts as invalid instead of being treated as empty.
        val email = _binding?.emailLayout?.edtInput?.text?.toString() ?: return false
        if (!isValidEmail(email)) return false
        
        return true
    }
    
    private val minNameLength: Int
        get() = 2
    
    private val nameError: String
        get() {
            val length = _binding?.nameLayout?.edtInput?.textOf()?.length ?: 0
            // Only a length of 1 (between 0 and minNameLength) gives the too-short text; an empty
            // field, or any other length, gives "Name is required".
            return if (length > 0 && length < minNameLength) {
                "Name is too short (minimum is ${minNameLength} characters)"
            } else {
                "Name is required"
            }
        }
    
    private fun onSaveClicked(view: View) {
        // The clicked view is not used.
        submitProfile()
    }
    
    private fun submitProfile() {
        // Validity is checked again here, so a click that reaches this method with an invalid form
        // sends nothing.
        if (!isFormValid()) return
        
        val fullName = _binding?.nameLayout?.edtInput?.textOf() ?: return
        val nameComponents = splitName(fullName)
        // A part that splitName leaves null is sent as an empty string.
        val firstName = nameComponents.first ?: ""
        val lastName = nameComponents.last ?: ""
        val email = _binding?.emailLayout?.edtInput?.textOf().orEmpty()
        val phone = _binding?.passwordLayout?.edtInput?.textOf().orEmpty()
        
        val session = ActivityUtils.session()
        
        // The body sent is
        // {"user":{"email","phone_number","roles_attributes":[{"id","first_name","last_name","role_type"}]}},
        // with id and role_type taken from the session, not from the form.
        val userJSON = JSONObject().apply {
            put("id", session.userId)
            put("first_name", firstName)
            put("last_name", lastName)
            put("role_type", session.roleType)
        }
        
        val userBody = JSONObject().apply {
            put("email", email)
            put("phone_number", phone)
            put("roles_attributes", JSONArray().apply { put(userJSON) })
        }
        
        val body = JSONObject().put("user", userBody)
        
        val activityRef = WeakReference(this)
        
        // The progress view is shown before the request starts and is hidden only inside the
        // posted callback.
        setProgressVisible(true)
        
        ActivityUtils.sessionToken().request(
            true,
            requestMethod = 2,
            endpoint = RequestType.UserProfile.rawValue,
            body = body
        ) { _, jsonGrant, error ->
            val activity = activityRef.get() ?: return@request
            val activityRef2 = WeakReference(activity)
            ActivityUtils.mainHandler().post {
                val innerActivity = activityRef2.get() ?: return@post
                innerActivity.setProgressVisible(false)
                
                // An error wins even when a grant is also present; only a null error with a
                // non-null grant counts as success, and any other case shows the generic
                // something_went_wrong message.
                if (error != null) {
                    innerActivity.showAlertDialog(
                        title = "Error",
                        message = error.message,
                        buttonTitle = "CLOSE",
                        style = DialogButton.Style.Filled.PRIMARY
                    )
                    return@post
                }
                
                if (jsonGrant != null) {
                    // On success the event is tracked and the session refreshed before the
                    // confirmation dialog appears; closing that dialog leaves the screen through
                    // onBackPressed.
                    ActivityUtils.analyticsTracker().track(AnalyticsTracker.Event.updatedUserProfile)
                    ActivityUtils.session().refresh()
                    
                    innerActivity.showAlertDialog(
                        title = "User Profile updated",
                        message = "Your profile was successfully saved.",
                        buttonTitle = "CLOSE",
                        onButtonClick = {
                            this@UserProfileActivity.onBackPressed()
                        },
                        style = DialogButton.Style.Filled.PRIMARY
                    )
                } else {
                    innerActivity.showAlertDialog(
                        title = "Error",
                        message = getString(R.string.something_went_wrong),
                        buttonTitle = "CLOSE",
                        style = DialogButton.Style.Filled.PRIMARY
                    )
                }
            }
        }
    }
    
    private fun onSecurityClicked(view: View) {
        // A user who already has a password gets the change-password screen; otherwise the
        // account-details flow opens in SetPassword mode.
        if (ActivityUtils.session().hasPassword()) {
            openChangePassword()
        } else {
            openAccountDetails()
        }
    }
    
    private fun openAccountDetails() {
        // The shared AccountFlow state is reset and its mode set before AccountDetailsViewActivity
        // starts, so the new activity starts with that state already in place.
        AccountFlow.reset()
        AccountFlow.setMode(AccountDetailsViewActivity.Mode.SetPassword)
        startActivity(Intent(this, AccountDetailsViewActivity::class.java))
        ActivityUtils.applyNavigationTransition(this)
    }
    
    private fun openChangePassword() {
        startActivity(Intent(this, ChangePasswordActivity::class.java))
        ActivityUtils.applyNavigationTransition(this)
    }
    
    /**
     * GONE rather than INVISIBLE, so the hidden progress container takes no layout space; nothing
     * happens if the binding or container is absent.
     */
    private fun setProgressVisible(show: Boolean) {
        _binding?.progressView?.progressContainer?.let { progressContainer ->
            progressContainer.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
    
    companion object

}
