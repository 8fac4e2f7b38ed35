/*
 * Settings row for the Dropbox link, carrying only the linked email; item type 202 distinguishes
 * it among the settings models.
 */
package com.norretec.mythings.features.moreoptions.features.settings.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

/**
 * Model class for Dropbox link type in Settings. An empty email means not linked.
 */

public class DropBox extends BaseDataModel {
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int getItemType() {
        return 202;
    }
}
