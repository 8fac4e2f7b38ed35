/*
 * Carries one row of the alerts filter as immutable public fields. Rows come either from the
 * eight-argument constructor or from Companion.alertFilterRow, which works out the check mark from
 * the picked filters or the date range. The mask overloads pass null for each left-out argument
 * and false for a left-out check mark.
 */
package com.norretec.mythings.features.tabs.alert;

import com.norretec.mythings.features.tabs.alert.filter.AlertFilterViewModel;

import java.util.List;

import core.common.app.views.table.base.cells.rows.model.RowType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row of the alerts filter: a section header or a choice, with its icons, title, check mark,
 * the date range it stands for and what a tap does. The constructor and alertFilterRow$default
 * take the argument mask Kotlin callers use for defaults (each set bit: that argument is left out).
 */
public final class AlertRow {
    public static final AlertRowCompanion Companion = new AlertRowCompanion();

    public final RowType type;
    public final Integer icon;
    public final Integer selectedIcon;
    public final String title;
    public final boolean isChecked;
    public final String subtitle;
    public final AlertFilterViewModel.DateRangeOption dateRange;
    public final Function0<Unit> action;

    public AlertRow(RowType type, Integer icon, Integer selectedIcon, String title, Boolean isChecked, String subtitle,
                    AlertFilterViewModel.DateRangeOption dateRange, Function0<Unit> action) {
        this.type = type;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.title = title;
        // A null isChecked is stored as false, so the primitive field never unboxes a null.
        this.isChecked = isChecked != null && isChecked;
        this.subtitle = subtitle;
        this.dateRange = dateRange;
        this.action = action;
    }

    public AlertRow(RowType type, Integer icon, Integer selectedIcon, String title, Boolean isChecked, String subtitle,
                    AlertFilterViewModel.DateRangeOption dateRange, Function0<Unit> action, int mask, Object marker) {
        // Bit 1 would stand for type, which is always passed through. For example, mask 10 (2 | 8)
        // drops icon and title, so both become null while the other arguments are kept.
        this(type, (mask & 2) != 0 ? null : icon, (mask & 4) != 0 ? null : selectedIcon, (mask & 8) != 0 ? null : title,
                (mask & 16) != 0 ? Boolean.FALSE : isChecked, (mask & 32) != 0 ? null : subtitle,
                (mask & 64) != 0 ? null : dateRange, (mask & 128) != 0 ? null : action);
    }

    public static final class AlertRowCompanion {
        AlertRowCompanion() {
        }

        /**
         * A choice row, checked when a picked filter has its title, or when it is the date range
         * chosen (a picked custom range checks the "custom" row).
         */
        public AlertRow alertFilterRow(String title, List<AlertFilterViewModel.AlertFilter> selectedFilters,
                                       AlertFilterViewModel.DateRangeOption dateRange, Function0<Unit> action) {
            // Example: the title "Low Stock" with a picked filter of that name and a null
            // dateRange gives true; any number of matching filters still gives true.
            boolean checked = false;
            if (selectedFilters != null) {
                for (AlertFilterViewModel.AlertFilter filter : selectedFilters) {
                    checked |= filter.getName().equals(title);
                }
            }
            // A non-null dateRange decides the check mark alone and replaces the result of the
            // filter loop above. For a DateRangeSelection, isCustom is true, so the row carrying
            // Custom's title is checked even though the selection's own title is its two formatted
            // days.
            if (dateRange != null) {
                checked = dateRange.getTitle().equals(title)
                        || (dateRange.isCustom() && AlertFilterViewModel.DateRangeOption.Custom.getTitle().equals(title));
            }
            // This is always a plain choice row with no icons or subtitle; the date range stays on
            // the row so the adapter's customPicked can test it.
            return new AlertRow(RowType.Row, null, null, title, checked, null, dateRange, action);
        }

        public static AlertRow alertFilterRow$default(AlertRowCompanion companion, String title,
                                                     List<AlertFilterViewModel.AlertFilter> selectedFilters,
                                                     AlertFilterViewModel.DateRangeOption dateRange, Function0<Unit> action,
                                                     int mask, Object marker) {
            // Bits 1, 2, 4 and 8 drop title, selectedFilters, dateRange and action in that order.
            // For example, mask 4 leaves dateRange null, so only the picked filters decide the
            // check mark.
            return companion.alertFilterRow((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : selectedFilters,
                    (mask & 4) != 0 ? null : dateRange, (mask & 8) != 0 ? null : action);
        }
    }
}
