/*
 * Marks the add-tag entry in a list by returning item type 901.
 */
package com.norretec.mythings.features.additem.model;

public class AddTagModel extends BaseDataModel{
    @Override
    public int getItemType() {
        return 901;
    }
}
