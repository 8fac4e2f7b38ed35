/*
 * Holds one titled option row: a display title and a drawable resource id, both fixed at
 * construction, plus view type 101, which sets it apart from ItemDivider (102) and VersionInfo
 * (103) in a shared BaseDataModel list.
 */
package com.norretec.mythings.features.moreoptions.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

public class Item extends BaseDataModel {

    private String itemTittle;
    private Integer resourceId;

    public Item(String itemTittle, Integer resourceId){
        this.itemTittle = itemTittle;
        this.resourceId = resourceId;
    }

    public String getItemTittle() {
        return  itemTittle;
    }

    public Integer getResourceId(){
        return resourceId;
    }

    @Override
    public int getItemType() {
        return 101;
    }

}
