/*
 * Lets the user ask for a password reset email. The reset button starts disabled and is re-enabled
 * as the user types, only while the email text is valid. Tapping it validates again, shows the
 * progress bar, locks the inputs and calls SubscriptionFetcher.requestPasswordReset. The result is
 * handled on the UI thread, where the inputs are unlocked and an alert is shown. Listeners and the
 * request callback reach the activity through WeakReference and do nothing once it is gone.
 */
package com.norretec.mythings.features.startup.firsttimeux.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import aj.SubscriptionFetcher
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import id.ActivityForgotPasswordBinding
import java.lang.ref.WeakReference
import jd.TextStyle
import jd.TextStyles
import jd.ThemeColors
import jd.ViewStyler
import qd.QuantityTextUtils
import vi.Analytics
import zi.ActivityUtils

/**
 * Activity allowing the user to reset its password.
 *
 * @see ActivityForgotPasswordBinding for the associated layout
 */
class ForgotPasswordActivity : BaseActivity() {

    companion object


    // region Properties

    private var binding: ActivityForgotPasswordBinding? = null
    /**
     * Throws if used before onCreate inflates the binding or after onDestroy clears it. Code that
     * may run late, such as showProgress and setInputEnabled, checks binding first instead.
     */
    private val requireBinding: ActivityForgotPasswordBinding
        get() = binding!!

    // endregion


    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)

        // Must run after setContentView, because setSubmitEnabled goes through requireBinding.
        setSubmitEnabled(false)
        bindTexts()
        watchEmailField(requireBinding.emailEditText)
        setupFocusListener(requireBinding.emailEditText)

        // Tapping empty space in the content layout hides the keyboard and drops focus from the
        // email field.
        val wr = WeakReference(this)
        requireBinding.contentLayout.setOnClickListener {
            wr.get()?.let { fr -> fr.dismissKeyboard() }
        }

        requireBinding.resetPasswordButton.setOnClickListener {
            wr.get()?.let { fr -> fr.submitReset() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("ForgotPasswordNewActivity")
        ActivityUtils.applyStatusBar(this, isNewStyle = true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ActivityUtils.applyBackTransition(this)
        finish()
    }

    // endregion


    // region Setup

    private fun watchEmailField(emailField: EditText) {
        emailField.addTextChangedListener(object : TextWatcher {
            val wr = WeakReference(this@ForgotPasswordActivity)
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val activity = wr.get() ?: return

                // A non-empty field switches to the Subhead1 typeface. An empty field keeps its
                // current typeface, so emptying it does not restore the original one.
                emailField.typeface = if (s?.isNotEmpty() == true) {
                    TextStyles.spec(TextStyle.Subhead1)?.typeface
                } else {
                    emailField.typeface
                }

                // The error is hidden on every keystroke. isEmailValid is used here, not
                // validateEmail, so typing only toggles the button and never shows a new error
                // message.
                activity.requireBinding.emailInputLayout.isErrorEnabled = false
                activity.setSubmitEnabled(activity.isEmailValid())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun bindTexts() {
        ViewStyler.applyStyle(
            requireBinding.resetPasswordTextView,
            TextStyles.spec(TextStyle.LargerTitle),
            ThemeColors.primary()
        )

        val textColor = ThemeColors.background()
        val backgroundColor = ThemeColors.background()
        ViewStyler.styleButton(requireBinding.resetPasswordButton, 8f, backgroundColor, textColor = textColor)
        ViewStyler.applyStyle(
            requireBinding.resetPasswordButton,
            TextStyles.spec(TextStyle.Subhead2),
            ThemeColors.accent()
        )

        ViewStyler.applyStyle(
            requireBinding.forgotPasswordDescTextView,
            TextStyles.lightSpec(TextStyle.Subhead2),
            ThemeColors.textSecondary()
        )
        requireBinding.forgotPasswordDescTextView.text = getString(R.string.forgot_password_desc)

        ViewStyler.applyStyle(
            requireBinding.proEmailAddressTextView,
            TextStyles.boldSpec(TextStyle.Subhead2),
            ThemeColors.hint()
        )
        requireBinding.proEmailAddressTextView.text = "support@company.example"

        requireBinding.backButton.setOnClickListener { onBackPressed() }
        requireBinding.proEmailAddressTextView.setOnClickListener {
            // Opens a "Reset Password" prompt that shows the email text as currently typed, which
            // may be empty or invalid.
            ActivityUtils.showPrompt(
                this,
                "Reset Password",
                QuantityTextUtils.textOf(requireBinding.emailEditText),
                null,
                false
            )
        }
    }

    private fun dismissKeyboard() {
        ActivityUtils.hideKeyboard(this)
        requireBinding.emailEditText.clearFocus()
    }

    /**
     * Checks the email without touching the error state. validateEmail, by contrast, also writes
     * the error message.
     */
    private fun isEmailValid(): Boolean =
        QuantityTextUtils.isValidEmail(QuantityTextUtils.textOf(requireBinding.emailEditText))

    private fun setupFocusListener(email: EditText?) {
        email ?: return
        // Gaining focus hides any error. Losing focus runs validateEmail, which shows the error
        // for an invalid address and sets the button state to match.
        email.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireBinding.emailInputLayout.isErrorEnabled = false
            } else {
                setSubmitEnabled(validateEmail())
            }
        }
    }

    private fun submitReset() {
        ActivityUtils.hideKeyboard(this)
        // Validation is repeated here, so an invalid address shows its error and no request is
        // sent.
        if (!validateEmail()) {
            return
        }

        val wr = WeakReference(this)
        val email = QuantityTextUtils.textOf(requireBinding.emailEditText)
        showProgress(true)
        setInputEnabled(false)

        // The callback hops to the UI thread with runOnUiThread before touching any views.
        SubscriptionFetcher.requestPasswordReset(ActivityUtils.apiClient(), email) { success, message ->
            val fragment = wr.get() ?: return@requestPasswordReset

            val innerWr = WeakReference(fragment)
            fragment.runOnUiThread {
                val activity = innerWr.get() ?: return@runOnUiThread
                activity.showProgress(false)
                activity.setInputEnabled(true)

                // A success and a server reply of the "email not found" JSON both show the same
                // instructions alert. For example, an unknown address still reads as if an email
                // is on its way.
                if (success || message?.equals(
                        "{\"email\":\"not found\"}",
                        ignoreCase = true
                    ) == true
                ) {
                    activity.showAlert(
                        "Reset Password",
                        "You will receive an email with instructions on how to reset your password in a few minutes.",
                        "Got It"
                    )
                } else if ((message ?: "").isNotBlank()) {
                    // Any other non-blank message is shown as it is. A null or blank failure
                    // message shows nothing, and only the progress bar and inputs are reset.
                    activity.showAlert(message = message)
                }
            }
        }
    }

    /**
     * A no-op once onDestroy has cleared the binding, so a late callback cannot crash here.
     */
    private fun showProgress(shown: Boolean) {
        binding ?: return

        ViewStyler.setVisible(requireBinding.progressBar.progressBarRootView, shown)
    }

    private fun setInputEnabled(enabled: Boolean) {
        binding ?: return

        requireBinding.emailEditText.isEnabled = enabled
        requireBinding.emailEditText.isClickable = enabled
        requireBinding.resetPasswordButton.isEnabled = enabled
    }

    private fun setSubmitEnabled(enable: Boolean) {
        // A disabled button is also drawn at half opacity.
        requireBinding.resetPasswordButton.alpha = if (enable) 1f else 0.5f
        requireBinding.resetPasswordButton.isEnabled = enable
    }

    private fun validateEmail(): Boolean {
        if (!QuantityTextUtils.isValidEmail(QuantityTextUtils.textOf(requireBinding.emailEditText))) {
            // On success the error text is left as it is. It is hidden elsewhere, by setting
            // isErrorEnabled to false on typing and on focus gain.
            requireBinding.emailInputLayout.error = getString(R.string.email_error)
            return false
        }
        return true
    }

    // endregion
}
