/*
 * Holds one alerts filter state per instance (the picked kinds, the sort order and the date
 * range), plus static state shared by the filter screen and the list that opens it: the current
 * model, the screen mode and the Apply callback. Companion.copy gives a detached model, so editing
 * the copy leaves current untouched. AlertFilter, SortOption and DateRangeOption supply the fixed
 * choices, and DateRangeSelection is a custom range with its days picked.
 */
package com.norretec.mythings.features.tabs.alert.filter;

import com.norretec.mythings.R;
import com.norretec.mythings.activityhistory.model.DateRangeFilter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the alerts list shows: the kinds of alert picked (none picked: all), the order and the date
 * range. The list's opener sets the current model, the filter screen's mode and what runs on Apply.
 */
public final class AlertFilterViewModel {
    public static final AlertFilterViewModelCompanion Companion = new AlertFilterViewModelCompanion();

    /**
     * Static, so every screen sees one model until setCurrent replaces it.
     */
    private static AlertFilterViewModel current = new AlertFilterViewModel();
    /**
     * Null until setOnApplied is called.
     */
    private static Function1<AlertFilterViewModel, Unit> onApplied;
    private static Mode mode = Mode.All;

    private ArrayList<AlertFilter> selectedFilters = new ArrayList<>();
    private SortOption sortOption = SortOption.Newest;
    private DateRangeOption dateRange = DateRangeOption.AllTime;

    /**
     * Returns the live list, so changes made by the caller change this model.
     */
    public ArrayList<AlertFilter> getSelectedFilters() {
        return selectedFilters;
    }

    /** Picks the kind of alert, or drops it when it was picked. */
    public void selectFilter(AlertFilter filter) {
        // remove reports whether the filter was there. AlertFilter has no equals, so matching is
        // by identity; fetchAll hands out the shared instances from ALL, so toggling the same
        // choice finds it. Example: picking "Low Stock" twice adds it and then removes it.
        if (!selectedFilters.remove(filter)) {
            selectedFilters.add(filter);
        }
    }

    public SortOption getSortOption() {
        return sortOption;
    }

    public void setSortOption(SortOption sortOption) {
        this.sortOption = sortOption;
    }

    public DateRangeOption getDateRange() {
        return dateRange;
    }

    public void setDateRange(DateRangeOption dateRange) {
        this.dateRange = dateRange;
    }

    public static final class AlertFilterViewModelCompanion {
        AlertFilterViewModelCompanion() {
        }

        public AlertFilterViewModel copy(AlertFilterViewModel model) {
            AlertFilterViewModel copy = new AlertFilterViewModel();
            // A new list holding the same AlertFilter objects, so toggling a kind on the copy
            // leaves the source model's list as it was.
            copy.selectedFilters = new ArrayList<>(model.selectedFilters);
            copy.sortOption = model.sortOption;
            copy.dateRange = model.dateRange;
            return copy;
        }

        public AlertFilterViewModel getCurrent() {
            return current;
        }

        public void setCurrent(AlertFilterViewModel model) {
            current = model;
        }

        public Function1<AlertFilterViewModel, Unit> getOnApplied() {
            return onApplied;
        }

        public void setOnApplied(Function1<AlertFilterViewModel, Unit> callback) {
            onApplied = callback;
        }

        public Mode getMode() {
            return mode;
        }

        public void setMode(Mode newMode) {
            mode = newMode;
        }
    }

    /** Which sections the filter screen shows. */
    public enum Mode {
        /**
         * All answers false to both isFilter and isDateRange.
         */
        Filter("Filter & Sort"), DateRange("Date Range"), All("Filters");

        private final String description;

        Mode(String description) {
            this.description = description;
        }

        public String description() {
            return description;
        }

        public boolean isFilter() {
            return this == Filter;
        }

        public boolean isDateRange() {
            return this == DateRange;
        }
    }

    /** A kind of alert that the list can be narrowed to. */
    public static final class AlertFilter {
        public static final AlertFilterCompanion Companion = new AlertFilterCompanion();
        /**
         * A fixed-size list built once; since the constructor is private, its two instances are
         * the only AlertFilter objects.
         */
        private static final List<AlertFilter> ALL = Arrays.asList(new AlertFilter("Low Stock"), new AlertFilter("Date Reached"));

        private final String name;

        private AlertFilter(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public static final class AlertFilterCompanion {
            AlertFilterCompanion() {
            }

            /** Hands the kinds of alert the app sets (quantity and date alerts) to [callback]. */
            public void fetchAll(Function1<? super ArrayList<AlertFilter>, Unit> callback) {
                // Copies into a new ArrayList, so callers may add or remove entries without
                // touching ALL, and calls back at once on the calling thread.
                callback.invoke(new ArrayList<>(ALL));
            }
        }
    }

    /** The order of the alerts list. */
    public enum SortOption {
        Newest("Newest First", R.drawable.ic_alarm_on),
        Oldest("Oldest First", R.drawable.ic_alarm_on),
        Name("Item Name", R.drawable.ic_az);

        private final String sortByName;
        private final int icon;

        SortOption(String sortByName, int icon) {
            this.sortByName = sortByName;
            this.icon = icon;
        }

        public String getSortByName() {
            return sortByName;
        }

        /**
         * Boxes the int icon into an Integer on each call.
         */
        public Integer getIcon() {
            return icon;
        }
    }

    /** The days the alerts list covers. */
    public static class DateRangeOption {
        public static final DateRangeOptionCompanion Companion = new DateRangeOptionCompanion();
        public static final DateRangeOption AllTime = new DateRangeOption("All Time");
        public static final DateRangeOption Last7Days = new DateRangeOption("Last 7 Days");
        public static final DateRangeOption Last30Days = new DateRangeOption("Last 30 Days");
        /**
         * DateRangeOption has no equals either, so these four are compared by identity, as
         * isCustom does.
         */
        public static final DateRangeOption Custom = new DateRangeOption("Custom Range");

        private final String title;

        /**
         * Package-private: outside this package, DateRangeSelection is the only way to make a new
         * option.
         */
        DateRangeOption(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCustom() {
            return this == Custom;
        }

        public static final class DateRangeOptionCompanion {
            DateRangeOptionCompanion() {
            }

            public List<DateRangeOption> getAll() {
                // Returns a fixed-size list in this order; it cannot be added to or removed from.
                return Arrays.asList(AllTime, Last7Days, Last30Days, Custom);
            }
        }

        /** A custom range whose days were picked. */
        public static final class DateRangeSelection extends DateRangeOption {
            private final DateRangeFilter range;

            public DateRangeSelection(DateRangeFilter range) {
                // The title is both days in the default locale's date format joined by a dash, so
                // it differs from Custom's title; alertFilterRow and the adapter use isCustom to
                // tie it to the custom row.
                super(DateFormat.getDateInstance().format(range.getStart()) + " – " + DateFormat.getDateInstance().format(range.getEnd()));
                this.range = range;
            }

            public DateRangeFilter getRange() {
                return range;
            }

            @Override
            public boolean isCustom() {
                // True for every picked range, so it counts as the custom choice wherever isCustom
                // is asked, even though it is not the Custom instance.
                return true;
            }
        }
    }
}
