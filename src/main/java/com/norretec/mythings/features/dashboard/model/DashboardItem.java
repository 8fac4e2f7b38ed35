/*
 * getItemType returns a fixed 201, which keeps this row apart from ItemHeader's 200. The text
 * stays null until setItem runs, so readers must allow for null.
 */
package com.norretec.mythings.features.dashboard.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

/**
 * Dashboard row showing one line of text, with view type 201. The text also tells the rows apart
 * when clicked.
 */
public class DashboardItem extends BaseDataModel {

    private String item;

    public DashboardItem() {
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    @Override
    public int getItemType() {
        return 201;
    }
}
