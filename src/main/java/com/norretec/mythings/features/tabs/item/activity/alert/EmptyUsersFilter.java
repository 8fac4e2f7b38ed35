/*
 * Matches only the placeholder row shown when there are no users to list. ToggleRowsCallback
 * passes the shared INSTANCE to removeAll to strip that row when recipients are hidden.
 */
package com.norretec.mythings.features.tabs.item.activity.alert;

import com.norretec.mythings.features.tabs.item.activity.alert.rows.AlertRow;
import com.norretec.mythings.features.tabs.item.activity.alert.rows.AlertRowType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyUsersFilter extends Lambda<Boolean> implements Function1<AlertRow, Boolean> {
    public static final EmptyUsersFilter INSTANCE = new EmptyUsersFilter();

    EmptyUsersFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(AlertRow it) {
        if (it.getType() == AlertRowType.EmptyUsers) {
            return true;
        }
        return false;
    }
}
