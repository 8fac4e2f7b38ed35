/*
 * Builds a vertical list in code: an optional centred "or" line, then one button per provider. Set
 * the properties before calling setUp, which reads hidesOrSeparator and providers and rebuilds
 * every child, so calling it again replaces the old buttons. A tap hides the progress indicator
 * through the callback, then shows an error dialog.
 */
package sociallogin

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R
import loginflow.AuthFlowController
import loginflow.SocialLogin

/**
 * The providers an account signs in with when its password is not used. Stand-in: social and SSO
 * sign-in are services that are not rebuilt here, so a tap says that the provider is not available
 * and never signs in.
 */
class SocialLoginView(context: Context) : LinearLayout(context) {

    enum class Mode { SessionExpired }

    var hidesOrSeparator = false
    var providers: List<SocialLogin.Provider> = emptyList()
    var config: AuthFlowController? = null
    var showHideProgressBarCallback: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setUp(mode: Mode) {
        // Clearing first lets setUp run again without doubling the buttons.
        removeAllViews()
        if (!hidesOrSeparator) {
            addView(TextView(context).apply { setText(R.string.startup_or); gravity = Gravity.CENTER })
        }
        for (provider in providers) {
            addView(Button(context).apply {
                text = "Continue with ${provider.title}"
                setOnClickListener {
                    // false is passed before the dialog opens.
                    showHideProgressBarCallback?.invoke(false)
                    AlertDialog.Builder(context).setTitle("Error")
                        .setMessage("Sign in with ${provider.title} is not available in this app.")
                        .setPositiveButton("OK", null).show()
                }
            })
        }
    }
}
