/*
 * Section header row whose title is fixed at construction, with no setter; item type 200 sets it
 * apart from the other settings rows.
 */
package com.norretec.mythings.features.moreoptions.features.settings.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

/**
 * Model class for section header type in Settings
 */

public class SettingsHeader extends BaseDataModel {
    private String title;

    public SettingsHeader(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 200;
    }
}
