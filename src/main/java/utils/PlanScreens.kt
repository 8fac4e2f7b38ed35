/*
 * Plan loading for the plan screen, plus small activity helpers for transitions, subscription
 * management and the toolbar. subscriptionPlan blocks its caller while one worker thread fetches
 * the plan over HTTP. The last good answer is kept in memory, so a timeout or an error falls back
 * to it. A guest without a token gets null, and no request is made.
 */
package utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import billing.SubscriptionPlan
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication
import gc.ApiRoutes
import helpers.Requests
import helpers.session
import org.json.JSONObject
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The signed-in account's plan, as the plan screen reads it. */
object PlanSession {
    /**
     * One worker thread, so overlapping calls queue: a later request starts only after the earlier
     * connection is done.
     */
    private val worker = Executors.newSingleThreadExecutor()
    /**
     * Kept in memory only; it is null until a load succeeds after the process starts.
     */
    private var plan: SubscriptionPlan? = null

    /**
     * The company's plan, asked of the backend (waiting at most a few seconds, on another thread);
     * the last plan known when it does not answer, null for a guest.
     */
    fun subscriptionPlan(): SubscriptionPlan? {
        // Without an access token, no request is made and the cached plan is not returned either.
        val token = session().accessToken() ?: return null
        val prefs = NorretecApplication.instance().preferenceUtils()
        val load = worker.submit<SubscriptionPlan?> {
            val connection = URL(Requests.baseUrl + ApiRoutes.Plan.path(session().currentCompany())).openConnection() as HttpURLConnection
            // The header joins the stored token type and the token with a space: type Bearer and
            // token abc give "Bearer abc".
            connection.setRequestProperty("Authorization", "${prefs.accessTokenType} $token")
            // Connect and read may each wait up to 3 s, but get below waits at most 4 s in all; a
            // request still running then goes on in the worker, and its result is not used for
            // this call.
            connection.connectTimeout = 3000
            connection.readTimeout = 3000
            try {
                // Any status other than 200 gives null, as does a body without a plan object, and
                // null leaves the cached plan as it was.
                if (connection.responseCode != 200) return@submit null
                JSONObject(connection.inputStream.bufferedReader().readText()).optJSONObject("plan")?.let { SubscriptionPlan.fromJson(it) }
            } finally {
                connection.disconnect()
            }
        }
        // A timeout, an interruption or a failed request all end in onFailure and are only logged;
        // the plan keeps its earlier value.
        runCatching { load.get(4, TimeUnit.SECONDS) }
            .onSuccess { loaded -> if (loaded != null) plan = loaded }
            .onFailure { Timber.w(it, "The plan could not be loaded") }
        return plan
    }
}

/** The signed-in account's plan session. */
val userSession: PlanSession
    get() = PlanSession

/** Runs a screen's database work off the main thread. */
val executor: Executor by lazy { Executors.newSingleThreadExecutor() }

/** The closing screen slides away to the right. */
fun Activity.navigateBack() {
    // The screen underneath appears without animation; call this right after finish so the pair
    // applies to that close.
    overridePendingTransition(R.anim.no_animation, R.anim.right_to_left_end)
}

/** Opens Google Play's page for this app's subscription, where it is changed or cancelled. */
fun Activity.openSubscriptionManagement(launcher: ActivityResultLauncher<Intent>) {
    // Launched through the caller's launcher, so the screen's result callback runs when the user
    // comes back from the store page.
    launcher.launch(Intent(Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/account/subscriptions?package=$packageName")))
}

/** Shows or hides the screen's toolbar (the view with id toolbarContainer). */
fun Activity.setToolbarVisible(visible: Boolean) {
    // Does nothing when the layout has no toolbarContainer.
    findViewById<View>(R.id.toolbarContainer)?.visibility = if (visible) View.VISIBLE else View.GONE
}
