/*
 * Runs the main tabbed home screen: a ViewPager2 with five fragment pages, driven by a bottom
 * navigation menu, plus a local-broadcast receiver that reacts to session, subscription, sync,
 * announcement and navigation events. onCreate builds the binding, pager and menu, registers the
 * receiver and schedules delayed work, and onDestroy undoes the registrations. Each broadcast
 * reaches dispatchNotification, which maps its action string to a handler. A handler either starts
 * a full-screen activity, switches tab, or loads a record on the background executor and posts the
 * result back to the main handler. Tab changes all pass through selectTab and handleAlertMenuItem,
 * and currentPage keeps the last accepted page so a refused tab can be reverted.
 */
package com.norretec.mythings.features.tabs.home

import account.AccessTokenHelper
import account.AccountStage
import account.Announcement
import account.SubscriptionFetcher
import account.SubscriptionUtils
import adapters.PagerAdapter
import alerts.MoreFragment
import analytics.AnalyticsTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import announcements.AnnouncementDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import com.norretec.mythings.features.marketing.MarketingPopupViewActivity
import com.norretec.mythings.features.startup.forgotorsubscriptionexpired.ForbiddenErrorActivity
import com.norretec.mythings.features.startup.forgotorsubscriptionexpired.PlanUsageExceededActivity
import com.norretec.mythings.features.startup.forgotorsubscriptionexpired.RemovedFromCompanyActivity
import com.norretec.mythings.features.startup.forgotorsubscriptionexpired.SubscriptionExpiredActivity
import com.norretec.mythings.features.startup.forgotorsubscriptionexpired.SubscriptionGraceActivity
import com.norretec.mythings.features.startup.legaldocuments.LegalDocumentsActivity
import com.norretec.mythings.features.startup.sessionexpired.SessionExpiredActivity
import com.norretec.mythings.features.startup.unsupportedversion.UnsupportedVersionActivity
import com.norretec.mythings.features.survey.activity.InAppSurveyActivity
import com.norretec.mythings.features.tabs.common.PushNotificationsTipViewActivity
import com.norretec.mythings.features.tabs.notifications.NotificationsViewModel
import com.norretec.mythings.utils.MessagingService
import common.Analytics
import common.AppVersion
import config.BuildFlags
import dashboard.SearchFragment
import data.ItemGroupRepository
import data.NodeRepository
import databinding.HomeBinding
import detail.DetailFragment
import dialogs.DialogButton
import dialogs.DialogHelper
import entities.ItemGroup
import entities.Node
import errors.ErrorReporter
import helpers.BottomNavBadge
import helpers.ErrorDialogs
import helpers.FragmentNavigator
import items.NodeListFragment
import java.lang.ref.WeakReference
import java.util.Date
import legal.ParcelableTag
import manager.AnnouncementManager
import marketing.AlertSource
import marketing.FeatureFlags
import model.ItemGroupSpec
import model.NodeModelData
import model.Tag
import more.TagsFragment
import navigation.NodeNavigator
import navigation.NodeType
import network.ApiError
import org.json.JSONObject
import preferences.Preferences
import search.BackHandlingFragment
import search.NotificationsFragment
import session.SessionManager
import subscription.SubscriptionPausedFragment
import survey.SurveyRepository
import tags.TagRepository
import tracking.SurveyTracker
import utils.ActivityUtils
import utils.JsonUtils
import views.ViewStyler

/**
 * Most fragment callbacks, posted runnables and nested callback classes reach the activity through
 * a WeakReference, so the queued work does not keep a destroyed activity alive.
 */
class HomeActivity : BaseActivity() {

    /**
     * Filled by cacheMenuItems from the bottom navigation menu; all stay null until
     * setupBottomNavigation runs in onCreate.
     */
    private var dashboardItem: MenuItem? = null
    private var itemItem: MenuItem? = null
    private var alertItem: MenuItem? = null
    private var searchItem: MenuItem? = null
    private var moreItem: MenuItem? = null
    /**
     * pageChangeListener looks up items by pager position, so the menu's item order is read as the
     * page order.
     */
    private var menu: Menu? = null

    /**
     * Assigned in onCreate before any view setup; tabsViewPager and getBottomNavigationView both
     * read it and would throw if used earlier.
     */
    private lateinit var binding: HomeBinding

    /**
     * Lazy, so each fragment is built once, on first access through fragmentsList when
     * pagerAdapter is created, and later direct calls reach the same instance the pager shows.
     */
    private val searchFragment: SearchFragment by lazy {
        val weakSelf = WeakReference(this)

        val fragment = SearchFragment.newInstance()

        fragment.setOnRefreshTagsTab(SearchRefreshCallback(weakSelf))

        fragment
    }

    /**
     * The open*, show* and folder handlers call this same instance directly, so it must be the one
     * placed on page 1 of the pager.
     */
    private val itemListFragment: NodeListFragment by lazy {
        val weakSelf = WeakReference(this)

        val fragment = NodeListFragment()

        fragment.setOnBottomNavVisibilityChanged(NodeBottomNavListener(weakSelf))
        fragment.setOnRefreshTagsTab(NodeRefreshCallback(weakSelf))

        fragment
    }

    /**
     * The bottom-nav listener gets the weak reference, but ToolsRefreshCallback receives the
     * activity itself and keeps a strong reference to it.
     */
    private val moreFragment: MoreFragment by lazy {
        val weakSelf = WeakReference(this)

        val fragment = MoreFragment.newInstance()

        fragment.setOnBottomNavVisibilityChanged(BottomNavVisibilityListener(weakSelf))
        fragment.setOnRefreshTagsTab(ToolsRefreshCallback(this))

        fragment
    }

    private val notificationsFragment: NotificationsFragment by lazy { NotificationsFragment() }

    private val tagsFragment: TagsFragment by lazy { TagsFragment() }

    /**
     * Builds a new list on each read, but the elements are the lazy singletons. The order fixes
     * the page indexes: 0 search, 1 item list, 2 notifications, 3 more, 4 tags.
     */
    private val fragmentsList: ArrayList<Fragment>
        get() {
            val list = ArrayList<Fragment>()
            list.add(searchFragment)
            list.add(itemListFragment)
            list.add(notificationsFragment)
            list.add(moreFragment)
            list.add(tagsFragment)
            return list
        }

    /**
     * Created on first use in setupViewPager, which is the only place fragmentsList is read.
     */
    private val pagerAdapter: PagerAdapter by lazy {
        PagerAdapter(this, fragmentsList)
    }

    /**
     * Blocks a second announcement dialog while one is open; AnnouncementAcceptCallback sets it
     * back to false.
     */
    private var announcementShown = false

    /**
     * Seconds since the epoch of the last successful error report; 0 means none yet, so the first
     * report always passes the throttle.
     */
    private var lastSyncTime = 0.0

    /**
     * 3600 seconds, the minimum gap between error reports in handleInvalidJournals.
     */
    private val syncIntervalSeconds = 1 * 60 * 60.0

    private var announcementManager: AnnouncementManager? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. On result code 106 from the tip screen, the flag is set so that
     * onResume can later record the opt-in, and the system settings are opened.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 106) {
                ActivityUtils.currentUser.openedSettingsAppForEnablingPushNotifications = true
                ActivityUtils.openAppSetting(this)
            }
        }

    /**
     * Receives only the actions added in registerNotificationReceiver. LocalBroadcastManager
     * delivers on the main thread, so dispatchNotification runs there.
     */
    private val syncReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        private val weakSelf = WeakReference(this@HomeActivity)
        override fun onReceive(context: Context, intent: Intent) {
            weakSelf.get()?.dispatchNotification(intent)
        }
    }

    /**
     * Starts at 1, the item list page, matching the tab selected in setupBottomNavigation. It is
     * updated only when a page change is accepted.
     */
    private var currentPage: Int = 1

    private val getBottomNavigationView: BottomNavigationView
        get() {
            return binding.bottomNavigationView
        }

    /**
     * Uses the page position as a menu index. If handleAlertMenuItem refuses the item, it unchecks
     * the item and jumps back to currentPage without animation; otherwise it records the new page.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        private val weakSelf = WeakReference(this@HomeActivity)
        override fun onPageSelected(position: Int) {
            val activity = weakSelf.get()
            val item: MenuItem? = activity?.menu?.getItem(position)

            if (activity != null && !activity.handleAlertMenuItem(item)) {
                item?.isChecked = false
                tabsViewPager.setCurrentItem(currentPage, false)
            } else {
                activity?.currentPage = position
                item?.isChecked = true
            }
            // Page 4 is the page selectTab opens for action_more, so the visibility notification
            // is posted here as well as from selectTab.
            if (position == 4) {
                Analytics.postNotification("MoreFragmentVisibiltyNotification")
            }
        }
    }

    private val tabsViewPager: ViewPager2
        get() = binding.tabsViewPager

    fun setAnnouncementShownValue(value: Boolean) {
        announcementShown = value
    }

    /**
     * Always posted to the main handler, even with delay 0, so the tab switch runs after the
     * current message finishes. selectItemTab does nothing if the activity is gone.
     */
    fun selectItemTabDelayed(delay: Long = 200L) {
        val weakSelf = WeakReference(this)
        ActivityUtils.mainHandler().postDelayed({ selectItemTab(weakSelf) }, delay)
    }

    fun setBottomNavVisible(visible: Boolean) {
        ViewStyler.setVisible(getBottomNavigationView, visible)
    }

    /**
     * The paused-subscription overlay swallows back presses while it is the topmost fragment, so
     * it cannot be dismissed this way.
     */
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments

        if (fragments.lastOrNull() is SubscriptionPausedFragment) return

        var handledFragment: Fragment? = null

        // Walks fragments in manager order and picks the first one whose canGoBack is true. A
        // BackHandlingFragment runs its own action but never counts as handled, so the walk goes
        // on after it.
        for (fragment in fragments) {
            var popped = false

            when (fragment) {
                is NodeListFragment -> {
                    popped = fragment.canGoBack()
                }
                is MoreFragment -> {
                    popped = fragment.canGoBack()
                }
                is DetailFragment -> {
                    popped = fragment.canGoBack()
                }
                is BackHandlingFragment -> fragment.onBackPressedAction?.invoke()
            }
            if (popped) {
                handledFragment = fragment
                break
            }
        }

        // A DetailFragment that reports canGoBack is picked above but has no branch here, so it
        // takes the else path like an unhandled press. The default back runs, and the bottom nav
        // is shown again.
        when (handledFragment) {
            is NodeListFragment -> handledFragment.goBack()
            is MoreFragment -> handledFragment.goBack()

            else -> {
                super.onBackPressed()
                setBottomNavVisible(true)
            }
        }
    }

    /**
     * Each open* helper starts a full-screen activity through ActivityUtils.prepareIntent and
     * leaves this activity running.
     */
    private fun openRemovedFromCompany() {
        val intent = Intent(this, RemovedFromCompanyActivity::class.java)
        ActivityUtils.prepareIntent(intent)
        startActivity(intent)
    }

    private fun openForbiddenErrorScreen() {
        val intent = Intent(this, ForbiddenErrorActivity::class.java)
        ActivityUtils.prepareIntent(intent)
        startActivity(intent)
    }

    private fun openUnsupportedVersion() {
        val intent = Intent(this, UnsupportedVersionActivity::class.java)
        ActivityUtils.prepareIntent(intent)
        startActivity(intent)
    }

    private fun openSubscriptionExpired() {
        val intent = Intent(this, SubscriptionExpiredActivity::class.java)
        ActivityUtils.prepareIntent(intent)
        startActivity(intent)
    }

    private fun openPlanUsageExceeded() {
        val intent = Intent(this, PlanUsageExceededActivity::class.java)
        ActivityUtils.prepareIntent(intent)
        startActivity(intent)
    }

    /**
     * The session-expired screen is started before the session is cleared, so it is already in
     * place when signOut's callback finishes this activity.
     */
    private fun handleSoftLogout() {
        ActivityUtils.currentUser.sessionExpired = true

        val intent = Intent(this, SessionExpiredActivity::class.java)
        ActivityUtils.prepareIntent(intent)
        startActivity(intent)

        SessionManager.clear()
        SessionManager.signOut { finish() }
    }

    /**
     * The fetch result goes to InAppSurveyCallback, which decides whether the survey screen is
     * actually launched.
     */
    private fun showInAppSurvey() {
        val weakSelf = WeakReference(this)
        SurveyRepository.fetch(InAppSurveyCallback(weakSelf, this))
    }

    /**
     * The fragment cleanup runs first; OpenNotificationsCallback then switches to the more tab and
     * asks tagsFragment for the latest sync log.
     */
    private fun openMostRecentSyncLog() {
        val weakSelf = WeakReference(this)

        clearFragmentsThen(OpenNotificationsCallback(weakSelf))
    }

    /**
     * Returns without action when the intent has no document list. During sign-up the documents
     * are accepted directly, and TagAssignmentCallback stores their ids on success. Otherwise the
     * documents screen is opened with the list, and the opened flag is set.
     */
    private fun handleLegalDocuments(intent: Intent) {
        val legalDocuments = intent.getParcelableArrayListExtra<ParcelableTag>("legalDocuments")
            ?: return

        if (ActivityUtils.currentUser.accountStage == AccountStage.SignUp) {
            val callback = TagAssignmentCallback(legalDocuments)
            ParcelableTag.accept(legalDocuments, callback)
        } else {
            ActivityUtils.currentUser.legalDocumentsOpened = true

            val i = Intent(this, LegalDocumentsActivity::class.java)
            i.putParcelableArrayListExtra("legalDocuments", legalDocuments)
            ActivityUtils.prepareIntent(i)
            startActivity(i)
        }
    }

    /**
     * Runs on the main thread after loadNode; a null node from a missed lookup is passed to
     * openNode unchanged.
     */
    private fun showNode(node: Node?) {
        itemListFragment.openNode(node, true)
    }

    /**
     * Same call as showNode, reached through loadNodeById's string-id lookup.
     */
    private fun showNodeById(node: Node?) {
        itemListFragment.openNode(node, true)
    }

    /**
     * Menu ids map to pages as dashboard 0, item 1, search 2, alert 3, more 4. A null item changes
     * no page, but the keyboard is still hidden.
     */
    private fun selectTab(item: MenuItem?) {
        item?.isChecked = true
        ActivityUtils.hideKeyboard(this, true)
        when (item?.itemId) {
            R.id.action_dashboard -> tabsViewPager.setCurrentItem(0, false)
            R.id.action_item -> tabsViewPager.setCurrentItem(1, false)
            R.id.action_search -> tabsViewPager.setCurrentItem(2, false)
            R.id.action_alert -> tabsViewPager.setCurrentItem(3, false)
            R.id.action_more -> {
                tabsViewPager.setCurrentItem(4, false)
                Analytics.postNotification("MoreFragmentVisibiltyNotification")
            }
        }
    }

    /**
     * Fragments of the listed types are skipped; each other fragment triggers one call on the
     * fragment manager. Any exception from that call is ignored, so the action still runs
     * afterward.
     */
    private fun clearFragmentsThen(action: (() -> Unit)?) {
        val fragmentManager = supportFragmentManager

        for (fragment in fragmentManager.fragments) {

            if (fragment is NodeListFragment ||
                    fragment is DetailFragment ||
                    fragment is NotificationsFragment ||
                    fragment is TagsFragment ||
                    fragment is BackHandlingFragment) continue

            try {
                fragmentManager.b1()
            } catch (e: Exception) {}
        }

        action?.invoke()
    }

    /**
     * Reports only when error reporting is enabled by BuildFlags and at least an hour has passed
     * since the last successful report.
     */
    private fun handleInvalidJournals(intent: Intent) {
        if (!BuildFlags.errorReportingEnabled) return

        // Example: a last success at 7000 s and now 10000 s gives 3000 < 3600, so nothing is
        // reported.
        if (System.currentTimeMillis() / 1000 - lastSyncTime < syncIntervalSeconds) return

        val weakSelf = WeakReference(this)

        var journalErrorInfo: JSONObject? = null
        // run is inline, so this return leaves handleInvalidJournals entirely when the extra is
        // missing. A parse that yields null also ends with nothing reported.
        intent.extras?.run {
            val errorJSONObjectKey = getString("errorJSONObjectKey")
                ?: return

            journalErrorInfo = JsonUtils.parseJson(errorJSONObjectKey)
        }

        journalErrorInfo?.run {
            // lastSyncTime moves forward only when SyncTimeCallback gets success, so a failed
            // report does not start the hour-long wait.
            ErrorReporter.report(this, SyncTimeCallback(weakSelf))
        }
    }

    private fun handleGracePeriod(intent: Intent) {
        val date = ActivityUtils.currentUser.lastGracePeriodPopupDate
        // shows the popup at most once a day
        if (date != null && (System.currentTimeMillis() - date.time) / 1000 < 1 * 24 * 60 * 60) return

        // Stamped before the screen starts, so the next grace notification within a day is
        // skipped. For example, one 20 hours later gives 72000 s < 86400 s.
        ActivityUtils.currentUser.lastGracePeriodPopupDate = Date()

        // A missing extra gives 0, which is forwarded unchanged to the grace screen.
        val gracePeriodEndDate = intent.getLongExtra("Date", 0)

        val i = Intent(this, SubscriptionGraceActivity::class.java)
        i.putExtra("Date", gracePeriodEndDate)
        ActivityUtils.prepareIntent(i)

        startActivity(i)
    }

    /**
     * Only a free plan triggers a subscription fetch. The result reports whether ErrorDialogs
     * showed a dialog for the response, and the error argument is not read. With no subscription
     * or a paid plan, false is returned at once.
     */
    private fun checkFreeUserPlan(onResult: (Boolean) -> Unit) {
        val plan = ActivityUtils.currentUser.subscription?.run { SubscriptionUtils.planOf(this) }
        if (plan != null && plan.isFreeUser()) {
            SubscriptionFetcher.fetchSubscription(ActivityUtils.currentUser,
                    fun (json: JSONObject?, error: ApiError?) {
                        val showDialog = ErrorDialogs.showErrorIfNeeded(this, json)

                        onResult(showDialog)
                    })
        } else onResult(false)
    }

    /**
     * Needs both the pending flag and a stored receipt, and does nothing if the announcement
     * manager has not been created.
     */
    private fun handleReceiptToServer() {
        if (!ActivityUtils.currentUser.isReceiptPending) return
        val receipt = ActivityUtils.currentUser.latestReceipt ?: return
        announcementManager?.sendReceipt(receipt)
    }

    /**
     * Each action here has a case in dispatchNotification. The strings must match the senders and
     * those cases exactly, including the spelling ShowInAppSurveyNotifcation.
     */
    private fun registerNotificationReceiver() {
        val filter = IntentFilter()
        filter.addAction("UserSoftLogoutNotification")
        filter.addAction("SubscriptionExpiredNotification")
        filter.addAction("GracePeriodNotification")
        filter.addAction("SubscriptionPausedNotification")
        filter.addAction("CloudSyncErrorNotification")
        filter.addAction("RemovedFromCompanyNotification")
        filter.addAction("CloudSyncFinishedNotification")
        filter.addAction("GotInvalidJournalsNotification")
        filter.addAction("LatestReceiptToServerNotification")
        filter.addAction("ServerAnnouncementNotification")
        filter.addAction("ForbiddenErrorNotification")
        filter.addAction("UnsupportedVersionNotification")
        filter.addAction("ShowItemsNestedFragmentsNotification")
        filter.addAction("ShowTagsNestedFragmentsNotification")
        filter.addAction("ShowItemGroupNestedFragmentsNotification")
        filter.addAction("EnableSyncNotification")
        filter.addAction("HandleOpenFolderLinkNotification")
        filter.addAction("RefreshUnreadAlertsCountNotification")
        filter.addAction("PlanUsageExceededNotification")
        filter.addAction("AccessTokenExpiredNotification")
        filter.addAction("ShowInAppSurveyNotifcation")
        filter.addAction("AcceptLegalDocumentsNotification")
        filter.addAction("SyncToCloudIfNecessaryNotification")

        // Registered with the application context; onDestroy unregisters with the same context and
        // receiver.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(syncReceiver, filter)
    }

    private fun unregisterNotificationReceiver() {
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(syncReceiver)
    }

    /**
     * Order matters: the binding must exist before the pager and menu are set up, and the receiver
     * is registered before the launch extras are handled, so the pager and itemListFragment exist
     * when those extras are acted on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViewPager()
        setupBottomNavigation()
        registerNotificationReceiver()

        val weakSelf = WeakReference(this)
        // Remote config fetch and analytics refresh wait 2 seconds after creation, and they use a
        // weak reference so a fast close does not keep the activity alive.
        ActivityUtils.mainHandler().postDelayed(
            { startDelayedTasks(weakSelf) }, 2000L
        )

        checkSyncLogFlag()
        startAnnouncementManager()

        maybeShowPushNotificationsTip()

        handleNotificationExtras(intent)
    }

    /**
     * Reverses onCreate: the receiver, the announcement manager and the page callback are all
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterNotificationReceiver()
        stopAnnouncementManager()
        tabsViewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // checkSyncLogFlag reads the activity's intent, so the new one replaces the launch intent.
        setIntent(intent)
        checkSyncLogFlag()
        handleNotificationExtras(intent)
    }

    /**
     * The opt-in flag is set when the tip screen sends the user to settings. It is cleared and
     * tracked only once notifications are actually enabled, so if they are still off, a later
     * resume can still count it.
     */
    override fun onResume() {
        super.onResume()

        NotificationsViewModel.setActive(false)

        if (ActivityUtils.currentUser.openedSettingsAppForEnablingPushNotifications && ActivityUtils.areNotificationsEnabled()) {
            ActivityUtils.currentUser.openedSettingsAppForEnablingPushNotifications = false
            ActivityUtils.analyticsTracker().track(AnalyticsTracker.Event.pushOptIn)
        }
    }

    /**
     * Both the settings and the fetch call use a one-hour minimum interval.
     */
    private fun fetchRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        val weakSelf = WeakReference(this)
        remoteConfig.fetch(3600L).addOnCompleteListener { task ->
            if (!task.q()) return@addOnCompleteListener

            // If the activity is gone by the time the fetch completes, no dialog is attempted.
            val activity = weakSelf.get() ?: return@addOnCompleteListener

            remoteConfig.h()

            // A missing key, or a value that is not an integer, ends the check with no prompt.
            val appVersionKey = AppVersion.remoteConfigKey() ?: return@addOnCompleteListener
            val latestVersion = remoteConfig.getString(appVersionKey).toIntOrNull()
                ?: return@addOnCompleteListener

            // prompts for an update when remote config reports a newer version code
            if (latestVersion > 0 && 90502190 < latestVersion) {
                // The update button holds only a weak reference, so a dialog that outlives the
                // activity does not keep it alive.
                val weakActivity = WeakReference(activity)
                val buttons = arrayListOf(
                    DialogButton(activity.getString(R.string.cancel), DialogButton.Style.Cancel, null),
                    DialogButton(activity.getString(R.string.update_str), DialogButton.Style.Default) { _ ->
                        weakActivity.get()?.let { ActivityUtils.openAppInStore(it) }
                    }
                )
                DialogHelper.showAlert(
                    activity,
                    "New Update Available!",
                    "Update is available to download with latest features, improvements and bug fixes.",
                    buttons
                )
            }
        }
    }

    /**
     * Created once in onCreate and stopped in onDestroy; handleReceiptToServer uses it in between.
     */
    private fun startAnnouncementManager() {
        announcementManager = AnnouncementManager(this)
        announcementManager?.start()
    }

    /**
     * The unsupported-version screen opens unless checkFreeUserPlan showed an error dialog. For a
     * paid plan or no subscription, it always opens.
     */
    private fun checkUnsupportedVersion() {
        checkFreeUserPlan { showDialog ->
            if (!showDialog) {
                openUnsupportedVersion()
            }
        }
    }

    /**
     * Reads the activity's current intent, which onNewIntent replaces first. Missing extras count
     * as false.
     */
    private fun checkSyncLogFlag() {
        val shouldOpenMostRecentSyncLog =
            intent?.extras?.getBoolean("ShouldOpenMostRecentSyncLog", false) ?: false
        if (shouldOpenMostRecentSyncLog) {
            openMostRecentSyncLog()
        }
    }

    /**
     * Shown only while notifications are off and the tip is not yet marked shown, after a 500 ms
     * delay. This method does not set that mark itself.
     */
    private fun maybeShowPushNotificationsTip() {
        if (!ActivityUtils.areNotificationsEnabled() && !ActivityUtils.currentUser.isPushNotificationsTipShown) {
            ActivityUtils.mainHandler().postDelayed({ showPushNotificationsTip() }, 500L)
        }
    }

    /**
     * Launched through activityResultLauncher so the tip screen's result code reaches the handler
     * above. A launch failure is only logged.
     */
    private fun showPushNotificationsTip() {
        try {
            val intent = Intent(this@HomeActivity, PushNotificationsTipViewActivity::class.java)
            activityResultLauncher.launch(intent)
        } catch (exception: Exception) {
            ActivityUtils.logError(exception.message)
        }
    }

    private fun onCloudSyncFinished() {
    }

    private fun registerPageChangeListener() {
        tabsViewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    /**
     * A limit of 5 keeps all five pages alive, so tab switches do not recreate fragments. Swiping
     * is disabled, so pages change only through the menu or code.
     */
    private fun setupViewPager() {
        tabsViewPager.adapter = pagerAdapter
        tabsViewPager.offscreenPageLimit = 5

        tabsViewPager.setCurrentItem(currentPage, false)
        tabsViewPager.isUserInputEnabled = false

        // With state saving off, a recreated pager starts again at currentPage instead of a
        // restored position.
        tabsViewPager.setSaveEnabled(false)

        registerPageChangeListener()
    }

    /**
     * Selecting itemItem here matches the initial currentPage of 1.
     */
    private fun setupBottomNavigation() {
        val navigationView = findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        menu = navigationView.menu

        cacheMenuItems()

        selectTab(itemItem)

        val weakSelf = WeakReference(this)

        // Returning false keeps the tapped alert item unhighlighted and reselects the tab at
        // currentPage. If the activity is already gone, the tap is accepted with no page change.
        navigationView.setOnNavigationItemSelectedListener { item ->
            val activity = weakSelf.get()
            var select = true

            if (activity != null && !activity.handleAlertMenuItem(item)) {
                activity.selectTab(activity.menu?.getItem(currentPage))
                select = false
            } else if (activity != null) {
                activity.selectTab(item)
            }

            select
        }
    }

    /**
     * Returns false only for the alert item while the alerts feature is locked, after starting the
     * marketing popup. An unlocked alert tap notifies moreFragment, and any other or null item
     * returns true.
     */
    private fun handleAlertMenuItem(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.action_alert &&
                FeatureFlags.isAlertsFeatureLocked()) {
            MarketingPopupViewActivity.start(this, AlertSource.QuantityAlert, 0)
            return false
        } else if (item?.itemId == R.id.action_alert) {
            moreFragment.onTabSelected()
        }

        return true
    }

    /**
     * Without an intent or extras, nothing happens. The notifications flag selects the alert tab
     * after 200 ms; any other extras go to NodeNavigator, with -1 when NodeId is absent.
     */
    private fun handleNotificationExtras(intent: Intent?) {
        if (intent == null) return

        val extras = intent.extras ?: return

        if (extras.getBoolean("OpenNotificationsScreen", false)) {
            val weakSelf = WeakReference(this)
            ActivityUtils.mainHandler().postDelayed({ openNotificationsScreen(weakSelf) },
                    200L)
        } else {
            NodeNavigator.open(
                this,
                extras.getLong("NodeId", -1),
                NodeType.Node,
                false
            )
        }
    }

    /**
     * findItem gives null for an id missing from the menu, and a null menu leaves all five null.
     */
    private fun cacheMenuItems() {
        dashboardItem = menu?.findItem(R.id.action_dashboard)
        alertItem = menu?.findItem(R.id.action_alert)
        itemItem = menu?.findItem(R.id.action_item)
        searchItem = menu?.findItem(R.id.action_search)
        moreItem = menu?.findItem(R.id.action_more)
    }

    /**
     * Examples: 0 gives null badge text, 42 gives "42", 150 gives "99+". The uncapped count is
     * still passed to MessagingService.
     */
    private fun updateAlertBadge(intent: Intent) {
        val alertUnreadCount = intent.getIntExtra("AlertUnreadCount", 0)

        var badgeText: String? = null

        if (alertUnreadCount > 0) {
            badgeText = when {
                alertUnreadCount <= 99 -> alertUnreadCount.toString()
                else -> "99+"
            }
        }

        BottomNavBadge.setBadge(
            this,
            getBottomNavigationView,
            R.id.action_alert,
            badgeText
        )

        MessagingService.setUnreadAlertsCount(alertUnreadCount)
    }

    /**
     * Skips the announcement when a dialog is already open, when the extra is missing or of
     * another type, or when its id matches the last accepted one.
     */
    private fun showAnnouncement(intent: Intent?) {
        if (announcementShown) return

        val announcement = (intent?.getSerializableExtra("AnnouncementMessage") as? Announcement)
            ?: return

        if (ActivityUtils.currentUser.lastAnnouncementId == announcement.id) return

        val weakSelf = WeakReference(this)

        AnnouncementDialog.show(this, announcement.message, AnnouncementAcceptCallback(weakSelf, announcement))

        announcementShown = true
    }

    /**
     * The tag lookup keeps a second paused overlay from being added if the notification arrives
     * again.
     */
    private fun showSubscriptionPaused() {
        if (supportFragmentManager.findFragmentByTag("SubscriptionPausedFragment") == null)
            FragmentNavigator.addFragment(this, R.id.homeActivityFrameLayout,
                    SubscriptionPausedFragment(), "SubscriptionPausedFragment", true)
    }

    /**
     * A missing TagID gives -1. The more tab is selected after 200 ms while the tag loads on the
     * background executor, and a null result is still passed to showTag.
     */
    private fun openTag(intent: Intent) {
        val weakSelf = WeakReference(this)

        val tagId = intent.getLongExtra("TagID", -1)

        refreshTagsTabDelayed(moreItem)

        ActivityUtils.backgroundExecutor().execute { loadTag(weakSelf, tagId) }
    }

    private fun showTag(tag: Tag?) {
        tagsFragment.showTag(tag)
    }

    /**
     * Despite the name, this overload only selects the given item after 200 ms and does not touch
     * tagsFragment.
     */
    private fun refreshTagsTabDelayed(item: MenuItem?) {
        val weakSelf = WeakReference(this)
        ActivityUtils.mainHandler().postDelayed({ weakSelf.get()?.selectTab(item) }, 200L)
    }

    /**
     * Used by the fragment refresh callbacks and EnableSyncNotification. After 300 ms it selects
     * the more tab and enables sync in tagsFragment.
     */
    private fun refreshTagsTabDelayed() {
        val weakSelf = WeakReference(this)
        ActivityUtils.mainHandler().postDelayed({ refreshTagsTab(weakSelf) }, 300L)
    }

    /**
     * A missing id gives -1; loadItemGroup posts nothing when no group is found.
     */
    private fun openItemGroup(intent: Intent) {
        val weakSelf = WeakReference(this)

        val itemGroupID = intent.getLongExtra("ItemGroupID", -1)

        selectItemTabDelayed(0L)

        ActivityUtils.backgroundExecutor().execute { loadItemGroup(weakSelf, itemGroupID) }
    }

    /**
     * NodeId here is a string extra, unlike the long in openNode. A missing or blank value opens
     * the root folder with no lookup.
     */
    private fun handleOpenFolderLink(intent: Intent) {
        val weakSelf = WeakReference(this)

        val nodeId = intent.getStringExtra("NodeId") ?: ""

        setBottomNavVisible(true)
        selectItemTabDelayed(0L)

        if (nodeId.isBlank()) {
            itemListFragment.openFolder(null)
            return
        }

        ActivityUtils.backgroundExecutor().execute { loadNodeById(weakSelf, nodeId) }
    }

    private fun showItemGroup(itemGroup: ItemGroup) {
        itemListFragment.showItemGroup(itemGroup)
    }

    private fun stopAnnouncementManager() {
        announcementManager?.stop()
    }

    /**
     * A missing intent or id gives -1, which opens the root folder instead of querying.
     */
    private fun openNode(intent: Intent?) {
        val weakSelf = WeakReference(this)

        val nodeId = intent?.getLongExtra("NodeId", -1) ?: -1

        selectItemTabDelayed(0L)

        if (nodeId == -1L) {
            itemListFragment.openFolder(null)

            return
        }

        ActivityUtils.backgroundExecutor().execute { loadNode(weakSelf, nodeId) }
    }

    /**
     * Both CloudSyncErrorNotification and GotInvalidJournalsNotification share the throttled error
     * report. Actions with no case are ignored.
     */
    private fun dispatchNotification(intent: Intent?) {
        if (intent == null) return

        when (intent.action) {
            "UserSoftLogoutNotification" -> {
                handleSoftLogout()
            }
            "SubscriptionExpiredNotification" -> {
                openSubscriptionExpired()
            }
            "PlanUsageExceededNotification" -> {
                openPlanUsageExceeded()
            }
            "GracePeriodNotification" -> {
                handleGracePeriod(intent)
            }
            "SubscriptionPausedNotification" -> {
                showSubscriptionPaused()
            }
            "CloudSyncErrorNotification" -> {
                handleInvalidJournals(intent)
            }
            "RemovedFromCompanyNotification" -> {
                openRemovedFromCompany()
            }
            "CloudSyncFinishedNotification" -> {
                onCloudSyncFinished()
            }
            "GotInvalidJournalsNotification" -> {
                handleInvalidJournals(intent)
            }
            "LatestReceiptToServerNotification" -> {
                handleReceiptToServer()
            }
            "ServerAnnouncementNotification" -> {
                showAnnouncement(intent)
            }
            "ForbiddenErrorNotification" -> {
                openForbiddenErrorScreen()
            }
            "UnsupportedVersionNotification" -> {
                checkUnsupportedVersion()
            }
            "ShowItemsNestedFragmentsNotification" -> {
                openNode(intent)
            }
            "ShowTagsNestedFragmentsNotification" -> {
                openTag(intent)
            }
            "ShowItemGroupNestedFragmentsNotification" -> {
                openItemGroup(intent)
            }
            "EnableSyncNotification" -> {
                refreshTagsTabDelayed()
            }
            "HandleOpenFolderLinkNotification" -> {
                handleOpenFolderLink(intent)
            }
            "RefreshUnreadAlertsCountNotification" -> {
                updateAlertBadge(intent)
            }
            "AccessTokenExpiredNotification" -> {
                // The token refresh is started with a null callback, so nothing here waits for its
                // result.
                AccessTokenHelper.refreshAccessToken(
                    ActivityUtils.currentUser,
                    null
                )
            }
            "ShowInAppSurveyNotifcation" -> {
                showInAppSurvey()
            }
            "AcceptLegalDocumentsNotification" -> {
                handleLegalDocuments(intent)
            }
            "SyncToCloudIfNecessaryNotification" -> {
                ActivityUtils.syncToCloudIfNecessary()
            }
        }
    }

    /**
     * These helpers take a WeakReference so that lambdas queued on handlers and executors do not
     * capture the activity strongly. The load functions run on the background executor and post UI
     * work back to the main handler.
     */
    companion object {

        /**
         * The activity is resolved before the query and held during it. A missing group ends
         * without posting anything.
         */
        private fun loadItemGroup(weakSelf: WeakReference<HomeActivity>, itemGroupId: Long) {
            val activity = weakSelf.get() ?: return

            val itemGroup = ItemGroupRepository.findById(ItemGroupSpec.Companion, itemGroupId) ?: return

            ActivityUtils.mainHandler().post { activity.showItemGroup(itemGroup) }
        }

        /**
         * Queries with a single-id list and takes the first match; null is posted when nothing
         * matches.
         */
        private fun loadNode(weakSelf: WeakReference<HomeActivity>, nodeId: Long) {
            val activity = weakSelf.get() ?: return

            val node = NodeRepository.findByIds(
                NodeModelData.Companion, arrayListOf(nodeId)).firstOrNull()

            ActivityUtils.mainHandler().post { activity.showNode(node) }
        }

        private fun loadNodeById(weakSelf: WeakReference<HomeActivity>, nodeID: String) {
            val activity = weakSelf.get() ?: return

            val node = NodeRepository.findByNodeId(NodeModelData.Companion, nodeID)

            ActivityUtils.mainHandler().post { activity.showNodeById(node) }
        }

        private fun loadTag(weakSelf: WeakReference<HomeActivity>, tagId: Long) {
            val activity = weakSelf.get() ?: return

            val tag = TagRepository.findById(Tag.Companion, tagId)

            ActivityUtils.mainHandler().post { activity.showTag(tag) }
        }

        /**
         * Any exception while switching tabs is logged rather than thrown from the posted
         * runnable.
         */
        private fun openNotificationsScreen(weakSelf: WeakReference<HomeActivity>) {
            try {
                val activity = weakSelf.get() ?: return
                activity.selectTab(activity.alertItem)
            } catch (ex: Exception) {
                ActivityUtils.logError(ex.message)
            }
        }

        private fun refreshTagsTab(weakSelf: WeakReference<HomeActivity>) {
            val activity = weakSelf.get() ?: return
            activity.selectTab(activity.moreItem)
            activity.tagsFragment.enableSync()
        }

        /**
         * Analytics refresh runs even when the activity is already gone, and only
         * fetchRemoteConfig depends on it. Any exception from either call is logged.
         */
        private fun startDelayedTasks(weakSelf: WeakReference<HomeActivity>) {
            try {
                weakSelf.get()?.fetchRemoteConfig()
                ActivityUtils.analyticsTracker().refresh()
            } catch (e: Exception) {
                ActivityUtils.logError(e.message)
            }
        }

        private fun selectItemTab(weakSelf: WeakReference<HomeActivity>) {
            val activity = weakSelf.get() ?: return
            activity.selectTab(activity.itemItem)
        }
    }

    /**
     * Runs when the announcement dialog is accepted. It allows later announcements and stores the
     * id so showAnnouncement skips this one, and it stores the id even if the activity is gone.
     */
    class AnnouncementAcceptCallback : () -> Unit {

        constructor(weakSelf: WeakReference<HomeActivity>, announcement: Announcement) {
            this.weakSelf = weakSelf
            this.announcement = announcement
        }

        private val weakSelf: WeakReference<HomeActivity>
        private val announcement: Announcement

        override fun invoke() {
            weakSelf.get()?.setAnnouncementShownValue(false)
            ActivityUtils.currentUser.lastAnnouncementId = announcement.id
        }
    }

    /**
     * Fragment callback that reaches refreshTagsTabDelayed through the weak reference.
     */
    class NodeRefreshCallback : () -> Unit {

        constructor(weakSelf: WeakReference<HomeActivity>) {
            this.weakSelf = weakSelf
        }

        private val weakSelf: WeakReference<HomeActivity>

        override fun invoke() {
            val activity = weakSelf.get() ?: return
            activity.refreshTagsTabDelayed()
        }
    }

    /**
     * Lets the item list fragment show or hide the bottom navigation.
     */
    class NodeBottomNavListener : (Boolean) -> Unit {

        constructor(weakSelf: WeakReference<HomeActivity>) {
            this.weakSelf = weakSelf
        }

        private val weakSelf: WeakReference<HomeActivity>

        override fun invoke(visible: Boolean) {
            weakSelf.get()?.setBottomNavVisible(visible)
        }
    }

    /**
     * Holds the activity directly, not weakly, unlike the other callbacks.
     */
    class ToolsRefreshCallback : () -> Unit {

        constructor(activity: HomeActivity) {
            this.activity = activity
        }

        private val activity: HomeActivity

        override fun invoke() {
            activity.refreshTagsTabDelayed()
        }
    }

    /**
     * Lets MoreFragment show or hide the bottom navigation.
     */
    class BottomNavVisibilityListener : (Boolean) -> Unit {

        constructor(weakSelf: WeakReference<HomeActivity>) {
            this.weakSelf = weakSelf
        }

        private val weakSelf: WeakReference<HomeActivity>

        override fun invoke(visible: Boolean) {
            weakSelf.get()?.setBottomNavVisible(visible)
        }
    }

    /**
     * The weak reference supplies the intent context, while the directly held activity starts the
     * survey screen.
     */
    class InAppSurveyCallback : (SurveyRepository?) -> Unit {

        constructor(weakSelf: WeakReference<HomeActivity>, activity: HomeActivity) {
            this.weakSelf = weakSelf
            this.activity = activity
        }

        private val weakSelf: WeakReference<HomeActivity>
        private val activity: HomeActivity

        override fun invoke(survey: SurveyRepository?) {
            // The checks run in order: completed survey, then a missing activity, then a null
            // survey, each ending silently.
            if (ActivityUtils.currentUser.isSurveyCompleted) return

            val self = weakSelf.get() ?: return

            survey ?: return

            // Set before the daily check below, so it is marked even when the screen is not
            // launched.
            Preferences.setSurveyShown(true)

            val date = ActivityUtils.currentUser.lastSurveyShownDate
            // Example: last shown 10 hours ago gives 36,000,000 ms < 86,400,000 ms, so nothing is
            // launched.
            if (date == null || Date().run { time - date.time } >= 1 * 24 * 60 * 60 * 1000) {

                ActivityUtils.currentUser.lastSurveyShownDate = Date()

                val i = Intent(self, InAppSurveyActivity::class.java)

                ActivityUtils.prepareIntent(i)

                SurveyTracker.setSurvey(survey)

                activity.startActivity(i)
            }
        }
    }

    /**
     * Records the current time in seconds only on success, feeding the one-hour throttle in
     * handleInvalidJournals.
     */
    class SyncTimeCallback : (Boolean) -> Unit {

        constructor(weakSelf: WeakReference<HomeActivity>) {
            this.weakSelf = weakSelf
        }

        private val weakSelf: WeakReference<HomeActivity>

        override fun invoke(success: Boolean) {
            if (success) {
                weakSelf.get()?.lastSyncTime = (System.currentTimeMillis() / 1000).toDouble()
            }
        }
    }

    /**
     * Search fragment callback that reaches refreshTagsTabDelayed through the weak reference.
     */
    class SearchRefreshCallback : () -> Unit {

        constructor(weakSelf: WeakReference<HomeActivity>) {
            this.weakSelf = weakSelf
        }

        private val weakSelf: WeakReference<HomeActivity>

        override fun invoke() {
            weakSelf.get()?.refreshTagsTabDelayed()
        }
    }

    /**
     * Final step of openMostRecentSyncLog, run after the fragment cleanup loop.
     */
    class OpenNotificationsCallback : () -> Unit {

        constructor(weakSelf: WeakReference<HomeActivity>) {
            this.weakSelf = weakSelf
        }

        private val weakSelf: WeakReference<HomeActivity>

        override fun invoke() {
            val activity = weakSelf.get() ?: return
            activity.selectTab(activity.moreItem)
            activity.tagsFragment.showMostRecentSyncLog(true)
        }
    }

    /**
     * Callback for accepting legal documents during sign-up. On a null error it stores the
     * documents' ids, and on any error it records nothing; the message is not read.
     */
    class TagAssignmentCallback : (JSONObject?, ApiError?) -> Unit {

        constructor(legalDocuments: ArrayList<ParcelableTag>) {
            this.legalDocuments = legalDocuments
        }

        private val legalDocuments: ArrayList<ParcelableTag>

        override fun invoke(message: JSONObject?, error: ApiError?) {
            error ?: run {
                ActivityUtils.currentUser.acceptedLegalDocumentIds = legalDocuments.map { it.id }
            }
        }
    }
}
