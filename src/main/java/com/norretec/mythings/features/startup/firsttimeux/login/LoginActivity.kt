/*
 * Runs an email-and-password sign-in screen next to a social sign-in view, then decides where the
 * user goes after a successful login. Each onStart styles the views, builds the social view and
 * attaches listeners, while text and focus listeners restyle the two inputs and enable the
 * continue button only while isFormValid passes. A tap on the button runs validateInputs, then the
 * controller's pre-login action, then its email login, and this path and the social view both end
 * in handleLoginResult. That method fetches the account, then either completes a pending action or
 * calls runRouteAfterLogin, which checks the device list for free users before going home.
 * Asynchronous callbacks reach the activity through weak references and show or hide the progress
 * overlay through setProgressVisible.
 */
package com.norretec.mythings.features.startup.firsttimeux.login

import aj.AccountStage
import aj.SubscriptionUtils
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norretec.mythings.R
import com.norretec.mythings.customui.edittext.CustomTextInputLayout
import com.norretec.mythings.customui.edittext.InputState
import com.norretec.mythings.features.base.activity.BaseActivity
import gc.AuthError
import gc.ErrorCode
import he.AuthNavigator
import id.LoginBinding
import java.lang.ref.WeakReference
import jd.TextStyle
import jd.TextStyles
import jd.ThemeColors
import jd.applyTextStyle
import jd.setRoundedBackground
import jd.setVisibleOrGone
import je.DeviceSessionStore
import ne.ActivityResultProvider
import ne.SocialLoginView
import oe.AuthFlowController
import oe.AuthProvider
import oe.DeviceInfo
import oe.GoogleLoginHandler
import oe.SessionRequest
import oe.linkColor
import qd.isValidEmail
import qd.textString
import vi.Analytics
import zi.ActivityUtils

/**
 * As an ActivityResultProvider it hands out activityLauncher, whose results are passed on to
 * GoogleLoginHandler.shared.
 */
class LoginActivity : BaseActivity(), ActivityResultProvider {

    private lateinit var binding: LoginBinding

    /**
     * A new instance is built on every onStart, and the container is emptied before adding it, so
     * it holds one social view at a time.
     */
    private var authView: SocialLoginView? = null
    /**
     * Taken once from AuthFlowController.current() when the activity is constructed; all login,
     * routing and navigation hooks in this class go through this object.
     */
    private val loginConfig: AuthFlowController = AuthFlowController.current()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onResume() {
        super.onResume()
        // The screen name passed to analytics is recorded again on every resume, not only on the
        // first one.
        Analytics.trackScreen("LogInActivityNew")
        ActivityUtils.applyWindowStyle(this, true)
    }

    override fun onStart() {
        super.onStart()

        // The button state follows whatever the fields already hold; with both fields empty,
        // isFormValid fails, so the button starts disabled at 0.5 alpha.
        updateLoginButton(isFormValid())
        setupViews()
    }

    private fun setupViews() {
        binding.welcomeTextView.applyTextStyle(TextStyles.bold(TextStyle.Headline), ThemeColors.primaryText())
        binding.loginAccountTextView.applyTextStyle(TextStyles.regular(TextStyle.Subhead2), ThemeColors.primaryText())
        binding.emailLogInTextInputLayout.edtInput.applyTextStyle(
            TextStyles.regular(TextStyle.CallOut), ThemeColors.primaryText()
        )

        binding.passwordLoginTextInputLayout.edtInput.applyTextStyle(
            TextStyles.regular(TextStyle.CallOut), ThemeColors.primaryText()
        )

        binding.forgotPasswordTextView.applyTextStyle(
            TextStyles.bold(TextStyle.Subhead2),
            ThemeColors.linkColor()
        )

        binding.logInFooterView.endTextView.applyTextStyle(
            TextStyles.bold(TextStyle.Subhead2),
            ThemeColors.linkColor()
        )

        binding.logInFooterView.startTextView.applyTextStyle(
            TextStyles.regular(TextStyle.Subhead2),
            ThemeColors.primaryText()
        )

        binding.logInButton.applyTextStyle(
            TextStyles.medium(TextStyle.Subhead2), ThemeColors.buttonText()
        )

        val colors = ThemeColors
        val enabledColor = colors.buttonBackground()
        val disabledColor = colors.buttonBackground()

        // Corner radius 8f, with disabledColor as the fill and enabledColor as the stroke.
        binding.logInButton.setRoundedBackground(
            8f,
            disabledColor,
            strokeColor = enabledColor
        )

        // Gives the password keyboard a Done key; no editor-action listener is set here, so
        // pressing Done does not start a login by itself.
        binding.passwordLoginTextInputLayout.edtInput.imeOptions = EditorInfo.IME_ACTION_DONE

        binding.logInButton.text = getString(R.string.continue_text)
        binding.logInFooterView.endTextView.text = getString(R.string.create_account)
        binding.logInFooterView.startTextView.text = getString(R.string.new_here)
        // Both inputs start in inactive colors, and the text and focus listeners later switch them
        // to active, secondary or divider colors.
        binding.emailLogInTextInputLayout.bottomLine.setBackgroundColor(colors.inputInactive())
        binding.emailLogInTextInputLayout.hintAnimator.hintView().setTextColor(colors.inputInactive())
        binding.passwordLoginTextInputLayout.bottomLine.setBackgroundColor(colors.inputInactive())
        binding.passwordLoginTextInputLayout.hintAnimator.hintView().setTextColor(colors.inputInactive())
        binding.emailLogInTextInputLayout.setBackgroundShape(R.color.pale_grey_four, 0, 0f)
        binding.passwordLoginTextInputLayout.setBackgroundShape(R.color.pale_grey_four, 0, 0f)

        // The controller is set on the view before its providers and SignIn mode are applied.
        authView = SocialLoginView(this).apply {
            setConfig(loginConfig)
        }
        authView?.setProviders(listOf(AuthProvider.Type.Apple, AuthProvider.Type.Google, AuthProvider.Type.SSO))

        authView?.setUp(SocialLoginView.Mode.SignIn)
        binding.socialLoginContainer.removeAllViews()
        binding.socialLoginContainer.addView(authView)

        // The social view's callbacks hold only a weak reference, so they do not keep a finished
        // activity alive, and a result that arrives after collection is dropped.
        val owner = WeakReference(this)
        authView?.setOnSuccessfulLogin { success, actionName, error ->
            owner.get()?.handleLoginResult(success, actionName, error)
        }

        authView?.setShowHideProgressBarCallback { progress ->
            owner.get()?.setProgressVisible(progress)
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        addTextWatcher(binding.emailLogInTextInputLayout.edtInput)
        addTextWatcher(binding.passwordLoginTextInputLayout.edtInput)
        bindFocusListener(binding.emailLogInTextInputLayout.edtInput)
        bindFocusListener(binding.passwordLoginTextInputLayout.edtInput)
        binding.forgotPasswordTextView.setOnClickListener { onHelpClick(this, it) }
        binding.navigationBar.backButton.setOnClickListener { onBackClick(this, it) }
        binding.logInButton.setOnClickListener { onLoginClick(this, it) }
        binding.logInFooterView.endTextView.setOnClickListener { onCreateAccountClick(this, it) }
    }

    private fun addTextWatcher(text: EditText) {
        // One anonymous watcher is made per field, and the field is compared by reference to
        // choose which layout to restyle.
        text.addTextChangedListener(object : TextWatcher {
            // Every edit puts the field back into SUCCESS styling, which clears an ERROR state
            // left by an earlier focus loss, and then recomputes whether the button is enabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val textLength = s?.length ?: 0

                if (text == binding.emailLogInTextInputLayout.edtInput) {
                    with(binding.emailLogInTextInputLayout) {
                        edtInput.setLines(1)
                        bottomLine.setBackgroundColor(ThemeColors.primaryText())
                        hintAnimator.hintView()
                            .setTextColor(ThemeColors.secondaryText())
                        setInfoState(InputState.SUCCESS)
                    }
                }

                if (text == binding.passwordLoginTextInputLayout.edtInput) {
                    with(binding.passwordLoginTextInputLayout) {
                        bottomLine.setBackgroundColor(ThemeColors.primaryText())
                        hintAnimator.hintView()
                            .setTextColor(ThemeColors.secondaryText())
                        setInfoState(InputState.SUCCESS)
                        // The show/hide password icon is only offered once something was typed
                        endIcon.visibility =
                            if (textLength > 0) View.VISIBLE else View.GONE
                    }
                }

                updateLoginButton(isFormValid())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Checks the fields silently and returns false at the first failing rule. For example, a valid
     * email with "secret1" (7 characters) fails, and with "secret12" it passes.
     */
    private fun isFormValid(): Boolean {
        val email = binding.emailLogInTextInputLayout.edtInput.textString()
        val prefs = binding.passwordLoginTextInputLayout.edtInput.textString()

        if (!email.isValidEmail()) return false
        // A password of eight spaces fails here as blank, before the length rule is reached.
        if (prefs.isBlank()) return false
        if (!isPasswordLongEnough(prefs)) return false
        return true
    }

    private fun isPasswordLongEnough(password: String): Boolean {
        return password.length >= 8
    }

    /**
     * Unlike isFormValid, the path starting here reports the first problem on the field itself
     * before anything is sent.
     */
    private fun attemptLogin() {
        if (!validateInputs()) return

        val email = binding.emailLogInTextInputLayout.edtInput.textString()
        val password = binding.passwordLoginTextInputLayout.edtInput.textString()

        if (email.isBlank() && password.isBlank()) return

        val owner = WeakReference(this)
        // The overlay is shown before the pre-login step and hidden when that step denies or
        // fails. On success it stays up until handleLoginResult or a later callback hides it.
        setProgressVisible(true)
        // Email and password are read before the asynchronous call, so edits made during the call
        // do not change the credentials that are sent.
        loginConfig.preLoginAction()?.invoke { allowed, error ->
            val activity = owner.get() ?: return@invoke
            if (!allowed || error != null) {
                activity.setProgressVisible(false)
                return@invoke
            }
            val ref = WeakReference(activity)
            loginConfig.emailLogin()?.invoke(email, password) { success, actionName, error ->
                ref.get()?.handleLoginResult(success, actionName, error)
            }
        }
    }

    /**
     * Applies the same three rules in the same order as isFormValid, but sets an error on the
     * first failing EditText and stops, so only one message appears at a time.
     */
    private fun validateInputs(): Boolean {
        val email = binding.emailLogInTextInputLayout.edtInput.textString()
        val password = binding.passwordLoginTextInputLayout.edtInput.textString()

        if (!email.isValidEmail()) {
            binding.emailLogInTextInputLayout.edtInput.error = getString(R.string.email_error)
            return false
        }

        if (password.isBlank()) {
            binding.passwordLoginTextInputLayout.edtInput.error = getString(R.string.password_error)
            return false
        }

        if (!isPasswordLongEnough(password)) {
            binding.passwordLoginTextInputLayout.edtInput.error = getString(R.string.password_length_error)
            return false
        }

        return true
    }

    private fun bindFocusListener(text: EditText) {
        addFocusListener(text)
    }

    /**
     * Gaining focus clears the error text, switches to active colors, floats the hint and sets
     * SUCCESS. Losing focus validates the field and either shows an error or returns it to divider
     * and secondary colors.
     */
    private fun addFocusListener(text: EditText?) {
        text?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                when {
                    text == binding.emailLogInTextInputLayout.edtInput -> {
                        with(binding.emailLogInTextInputLayout) {
                            errorText.text = null
                            bottomLine.setBackgroundColor(ThemeColors.primaryText())
                            hintAnimator.hintView()
                                .setTextColor(ThemeColors.primaryText())
                            hintAnimator.setFloating(true)
                            setInfoState(InputState.SUCCESS)
                        }
                    }

                    text == binding.passwordLoginTextInputLayout.edtInput -> {
                        with(binding.passwordLoginTextInputLayout) {
                            errorText.text = null
                            bottomLine.setBackgroundColor(ThemeColors.primaryText())
                            hintAnimator.hintView()
                                .setTextColor(ThemeColors.primaryText())
                            hintAnimator.setFloating(true)
                            setInfoState(InputState.SUCCESS)
                            // Sets the pair of drawables for the end icon and passes the layout to
                            // toggleVisibility when the icon is tapped.
                            setEndIconAction(R.drawable.visibility_off_icon, R.drawable.visibility_icon) {
                                toggleVisibility(it)
                            }
                        }
                    }
                }
            } else {
                when {
                    text == binding.emailLogInTextInputLayout.edtInput -> {
                        val isValid = binding.emailLogInTextInputLayout.edtInput.textString().isValidEmail()
                        if (!isValid) {
                            binding.emailLogInTextInputLayout.errorText.text = getString(R.string.email_error_dot)
                            binding.emailLogInTextInputLayout.setInfoState(InputState.ERROR)
                        } else {
                            with(binding.emailLogInTextInputLayout) {
                                bottomLine.setBackgroundColor(ThemeColors.divider())
                                hintAnimator.hintView().setTextColor(ThemeColors.secondaryText())
                            }
                        }
                    }

                    text == binding.passwordLoginTextInputLayout.edtInput -> {
                        // Uses the same 8-character threshold as isPasswordLongEnough, but an
                        // empty password is not treated apart: leaving the field empty gives 0 >=
                        // 8, which is false, so the length error appears.
                        val isValid = binding.passwordLoginTextInputLayout.edtInput.textString().length >= 8
                        if (!isValid) {
                            binding.passwordLoginTextInputLayout.errorText.text =
                                getString(R.string.password_length_error_dot)
                            binding.passwordLoginTextInputLayout.setInfoState(InputState.ERROR)
                        } else {
                            with(binding.passwordLoginTextInputLayout) {
                                bottomLine.setBackgroundColor(ThemeColors.divider())
                                hintAnimator.hintView().setTextColor(ThemeColors.secondaryText())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The selected end icon means the password is shown. inputType and transformationMethod are
     * switched together so that both the keyboard variant and the displayed characters change.
     */
    private fun toggleVisibility(input: CustomTextInputLayout) {
        if (input.isEndIconSelected) {
            input.edtInput.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            input.edtInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            input.edtInput.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            input.edtInput.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    /**
     * Checks in a fixed order: a SuperAdminNotSupported error first, then a non-null actionName
     * shown as the alert message, then the success flag. An error with any other code and a null
     * actionName falls through to the success check.
     */
    private fun handleLoginResult(
        success: Boolean,
        actionName: String?,
        error: AuthError?
    ) {
        if (error != null && error.errorCode() == ErrorCode.SuperAdminNotSupported) {
            setProgressVisible(false)
            val callback = loginConfig.superAdminHandler()
            // The handler receives the email as currently typed together with this activity.
            callback?.invoke(binding.emailLogInTextInputLayout.edtInput.textString(), this)
            return
        }

        actionName?.let {
            setProgressVisible(false)
            showError(it)
            return
        }

        val owner = WeakReference(this)
        if (success) {
            val activity = owner.get() ?: return
            // A fetch error hides the overlay and shows the error's message. Only a fetch without
            // error records AccountStage.Login and continues.
            activity.loginConfig.fetchAccount { apiData, error ->
                error?.let {
                    activity.setProgressVisible(false)
                    activity.showError(it.errorMessage())
                    return@fetchAccount
                }
                ActivityUtils.userPreferences().setAccountStage(AccountStage.Login)
                val sessionRequest = SessionRequest()
                val sessionFlow = activity.loginConfig.account()
                val url = sessionFlow?.pendingAction(sessionRequest)
                // When a pending action exists, the navigator is told first, then the controller
                // completes with the same sessionRequest and this activity finishes. Otherwise the
                // login is finished and the post-login route runs.
                if (url != null) {
                    AuthNavigator.onPendingAction(activity)
                    activity.loginConfig.withActivity { host ->
                        activity.setProgressVisible(false)
                        activity.loginConfig.complete(host, sessionRequest)
                        activity.finish()
                    }
                } else {
                    AuthNavigator.finishLogin(activity.loginConfig)
                    activity.runRouteAfterLogin()
                }
            }
        } else {
            setProgressVisible(false)
            showError("Something went wrong. Please try again later.")
        }
    }

    /**
     * The value named subscription is really the free-user flag. A missing user, missing
     * subscription info or missing plan gives false, so such users take the direct route home.
     */
    private fun runRouteAfterLogin() {
        val subscription = loginConfig.currentUser()
            ?.subscriptionInfo()
            ?.let { SubscriptionUtils.toPlan(it) }
            ?.isFreeUser() ?: false

        // Users who are not free hide the overlay, run the login-completion hook and then the home
        // navigator, both only if the controller provides them.
        if (!subscription) {
            setProgressVisible(false)
            val nextRoute = loginConfig.loginCompletion()
            nextRoute?.invoke()
            val navigator = loginConfig.homeNavigator()
            navigator?.invoke(this)
            return
        }

        // Free users: check the registered devices before continuing
        val owner = WeakReference(this)
        val ds = loginConfig.deviceFetcher()
        // The overlay is hidden as soon as the device response arrives, whatever the outcome.
        ds?.invoke { rp, error ->
            val activity = owner.get() ?: return@invoke
            activity.setProgressVisible(false)
            if (error != null) {
                AuthNavigator.showAlert(
                    this, "Error",
                    error.errorMessage()
                )
            } else {
                val jsonArray = rp?.optJSONArray("devices")
                // Two or more entries open the device list, and fewer entries or no "devices"
                // array go home. Entries that are not JSON objects are skipped, so an array of
                // three with one string stores two DeviceInfo items.
                if (jsonArray != null && jsonArray.length() >= 2) {
                    val deviceList = mutableListOf<DeviceInfo>()
                    for (i in 0 until jsonArray.length()) {
                        jsonArray.optJSONObject(i)?.let {
                            deviceList.add(DeviceInfo(it))
                        }
                    }
                    // The parsed list is stored on DeviceSessionStore before the device-list
                    // screen opens.
                    DeviceSessionStore.setDevices(deviceList)
                    AuthNavigator.openDeviceList(this)
                } else {
                    activity.loginConfig.loginCompletion()?.invoke()
                    activity.loginConfig.homeNavigator()?.invoke(this)
                }
            }
        }
    }

    private fun showError(message: String?) {
        AuthNavigator.showAlert(
            this, "Error",
            message
        )
    }

    /**
     * Posts the change instead of applying it directly, so callbacks can call this from any thread
     * and the change runs later on the handler's thread, in the order it was posted.
     */
    private fun setProgressVisible(visible: Boolean) {
        ActivityUtils.mainHandler().post {
            applyProgressVisibility(visible)
        }
    }

    private fun applyProgressVisibility(visible: Boolean) {
        binding.progressBar.progressBarRootView.setVisibleOrGone(visible)
    }

    private fun updateLoginButton(enabled: Boolean) {
        // The dimmed 0.5 alpha shows the disabled state in addition to isEnabled.
        binding.logInButton.alpha = if (enabled) 1.0f else 0.5f
        binding.logInButton.isEnabled = enabled
    }

    private fun onBackClick(activity: com.norretec.mythings.features.startup.firsttimeux.login.LoginActivity, view: View) {
        activity.onBackPressed()
    }

    private fun onCreateAccountClick(activity: com.norretec.mythings.features.startup.firsttimeux.login.LoginActivity, view: View) {
        // The activity finishes after opening sign-up, so going back from sign-up does not return
        // to this screen.
        AuthNavigator.openSignUp(activity)
        activity.finish()
    }

    private fun onHelpClick(activity: com.norretec.mythings.features.startup.firsttimeux.login.LoginActivity, view: View) {
        AuthNavigator.openForgotPassword(activity)
    }

    private fun onLoginClick(activity: com.norretec.mythings.features.startup.firsttimeux.login.LoginActivity, view: View) {
        // The keyboard is hidden before validation, so any error alert is not covered by it.
        ActivityUtils.hideKeyboard(activity)
        activity.attemptLogin()
    }

    override fun activityResultLauncher(): ActivityResultLauncher<Intent> = activityLauncher

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Registered in a property initializer during construction, which meets the Activity Result
     * API rule that registration must happen before the lifecycle reaches STARTED.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            GoogleLoginHandler.shared.onActivityResult(activityResult.resultCode, activityResult.data)
        }

    enum class LoginMode(val rawValue: Int) {
        Normal(0),
        Merge(1)
    }

    companion object
}
