/*
 * Immutable pair of a status flag and an entry count. isMaxItemEntryNotReached returns the
 * constructor's flag unchanged, so true there must mean the limit is not yet reached.
 */
package com.norretec.mythings.features.additem.model;

public class ItemCountModel {

    private boolean maxItemEntryStatus;
    private int entryCount;

    public ItemCountModel(boolean maxItemEntryStatus, int entryCount) {
        this.maxItemEntryStatus = maxItemEntryStatus;
        this.entryCount = entryCount;
    }

    public boolean isMaxItemEntryNotReached() {
        return maxItemEntryStatus;
    }

    public int getEntryCount() {
        return entryCount;
    }
}
