/*
 * Holds an int touch-id status for a settings row, which stays 0 until setTouchIdStatus is called,
 * and reports the fixed item type 205.
 */
package com.norretec.mythings.features.moreoptions.features.settings.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

/**
 * Model class for Touch Id type in Settings
 */

public class TouchId extends BaseDataModel {
    private int touchIdStatus;

    public int isTouchIdStatus() {
        return touchIdStatus;
    }

    public void setTouchIdStatus(int defaultTouchId) {
        this.touchIdStatus = defaultTouchId;
    }

    @Override
    public int getItemType() {
        return 205;
    }
}
