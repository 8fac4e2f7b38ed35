/*
 * Immutable album entry that holds a name and a cover string and reports item type 109 to whatever
 * list code switches on item types.
 */
package com.norretec.mythings.features.additem.model;

public class Album extends BaseDataModel {
    private String name;
    private String cover;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public Album(String name, String cover) {
        this.name = name;
        this.cover = cover;
    }

    @Override
    public int getItemType() {
        return 109;
    }
}
