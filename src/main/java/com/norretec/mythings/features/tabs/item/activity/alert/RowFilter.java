/*
 * Matches user rows only. ToggleRowsCallback removes them with it when recipients are hidden,
 * leaving the header and footer rows in place.
 */
package com.norretec.mythings.features.tabs.item.activity.alert;

import com.norretec.mythings.features.tabs.item.activity.alert.rows.AlertRow;
import com.norretec.mythings.features.tabs.item.activity.alert.rows.AlertRowType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RowFilter extends Lambda<Boolean> implements Function1<AlertRow, Boolean> {
    public static final RowFilter INSTANCE = new RowFilter();

    RowFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(AlertRow it) {
        return it.getType() == AlertRowType.Row;
    }
}
