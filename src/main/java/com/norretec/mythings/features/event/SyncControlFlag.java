package com.norretec.mythings.features.event;

/**
 * Event carrying a sync control flag.
 */
public class SyncControlFlag {
    /**
     * No setter, so the value is fixed at construction.
     */
    private int flagStatus;

    public SyncControlFlag(int flag) {
        this.flagStatus = flag;
    }

    public int getFlagStatus() {
        return flagStatus;
    }
}
