/*
 * Moves local items into the account and reports through three listeners: done, a flow-ending
 * error, or a retryable error. start settles at once for non-premium or temporary-token users and
 * for disabled sync; otherwise it starts a sync and polls. Each check queries the database on a
 * worker thread, then decides on the main thread. The choices are: finish, sync again a second
 * later, or after thirty checks show the retryable error, whose retry calls start again.
 */
package com.norretec.mythings.features.merge.ui

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.network.sync.SyncJob
import core.common.app.services.helpers.MigrationError
import java.util.concurrent.Executors

/**
 * Moves the items kept on this device into the account: the app's sync sends every folder and item
 * that the server does not hold yet, and the step ends when none is left. A guest's items stay
 * on the device, so there is nothing to send.
 */
class MigrationFragment : MergeStepFragment() {
    var userProfile: UserProfile? = null
    var onCompleteListener: (() -> Unit)? = null
    var onMigrationErrorListener: ((MigrationError, String, () -> Unit) -> Unit)? = null
    var onErrorListener: ((MigrationError, String, () -> Unit) -> Unit)? = null

    override val title = "Moving your items"
    override val message = "Your folders, items, tags and photos move into your account."
    override val buttonText = "Moving\u2026"

    /**
     * All decisions and delayed checks run on the main thread through this handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var checks = 0
    private var hostActivity: Activity? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        start()
    }

    override fun onButton() {}

    /** Runs again from the error screen's retry, after this step has left the screen. */
    private fun start() {
        setLoading(true)
        // Keeps the last known activity, since a retry may run while activity is null.
        hostActivity = activity ?: hostActivity
        val prefs = NorretecApplication.instance().preferenceUtils()
        when {
            // Posted rather than called, so completion runs after onViewCreated returns.
            !prefs.isPremiumUser || prefs.isTempAccessToken -> handler.post { onCompleteListener?.invoke() }
            prefs.getBooleanPreference("sync_disable") -> onMigrationErrorListener?.invoke(
                MigrationError("sync_disabled", "Sync is turned off in the settings, so your items can't be moved."),
                "Migration Failed"
            ) { hostActivity?.finish() }
            else -> {
                // Reset so that a retry gets all thirty checks.
                checks = 0
                SyncJob.startSync()
                handler.postDelayed({ check() }, CHECK_MS)
            }
        }
    }

    /** Asks the database off the main thread whether any folder or item still waits to be sent. */
    private fun check() {
        val dao = NorretecApplication.instance().database().nodeDao
        Executors.newSingleThreadExecutor().execute {
            // Each blockingGet waits for its query; a null from both queries means nothing is left
            // to send.
            val waiting = dao.newlyCreatedNodes.blockingGet() != null || dao.updatedNodes.blockingGet() != null
            handler.post {
                when {
                    // No recorded host, or a finishing one, ends the polling silently.
                    hostActivity?.isFinishing != false -> Unit
                    !waiting -> onCompleteListener?.invoke()
                    // Pre-increment: the first check leaves checks at 1 and the thirtieth reaches
                    // 30 and fails, so about thirty seconds pass before the error.
                    ++checks < MAX_CHECKS -> {
                        SyncJob.startSync()
                        handler.postDelayed({ check() }, CHECK_MS)
                    }
                    else -> {
                        // The button comes back on before the error screen; that screen's retry
                        // reruns start.
                        setLoading(false)
                        onErrorListener?.invoke(
                            MigrationError("items_left", "Some of your items could not be moved yet. Check your connection."),
                            "Migration Failed"
                        ) { start() }
                    }
                }
            }
        }
    }

    private companion object {
        const val CHECK_MS = 1000L
        const val MAX_CHECKS = 30
    }
}
