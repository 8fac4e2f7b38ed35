/*
 * One shared instance holds the sign-in state. emailLogin stores the token in the preferences.
 * fetchAccount then loads the user from the server, saves it locally and caches it. The other
 * methods hand out the callbacks that the login screens call for devices, going home and super
 * admin accounts. account() depends only on a stored token, and currentUser() only on a finished
 * fetchAccount. Device calls go through ServerConfig and pass the server's JSON or an error to the
 * callback.
 */
package oe

import android.app.Activity
import android.content.Intent
import aj.SubscriptionUtils
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.features.home.activity.HomeActivity
import com.norretec.mythings.features.startup.forgotorsubscriptionexpired.SuperAdminNotSupportedViewActivity
import com.norretec.mythings.network.request.currentuserrequest.CurrentUserRequest
import com.norretec.mythings.network.request.login.LoginRequest
import com.norretec.mythings.network.response.currentuser.CurrentUser
import com.norretec.mythings.network.response.currentuser.User
import com.norretec.mythings.respository.local.UserLocalRepository
import com.norretec.mythings.respository.remote.LoginRepository
import com.norretec.mythings.respository.remote.UserRemoteRepository
import com.norretec.mythings.utils.RxUtil
import core.ServerConfig
import gc.AuthError
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * The newer screens' sign-in flow, over the older program's: the token exchange of LoginRepository,
 * the user of UserRemoteRepository and UserLocalRepository, the token and email in PreferenceUtils,
 * as the older LoginViewModel keeps them. The devices are the server's list of the account's sign-ins.
 */
class AuthFlowController private constructor() {

    /** The signed-in account; a link that came with the sign-in request is its pending action. */
    class Account {
        /**
         * The link comes from the request alone, so every account gives the same answer for the
         * same request.
         */
        fun pendingAction(request: SessionRequest): String? = request.link
    }

    /** The screen that carries out a pending action, handed over by AuthNavigator.onPendingAction. */
    var pendingHost: WeakReference<Activity>? = null

    /** Runs, after [onFinish], when the device list is down to one device; null closes that screen. */
    var activityAction: ((Activity) -> Unit)? = null
    /**
     * This class never calls it; the screen that runs the flow does.
     */
    var onFinish: (() -> Unit)? = null
    /** Runs when the user signs out the device in hand; null opens the login. */
    var onSelfSignedOut: ((Activity) -> Unit)? = null

    /**
     * Deletes one sign-in by its id; the callback gets the server's JSON or an error.
     */
    val signOutAction: ((String, (JSONObject?, AuthError?) -> Unit) -> Unit)? = { id, done ->
        ServerConfig.instance.request("DELETE", "/api/v2/user/devices/$id", null, done)
    }
    /**
     * Fetches the account's sign-ins; deviceFetcher hands out this same function.
     */
    val fetchDevices: (((JSONObject?, AuthError?) -> Unit) -> Unit)? = { done ->
        ServerConfig.instance.request("GET", "/api/v2/user/devices", null, done)
    }

    /** The signed-in user; its plan is the subscription type, the free plan when it has none. */
    class AccountUser(private val user: User) {
        fun subscriptionInfo(): String = user.subscriptionType ?: SubscriptionUtils.FREE
    }

    /**
     * Set only by a successful fetchAccount, so currentUser() is null until then.
     */
    private var user: User? = null
    /**
     * Both are looked up through the application on every use rather than kept.
     */
    private val prefs get() = NorretecApplication.instance().preferenceUtils()
    private val api get() = NorretecApplication.instance().norretecApi()

    /** Nothing has to happen before an email login here: it goes ahead at once. */
    fun preLoginAction(): ((Boolean, AuthError?) -> Unit) -> Unit = { ready -> ready(true, null) }

    /** The password grant; the token is stored as the older sign-in stores it, failures bring the server's message. */
    fun emailLogin(): (String, String, (Boolean, String?, AuthError?) -> Unit) -> Unit = { email, password, done ->
        val request = LoginRequest.Builder().clientId("YOUR_CLIENT_ID").clientSecret("YOUR_CLIENT_SECRET")
            .grantType("password").username(email).service("mail").password(password).build()
        LoginRepository(api).login(request)
            .compose(RxUtil.applyCommonSchedulersSingle())
            .subscribe({ token ->
                prefs.setIsTempAccessToken(false)
                // The login type, token, token type and email are all written before done is
                // called, so done can read them.
                prefs.setLoginType("mail")
                prefs.setAccessToken(token.accessToken)
                prefs.setAccessTokenType(token.tokenType)
                prefs.setEmailId(email)
                done(true, null, null)
            }, { e ->
                val error = AuthError.from(e)
                // On failure the caller gets both the server's message and the error itself, with
                // the success flag false.
                done(false, error.errorMessage(), error)
            })
    }

    /** The signed-in user from the server, stored in the app's database as the older sign-in stores it. */
    fun fetchAccount(done: (CurrentUser?, AuthError?) -> Unit) {
        // The request carries the country, currency and language settings kept in the preferences.
        val request = CurrentUserRequest.Builder().country(prefs.defaultCountry)
            .currencyCode(prefs.countryCurrencyCode).language(prefs.defaultLanguage)
            .currencyModifiedTime(prefs.currencyModifiedTime).build()
        val users = UserLocalRepository(NorretecApplication.instance().database().userDao)
        UserRemoteRepository(api).getCurrentUserDetails(request)
            .flatMap { current ->
                prefs.updateCurrencyForCurrentUser(current)
                // The currency settings follow the server's answer first. Then the user row is
                // written before the result moves on, so done runs only after the user is stored,
                // and a failed write fails the whole fetch.
                users.insertUserDetails(current.user).map { current }
            }
            .compose(RxUtil.applyCommonSchedulersSingle())
            .subscribe({ current ->
                user = current.user
                // The server's contact email replaces the login email only when the server sends
                // one.
                current.user.contactEmail?.let { prefs.setEmailId(it) }
                done(current, null)
            }, { e -> done(null, AuthError.from(e)) })
    }

    /**
     * Any stored, non-empty token counts as signed in; it is not checked with the server.
     */
    fun account(): Account? = if (prefs.accessToken.isNullOrEmpty()) null else Account()

    /**
     * Wraps the cached user; the result is null until fetchAccount succeeds.
     */
    fun currentUser(): AccountUser? = user?.let { AccountUser(it) }

    fun withActivity(block: (Activity) -> Unit) {
        // Runs nothing if no host was handed over or the host has since been collected.
        pendingHost?.get()?.let(block)
    }

    /** Opens the link that waited for the sign-in. */
    fun complete(host: Activity, request: SessionRequest) {
        // A request without a link does nothing.
        request.link?.let { host.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(it))) }
    }

    /** As the older sign-in does once it succeeds. */
    fun loginCompletion(): (() -> Unit)? = { prefs.setBooleanPreference("is_user_just_signed_up", false) }

    /**
     * Opens home as the only screen: the flags clear the task, and finish closes the calling
     * screen as well.
     */
    fun homeNavigator(): ((Activity) -> Unit)? = { activity ->
        activity.startActivity(Intent(activity, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    fun deviceFetcher(): (((JSONObject?, AuthError?) -> Unit) -> Unit)? = fetchDevices

    /**
     * Opens the screen for super admin accounts with the email in extra EmailKey; the calling
     * screen stays open.
     */
    fun superAdminHandler(): ((String, Activity) -> Unit)? = { email, activity ->
        activity.startActivity(Intent(activity, SuperAdminNotSupportedViewActivity::class.java).putExtra("EmailKey", email))
    }

    companion object {
        /**
         * There is one instance for the process. current() and getInstance() both return it, so
         * state set through either is shared.
         */
        private val shared = AuthFlowController()

        @JvmStatic
        fun current(): AuthFlowController = shared

        @JvmStatic
        fun getInstance(): AuthFlowController = shared
    }
}
