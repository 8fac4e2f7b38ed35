/*
 * Shows the alert filter, sort and date-range choices as a list, edits a separate view model
 * obtained from Companion.copy of the current one, and installs it as current only when Apply is
 * tapped. onCreate wires the title and buttons, then fetches the available filters; the callback
 * fills the rows and creates the adapter. Row click actions and adapter listeners hold the
 * activity through a weak reference and use the static accessors to change viewModel or the dates,
 * then rebuild the list through refreshAdapter. Cancel and back leave without calling setCurrent.
 */
package com.norretec.mythings.features.tabs.alert;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norretec.mythings.R;
import com.norretec.mythings.activityhistory.model.DateRangeFilter;
import com.norretec.mythings.features.base.activity.BaseActivity;
import com.norretec.mythings.features.tabs.alert.adapter.AlertFilterAdapter;
import com.norretec.mythings.features.tabs.alert.filter.AlertFilterViewModel;

import core.common.app.ViewIdentifiers;
import core.common.app.extensions.TextStyler;
import core.common.app.util.activity.ActivityHelper;
import core.common.app.util.analytics.ScreenTracker;
import core.common.app.views.table.base.cells.rows.model.RowType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class AlertsFilterActivity extends BaseActivity {
    private AlertFilterAdapter adapter;
    /**
     * Last end date reported by DateRangeListener; read only on Apply, and used only when the
     * selected range is custom and startDate is also set.
     */
    private Date endDate;
    /**
     * Created lazily by findCachedView, mapping a view id to the view found for it.
     */
    private HashMap viewCache;
    /**
     * All row clicks change this object; it becomes AlertFilterViewModel's current model only in
     * the Apply handler.
     */
    private AlertFilterViewModel viewModel = AlertFilterViewModel.Companion.copy(AlertFilterViewModel.Companion.getCurrent());
    /**
     * Starts empty and is replaced by the fetch callback, so rows built before the fetch returns
     * have a FILTER header and no filter entries.
     */
    private ArrayList<AlertFilterViewModel.AlertFilter> filters = new ArrayList<>();
    /**
     * The same list instance is given to the adapter, so buildRows clears and refills it in place
     * rather than replacing it.
     */
    private ArrayList<AlertRow> rows = new ArrayList<>();
    /**
     * Last start date reported by DateRangeListener; it stays null until the adapter reports
     * dates.
     */
    private Date startDate;

    /**
     * These static accessors let the listener and click-action classes in this package read and
     * set private fields and call private methods.
     */
    public static final AlertFilterViewModel access$getViewModel$p(AlertsFilterActivity activity) {
        return activity.viewModel;
    }

    public static final Date access$getStartDate$p(AlertsFilterActivity activity) {
        return activity.startDate;
    }

    public static final Date access$getEndDate$p(AlertsFilterActivity activity) {
        return activity.endDate;
    }

    public static final void access$refreshAdapter(AlertsFilterActivity activity) {
        activity.refreshAdapter();
    }

    public static final void access$scrollToLastRow(AlertsFilterActivity activity) {
        activity.scrollToLastRow();
    }

    public static final void access$setupRecycler(AlertsFilterActivity activity) {
        activity.setupRecycler();
    }

    public static final void access$setFilters$p(AlertsFilterActivity activity, ArrayList filters) {
        activity.filters = filters;
    }

    public static final void access$setStartDate$p(AlertsFilterActivity activity, Date startDate) {
        activity.startDate = startDate;
    }

    public static final void access$setEndDate$p(AlertsFilterActivity activity, Date endDate) {
        activity.endDate = endDate;
    }

    public static final void access$buildRows(AlertsFilterActivity activity) {
        activity.buildRows();
    }

    public static final void access$animateApplyButton(AlertsFilterActivity activity, boolean z) {
        activity.animateApplyButton(z);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_alert_settings);
        setupViews();
        // Until this callback runs there is no adapter, so refreshAdapter and the adapter
        // listeners have nothing to act on.
        AlertFilterViewModel.AlertFilter.Companion.fetchAll(new FiltersCallback());
    }

    /**
     * Each call stores the fetched list, fills rows, then creates a fresh adapter and re-registers
     * its listeners. Rows are filled first so the new adapter sees them on its first layout.
     */
    final class FiltersCallback extends Lambda<Unit> implements Function1<ArrayList<AlertFilterViewModel.AlertFilter>, Unit> {
        FiltersCallback() {
            super(1);
        }

        public final void onFiltersChanged(ArrayList<AlertFilterViewModel.AlertFilter> arrayList) {
            AlertsFilterActivity.this.filters = arrayList;
            AlertsFilterActivity.this.buildRows();
            AlertsFilterActivity.this.setupRecycler();
        }

        @Override
        public Unit invoke(ArrayList<AlertFilterViewModel.AlertFilter> arrayList) {
            onFiltersChanged(arrayList);
            return Unit.INSTANCE;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.trackScreen("AlertsFilterActivity");
        ActivityHelper.applyStatusBarStyle(this, false);
    }

    /**
     * Used by both Cancel and Apply after its work, so every exit plays the slide-down transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
        finish();
    }

    private final void setupViews() {
        TextView textView = (TextView) findCachedView(ViewIdentifiers.titleText);
        if (textView != null) {
            AlertFilterViewModel.AlertFilterViewModelCompanion alertFilterViewModelCompanion = AlertFilterViewModel.Companion;
            textView.setText(alertFilterViewModelCompanion.getMode().description());
        }
        TextView textView2 = (TextView) findCachedView(ViewIdentifiers.applyButton);
        if (textView2 != null) {
            textView2.setText(getString(R.string.apply));
        }
        TextView textView3 = (TextView) findCachedView(ViewIdentifiers.cancelButton);
        if (textView3 != null) {
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AlertsFilterActivity.this.onBackPressed();
                }
            });
        }
        TextView textView4 = (TextView) findCachedView(ViewIdentifiers.applyButton);
        if (textView4 != null) {
            textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // For a custom range with both dates set, the custom option is replaced by a
                    // concrete DateRangeSelection of those dates. If either date is null, the
                    // custom option is kept as it is. The model is then made current, the
                    // onApplied callback runs if one is registered, and the screen closes.
                    Date date = AlertsFilterActivity.this.startDate;
                    Date date2 = AlertsFilterActivity.this.endDate;
                    if (AlertsFilterActivity.this.viewModel.getDateRange().isCustom() && date != null && date2 != null) {
                        AlertsFilterActivity.this.viewModel.setDateRange(new AlertFilterViewModel.DateRangeOption.DateRangeSelection(new DateRangeFilter(date, date2)));
                    }
                    AlertFilterViewModel.Companion.setCurrent(AlertsFilterActivity.this.viewModel);
                    Function1<AlertFilterViewModel, Unit> d2 = AlertFilterViewModel.Companion.getOnApplied();
                    if (d2 != null) {
                        d2.invoke(AlertsFilterActivity.this.viewModel);
                    }
                    AlertsFilterActivity.this.onBackPressed();
                }
            });
        }
    }

    /**
     * Rebuilds rows from viewModel, then hands them to the adapter and calls notifyDataSetChanged,
     * so every row is redrawn after any selection. Both adapter steps are skipped while the
     * adapter is still null.
     */
    private final void refreshAdapter() {
        buildRows();
        AlertFilterAdapter alertFilterAdapter = this.adapter;
        if (alertFilterAdapter != null) {
            alertFilterAdapter.setRows(this.rows);
        }
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    private final void scrollToLastRow() {
        // Without this guard an empty list would scroll to position -1. With 12 rows the target is
        // position 11. Because buildRows always appends two trailing rows, the target is the last
        // of those two.
        if (!this.rows.isEmpty()) {
            RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIdentifiers.recyclerView);
            if (recyclerView != null) {
                recyclerView.scrollToPosition(this.rows.size() - 1);
            }
        }
    }

    private final void setupRecycler() {
        this.adapter = new AlertFilterAdapter(this, this.rows);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIdentifiers.recyclerView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(ViewIdentifiers.recyclerView);
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter);
        }
        // The adapter keeps the listeners, so a weak reference stops them from holding the
        // activity; once it is collected they do nothing.
        WeakReference weakReference = new WeakReference(this);
        AlertFilterAdapter alertFilterAdapter = this.adapter;
        if (alertFilterAdapter != null) {
            alertFilterAdapter.setOnDateRangeChanged(new DateRangeListener(weakReference));
        }
        AlertFilterAdapter alertFilterAdapter2 = this.adapter;
        if (alertFilterAdapter2 != null) {
            alertFilterAdapter2.setOnApplyEnabledChanged(new ApplyVisibilityListener(weakReference));
        }
    }

    /**
     * Builds three sections, each starting with a header: FILTER with one row per fetched filter,
     * marked against the selected filters; SORT with one row per SortOption; and DATE RANGE with
     * one row per option, given the current date range. The companion's mode picks which sections
     * appear.
     */
    private final void buildRows() {
        this.rows.clear();
        WeakReference weakReference = new WeakReference(this);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        arrayList.add(new AlertRow(RowType.Header, null, null, "FILTER", null, null, null, null, 246, null));
        for (AlertFilterViewModel.AlertFilter filter : this.filters) {
            arrayList.add(AlertRow.AlertRowCompanion.alertFilterRow$default(AlertRow.Companion, filter.getName(), this.viewModel.getSelectedFilters(), null, new FilterClickAction(weakReference, filter), 4, null));
        }
        arrayList2.add(new AlertRow(RowType.Header, null, null, "SORT", null, null, null, null, 246, null));
        for (AlertFilterViewModel.SortOption sortOption : AlertFilterViewModel.SortOption.values()) {
            // The checked flag comes from comparing sort names with null-safe equality, so any
            // option whose name matches the current sort option's name is checked.
            arrayList2.add(new AlertRow(RowType.Row, sortOption.getIcon(), sortOption.getIcon(), sortOption.getSortByName(), Boolean.valueOf(Intrinsics.areEqual(sortOption.getSortByName(), this.viewModel.getSortOption().getSortByName())), null, null, new SortClickAction(weakReference, sortOption), 96, null));
        }
        arrayList3.add(new AlertRow(RowType.Header, null, null, "DATE RANGE", null, null, null, null, 246, null));
        for (AlertFilterViewModel.DateRangeOption option : AlertFilterViewModel.DateRangeOption.Companion.getAll()) {
            arrayList3.add(AlertRow.AlertRowCompanion.alertFilterRow$default(AlertRow.Companion, option.getTitle(), null, this.viewModel.getDateRange(), new DateRangeClickAction(weakReference, option), 2, null));
        }
        AlertFilterViewModel.AlertFilterViewModelCompanion alertFilterViewModelCompanion = AlertFilterViewModel.Companion;
        // Filter mode shows FILTER and SORT, date-range mode shows only DATE RANGE, and any other
        // mode shows all three in that order.
        if (alertFilterViewModelCompanion.getMode().isFilter()) {
            this.rows.addAll(arrayList);
            this.rows.addAll(arrayList2);
        } else if (alertFilterViewModelCompanion.getMode().isDateRange()) {
            this.rows.addAll(arrayList3);
        } else {
            this.rows.addAll(arrayList);
            this.rows.addAll(arrayList2);
            this.rows.addAll(arrayList3);
        }
        // Two rows with no content are appended in every mode, so the list always has at least two
        // rows.
        this.rows.add(new AlertRow(RowType.Row, null, null, null, null, null, null, null, 254, null));
        this.rows.add(new AlertRow(RowType.Row, null, null, null, null, null, null, null, 254, null));
    }

    private final void animateApplyButton(boolean z) {
        TextView textView = (TextView) findCachedView(ViewIdentifiers.applyButton);
        if (textView != null) {
            // Switches the Apply button between enabled and disabled through TextStyler, which
            // also changes its alpha; the alpha argument is left at its default.
            TextStyler.setEnabledWithAlpha$default(textView, z, 0.0f, 2, null);
        }
    }

    /**
     * Looks up the view once per id and caches it. A null result is also stored, but get then
     * returns null, so a missing id is searched for again on every call.
     */
    public View findCachedView(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View findViewById = findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), findViewById);
            return findViewById;
        }
        return view;
    }
}
