/*
 * Immutable row for the alert settings list: a row type and a user that may be null, both fixed at
 * construction and only read afterwards.
 */
package com.norretec.mythings.features.tabs.item.activity.alert.rows;

import com.norretec.mythings.features.tabs.item.activity.alert.AlertUser;

/** One row of the alert settings list; a user row carries its user. */
public final class AlertRow {
    private final AlertRowType type;
    private final AlertUser user;

    public AlertRow(AlertRowType type, AlertUser user) {
        this.type = type;
        this.user = user;
    }

    /**
     * A row without a user, as the screen builds it: defaults is the bit mask of the arguments
     * left at their default (2: the user, then none) and marker is unused.
     */
    public AlertRow(AlertRowType type, AlertUser user, int defaults, Object marker) {
        // Example: defaults 2 or 3 drops the user passed in, while 0 or 1 keeps it.
        this(type, (defaults & 2) != 0 ? null : user);
    }

    public AlertRowType getType() {
        return type;
    }

    public AlertUser getUser() {
        return user;
    }
}
