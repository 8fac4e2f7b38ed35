/*
 * Shows the re-authentication screen after a session has expired and completes it either by
 * password verification or by social sign-in. Each onStart runs setUpContent, which styles the
 * views and wires listeners. When settings lack password login but list providers, or require SSO,
 * it hides the password controls and inserts a SocialLoginView instead. Typing updates button
 * state through isFormValid, while losing focus and submitting run validatePassword, which also
 * shows errors. On success, verifyPassword updates the session and token store and shows a dialog
 * whose button notifies SessionManager and finishes the activity.
 */
package com.norretec.mythings.features.startup.sessionexpired

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import databinding.SessionExpiredBinding
import styling.TextStyle
import styling.TextStyles
import styling.ThemeColors
import styling.ViewStyler
import sociallogin.ActivityResultProvider
import sociallogin.SocialLoginView
import loginflow.AuthFlowController
import loginflow.GoogleLoginHandler
import loginflow.SocialLogin
import auth.AuthToken
import textutils.QuantityTextUtils
import dialogs.DialogButton
import dialogs.DialogHelper
import session.SessionManager
import analytics.Analytics
import core.ActivityUtils
import core.JsonUtils
import core.ServerConfig
import navigation.AuthNavigator
import authapi.SubscriptionFetcher
import flowconfig.FlowConfig
import java.lang.ref.WeakReference

class SessionExpiredActivity : BaseActivity(), ActivityResultProvider {

    private var binding: SessionExpiredBinding? = null
    /**
     * Registered at construction because AndroidX requires result launchers to be registered
     * before the activity is started. Every result is forwarded unchanged to
     * GoogleLoginHandler.shared.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            GoogleLoginHandler.shared.onActivityResult(activityResult.resultCode, activityResult.data)
        }

    /**
     * Lets sign-in code reached through ActivityResultProvider launch intents whose results come
     * back through the launcher above.
     */
    override val launcher: ActivityResultLauncher<Intent> get() = activityResultLauncher

    /**
     * The override neither handles back nor calls super, so back presses do nothing and the user
     * must verify or sign out.
     */
    override fun onBackPressed() { /* disabled */ }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SessionExpiredBinding.inflate(layoutInflater)
        setContentView(binding?.root)
    }

    override fun onResume() {
        super.onResume()
        Analytics.track("SessionExpiredActivity")
    }

    /**
     * setUpContent runs on every start, not only once in onCreate, so each return to the
     * foreground wires the views again.
     */
    override fun onStart() {
        super.onStart()
        setUpContent()
    }

    // region = Content setup -------------------------------------------------

    private fun addPasswordWatcher(editText: EditText) {
        // The watcher holds the activity only weakly and does nothing once the activity has been
        // collected.
        val w = WeakReference(this@SessionExpiredActivity)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val self = w.get() ?: return
                // With at least one character the field switches to the Subhead1 typeface. When
                // the text is empty it keeps whatever typeface it already has.
                editText.typeface = if ((s?.length ?: 0) > 0) {
                    TextStyles.instance[TextStyle.Subhead1]?.getTypeface()
                } else {
                    editText.typeface
                }
                self.passwordInputLayout?.isErrorEnabled = false
                // Typing clears any shown error and enables the buttons only while the text is
                // non-blank and at least 8 characters long; with 7 characters they stay disabled.
                self.setButtonsEnabled(self.isFormValid)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setUpContent() {
        bindTexts()
        titleView?.let { ViewStyler.apply(it, TextStyles.instance[TextStyle.Title1], ThemeColors.instance.titleColor()) }
        messageView?.let {
            ViewStyler.apply(
                it,
                TextStyles.instance.getSubtle(TextStyle.Subhead2),
                ThemeColors.instance.subtitleColor()
            )
        }
        logoutButton?.let {
            ViewStyler.apply(
                it,
                TextStyles.instance[TextStyle.Subhead2],
                ThemeColors.instance.buttonColor()
            )
        }
        subtitleView?.let {
            ViewStyler.apply(
                it,
                TextStyles.instance[TextStyle.CallOut],
                ThemeColors.instance.footerColor()
            )
        }
        passwordField?.let { addPasswordWatcher(it) }
        passwordField?.let { setupFocusListener(it) }
        // Buttons start disabled, and only typing or a focus change can enable them.
        setButtonsEnabled(false)
        // Tapping the background hides the keyboard. That also clears focus on the password field,
        // which triggers onPasswordFocusChanged.
        loginContainer?.setOnClickListener { hideKeyboard() }
        logoutButton?.setOnClickListener { startSignInFlow() }
        providersContainer?.setOnClickListener { submitPassword() }

        val providerList = ActivityUtils.settings().providers
        // Social-only mode is chosen when password login is off and at least one provider exists,
        // or when SSO is required. For example, password login off with 2 providers selects it,
        // while password login on with SSO not required keeps the password form.
        if ((!ActivityUtils.settings().hasPasswordLogin() && providerList.length() > 0) ||
            ActivityUtils.settings().isSsoRequired()
        ) {
            verifyButton?.visibility = View.GONE
            providersLayout?.visibility = View.GONE
            logoutButton?.visibility = View.GONE
            providersContainer?.visibility = View.GONE
            providersList?.visibility = View.VISIBLE
            messageView?.text = "Please sign in to proceed"
            // Entries that are not JSON objects, or whose "provider" value fromKey does not
            // recognise, are skipped without error.
            val providers = buildList<SocialLogin.Provider> {
                val len = providerList.length()
                for (i in 0 until len) {
                    (providerList.optJSONObject(i))?.let { json ->
                        json.optString("provider").orEmpty().let { name ->
                            SocialLogin.Provider.fromKey(name)?.let { add(it) }
                        }
                    }
                }
            }
            val authFlow = AuthFlowController.create(
                ActivityUtils.settings(),
                ActivityUtils.settings().accountId,
            ).apply {
                onSignOutAction = { completion -> ActivityUtils.handleSignOutCompletion(completion) }
            }
            val isRequired = ActivityUtils.settings().isSsoRequired()
            // A required SSO replaces the parsed provider list with the single SSO provider.
            val providerFinal = if (isRequired) listOf(SocialLogin.Provider.SSO) else providers
            val options = FlowConfig.Options.instance
            authFlow.clientId = options.clientId()
            authFlow.redirectUri = options.redirectUri()
            authFlow.theme = FlowConfig.Defaults.instance.theme()
            val socialLoginView = SocialLoginView(this).apply {
                hidesOrSeparator = true
                this.providers = providerFinal
                config = authFlow
                setUp(SocialLoginView.Mode.SessionExpired)
            }
            // Existing children are removed first so a repeated onStart does not stack a second
            // SocialLoginView.
            providersList?.removeAllViews()
            providersList?.addView(socialLoginView)
            val w = WeakReference(this)
            // The progress callback may arrive off the main thread, so the loading state is
            // applied through runOnUiThread, and only while the activity is still alive.
            socialLoginView.showHideProgressBarCallback = { isShow ->
                w.get()?.let { self -> self.runOnUiThread { self.setLoading(isShow) } }
            }
        }
    }

    private fun hideKeyboard() {
        ActivityUtils.hideKeyboard(this)
        // Clearing focus fires the focus listener, which validates and may show an error under the
        // field.
        passwordField?.clearFocus()
    }

    // region = Bind -----------------------------------------------------------

    private val providersContainer get() = binding?.providersContainer
    private val logoutButton get() = binding?.logoutButton
    private val providersLayout get() = binding?.providersLayout
    private val passwordField get() = binding?.passwordField
    private val passwordInputLayout get() = binding?.passwordInputLayout
    private val messageView get() = binding?.messageTextView
    private val verifyContainer get() = verifyBinding?.root
    private val verifyBinding get() = binding?.verifyContainer
    private val titleView get() = binding?.titleTextView
    private val providersList get() = binding?.providersList
    private val loginContainer get() = binding?.loginContainer
    private val logoutButtonText get() = buttonsBinding?.logoutTextView
    private val buttonsBinding get() = binding?.buttonsContainer
    private val verifyButton get() = buttonsBinding?.verifyTextView
    private val headerText get() = buttonsBinding?.headerTextView
    private val subtitleView get() = binding?.subtitleTextView

    // endregion

    private fun startSignInFlow() = launchSignIn()

    private fun bindTexts() {
        // The logout text opens a confirmation dialog, and the verify text submits the password.
        headerText?.text = getString(R.string.session_expired)
        logoutButtonText?.text = getString(R.string.logout_str)
        verifyButton?.text = getString(R.string.verify)
        logoutButtonText?.setOnClickListener { onLogoutButtonClick(it) }
        verifyButton?.setOnClickListener { onVerifyClick(it) }
    }

    private fun onLogoutButtonClick(view: View) {
        showSignOutDialog()
    }

    private fun onVerifyClick(view: View) {
        submitPassword()
    }

    /**
     * Only length is checked: "abc12345" (8 characters) passes and "abc1234" fails.
     */
    private fun isPasswordLengthValid(password: String): Boolean = password.length >= 8

    private fun showSignOutDialog() {
        // Yes signs out through ActivityUtils with the weakly held activity, which may be null by
        // then, and then invokes SessionManager's signOutAction. Cancel has no handler.
        val w = WeakReference(this)
        val buttons = arrayListOf(
            DialogButton(title = "Cancel", style = DialogButton.Style.NEUTRAL, onTap = null),
            DialogButton(
                title = "Yes",
                style = DialogButton.Style.POSITIVE,
                onTap = {
                    ActivityUtils.signOut(w.get())
                    SessionManager.instance.signOutAction?.invoke()
                },
            )
        )
        DialogHelper.show(
            this, "Confirm",
            "Do you want to sign out?\nNOTE: All the local data will be removed, so that you can sign in to another cloud account.",
            buttons
        )
    }

    private fun verifyPassword(password: String) {
        val email = ActivityUtils.settings().email
        // An invalid stored email stops here with an alert, before any request is made or any
        // loading state is set.
        if (!QuantityTextUtils.isValidEmail(email)) {
            showAlert("Error", "Not a valid email")
            return
        }
        setLoading(true)
        val w = WeakReference(this)
        SubscriptionFetcher.fetch(
            ActivityUtils.settings(), email, password,
            ServerConfig.instance.baseUrl,
        ) { _, json, err ->
            val self = w.get() ?: return@fetch
            // Loading is cleared before the error check so both outcomes re-enable the buttons.
            self.setLoading(false)
            if (err != null) {
                self.showAlert("Error", err.message)
                return@fetch
            }
            // Every response without an error marks the session valid, whether or not it carries a
            // token.
            ActivityUtils.settings().isSessionValid = true
            val token = json?.let { JsonUtils.getString(it, "access_token") }
            // A token is stored only when the response has an access_token that differs from the
            // current one. The token is saved as "bearer" with the response's refresh_token and
            // then committed.
            if (json != null && token != null && ActivityUtils.authStore().current()?.accessToken != token) {
                val refresh = JsonUtils.getString(json, "refresh_token")
                ActivityUtils.authStore().save(AuthToken(token, "bearer", refresh))
                ActivityUtils.authStore().commit()
            }
            // Login success is reported even when the token was unchanged and nothing was saved.
            ActivityUtils.onLoginSuccess()
            val buttons = arrayListOf(
                DialogButton(
                    title = "Okay",
                    style = DialogButton.Style.POSITIVE,
                    onTap = {
                        SessionManager.instance.onPasswordVerified?.invoke(true)
                        finish()
                    },
                )
            )
            DialogHelper.show(self, "Success", "Password verification success!", buttons)
        }
    }

    private fun setupFocusListener(editText: EditText?) {
        editText?.setOnFocusChangeListener { _, hasFocus -> onPasswordFocusChanged(hasFocus) }
    }

    private fun onPasswordFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            // Losing focus runs the full validation, showing the matching error text and setting
            // the buttons from its result. Gaining focus only hides the error.
            setButtonsEnabled(validatePassword())
        } else {
            passwordInputLayout?.isErrorEnabled = false
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // While loading, the verify container is dimmed and both button texts drop to half alpha
        // and stop accepting taps.
        verifyContainer?.let { ViewStyler.setDimmed(it, isLoading) }
        val alpha = if (isLoading) 0.5f else 1f
        logoutButtonText?.apply { this.alpha = alpha; isEnabled = !isLoading }
        verifyButton?.apply { this.alpha = alpha; isEnabled = !isLoading }
    }

    private fun launchSignIn() {
        AuthNavigator.instance.openLogin(this)
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        // Disabled buttons are shown at 0.5 alpha. This also covers providersContainer, whose tap
        // submits the password.
        val alpha = if (enabled) 1f else 0.5f
        verifyButton?.alpha = alpha; verifyButton?.isEnabled = enabled
        providersContainer?.alpha = alpha; providersContainer?.isEnabled = enabled
    }

    private val isFormValid: Boolean
        get() {
            // Applies the same rules as validatePassword but without touching the error text, so
            // it can run on every keystroke.
            val password = passwordField?.let { QuantityTextUtils.getText(it) } ?: ""
            if (password.isBlank()) return false
            if (!isPasswordLengthValid(password)) return false
            return true
        }

    private fun validatePassword(): Boolean {
        val password = passwordField?.let { QuantityTextUtils.getText(it) } ?: ""
        if (password.isBlank()) {
            // A blank check comes before the length check, so an empty field shows the
            // missing-password message rather than the length message.
            passwordInputLayout?.error = getString(R.string.password_error)
            return false
        }
        if (!isPasswordLengthValid(password)) {
            passwordInputLayout?.error = getString(R.string.password_length_error)
            return false
        }
        return true
    }

    private fun submitPassword() {
        // Hiding the keyboard first clears focus, which validates once through the focus listener.
        // validatePassword then runs again and decides whether the request is made.
        hideKeyboard()
        if (!validatePassword()) return
        passwordField?.let { QuantityTextUtils.getText(it) }?.let { verifyPassword(it) }
    }

    companion object
}
