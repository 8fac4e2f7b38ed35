/*
 * Shows the signed-in company's ledger as a paged, filterable and searchable list, with an offline
 * screen, an empty screen and an export flow. onCreate builds the toolbar, list and header, then
 * loads the root node's children in a coroutine, stores them as the selected nodes and calls
 * reloadTransactions. Every load goes through loadTransactions: it fetches one page through
 * LedgerLoader and appends the parsed rows to transactions, and refreshUi then pushes that list
 * into the adapter. The filter, date and search paths each update filterState or the view model's
 * filter and then reload from page 0. Export adds fragments to transactionsFrameLayout, and the
 * back button removes them before the screen itself can close.
 */
package com.norretec.mythings.features.tabs.menu.reports.transactions.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.AccessTokenHelper
import sync.SyncGate
import com.android.volley.Request
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import com.norretec.mythings.features.tabs.menu.reports.inventorysummary.activity.ReportType
import com.norretec.mythings.transactions.DateRangeFilterActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nodes.NodeModelData
import storage.NodeRepository
import databinding.AllTransactionsBinding
import databinding.EmptyStateBinding
import databinding.WarningBinding
import design.DesignUtils
import design.TextStyle
import design.TextStyles
import design.ThemeColors
import kotlin.coroutines.CoroutineContext
import reports.ReportJson
import reports.ReportResult
import filters.FilterRepository
import ledger.LedgerLoader
import ledger.Transaction
import ledger.TransactionFilter
import ledger.TransactionsViewModel
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import toolbar.MenuToolbar
import navigation.FragmentNavigator
import helpers.analytics
import helpers.enterTransition
import helpers.exitTransition
import helpers.mainHandler
import helpers.prepareIntent
import helpers.requests
import helpers.session
import helpers.trackScreen
import transactionlist.TransactionsAdapter
import exports.TransactionsReportFragment
import popups.PopupFragment
import tracking.AnalyticsTracker
import tracking.Analytics
import filteroptions.FilterGroup
import filteroptions.FilterOption
import daterange.DateRangePicker
import menus.PopupMenuHelper
import popupmenu.ListPopup
import search.SearchRewriter
import dates.DateUtils
import network.LedgerResponse

/**
 * Also acts as its own CoroutineScope, so coroutines started on it are tied to this activity's
 * lifecycleScope.
 */
class AllTransactionsActivity : BaseActivity(), CoroutineScope {
    private lateinit var binding: AllTransactionsBinding
    private lateinit var menuToolbar: MenuToolbar
    private var adapter: TransactionsAdapter? = null
    /**
     * Built once, on first use, from the current company and a default filter; applyFilter and the
     * date callbacks later replace its filter with filterState.
     */
    private val viewModel: TransactionsViewModel by lazy {
        TransactionsViewModel(session().currentCompany(), TransactionFilter.default())
    }

    /**
     * Kept so loadTransactions can put the more-options button back after the offline state has
     * cleared the toolbar icons.
     */
    private var toolbarActions: ArrayList<MenuToolbar.IconButton> = arrayListOf()
    /**
     * The filter the header and the filter screens edit; applyFilter swaps it whole, and the date
     * callbacks change its selected level in place.
     */
    private var filterState: TransactionFilter = TransactionFilter.default()
    /**
     * Holds every row loaded since the last page-0 load; pages are appended to it, and it is
     * cleared only when a page-0 response arrives.
     */
    private var transactions: ArrayList<Transaction> = arrayListOf()

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Debounce target: scheduleSearch reposts this on every keystroke, so only the last text typed
     * within the delay is searched.
     */
    private val searchRunnable = Runnable { runSearch() }

    private var searchActive = false
    /**
     * True while a ledger request is in flight; the adapter's bind callback reads it so it does
     * not ask for the next page twice.
     */
    private var loadingRequest = false
    /**
     * Held so a new load can cancel the previous request before starting its own.
     */
    private var ledgerRequest: Request<JSONObject>? = null
    private var searchText = ""

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext + Dispatchers.IO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AllTransactionsBinding.inflate(layoutInflater)
        menuToolbar = MenuToolbar(this)

        setContentView(binding.root)

        initViews()
        setupOfflineMessage()
        // Starts an async load; the first ledger fetch happens only after the node list arrives,
        // so nothing is requested before the selected nodes are set.
        setSelectedNodeToDefault()
        setupSwipeRefresh()
        updateWarning()
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen("AllTransactionsActivity")
        trackScreen(this, true)
    }

    /**
     * When an export fragment is showing, back removes the report and popup fragments and leaves
     * the activity open; only otherwise does it finish with the exit transition.
     */
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        val detailFragments = fragments.filterIsInstance(TransactionsReportFragment::class.java)
        if (detailFragments.isNotEmpty()) {
            removeListFragments()
            return
        }
        super.onBackPressed()
        exitTransition(this)
    }

    private fun initViews() {
        setupToolbar()
        setupRecyclerView()
        setupScrollListener()
        bindHeader()
    }

    /**
     * The adapter gets the view model's current level and filter at creation time; refreshUi sets
     * both again on every update.
     */
    private fun setupRecyclerView() {
        adapter = TransactionsAdapter(viewModel.getLevel(), viewModel.getFilter())
        binding.recyclerView.setLayoutManager(LinearLayoutManager(applicationContext))
        binding.recyclerView.adapter = adapter

        // The bind callback outlives individual binds, so it reaches the activity through a
        // WeakReference and does nothing once the activity is gone.
        val reference = WeakReference(this)
        adapter?.setOnItemBound { position: Int ->
            val screen = reference.get() ?: return@setOnItemBound
            // Paging is off while search is active; a search reload still starts from page 0
            // through applySearch.
            if (screen.searchActive) {
                return@setOnItemBound
            }
            // Request the next page once the bound row is within half a page of the loaded end
            val model = viewModel
            // Example: page 2 with page size 20 loads rows up to index 59, so the test (3 * 20 -
            // position <= 10) first holds at position 50, and loadNextPage asks for page 3. It
            // fires only when getLevel() returns true and no request is pending.
            if (model.getLevel() && !screen.loadingRequest &&
                (model.page() + 1) * model.pageSize() - position <= model.pageSize() / 2
            ) {
                screen.loadNextPage()
            }
        }
    }

    /**
     * Styles the three header labels and wires their buttons. The folder button opens the date
     * picker, and both the level and transactions buttons open the filter screen.
     */
    private fun bindHeader() {
        DesignUtils.styleText(binding.folderTextView, TextStyles.spec(TextStyle.Caption1), ThemeColors.textColor())
        DesignUtils.styleText(binding.levelTextView, TextStyles.spec(TextStyle.Footnote), ThemeColors.subtitleColor())
        DesignUtils.styleText(binding.transactionsTextView, TextStyles.spec(TextStyle.Caption1), ThemeColors.textColor())

        binding.folderButton.setOnClickListener { openDateFilter() }
        binding.levelButton.setOnClickListener { openFilters() }
        binding.transactionsButton.setOnClickListener { openFilters() }

        updateHeader()
    }

    /**
     * Hides the whole header while searching and shows the name of the selected date level from
     * filterState.
     */
    private fun updateHeader() {
        DesignUtils.setVisible(binding.allTransactionsHeaderContainer, !searchActive)
        binding.levelTextView.text = filterState.selectedLevel().name()
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeColors(ThemeColors.refreshColor())
        // A pull-to-refresh restarts from page 0, the same path as a filter change.
        binding.swipeRefresh.setOnRefreshListener { reloadTransactions() }
    }

    private fun setupToolbar() {
        val holder: LinearLayout = binding.menuHolder
        holder.addView(menuToolbar)
        // Raised so the toolbar draws above the list and the fragments in the same layout.
        binding.toolbarContainer.bringToFront()
        menuToolbar.setTitle(
            MenuToolbar.TitleConfig(
                onBackClick = { onBackPressed() },
                title = getString(R.string.all_transactions_str),
                titleStyle = TextStyles.specOrNull(TextStyle.Title3)
            )
        )

        toolbarActions.add(
            MenuToolbar.IconButton(
                R.drawable.more_options,
                ThemeColors.iconColor(),
                { showListMenu() }
            )
        )
        // false: nothing has been added to the toolbar yet, so there are no icons to clear.
        updateToolbarActions(false, toolbarActions)
    }

    /**
     * Builds the offline message as one spannable. Plain text is tinted with spanColor, and
     * "enable sync " is a clickable span that calls SyncGate.enableSync. That call gets this
     * activity, a callback that pops the fragment back stack, and transactionsFrameLayout as the
     * container.
     */
    private fun setupOfflineMessage() {
        val builder = SpannableStringBuilder(
            "Your device needs to be connected to the internet to view activity history. Please check your connection or "
        )
        builder.setSpan(
            ForegroundColorSpan(ThemeColors.spanColor()),
            0,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append("enable sync ", object : ClickableSpan() {
            override fun onClick(view: View) {
                SyncGate.enableSync(
                    this@AllTransactionsActivity,
                    { supportFragmentManager.popBackStack() },
                    R.id.transactionsFrameLayout
                )
            }

            // Drops the default link underline and draws the link in the tint colour, using the
            // Subhead1 typeface or bold if there is no spec.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                val spec = TextStyles.specOrNull(TextStyle.Subhead1)
                ds.color = ThemeColors.tintColor()
                ds.typeface = spec?.typeface() ?: Typeface.DEFAULT_BOLD
            }
        }, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(
            "and try again.",
            ForegroundColorSpan(ThemeColors.spanColor()),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val label: TextView = binding.offlineState.messageTextView
        DesignUtils.styleText(
            label,
            TextStyles.spec(TextStyle.Subhead1),
            ThemeColors.backgroundColor()
        )
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        label.movementMethod = LinkMovementMethod.getInstance()
        label.text = builder

        // Retry runs the full reload, which checks the connection and sync setting again before
        // showing the list.
        binding.offlineState.retryButton.setOnClickListener { reloadTransactions() }
    }

    /**
     * Shows the warning banner only when the selected period starts before a fixed cutoff date and
     * the account's end date is also before it. The end date is activatedAt, or createdAt if that
     * is null, or the current time if both are null.
     */
    private fun updateWarning() {
        val warning: WarningBinding = binding.warningState
        DesignUtils.styleText(
            warning.warningTextView,
            TextStyles.spec(TextStyle.Caption1),
            ThemeColors.warningColor()
        )

        val calendar = Calendar.getInstance()
        val date = DateUtils.date(calendar, 2021, 8, 12)

        val startDate = filterState.selectedLevel().period().start()
        var endDate = session().activatedAt()
        if (endDate == null) {
            endDate = session().createdAt()
            if (endDate == null) {
                endDate = Date()
            }
        }

        // A period with no start date never counts as starting before the cutoff, so the warning
        // stays hidden for it.
        val startsBeforeDate = startDate != null && startDate.before(date)
        val endsBeforeDate = endDate.before(date)
        val shouldShowWarning = startsBeforeDate && endsBeforeDate

        if (shouldShowWarning) {
            warning.root.setVisibility(View.VISIBLE)
        } else {
            warning.root.setVisibility(View.GONE)
        }
    }

    private fun setupScrollListener() {
        val binding = this.binding
        // Hides the export button while scrolling down and shows it again when scrolling up, but
        // only if rows are loaded; in search mode it always hides it.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (searchActive) {
                    binding.exportButton.hide()
                    return
                }
                // The visibility checks stop hide() or show() from being called again on every
                // scroll event in the same direction.
                if (dy > 0 && binding.exportButton.getVisibility() == View.VISIBLE) {
                    binding.exportButton.hide()
                } else if (dy <= 0 && binding.exportButton.getVisibility() != View.VISIBLE) {
                    if (transactions.size > 0) {
                        binding.exportButton.show()
                    }
                }
            }
        })
        binding.exportButton.setOnClickListener { exportReport() }
    }

    /**
     * Resets paging to page 0 and shows the swipe spinner. The onLoaded callback then sees page 0
     * and replaces transactions instead of appending to it.
     */
    private fun reloadTransactions() {
        viewModel.setPage(0)
        binding.swipeRefresh.visibility = View.VISIBLE
        // Setting isRefreshing first means showProgress(true) leaves the progress overlay alone
        // for this load, so only the swipe spinner shows.
        binding.swipeRefresh.isRefreshing = true
        binding.emptyState.root.visibility = View.GONE
        binding.offlineState.root.visibility = View.GONE
        loadTransactions()
    }

    /**
     * When clear is true the existing icons are removed first, so calling this again with the same
     * list does not add them twice.
     */
    private fun updateToolbarActions(clear: Boolean, actions: ArrayList<MenuToolbar.IconButton>) {
        if (clear) {
            menuToolbar.clearIcons()
        }
        menuToolbar.setUpIconButtons(actions)
    }

    /**
     * Syncs the header, the empty state, the export button and the adapter with transactions and
     * the current search state.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshUi() {
        updateHeaderTitles()
        updateHeader()

        // Only shows the empty state; hiding it again for a non-empty list is left to
        // loadTransactions, which hides it before each request.
        if (transactions.isEmpty()) {
            showEmptyState()
        }

        if (transactions.size > 0) {
            binding.exportButton.show()
        } else {
            binding.exportButton.hide()
        }

        adapter?.setLevel(viewModel.getLevel())
        adapter?.setFilter(viewModel.getFilter())
        adapter?.setSearchActive(searchActive)
        adapter?.setSearchText(searchText)
        // Passes a new ArrayList copy rather than the transactions field itself.
        adapter?.setTransactions(ArrayList(transactions))
        adapter?.notifyDataSetChanged()
    }

    /**
     * Removes every TransactionsReportFragment and PopupFragment. Back, and closing the export
     * result popup, both use this.
     */
    private fun removeListFragments() {
        val list = supportFragmentManager.fragments
        for (fragment in list) {
            val isReportFragment = fragment is TransactionsReportFragment
            val isPopup = fragment is PopupFragment
            if (isReportFragment || isPopup) {
                FragmentNavigator.removeFragment(this, fragment)
            }
        }
    }

    /**
     * Opens the toolbar search field, enters search mode and hides the export button. Text changes
     * are debounced into runSearch. Ending the search leaves search mode, shows export again and
     * reloads with an empty query.
     */
    private fun enableSearch() {
        val reference: WeakReference<AllTransactionsActivity?> =
            WeakReference<AllTransactionsActivity?>(this)

        menuToolbar.showSearch(getString(R.string.search_transactions))
        setSearchMode(true)
        binding.exportButton.setVisibility(View.GONE)
        menuToolbar.setOnSearchTextChange { text: String? ->
            val activityRef: AllTransactionsActivity =
                reference.get() ?: return@setOnSearchTextChange
            activityRef.searchText = text.toString()
            activityRef.scheduleSearch()
        }
        menuToolbar.setOnSearchEnd {
            val activityRef: AllTransactionsActivity =
                reference.get() ?: return@setOnSearchEnd
            activityRef.setSearchMode(false)
            activityRef.binding.exportButton.visibility = View.VISIBLE
            activityRef.applySearch("")
        }
    }

    /**
     * Must go through here rather than setting searchActive directly, so the header visibility
     * follows the flag.
     */
    private fun setSearchMode(value: Boolean) {
        searchActive = value
        updateHeader()
    }

    /**
     * Example: three keystrokes 100 ms apart each cancel the pending run, so one search runs 200
     * ms after the last key.
     */
    private fun scheduleSearch() {
        handler.removeCallbacks(searchRunnable)
        handler.postDelayed(searchRunnable, 200)
    }

    /**
     * SearchRewriter may return a replacement for the typed text using the session's access token.
     * If it does, the field shows the replacement and that text is searched; if it returns null,
     * the typed text is used.
     */
    private fun runSearch() {
        val text = menuToolbar.getSearchText()
        val rewritten =
            SearchRewriter.rewrite(text, AccessTokenHelper.tokenOf(session()))
        if (rewritten != null) {
            menuToolbar.setSearchText(rewritten)
        }
        applySearch(rewritten ?: text)
    }

    /**
     * The query goes onto the view model's filter, not filterState, and the list reloads from page
     * 0.
     */
    private fun applySearch(text: String) {
        viewModel.getFilter().setQuery(text)
        reloadTransactions()
    }

    private fun setSelectedNodeToDefault() {
        // Starts on Main, switches to the activity's IO-backed context for
        // NodeRepository.loadChildren, and resumes on Main to update filterState and start the
        // first load.
        lifecycleScope.launch(Dispatchers.Main) {
            val nodes = withContext(this@AllTransactionsActivity.coroutineContext) {
                NodeRepository.loadChildren(NodeModelData.rootNode)
            }
            filterState.setSelectedNodes(ArrayList(nodes))
            reloadTransactions()
        }
    }

    /**
     * Replaces the list with the empty panel. The title depends on search mode, and the text links
     * to the date picker and the filter screen. The link line is hidden during search.
     */
    private fun showEmptyState() {
        val reference: WeakReference<AllTransactionsActivity?> =
            WeakReference<AllTransactionsActivity?>(this)
        binding.emptyState.root.setVisibility(View.VISIBLE)
        binding.offlineState.root.setVisibility(View.GONE)
        binding.swipeRefresh.visibility = View.GONE

        val value: EmptyStateBinding = binding.emptyState
        val activity: AllTransactionsActivity = reference.get() ?: return

        val title = if (searchActive) "No Search Results" else "No transactions found"
        value.titleTextView.text = title

        // Built in pieces so that only "date range" and "filters" are clickable; the text around
        // them gets the plain span colour.
        val builder = SpannableStringBuilder("Try ")
        builder.setSpan(
            ForegroundColorSpan(ThemeColors.spanColor()),
            0,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val dateSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                activity.openDateFilter()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                val spec = TextStyles.specOrNull(TextStyle.Subhead1)
                ds.color = ThemeColors.linkColor()
                ds.typeface = spec?.typeface() ?: Typeface.DEFAULT_BOLD
            }
        }
        val filtersSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                activity.openFilters()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                val spec = TextStyles.specOrNull(TextStyle.Subhead1)
                ds.color = ThemeColors.linkColor()
                ds.typeface = spec?.typeface() ?: Typeface.DEFAULT_BOLD
            }
        }
        builder.append("You can try another ", ForegroundColorSpan(ThemeColors.spanColor()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("date range", dateSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("\nor refine your ", ForegroundColorSpan(ThemeColors.spanColor()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("filters", filtersSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(".", ForegroundColorSpan(ThemeColors.spanColor()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        DesignUtils.setVisible(value.clickHereTextView, !searchActive)
        value.clickHereTextView.movementMethod = LinkMovementMethod.getInstance()
        value.clickHereTextView.text = builder
    }

    /**
     * Works out the two header titles from filterState. No folder filter, or an empty selection,
     * shows "All Folders"; one folder shows its name; more show a count.
     */
    private fun updateHeaderTitles() {
        val folders = getSelectedFolders()
        val selectedCount = folders.size
        val folderTitle = when {
            hasNoFolderFilter() || folders.isEmpty() -> "All Folders"
            isRootSelected() && folders.isEmpty() -> "All Items"
            selectedCount == 1 -> folders.firstOrNull()?.name()
            else -> "$selectedCount Folders"
        }
        binding.folderTextView.text = folderTitle

        val allTransactionsCount = TransactionFilter.SelectedFilter.allTypes().size
        val selectedTypes = filterState.transactionTypes()
        val selectedTypesCount = selectedTypes.size
        // Both the full set of types and an empty set read as "All transactions". Example: 3 of
        // the allTypes() types selected shows "3 Transaction types".
        val transactionsTitle = when (selectedTypesCount) {
            allTransactionsCount, 0 -> "All transactions"
            1 -> selectedTypes.firstOrNull()?.title()
            else -> "$selectedTypesCount Transaction types"
        }
        binding.transactionsTextView.text = transactionsTitle
    }

    /**
     * Gives FilterRepository a copy of filterState, so edits in the filter screen do not change
     * this screen's state until onApply hands back the new filter.
     */
    private fun openFilters() {
        val reference: WeakReference<AllTransactionsActivity?> =
            WeakReference<AllTransactionsActivity?>(this)
        FilterRepository.reset()
        FilterRepository.setFilter(TransactionFilter.copy(filterState))
        FilterRepository.onApply { newState: TransactionFilter ->
            val activityRef: AllTransactionsActivity =
                reference.get() ?: return@onApply
            activityRef.applyFilter(newState)
            activityRef.reloadTransactions()
        }
        val intent = Intent(this, AllTransactionsFilterActivity::class.java)
        prepareIntent(intent)
        startActivity(intent)
        enterTransition(this)
    }

    /**
     * Compares the new filter with filterState before replacing it. A changed sort logs
     * sortByColumn, and hasChanges logs filterTransactionsReport. The assignment must come after
     * both checks, or they would compare the filter with itself.
     */
    private fun applyFilter(newFilter: TransactionFilter) {
        val columnName = newFilter.sort().column().eventName
        val directionName = newFilter.sort().direction().eventName
        val view = ReportType.AllTranscations.rawValue
        if (newFilter.sort() != filterState.sort()) {
            val data = JSONObject()
            data.put("view", view)
            data.put("column", columnName)
            data.put("direction", directionName)
            analytics().track(AnalyticsTracker.Event.sortByColumn, data)
        }
        if (filterState.hasChanges(newFilter)) {
            val data = JSONObject()
            data.put("view", view)
            // Logs whether a type filter or a folder filter is set, not which values were picked.
            data.put("transaction_type", !newFilter.transactionTypes().isEmpty())
            data.put("folders", !newFilter.allFoldersSelected())
            analytics().track(AnalyticsTracker.Event.filterTransactionsReport, data)
        }
        filterState = newFilter
        viewModel.setFilter(filterState)
    }

    /**
     * Opens the date range picker with the current level preselected and wires its two result
     * callbacks. Both callbacks update filterState, push it to the view model, finish the picker,
     * reload from page 0 and recheck the warning.
     */
    private fun openDateFilter() {
        val activityRef: WeakReference<AllTransactionsActivity?> =
            WeakReference<AllTransactionsActivity?>(this)
        val manager = DateRangePicker
        manager.setSelectedRanges(listOf(FilterGroup.DateFilter(range = filterState.selectedLevel())))
        manager.onFiltersClosed { dateFiltersActivity ->
            val ref = activityRef.get()
            // When the picker is closed without a choice, the level becomes a Custom range built
            // from the session's creation date.
            ref?.let { ref.filterState.setSelectedLevel(FilterOption.DateRange.Custom(session().createdAt())) }
            ref?.let { ref.viewModel.setFilter(ref.filterState) }
            dateFiltersActivity.finish()
            reloadTransactions()
            ref?.updateWarning()
        }
        manager.onRangeSelected { dateFiltersActivity, dateRange ->
            val ref = activityRef.get()
            // modifyDateFilter is logged only when the chosen range differs from the current
            // level, so picking the same range again is not counted.
            if (ref?.filterState?.selectedLevel() != dateRange) {
                val payload = JSONObject()
                payload.put("timeframe", dateRange.timeframe())
                analytics().track(AnalyticsTracker.Event.modifyDateFilter, payload)
            }
            ref?.let { ref.filterState.setSelectedLevel(dateRange) }
            viewModel.setFilter(filterState)
            dateFiltersActivity.finish()
            reloadTransactions()
            updateWarning()
        }
        manager.setShowAll(true)
        val intent = Intent(this, DateRangeFilterActivity::class.java)
        prepareIntent(intent)
        startActivity(intent)
        enterTransition(this)
    }

    /**
     * Adds a report fragment built from the view model's export parameters.
     * startTransactionsReportExport is logged as soon as the fragment is added.
     */
    private fun exportReport() {
        val view = ReportType.AllTranscations.rawValue
        val activityRef: WeakReference<AllTransactionsActivity?> =
            WeakReference<AllTransactionsActivity?>(this)
        val fragment = TransactionsReportFragment()
        fragment.setHasToolbar(true)
        fragment.setReportData(viewModel.exportParams(true))
        fragment.setContainerId(R.id.transactionsFrameLayout)
        // On export completion, shows the result in a modal popup.
        // completeTransactionsReportExport is logged only when the result has a payload that
        // converts to JSON, with "view" added to it.
        fragment.setExportListener { details ->
            val ref =
                activityRef.get()
            ref?.addDetailFragment(details)
            val json = details?.payload()?.let { ReportJson.toJson(it) }
            json?.put("view", view)
            if (json != null) {
                analytics().track(AnalyticsTracker.Event.completeTransactionsReportExport, json)
            }
        }
        addFragment(fragment)
        val payload = JSONObject()
        payload.put("view", view)
        analytics().track(AnalyticsTracker.Event.startTransactionsReportExport, payload)
    }

    /**
     * Builds the more-options menu. Search and Export appear only when rows are loaded, while
     * Filter is always listed. The popup is shown anchored to the toolbar and dismissed through
     * the token PopupMenuHelper returns.
     */
    private fun showListMenu() {
        val listRowActions: ArrayList<ListPopup.Item> =
            ArrayList<ListPopup.Item>()

        val search = ListPopup.Item(
            title = getString(R.string.search),
            iconRes = R.drawable.icon_24_px_search,
            onClick = { action: ListPopup.Action ->
                mainHandler().postDelayed(
                    { enableSearch() },
                    100
                )
            }
        )
        val filter = ListPopup.Item(
            title = "Filter",
            iconRes = R.drawable.filter_options,
            onClick = { action: ListPopup.Action -> openFilters() }
        )
        val export = ListPopup.Item(
            title = getString(R.string.export_text),
            iconRes = R.drawable.icon_24_px_export,
            onClick = { action: ListPopup.Action -> exportReport() }
        )

        if (!transactions.isEmpty()) {
            listRowActions.add(search)
        }
        listRowActions.add(filter)
        if (!transactions.isEmpty()) {
            listRowActions.add(export)
        }

        runOnUiThread {
            val popup = ListPopup(
                this@AllTransactionsActivity,
                null,
                arrayListOf(),
                listRowActions
            )
            val token = PopupMenuHelper.show(
                this@AllTransactionsActivity,
                popup,
                menuToolbar
            )
            popup.setOnDismiss { PopupMenuHelper.dismiss(token) }
        }
    }

    /**
     * Moves to the next page before loading, so the response callback appends to transactions
     * instead of replacing them.
     */
    private fun loadNextPage() {
        viewModel.setPage(viewModel.page() + 1)
        loadTransactions()
    }

    /**
     * Loads one page only when there is a connection and sync is enabled; otherwise it switches to
     * the offline state.
     */
    private fun loadTransactions() {
        if (session().hasConnection() && session().syncSettings().isEnabled()) {
            binding.offlineState.root.setVisibility(View.GONE)
            binding.emptyState.root.setVisibility(View.GONE)
            binding.swipeRefresh.visibility = View.VISIBLE
            binding.allTransactionsHeaderContainer.setVisibility(View.VISIBLE)
            // Clears the icons before adding toolbarActions again, because the offline branch may
            // have removed them.
            updateToolbarActions(true, toolbarActions)

            if (viewModel.page() == 0) {
                showProgress(true)
            }
            val reference: WeakReference<AllTransactionsActivity?> =
                WeakReference<AllTransactionsActivity?>(this)
            // Cancels the previous ledger request and marks loading, which pauses the paging
            // trigger until this response arrives.
            requests().cancel(ledgerRequest)
            loadingRequest = true
            // Runs when the request completes. It clears the loading flags, stores meta.total on
            // the view model when present, and resets transactions if this was page 0. It then
            // parses ledger_entries: entries that are not objects, and objects
            // Transaction.fromJson returns null for, are skipped. The remaining rows are appended.
            // A null response adds no rows, but refreshUi still runs.
            val onLoaded: (JSONObject?, LedgerResponse?) -> Unit = onLoaded@{ response, _ ->
                val screen: AllTransactionsActivity
                screen = reference.get() ?: return@onLoaded
                screen.loadingRequest = false
                screen.ledgerRequest = null
                screen.showProgress(false)
                val meta = response?.optJSONObject("meta")
                if (meta != null) {
                    val total = meta.optInt("total")
                    screen.viewModel.setTotal(total)
                }
                val results = response?.optJSONArray("ledger_entries")
                if (screen.viewModel.page() == 0) {
                    screen.transactions = arrayListOf()
                }
                val parsed = if (results != null) {
                    val entries = ArrayList<JSONObject>(results.length())
                    for (index in 0 until results.length()) {
                        val entry = results.optJSONObject(index)
                        if (entry != null) {
                            entries.add(entry)
                        }
                    }
                    entries.mapNotNullTo(arrayListOf()) {
                        Transaction.fromJson(it)
                    }
                } else {
                    arrayListOf()
                }
                screen.transactions.addAll(parsed)
                screen.refreshUi()
            }
            ledgerRequest = LedgerLoader.load(this.viewModel, onLoaded)
            return
        }

        // Offline: removes all toolbar icons and the header, list, empty state and export button,
        // leaving only the offline message with its retry and enable-sync actions.
        updateToolbarActions(true, arrayListOf<MenuToolbar.IconButton>())
        binding.offlineState.root.setVisibility(View.VISIBLE)
        binding.allTransactionsHeaderContainer.visibility = View.GONE
        binding.emptyState.root.setVisibility(View.GONE)
        binding.exportButton.hide()
        binding.swipeRefresh.visibility = View.GONE
    }

    /**
     * Shows an export result as a modal popup; closing it removes the popup together with the
     * report fragment under it.
     */
    private fun addDetailFragment(details: ReportResult?) {
        val reference: WeakReference<AllTransactionsActivity?> =
            WeakReference<AllTransactionsActivity?>(this)
        val fragment = PopupFragment()
        fragment.setResult(details)
        fragment.setModal(true)
        fragment.setOnClose {
            val activityRef: AllTransactionsActivity =
                reference.get() ?: return@setOnClose
            activityRef.removeListFragments()
        }
        addFragment(fragment)
    }

    /**
     * Each fragment is tagged with its class's simple name and added to transactionsFrameLayout
     * through FragmentNavigator.
     */
    private fun addFragment(fragment: Fragment) {
        val tag = fragment.javaClass.simpleName
        FragmentNavigator.addFragment(this, R.id.transactionsFrameLayout, fragment, tag, true, false)
    }

    /**
     * The overlay is toggled only when the swipe spinner is not already showing, so the two never
     * appear together. Hiding progress also stops the spinner.
     */
    private fun showProgress(show: Boolean) {
        if (!binding.swipeRefresh.isRefreshing) {
            DesignUtils.setVisible(binding.progressContainer.root, show)
        }
        if (!show) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * True when filterState has every folder selected; updateHeaderTitles then shows "All
     * Folders".
     */
    private fun hasNoFolderFilter(): Boolean {
        return filterState.allFoldersSelected()
    }

    private fun isRootSelected(): Boolean {
        return filterState.includesRoot()
    }

    /**
     * The folders currently chosen in filterState; their count and first name feed the folder
     * header title.
     */
    private fun getSelectedFolders(): List<NodeModelData> {
        return filterState.selectedFolders()
    }
}
