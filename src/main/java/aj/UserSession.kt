package aj

import billing.SubscriptionPlan
import gc.ApiRoutes
import helpers.Requests
import helpers.session
import org.json.JSONObject
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The signed-in person's session: their place in the company's team and the company's plan. */
class UserSession {
    /** A team role; only members get access folder by folder. */
    enum class Role {
        Owner, Admin, Member;

        val isMember: Boolean
            get() = this == Member

        companion object {
            fun fromName(name: String?): Role? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }

            /** The roles a team user can be given; the owner stays the owner. */
            fun names(): Array<String> = arrayOf(Admin.name, Member.name)
        }
    }

    private var plan: SubscriptionPlan? = null

    /**
     * The company's plan, asked of the backend (waiting at most a few seconds, on another thread);
     * the last plan known when it does not answer, null for a guest.
     */
    fun subscriptionPlan(): SubscriptionPlan? {
        val token = session().accessToken() ?: return null
        val prefs = com.norretec.mythings.application.NorretecApplication.instance().preferenceUtils()
        val load = worker.submit<SubscriptionPlan?> {
            val connection = URL(Requests.baseUrl + ApiRoutes.Plan.path(session().currentCompany())).openConnection() as HttpURLConnection
            connection.setRequestProperty("Authorization", "${prefs.accessTokenType} $token")
            connection.connectTimeout = 3000
            connection.readTimeout = 3000
            try {
                if (connection.responseCode != 200) return@submit null
                val body = connection.inputStream.bufferedReader().readText()
                JSONObject(body).optJSONObject("plan")?.let { SubscriptionPlan.fromJson(it) }
            } finally {
                connection.disconnect()
            }
        }
        runCatching { load.get(4, TimeUnit.SECONDS) }
            .onSuccess { loaded -> if (loaded != null) plan = loaded }
            .onFailure { Timber.w(it, "The plan could not be loaded") }
        return plan
    }

    companion object {
        private val worker = Executors.newSingleThreadExecutor()

        /** The session of the app's one signed-in account. */
        val current = UserSession()
    }
}
