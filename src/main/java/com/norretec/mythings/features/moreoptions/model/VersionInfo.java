/*
 * Row holding a preformatted version string for display, tagged with view type 103, distinct from
 * the other option rows.
 */
package com.norretec.mythings.features.moreoptions.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

public class VersionInfo extends BaseDataModel {

    private String version;

    public VersionInfo(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int getItemType() {
        return 103;
    }
}
