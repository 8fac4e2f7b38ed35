/*
 * Combines the preferences with a cached JSON profile into one view of the account. The profile is
 * read from the preferences once, at construction. After that it changes only through update,
 * which merges fields and writes back, or through clear. refresh fetches the profile from the
 * server and passes it to update. Getters read the JSON on every call, so missing keys give null,
 * zero or false rather than failing.
 */
package aj

import com.norretec.mythings.utils.PreferenceUtils
import org.json.JSONArray
import org.json.JSONObject
import zi.ActivityUtils
import zi.AppPreferences

/**
 * The signed-in account as the newer screens read it. The token, email and login type are the
 * older program's (PreferenceUtils); the profile (names, phone, role, connected providers, company
 * and plan) is the "user" object that the server last answered for /api/v1/user/current, kept in
 * the preferences.
 */
class UserSession internal constructor(private val prefs: PreferenceUtils) {
    /**
     * An absent or empty stored string gives an empty profile. A stored string that is not valid
     * JSON makes the JSONObject constructor throw.
     */
    private var user = prefs.getStringPreference(PROFILE).takeUnless { it.isNullOrEmpty() }?.let { JSONObject(it) } ?: JSONObject()
    private val company get() = user.optJSONObject("company") ?: JSONObject()

    /**
     * Missing keys and JSON nulls both give null here; optString alone would give "" or the text
     * "null".
     */
    private fun JSONObject.text(key: String): String? = if (isNull(key)) null else optString(key)

    /**
     * Signed in needs the premium flag and a token that is not temporary, such as the
     * client-credentials token the reset call stores.
     */
    fun isLoggedIn() = prefs.isPremiumUser && !prefs.isTempAccessToken
    fun accessToken(): String? = prefs.accessToken

    /**
     * optLong alone gives 0 for a missing id, so has() tells "no id" (null) apart from a real
     * value.
     */
    val userId: Long? get() = if (user.has("id")) user.optLong("id") else null
    val firstName get() = user.text("first_name")
    val lastName get() = user.text("last_name")
    /**
     * The profile's email wins; the stored login email fills in before the first profile arrives.
     */
    val email get() = user.text("email") ?: prefs.emailId
    val phone get() = user.text("phone_number")
    val roleType get() = user.text("role_type")
    val isSsoEnabled get() = user.optBoolean("sso_enabled")

    /** The units of measure items count in: the older data knows only the default unit. */
    fun unitsOfMeasure(): List<UnitOfMeasure> = listOf(UnitOfMeasure.default())
    val providers: JSONArray get() = user.optJSONArray("providers") ?: JSONArray()

    /** A password set here counts at once; otherwise the server says, and mail accounts have one. */
    fun hasPassword() = prefs.getBooleanPreference(AppPreferences.PASSWORD_SET) ||
        user.optBoolean("has_password", prefs.loginType == "mail")

    /**
     * With no company, or a company without an id, this is 0, not null.
     */
    val companyId: Long get() = company.optLong("id")
    fun id() = companyId
    fun companyName() = company.text("name")
    fun industryName() = company.text("industry")
    fun supportEmail() = company.text("support_email") ?: "support@app.example"

    fun isPaid() = user.optBoolean("subscription_active")

    /** The plan's name: the subscription while it is active, else "free"; none when signed out. */
    val subscriptionPlan: String?
        get() = when {
            // Being signed out wins over the cached profile's flags. A paid profile without
            // subscription_type gives null.
            !isLoggedIn() -> null
            isPaid() -> user.text("subscription_type")
            else -> SubscriptionUtils.FREE
        }
    fun subscriptionPlan() = subscriptionPlan
    @JvmName("planName") fun getSubscriptionPlan() = subscriptionPlan

    /** The plan is a store trial that has not been paid for yet. */
    fun isTrial() = user.optBoolean("trial_period")
    fun subscriptionInfo() = subscriptionPlan

    fun setOnboardingFinished(finished: Boolean) = prefs.setBooleanPreference("onboarding_finished", finished)

    /** Fetches the profile again; the stored one stays until the answer comes. */
    @JvmOverloads
    fun refresh(done: (() -> Unit)? = null) {
        // On error, or when the answer has no user object, the cached profile stays as it is. done
        // runs in every case.
        ActivityUtils.api().call(2, "/api/v1/user/current", JSONObject()) { _, json, error ->
            if (error == null) json?.optJSONObject("user")?.let { update(it) }
            done?.invoke()
        }
    }

    /** Takes the given profile fields over the stored ones and keeps the result. */
    fun update(fields: JSONObject) {
        // Works on a copy and then swaps it in. Given keys overwrite and all other keys are kept,
        // while nested objects such as company are replaced whole, not merged.
        val merged = JSONObject(user.toString())
        fields.keys().forEach { merged.put(it, fields.get(it)) }
        user = merged
        save()
    }

    fun save() = prefs.setStringPreference(PROFILE, user.toString())

    fun clear() {
        user = JSONObject()
        // Only the profile is reset; the token, email and flags in the preferences are untouched,
        // so isLoggedIn can still be true.
        prefs.setStringPreference(PROFILE, null)
    }

    /** A role in the company's team; only members get access folder by folder. */
    enum class Role {
        Owner, Admin, Member;

        val isMember: Boolean
            get() = this == Member

        companion object {
            /**
             * Matches the enum name without regard to case, so "admin" gives Admin, and null or an
             * unknown name gives null.
             */
            fun fromName(name: String?): Role? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }

            /** The roles a team user can be given; the owner stays the owner. */
            fun names(): Array<String> = arrayOf(Admin.name, Member.name)
        }
    }

    companion object {
        private const val PROFILE = "user_session_profile"
    }
}
