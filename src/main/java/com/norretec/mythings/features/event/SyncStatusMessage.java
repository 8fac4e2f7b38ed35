/*
 * Immutable event carrying one integer sync status, published through RxBus.
 */
package com.norretec.mythings.features.event;

public class SyncStatusMessage {
    private int syncStatus;

    public SyncStatusMessage(int status) {
        syncStatus = status;
    }

    public int getSyncStatus() {
        return syncStatus;
    }
}
