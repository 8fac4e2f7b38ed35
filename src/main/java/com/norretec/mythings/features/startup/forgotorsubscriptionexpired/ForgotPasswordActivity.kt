/*
 * Screen that takes an email address and asks the server for a password reset. Each edit re-checks
 * the address to enable or dim submit, and losing focus runs validateEmail, which also shows the
 * error text. Submitting validates the address, shows progress, locks the form and calls
 * forgotPassword with a ResetResultCallback holding a weak reference. ResetResultCallback and
 * ShowResultRunnable then call the internal setters here to unlock the form and show an alert.
 */
package com.norretec.mythings.features.startup.forgotorsubscriptionexpired

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norretec.mythings.R
import com.norretec.mythings.extensions.isValidEmail
import com.norretec.mythings.extensions.textValue
import com.norretec.mythings.features.base.activity.BaseActivity
import com.norretec.mythings.services.analytics.ScreenTracker
import com.norretec.mythings.services.helpers.appContext
import com.norretec.mythings.services.helpers.hideKeyboard
import com.norretec.mythings.services.helpers.sendSupportEmail
import com.norretec.mythings.services.network.forgotPassword
import com.norretec.mythings.theme.TextStyleKey
import com.norretec.mythings.theme.TextStyler
import com.norretec.mythings.theme.ThemeColors
import com.norretec.mythings.theme.Typography

import java.lang.ref.WeakReference

class ForgotPasswordActivity : BaseActivity() {
  /**
   * Set in setupViews from the launching intent's "ContainerVisibilityKey" extra; true hides the
   * footer.
   */
  private var containerVisible = false
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_forgot_password)
    // Submit starts dimmed and disabled until the text watcher sees a valid address.
    setSubmitEnabled(false)
    setupViews()
    val emailEditText = findViewById<TextInputEditText>(R.id.emailEditText)
    addEmailTextWatcher(emailEditText)
    setupFocusListener(emailEditText)
    // Tapping empty space hides the keyboard and clears focus, which fires the focus listener and
    // so runs validateEmail.
    findViewById<ConstraintLayout?>(R.id.rootLayout)?.setOnClickListener { clearEmailFocus() }
    findViewById<Button?>(R.id.submitButton)?.setOnClickListener { submitReset() }
  }

  override fun onResume() {
    super.onResume()
    ScreenTracker.trackScreen("ForgotPasswordActivity")
  }

  override fun onBackPressed() {
    super.onBackPressed()
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    finish()
  }

  private fun setupViews() {
    // A missing intent or missing extra both give false, which leaves the footer shown.
    containerVisible = intent?.getBooleanExtra("ContainerVisibilityKey", false) ?: false
    if (containerVisible) {
      // INVISIBLE keeps the footer's space in the layout, unlike GONE.
      findViewById<ConstraintLayout?>(R.id.footerContainer)?.visibility = View.INVISIBLE
    }

    findViewById<TextView?>(R.id.forgotPasswordTitleTextView)?.let {
      TextStyler.applyStyle(it, Typography.fontFor(TextStyleKey.Title1), ThemeColors.titleColor())
    }
    findViewById<TextView?>(R.id.footerEndLinkTextView)?.let {
      TextStyler.applyStyle(it, Typography.fontFor(TextStyleKey.Subhead2), ThemeColors.linkColor())
    }
    findViewById<TextView?>(R.id.footerStartLinkTextView)?.let {
      TextStyler.applyStyle(it, Typography.fontFor(TextStyleKey.Subhead2), ThemeColors.linkColor())
    }
    findViewById<TextView?>(R.id.footerSeparatorTextView)?.let {
      TextStyler.applyStyle(it, Typography.fontFor(TextStyleKey.Subhead2), ThemeColors.secondaryTextColor())
    }
    findViewById<Button?>(R.id.submitButton)?.let {
      TextStyler.applyStyle(it, Typography.fontFor(TextStyleKey.CallOut), ThemeColors.buttonTextColor())
    }
    findViewById<TextView?>(R.id.forgotPasswordDescTextView)?.let {
      TextStyler.applyStyle(it, Typography.bodyFontFor(TextStyleKey.Subhead1), ThemeColors.bodyTextColor())
    }
    findViewById<TextView>(R.id.forgotPasswordDescTextView).text = getString(R.string.forgot_password_desc)
    findViewById<TextView?>(R.id.proEmailAddressTextView)?.let {
      TextStyler.applyStyle(it, Typography.linkFontFor(TextStyleKey.Subhead1), ThemeColors.linkColor())
    }
    findViewById<TextView>(R.id.proEmailAddressTextView).text = "support@company.example"
    findViewById<TextView?>(R.id.footerStartLinkTextView)?.setOnClickListener { openFooterStartLink() }
    findViewById<TextView?>(R.id.footerEndLinkTextView)?.setOnClickListener { openFooterEndLink() }
    // Sends whatever is typed in the email field, even text that is not a valid address.
    findViewById<TextView?>(R.id.proEmailAddressTextView)?.setOnClickListener {
      sendSupportEmail(
        "Forgot Password",
        findViewById<TextInputEditText>(R.id.emailEditText).textValue(),
        null
      )
    }
  }

  private fun addEmailTextWatcher(editText: EditText) {
    editText.addTextChangedListener(object : TextWatcher {
      // The watcher acts only while the activity is still reachable through this weak reference;
      // once it is cleared, edits do nothing.
      private val weakSelf = WeakReference(this@ForgotPasswordActivity)
      override fun afterTextChanged(editable: Editable?) {}
      override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) {
        // Non-empty text switches the field to the Subhead1 font, while empty text keeps the
        // current typeface, so clearing the field does not switch the font back.
        weakSelf.get()?.let { self ->
          editText.typeface =
            if ((charSequence?.length ?: 0) > 0) Typography.fontFor(TextStyleKey.Subhead1)?.typeface else editText.typeface
          // Any edit hides a shown error, and submit follows isEmailValid, which checks without
          // setting error text.
          self.findViewById<TextInputLayout>(R.id.emailTextInputLayout).setErrorEnabled(false)
          self.setSubmitEnabled(self.isEmailValid())
        }
      }
    })
  }

  internal fun clearEmailFocus() {
    hideKeyboard(this)
    findViewById<TextInputEditText?>(R.id.emailEditText)?.clearFocus()
  }

  /**
   * Same check as validateEmail but never sets the error message, so it suits per-keystroke use.
   */
  internal fun isEmailValid() = findViewById<TextInputEditText>(R.id.emailEditText)
    .textValue()
    .isValidEmail()

  private fun setupFocusListener(editText: EditText?) {
    // Gaining focus hides the error so the user can edit. Losing focus runs validateEmail, which
    // may set the error and also decides submit.
    editText?.onFocusChangeListener = View.OnFocusChangeListener { _: View, hasFocus: Boolean ->
      if (hasFocus) {
        findViewById<TextInputLayout>(R.id.emailTextInputLayout).setErrorEnabled(false)
      } else {
        setSubmitEnabled(validateEmail())
      }
    }
  }

  private fun submitReset() {
    // An invalid address shows the error and returns before any network call is made.
    hideKeyboard(this)
    if (!validateEmail()) {
      return
    }
    val weakSelf = WeakReference(this)
    val email = findViewById<TextInputEditText>(R.id.emailEditText).textValue()
    // Progress stays visible and the form stays locked until ShowResultRunnable reverses both, so
    // submit cannot be pressed again while waiting.
    setProgressVisible(true)
    setFormEnabled(false)
    forgotPassword(
      appContext(),
      email,
      ResetResultCallback(reference = weakSelf)
    )
  }

  internal fun setProgressVisible(visible: Boolean) {
    findViewById<ConstraintLayout?>(R.id.progressContainer)?.visibility =
      if (visible) View.VISIBLE else View.GONE
  }

  /**
   * Enabling here sets the button's isEnabled but not its alpha; only setSubmitEnabled changes
   * alpha.
   */
  internal fun setFormEnabled(enabled: Boolean) {
    findViewById<TextInputEditText?>(R.id.emailEditText)?.isEnabled = enabled
    findViewById<TextInputEditText?>(R.id.emailEditText)?.isClickable = enabled
    findViewById<TextView?>(R.id.footerStartLinkTextView)?.isEnabled = enabled
    findViewById<TextView?>(R.id.footerEndLinkTextView)?.isEnabled = enabled
    findViewById<Button?>(R.id.submitButton)?.isEnabled = enabled
  }

  internal fun setSubmitEnabled(enabled: Boolean) {
    // 1.0 when enabled, 0.5 when disabled, so a disabled button also looks dimmed.
    val alpha = if (enabled) 1.0f else 0.5f
    findViewById<Button?>(R.id.submitButton)?.alpha = alpha
    findViewById<Button?>(R.id.submitButton)?.isEnabled = enabled
  }

  /**
   * Gives the same answer as isEmailValid, but on failure it also sets the layout's error text. It
   * never clears that error; the text watcher and focus gain do.
   */
  private fun validateEmail(): Boolean {
    if (!(findViewById<TextInputEditText>(R.id.emailEditText)
        .textValue()
        .isValidEmail())
    ) {
      findViewById<TextInputLayout>(R.id.emailTextInputLayout).error = getString(R.string.email_error)
      return false
    }
    return true
  }
}
