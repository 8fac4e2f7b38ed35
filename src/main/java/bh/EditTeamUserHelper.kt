/*
 * Keeps the team user editor's input and its default save and delete actions in process-wide
 * state. The editor's user comes from user when the team list set it. Otherwise it comes from the
 * "user" extra of the last EditTeamUserActivity intent seen by the lifecycle callbacks that
 * watchEditors registers. release clears both sources, so a later editor does not pick up a stale
 * user.
 */
package bh

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import ch.toName
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.features.tabs.menu.manageteam.activity.EditTeamUserActivity
import org.json.JSONObject
import zg.TeamUser

/**
 * The state of the team user editor: the user being edited (the team list puts it in [user]; a host
 * that starts the editor by intent names it in the extra "user", the backend's user JSON, which the
 * helper reads from the intent of the editor being made) and what the editor does once the user is
 * saved or removed.
 */
object EditTeamUserHelper {
    var user: TeamUser? = null
    private var startIntent: Intent? = null
    /**
     * The application the callbacks were registered on; it lets them be added only once per
     * application instance.
     */
    private var watched: Application? = null

    /** Keeps the intent of each editor the app starts, from before its onCreate. */
    private fun watchEditors() {
        val app = NorretecApplication.instance()
        // Registering again would add a second callback that fires for every editor.
        if (watched === app) return
        watched = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Only the newest editor's intent is kept; each new editor replaces it.
                if (activity is EditTeamUserActivity) startIntent = activity.intent
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * user takes precedence over the intent; a missing extra or JSON that fails to parse gives
     * null.
     */
    fun loadUser(): TeamUser? = user ?: startIntent?.getStringExtra("user")?.let {
        runCatching { TeamUser.fromJson(JSONObject(it)) }.getOrNull()
    }

    /** A saved user closes the editor. (An editor asks for this while it is made.) */
    fun defaultSave(): ((TeamUser?, EditTeamUserActivity) -> Unit)? {
        // The callbacks are registered here, the first time an editor asks for its save action.
        watchEditors()
        return { saved, activity ->
            Toast.makeText(activity, "${saved?.toName ?: "User"} saved", Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }

    /** A removed user closes the editor. */
    fun defaultDelete(): ((EditTeamUserActivity) -> Unit)? = { activity ->
        Toast.makeText(activity, "User removed", Toast.LENGTH_SHORT).show()
        activity.finish()
    }

    /**
     * The lifecycle callbacks stay registered; only the held user and intent are dropped.
     */
    fun release() {
        user = null
        startIntent = null
    }
}
