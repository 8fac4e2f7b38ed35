/*
 * Dashboard row with no data of its own; only its item type, 204, identifies it.
 */
package com.norretec.mythings.features.dashboard.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

public class UpgradeAccount extends BaseDataModel {

    public UpgradeAccount() {
    }

    @Override
    public int getItemType() {
        return 204;
    }
}
