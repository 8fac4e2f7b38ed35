/*
 * Stateless separator row whose only data is its view type, 102.
 */
package com.norretec.mythings.features.moreoptions.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

public class ItemDivider extends BaseDataModel{
    @Override
    public int getItemType() {
        return 102;
    }
}
