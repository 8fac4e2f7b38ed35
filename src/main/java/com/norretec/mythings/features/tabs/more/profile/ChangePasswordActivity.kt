/*
 * Lets a signed-in user change their password from two input fields, and request a reset email
 * through a tappable link. onCreate inflates the binding and creates the toolbar before setupViews
 * styles the inputs, wires the listeners, and disables Save until both fields hold at least eight
 * characters. Save runs submitPasswordChange and the link runs sendPasswordResetRequest. Each
 * builds a JSON body with the current user's email, sends it through the shared API client while
 * the loading overlay is shown, then hides the overlay on the main thread and opens a result
 * dialog.
 */
package com.norretec.mythings.features.tabs.more.profile

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText

import com.norretec.mythings.R
import com.norretec.mythings.customui.edittext.CustomTextInputLayout
import com.norretec.mythings.features.base.activity.BaseActivity

import api.ApiEndpoint

import databinding.ChangePasswordBinding

import java.lang.ref.WeakReference

import theme.ThemeColors
import theme.TextStyle
import theme.TextStyles
import theme.ViewStyler

import org.json.JSONObject

import extensions.textValue

import dialog.DialogButton
import dialog.DialogHelper

import analytics.Analytics

import toolbar.MenuToolbar

import utils.ActivityUtils

class ChangePasswordActivity : BaseActivity() {

    private var viewBinding: ChangePasswordBinding? = null
    /**
     * Throws if read before onCreate assigns viewBinding. It is only used in onCreate, right after
     * inflation; every other getter goes through the nullable viewBinding and safe calls.
     */
    private val binding get() = viewBinding!!

    private val menuContainer get() = viewBinding?.toolbarContainer

    private lateinit var menuToolbar: MenuToolbar

    /**
     * These getters re-read the binding on every access rather than caching views.
     */
    private val currentPasswordLayout
        get() = viewBinding?.inputCurrentPassword
    private val newPasswordLayout get() = viewBinding?.inputNewPassword
    private val currentPasswordInput get() = currentPasswordLayout?.getEdtInput()

    private val newPasswordInput get() = newPasswordLayout?.getEdtInput()

    private val forgotPasswordView get() = viewBinding?.txtForgotPassword

    private val overlayLayout get() = viewBinding?.loader?.progressContainer


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ChangePasswordBinding.inflate(layoutInflater)
        // The toolbar must exist before setupViews runs, because setupToolbar adds it to the
        // container and setupViews disables its action. Reading the lateinit earlier would throw.
        menuToolbar = MenuToolbar(this)
        setContentView(binding.root)
        setupViews()

    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("ChangePasswordActivity")
        ActivityUtils.applyStatusBarStyle(this,true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ActivityUtils.applyBackTransition(this)
    }

    private fun setupViews() {
        setupToolbar()
        currentPasswordInput?.let {
            ViewStyler.applyStyle(it, TextStyles.styleFor(TextStyle.Subhead1), ThemeColors.textPrimary())
        }
        currentPasswordLayout?.setDefaultState()

        newPasswordInput?.let {
            ViewStyler.applyStyle(it, TextStyles.styleFor(TextStyle.Subhead1), ThemeColors.textPrimary())
        }
        newPasswordLayout?.setDefaultState()
        forgotPasswordView?.let {
            ViewStyler.applyStyle(it, TextStyles.styleFor(TextStyle.Subhead2), ThemeColors.textSecondary())
        }
        setupForgotPasswordText()
        // Save starts disabled; only the text watchers enable it again.
        menuToolbar.setActionEnabled(false)
        attachInputListeners()
    }

    private fun attachInputListeners() {
        attachFocusListener(currentPasswordInput)
        attachFocusListener(newPasswordInput)
        addButtonStateWatcher(currentPasswordInput)
        addButtonStateWatcher(newPasswordInput)
    }

    private fun addButtonStateWatcher(editText: EditText?) {
        editText?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Both fields are checked on every keystroke, so the action state depends on the pair.
            // For example, with the current password at 8 characters and the new one at 7, Save
            // stays off until the eighth character is typed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                menuToolbar.setActionEnabled(isFormValid())
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })
    }

    private fun attachFocusListener(editText: EditText?) {
        // Gaining focus only switches the layout to its focused state. The length error is shown
        // only when a field loses focus, never while typing.
        editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The captured field is matched against the live getter values to decide which
                // layout to update.
                when (editText) {
                    currentPasswordInput -> currentPasswordLayout?.setFocusedState()
                    newPasswordInput -> newPasswordLayout?.setFocusedState()
                }
            } else {
                when (editText) {
                    currentPasswordInput -> {
                        val isValid = isPasswordLengthValid(
                            currentPasswordInput?.textValue()
                        )
                        currentPasswordLayout?.setValidationState(
                            isValid,
                            getString(R.string.password_length_error_dot)
                        )
                    }
                    newPasswordInput -> {
                        val isValid = isPasswordLengthValid(
                            newPasswordInput?.textValue()
                        )
                        newPasswordLayout?.setValidationState(
                            isValid,
                            getString(R.string.password_length_error_dot)
                        )
                    }
                }
            }
        }
    }

    /**
     * A null password counts as length 0 and fails. Exactly 8 characters passes and 7 fails.
     */
    private fun isPasswordLengthValid(password: String?): Boolean {
        val length = password?.length ?: 0
        return length >= 8
    }

    /**
     * orEmpty turns a missing field into an empty string, which fails the length check. The two
     * passwords are not compared with each other.
     */
    private fun isFormValid(): Boolean {
        val currentPassword = currentPasswordInput?.textValue().orEmpty()
        val newPassword = newPasswordInput?.textValue().orEmpty()

        val currentValid = isPasswordLengthValid(currentPassword)
        val newValid = isPasswordLengthValid(newPassword)

        return currentValid && newValid
    }

    /**
     * Sends a body of the form {"user":{"email":...}} to the UserPassword endpoint, using the
     * signed-in user's email.
     */
    private fun sendPasswordResetRequest() {
        val root = JSONObject()
        val user = JSONObject()
        user.put("email", ActivityUtils.currentUser().email)
        root.put("user", user)
        // The callback holds only a weak reference, so a pending request does not keep a closed
        // activity alive. If the activity is gone, the result is dropped.
        val weakThis = WeakReference(this)
        setOverlayVisible(true)
        ActivityUtils.apiClient().send(
            useBasicAuth = true,
            method = 1,
            endpoint = ApiEndpoint.UserPassword.rawValue,
            root = root
        ) { _, json, error ->
            weakThis.get()?.let { activity ->
                // Only a weak reference is handed to the main thread
                val innerWeakSelf = WeakReference(activity)
                // Overlay and dialog changes are made inside this posted block on the main handler
                // rather than in the client callback.
                ActivityUtils.mainHandler().post {
                    val self = innerWeakSelf.get() ?: return@post
                    self.setOverlayVisible(false)
                    val meta = json?.optJSONObject("meta")
                    // Success requires meta.success to be true. A missing response, a missing meta
                    // object or a false flag all lead to the error alert, which uses the error's
                    // message if present and the generic text otherwise.
                    if (meta?.optBoolean("success", false) == true) {
                        self.showResetDialog()
                    } else {
                        self.showAlertDialog(
                            "Error",
                            error?.errorMessage ?: getString(R.string.something_went_wrong),
                            "CLOSE",
                            DialogButton.Style.Secondary
                        )
                    }
                }
            }
        }
    }

    private fun setupForgotPasswordText() {
        val textBuilder = SpannableStringBuilder(getString(R.string.forgot_password_text))
        // With INCLUSIVE_EXCLUSIVE, text later appended at the end falls outside this span. The
        // appended link therefore keeps its own colour from the clickable span rather than the
        // primary colour.
        textBuilder.setSpan(
            ForegroundColorSpan(ThemeColors.textPrimary()),
            0,
            textBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                sendPasswordResetRequest()
            }

            // Replaces the default link look with no underline, the accent colour, and the
            // Subhead2 typeface, falling back to bold if no font is returned.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                val font = TextStyles.fontFor(TextStyle.Subhead2)
                ds.color = ThemeColors.accent()
                ds.typeface = font?.typeface ?: android.graphics.Typeface.DEFAULT_BOLD
            }
        }

        textBuilder.append(
            getString(R.string.reset_it_now),
            clickableSpan,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod, taps on the text would not reach the clickable span, and the
        // reset request would never fire.
        forgotPasswordView?.movementMethod = LinkMovementMethod.getInstance()
        forgotPasswordView?.text = textBuilder
    }

    private fun submitPasswordChange() {
        // The validity check is repeated here, so a Save tap does nothing unless both fields pass
        // the length rule.
        if (!isFormValid()) return

        ActivityUtils.hideKeyboard(this)

        val currentPassword = currentPasswordInput?.textValue()
        val newPassword = newPasswordInput?.textValue()

        // The confirmation field is filled with the new password itself, so the user types it only
        // once.
        val user = JSONObject().apply {
            put("email", ActivityUtils.currentUser().email)
            put("current_password", currentPassword)
            put("password", newPassword)
            put("password_confiramtion", newPassword)
        }
        val meta = JSONObject().put("user", user)

        val weakThis = WeakReference(this)
        setOverlayVisible(true)

        ActivityUtils.apiClient().send(
            useBasicAuth = true,
            method = 2,
            endpoint = ApiEndpoint.UserProfile.rawValue,
            root = meta
        ) { _, json, error ->
            weakThis.get()?.let { activity ->
                // Only a weak reference is handed to the main thread
                val innerWeakSelf = WeakReference(activity)
                ActivityUtils.mainHandler().post {
                    val self = innerWeakSelf.get() ?: return@post
                    self.setOverlayVisible(false)
                    // Branch order matters. An error wins even if JSON also arrived. Any non-null
                    // JSON without an error is treated as success, whatever its contents. Neither
                    // value present gives the generic error.
                    when {
                        error != null -> self.showAlertDialog(
                            title = "Error",
                            message = error.errorMessage,
                            positiveButton = "CLOSE",
                            theme = DialogButton.Style.Secondary
                        )

                        json != null -> self.showAlertDialog(
                            title = "Change Password",
                            message = "Password successfully changed.",
                            positiveButton = "CLOSE",
                            theme = DialogButton.Style.Secondary
                        ) {
                            // Dismissing the success dialog leaves the screen through
                            // onBackPressed, which also applies the back transition.
                            self.onBackPressed()
                        }

                        else -> self.showAlertDialog(
                            title = "Error",
                            message = getString(R.string.something_went_wrong),
                            positiveButton = "CLOSE",
                            theme = DialogButton.Style.Secondary
                        )
                    }
                }
            }
        }
    }

    /**
     * The cross icon closes the screen with the same back transition as the system back button,
     * and the Save text item triggers submission.
     */
    private fun setupToolbar() {
        menuContainer?.addView(menuToolbar)
        menuToolbar.setNavigationItem(
            MenuToolbar.IconItem(
                iconId = R.drawable.menu_cross_icon,
                onClick = { onBackPressed() },
                title = getString(R.string.update_password)
            )
        )
        menuToolbar.addActionItem(
            MenuToolbar.TextItem(title = getString(R.string.save),
                onClick = { submitPasswordChange() })
        )
    }

    private fun setOverlayVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden overlay takes up no layout space.
        overlayLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Builds the reset confirmation text from the alert string in the primary colour, followed by
     * the user's email in bold, and shows it with a single GOT IT button.
     */
    private fun showResetDialog() {
        val message = SpannableStringBuilder().apply {
            append(getString(R.string.alert_text_string).let {
                SpannableStringBuilder(it).apply {
                    setSpan(
                        ForegroundColorSpan(ThemeColors.textPrimary()),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            })
            val emailSegment = SpannableStringBuilder(ActivityUtils.currentUser().email)
            emailSegment.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                emailSegment.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(emailSegment)
        }
        val buttons = arrayListOf(
            DialogButton(
                "GOT IT",
                DialogButton.Style.Primary,
                null
            )
        )
        DialogHelper.showDialog(this, "Reset Password", message = message, buttons = buttons)
    }



}
