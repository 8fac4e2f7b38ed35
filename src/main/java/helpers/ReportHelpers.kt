/*
 * Top-level accessors the report screens use for the session, requests, analytics and main-thread
 * posting, plus shared transitions. Session and AnalyticsTracker are built fresh over the
 * application instance on every call. Requests and the handler are single shared instances.
 */
package helpers

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication
import tracking.AnalyticsTracker

/**
 * Created on first use and then shared, so every caller posts to the same main-thread handler.
 */
private val handler by lazy { Handler(Looper.getMainLooper()) }

fun session(): Session = Session(NorretecApplication.instance())

fun requests(): Requests = Requests

fun analytics(): AnalyticsTracker = AnalyticsTracker(NorretecApplication.instance())

fun mainHandler(): Handler = handler

/** A screen opened from a report comes to the front once, however often it is asked for. */
fun prepareIntent(intent: Intent): Intent = intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

/** The opened screen slides in from the bottom. */
fun enterTransition(activity: Activity) {
    activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
}

/** The closed screen slides away to the right. */
fun exitTransition(activity: Activity) {
    activity.overridePendingTransition(R.anim.no_animation, R.anim.right_to_left_end)
}

/** Records which screen is in front, for crash reports and analytics. */
fun trackScreen(activity: Activity, visible: Boolean) {
    // A hidden screen records nothing. Only becoming visible logs the activity's simple class
    // name.
    if (visible) analytics().screen(activity.javaClass.simpleName)
}
