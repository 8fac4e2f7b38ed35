/*
 * Holds only the header text. A list that mixes it with DashboardItem can tell the two apart by
 * 200 versus 201.
 */
package com.norretec.mythings.features.dashboard.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

/**
 * Dashboard section header with view type 200. The title is null until set.
 */
public class ItemHeader extends BaseDataModel {

    private String tittle;

    public ItemHeader() {
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    @Override
    public int getItemType() {
        return 200;
    }
}
