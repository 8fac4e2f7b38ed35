/*
 * setUp rebuilds the layout as an "or" caption followed by one button per provider from
 * setProviders, so the providers must be set before it. The callbacks are read only when a button
 * is tapped, so they may be set later.
 */
package ne

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R
import gc.AuthError
import oe.AuthFlowController
import oe.AuthProvider

/**
 * The social sign-in buttons. Stand-in: Apple, Google and SSO sign-in are services that are not
 * rebuilt here, so a tap reports that the provider is not available and never signs in.
 */
class SocialLoginView(context: Context) : LinearLayout(context) {

    enum class Mode { SignIn, SignUp }

    private var config: AuthFlowController? = null
    private var providers: List<AuthProvider.Type> = emptyList()
    private var onLogin: ((Boolean, String?, AuthError?) -> Unit)? = null
    private var onProgress: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setConfig(config: AuthFlowController) {
        this.config = config
    }

    fun setProviders(providers: List<AuthProvider.Type>) {
        this.providers = providers
    }

    fun setOnSuccessfulLogin(callback: (Boolean, String?, AuthError?) -> Unit) {
        onLogin = callback
    }

    fun setShowHideProgressBarCallback(callback: (Boolean) -> Unit) {
        onProgress = callback
    }

    fun setUp(mode: Mode) {
        // Clearing first lets setUp run again, e.g. for another mode, without stacking buttons.
        removeAllViews()
        addView(TextView(context).apply {
            setText(R.string.startup_or)
            gravity = Gravity.CENTER
            setTextColor(context.getColor(R.color.startup_secondary_text))
        })
        // Mode changes only the verb, e.g. "Sign up with X" against "Continue with X".
        val verb = if (mode == Mode.SignUp) "Sign up" else "Continue"
        for (provider in providers) {
            addView(Button(context).apply {
                text = "$verb with ${provider.title}"
                setOnClickListener {
                    // Passes false to the progress callback, then reports a failed login that
                    // carries a message and no AuthError.
                    onProgress?.invoke(false)
                    onLogin?.invoke(false, "Sign in with ${provider.title} is not available in this app.", null)
                }
            })
        }
    }
}
