/*
 * Settings row for the passcode, carrying its status text; item type 203 distinguishes it among
 * the settings models.
 */
package com.norretec.mythings.features.moreoptions.features.settings.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

/**
 * Model class for Passcode type in Settings, holding the on/off text shown.
 */

public class Passcode extends BaseDataModel {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int getItemType() {
        return 203;
    }
}
