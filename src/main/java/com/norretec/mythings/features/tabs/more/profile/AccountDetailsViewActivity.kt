/*
 * Collects an email and a password of at least 8 characters and sends them as a JSON profile
 * request. The mode, the optional account and the done action come from AccountDetailsConfig when
 * the activity object is built. Text watchers enable the toolbar Save action only while both
 * fields are valid, and leaving a field shows its validation error. Saving shows a progress
 * overlay and hands the response to PasswordSetCallback. That callback hides the overlay, reports
 * the outcome and may run onDone.
 */
package com.norretec.mythings.features.tabs.more.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import accountdetails.AccountDetailsConfig
import account.AccountInfo
import account.titleTextColor
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import api.ApiEndpoint
import databinding.AccountDetailsViewBinding
import theme.TextStyle
import theme.TextStyles
import theme.ThemeColors
import theme.ViewStyler
import org.json.JSONObject
import textutils.QuantityTextUtils
import analytics.Analytics
import toolbar.MenuToolbar
import utils.ActivityUtils
import java.lang.ref.WeakReference

class AccountDetailsViewActivity : BaseActivity() {
    private lateinit var binding: AccountDetailsViewBinding
    private lateinit var menuToolbar: MenuToolbar
    /**
     * These three values are read once at construction, before onCreate, and stay fixed for the
     * screen's lifetime.
     */
    private val mode: Mode = AccountDetailsConfig.mode()
    private val account: AccountInfo? = AccountDetailsConfig.account()
    /**
     * Public so that PasswordSetCallback can run it after a successful save; when null, nothing
     * extra happens.
     */
    val onDone: (() -> Unit)? = AccountDetailsConfig.onDoneAction()

    /**
     * SetPassword hides the header and the email field, leaving only the password visible. Save
     * still requires a valid email, so in that mode the prefilled email alone has to pass
     * validation.
     */
    enum class Mode {
        DisconnectAccount,
        SetPassword;

        val screenTitle: String
            get() = when (this) {
                DisconnectAccount -> "Unlink Account"
                SetPassword -> "Set Password"
            }

        val shouldHideHeaderAndEmail: Boolean
            get() = when (this) {
                DisconnectAccount -> false
                SetPassword -> true
            }
    }

    /**
     * binding and menuToolbar are lateinit and setupViews uses both, so they must be assigned
     * before it runs.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = AccountDetailsViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        menuToolbar = MenuToolbar(this)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        ActivityUtils.onScreenResumed(this, true)
        Analytics.logScreen("AccountDetailsViewActivity")
    }

    /**
     * PasswordSetCallback also calls this after a successful save, so both paths close the screen
     * and notify ActivityUtils.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        ActivityUtils.onScreenClosed(this)
    }

    /**
     * Each input gets a focus listener that shows validation state and a text watcher that
     * re-evaluates the Save action.
     */
    private fun setupFocusListeners() {
        setFocusListener(binding.emailInputLayout.getEdtInput())
        setFocusListener(binding.passwordInputLayout.getEdtInput())
        addTextWatcher(binding.emailInputLayout.getEdtInput())
        addTextWatcher(binding.passwordInputLayout.getEdtInput())
    }

    /**
     * Save starts disabled. The prefilled email is set before the watchers are attached, so it
     * does not trigger them, and Save stays disabled until the user edits a field.
     */
    private fun setupViews() {
        setupToolbar()
        updateEmailVisibility()
        ViewStyler.applyTextStyle(
            textView = binding.titleTextView,
            textSpec = TextStyles.titleStyle(
                styleName = TextStyle.Footnote
            ),
            color = ThemeColors.titleTextColor()
        )
        binding.titleTextView.visibility =
            if (mode.shouldHideHeaderAndEmail) View.GONE else View.VISIBLE
        // The header text depends only on whether an account was supplied, not on the mode; in
        // SetPassword mode it is hidden anyway.
        binding.titleTextView.text = if (account != null) {
            "You must set an email address and password for your Tidybox account before unlinking connected account."
        } else {
            "Set a password for your Tidybox account."
        }
        ViewStyler.applyTextStyle(
            textView = binding.emailInputLayout.getEdtInput(),
            textSpec = TextStyles.bodyStyle(
                styleName = TextStyle.Subhead1
            ),
            color = ThemeColors.inputTextColor()
        )
        ViewStyler.applyTextStyle(
            textView = binding.passwordInputLayout.getEdtInput(),
            textSpec = TextStyles.bodyStyle(
                styleName = TextStyle.Subhead1
            ),
            color = ThemeColors.inputTextColor()
        )
        menuToolbar.setActionEnabled(false)
        setupFocusListeners()
    }

    /**
     * Only onTextChanged does work. Each keystroke in either field re-checks both fields through
     * isSaveEnabled.
     */
    private fun addTextWatcher(text: EditText?) {
        text?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) = Unit

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                menuToolbar.setActionEnabled(isSaveEnabled())
            }
        })
    }

    /**
     * For example, a valid email with a 7-character password gives false, and typing one more
     * character makes it true.
     */
    private fun isSaveEnabled(): Boolean {
        val isEmailValid = QuantityTextUtils.isValidEmail(
            QuantityTextUtils.textOf(binding.emailInputLayout.getEdtInput())
        )
        val isPasswordValid = isPasswordLongEnough(
            password = QuantityTextUtils.textOf(binding.passwordInputLayout.getEdtInput())
        )
        return isEmailValid && isPasswordValid
    }

    private fun isPasswordLongEnough(password: String): Boolean = password.length >= 8

    private fun setFocusListener(text: EditText?) {
        text?.setOnFocusChangeListener { view, hasFocus ->
            onFocusChanged(text, view, hasFocus)
        }
    }

    /**
     * Gaining focus resets a field to the success state, and the password field also gets its
     * default info. Losing focus validates the field that was just left. The when compares the
     * given EditText with the binding's inputs, so any other view falls through unchanged.
     */
    private fun onFocusChanged(
        text: EditText?,
        view: View?,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            when (text) {
                binding.emailInputLayout.getEdtInput() -> {
                    binding.emailInputLayout.showSuccess()
                }

                binding.passwordInputLayout.getEdtInput() -> {
                    binding.passwordInputLayout.run {
                        showSuccess()
                        showDefaultInfo()
                    }
                }
            }
        } else {
            when (text) {
                binding.emailInputLayout.getEdtInput() -> {
                    val isEmailValid = QuantityTextUtils.isValidEmail(
                        email = QuantityTextUtils.textOf(
                            binding.emailInputLayout.getEdtInput()
                        )
                    )
                    binding.emailInputLayout.showValidation(
                        isValid = isEmailValid,
                        errorText = getString(R.string.email_error_dot)
                    )
                }

                binding.passwordInputLayout.getEdtInput() -> {
                    // This repeats the 8-character rule of isPasswordLongEnough inline. Changing
                    // one without the other makes the field error and the Save state disagree.
                    val isPasswordValid =
                        QuantityTextUtils.textOf(
                            binding.passwordInputLayout.getEdtInput()
                        )
                            .length >= 8
                    binding.passwordInputLayout.showValidation(
                        isValid = isPasswordValid,
                        errorText = getString(R.string.password_length_error_dot)
                    )
                }
            }
        }
    }

    /**
     * With no account, the email stored in user preferences is prefilled. With an account, its
     * email is used if non-null; otherwise the field keeps its current text.
     */
    private fun updateEmailVisibility() {
        val accountEmail: String? = account?.email
        if (account == null) {
            setEmailText(
                ActivityUtils.userPreferences().userEmail()
            )
        } else {
            if (accountEmail != null) {
                setEmailText(accountEmail)
            }
        }
        // Hiding also clears clickable and focusable on the layout, and the visible branch
        // restores them, so the two branches must stay in step.
        if (mode.shouldHideHeaderAndEmail) {
            binding.emailInputLayout.visibility = View.GONE
            binding.emailInputLayout.isClickable = false
            binding.emailInputLayout.isFocusable = false
            return
        }
        binding.emailInputLayout.visibility = View.VISIBLE
        binding.emailInputLayout.isClickable = true
        binding.emailInputLayout.isFocusable = true
    }

    private fun setEmailText(text: String) {
        binding.emailInputLayout.getEdtInput().setText(text)
    }

    /**
     * Re-checks the current text instead of relying on the toolbar's enabled state, so a tap with
     * invalid input sends nothing.
     */
    private fun onSaveClicked() {
        if (!isSaveEnabled()) {
            return
        }
        val email = QuantityTextUtils.textOf(binding.emailInputLayout.getEdtInput())
        val password = QuantityTextUtils.textOf(binding.passwordInputLayout.getEdtInput())
        // The body nests the fields under "user", and the third key repeats the password as a
        // confirmation value.
        val requestBody = JSONObject().apply {
            put(
                "user",
                JSONObject().apply {
                    put("email", email)
                    put("password", password)
                    put("password_confiramtion", password)
                }
            )
        }
        // The callback gets only a weak reference, so a pending request does not keep a closed
        // screen alive.
        val reference = WeakReference(this)
        // The overlay stays visible until PasswordSetCallback hides it on the main thread.
        setProgressVisible(isVisible = true)
        val path = ApiEndpoint.UserProfile.rawValue
        ActivityUtils.apiClient().sendJsonRequest(
            usePrimaryEnv = true,
            apiVersion = 2,
            apiPathOrUrl = path,
            requestBody = requestBody,
            callback = PasswordSetCallback(reference, this)
        )
    }

    /**
     * The cross icon goes through onBackPressed, so closing from the toolbar and the system back
     * both finish the screen and notify ActivityUtils.
     */
    private fun setupToolbar() {
        binding.toolbarContainer.addView(menuToolbar)
        menuToolbar.setNavigationItem(
            leftButton = MenuToolbar.NavigationItem(
                drawableResId = R.drawable.menu_cross_icon,
                onClick = { onBackPressed() },
                titleText = mode.screenTitle
            )
        )
        menuToolbar.addActionItem(
            button = MenuToolbar.ActionItem(
                buttonText = getString(R.string.save),
                onClick = { onSaveClicked() }
            )
        )
    }

    /**
     * Internal so that PasswordSetCallback can hide the overlay.
     */
    internal fun setProgressVisible(isVisible: Boolean) {
        binding.progressOverlay.progressView.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }
}
