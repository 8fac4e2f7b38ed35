/*
 * Decides, once per activity instance, which startup path to take, then either opens the home
 * screen or closes itself. onStart reads UI-testing extras, styles the views and reaches
 * routeStartup through a one-shot guard. Routing picks a merge, first-launch, database-update or
 * normal path from app state. The update path checks free storage on a background thread. If
 * enough space is free and a user is signed in, it runs the data migration with progress shown in
 * the bar, then opens home as a first sign-in. Callbacks that outlive the call hold the activity
 * weakly and do nothing once it is gone.
 */
package com.norretec.mythings.features.startup.startup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import api.SyncRequests
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import com.norretec.mythings.features.home.activity.HomeActivity
import database.DbVersion
import databinding.ActivityStartupBinding
import databinding.ToolbarBinding
import dialog.DialogButton
import dialog.DialogHelper
import helpers.DbVersionStore
import helpers.ErrorDialogs
import helpers.LaunchTracker
import java.lang.ref.WeakReference
import migration.DbTaskManager
import storage.availableStorageBytes
import storage.requiredStorage
import storage.transformToReadableSize
import sync.SyncScheduler
import theme.applyStyle
import theme.tint
import util.UiTestingState
import util.addActivityStacking
import util.appState
import util.backgroundExecutor
import util.logToRollbar
import util.mainHandler
import util.onFirstSignIn
import util.onRegularLaunch
import util.prepareHomeLaunch
import util.setFirstActivityInApp
import util.userDefaults

class StartUpActivity : BaseActivity() {

    /**
     * Set in onCreate; every view getter returns null while it is unset.
     */
    private var binding: ActivityStartupBinding? = null
    /**
     * Makes routing happen once per instance, even though onStart can run many times.
     */
    private var startupChecked: Boolean = false

    /**
     * After a storage check these hold the free bytes (progress) and the required bytes
     * (maxProgress), not migration progress.
     */
    private var progress: Long = 0
    private var maxProgress: Long = 0
    private val updatingMessage = "Updating. Please wait..."

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LaunchTracker.trackLaunch()

        // The theme is chosen before the layout is inflated below, so the inflated views pick it
        // up.
        when (userDefaults().isLoggedIn) {
            true -> setTheme(R.style.noAnimThemeWithoutTransparentStatusBar)
            false -> setTheme(R.style.noAnimThemeWithTransparentStatusBar)
        }

        val b = ActivityStartupBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
    }

    override fun onStart() {
        super.onStart()
        intent.extras?.apply {
            // A missing value, or any value other than a case-insensitive "true", turns UI testing
            // off.
            UiTestingState.setUiTestingEnabled(getString("enableUITesting")?.toBoolean() ?: false)
            UiTestingState.setUiTestingScannableCode(getString("scannableCode"))
            UiTestingState.setUiTestingScannableCodeType(getString("scannableCodeType"))
        }

        setupViews()

        checkStartupOnce()
    }

    // MARK: - Setup
    private fun setupViews() {
        // Made visible again on every start; the update flow hides it once storage has been
        // checked.
        getRootLayout()?.visibility = View.VISIBLE

        getToolbar()?.apply {
            applyStyle(userDefaults().isLoggedIn)
        }

        getStatusText()?.apply {
            applyStyle(userDefaults().isLoggedIn)
        }
    }

    // MARK: - View helpers
    private fun getRootLayout(): ConstraintLayout? = binding?.rootLayout

    private fun getStatusText(): TextView? = binding?.statusText

    private fun getProgressBar(): ProgressBar? = binding?.progressBar

    private fun getToolbar(): Toolbar? = getToolbarBinding()?.root

    private fun getToolbarBinding(): ToolbarBinding? = binding?.toolbarBinding

    private fun checkStartupOnce() {
        if (startupChecked) return
        startupChecked = true
        routeStartup()
    }

    // MARK: - Routing
    private fun routeStartup() {
        // Order matters: a first launch on an install that is not fresh, or a pending merge, goes
        // to the merge flow before the plain first-launch branch can match.
        when {
            (appState().isFirstLaunch && !DbVersionStore.getInstance().isFreshInstall()) ||
                    appState().shouldMergeUserData -> startMergeFlow()
            appState().isFirstLaunch -> startFirstTimeLaunch()
            appState().shouldUpdateDB -> startUpdateFlow()
            else -> startNormalFlow()
        }
    }

    private fun startMergeFlow() {
        logToRollbar("Merge Startup")
        // Both flags are set before the version check, so they stay set even when the upgrade is
        // refused.
        appState().markFirstLaunchHandled()

        appState().migrateOrNukeDB = true

        // Stored versions below the Merged level cannot be upgraded; the alert is shown and the
        // activity stays open with no route taken.
        if (DbVersionStore.getInstance().getVersionFromPreference() < DbVersion.Level.Merged.rawValue) {
            showAlert(
                title = "Error",
                message = "Upgrading to the latest version of Stashbox from versions " +
                        "older than 7.0 is not supported. Please delete the app " +
                        "and reinstall.\nContact support@stashbox.example for help.",
                buttonText = "GOT IT"
            )
            return
        }

        startUpdateFlow()
    }

    private fun startFirstTimeLaunch() {
        logToRollbar("First Time", "StartUpActivity")
        appState().markFirstLaunchHandled()
        navigateHome()
    }

    // Reads the free and the required storage off the main thread and reports both back on it
    private fun checkStorage(onResult: ((Long, Long) -> Unit)?) {
        backgroundExecutor().execute {
            val availableSpace = availableStorageBytes()
            val requiredSpace = requiredStorage().toLong()
            mainHandler().post {
                onResult?.invoke(availableSpace, requiredSpace)
            }
        }
    }

    private fun startUpdateFlow() {
        logToRollbar("Update Startup", "StartUpActivity")
        val weakActivity = WeakReference(this)

        // The lambda's progress and maxProgress are the free and required byte counts. For
        // example, 500 MB free against 200 MB needed takes the migration branch. With 100 MB free
        // against 200 MB needed, the disk space error is shown and the screen stays on that
        // message.
        checkStorage { progress, maxProgress ->
            weakActivity.get()?.apply {
                getRootLayout()?.visibility = View.GONE

                this.progress = progress
                this.maxProgress = maxProgress

                if (progress >= maxProgress) {
                    // Don't update if the user signed out
                    if (userDefaults().isLoggedIn) {
                        // Set before the migration starts; openHome clears it again.
                        appState().isMigrating = true

                        getStatusText()?.text = updatingMessage
                        getProgressBar()?.visibility = View.VISIBLE

                        getProgressBar()?.progressDrawable?.let {
                            it.tint()
                        }

                        startDataMigration()
                    } else {
                        logToRollbar(
                            "App launched without signed in user. No need to do migration.",
                            "StartUpActivity"
                        )
                        closeActivity()
                    }
                } else {
                    // Shows a dialog and also returns the same text, which is written into the
                    // status line.
                    val errorMsg = showDiskSpaceError(
                        requiredSpace = maxProgress.transformToReadableSize(),
                        availableSpace = progress.transformToReadableSize()
                    )
                    getStatusText()?.text = errorMsg
                }
            }
        }
    }

    private fun startNormalFlow() {
        logToRollbar("Normal Startup", "StartUpActivity")
        navigateHome()
    }

    private fun startDataMigration() {
        val activityRef = WeakReference(this)
        // The first callback runs when the migration finishes, and the second receives values for
        // the bar; both do nothing if the activity has been collected.
        DbTaskManager.migrate({
            val safeActivity = activityRef.get()
            safeActivity?.finishLoading()
        }, { value ->
            activityRef.get()?.getProgressBar()?.progress = value
        })
    }

    private fun finishLoading() {
        // Fills the bar regardless of the last value the migration reported.
        getProgressBar()?.progress = 100
        appState().markMigrationFinished()

        // Passing true sends openHome through onFirstSignIn rather than onRegularLaunch.
        openHome(true)
    }

    private fun navigateHome() {
        when {
            // A signed-out user gets the error dialog, and the activity finishes without opening
            // home.
            userDefaults().isLoggedIn -> {
                openHome()
            } // regular app open
            else -> closeActivity()
        }
    }

    private fun showDiskSpaceError(requiredSpace: String, availableSpace: String): String {
        val msg = "Not enough disk capacity available in your device.\n" +
                "Needed $requiredSpace of free space.\n" +
                "Current space: $availableSpace"

        DialogHelper.showDialog(
            this,
            "Error",
            msg,
            DialogButton.okButton()
        )

        return msg
    }

    /**
     * Clears isMigrating and schedules sync before starting HomeActivity, then finishes so this
     * screen does not stay in the back stack.
     */
    private fun openHome(firstTimeSigningIn: Boolean = false) {
        prepareHomeLaunch()
        if (firstTimeSigningIn) {
            onFirstSignIn()
        } else {
            onRegularLaunch()
        }
        appState().isMigrating = false

        SyncScheduler.schedule(userDefaults(), SyncRequests.Defaults.create())

        //open the home screen
        startActivity(addActivityStacking(Intent(this, HomeActivity::class.java)))

        setFirstActivityInApp(this)
        this.finish()
    }

    private fun closeActivity() {
        // Reached only when no user is signed in; shows the error dialog and finishes.
        ErrorDialogs.displayRollBarErrorWithCloseActivity(this)
        this.finish()
    }

    companion object
}
