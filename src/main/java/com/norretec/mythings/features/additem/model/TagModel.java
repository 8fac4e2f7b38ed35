/*
 * List entry of item type 305 that holds a list of tag entities. The list is stored and returned
 * by reference and is null until it is set.
 */
package com.norretec.mythings.features.additem.model;

import com.norretec.mythings.features.addtag.model.TagEntityModel;

import java.util.List;

public class TagModel extends BaseDataModel {
    private List<TagEntityModel> tagList;

    public List<TagEntityModel> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagEntityModel> tagList) {
        this.tagList = tagList;
    }

    @Override
    public int getItemType() {
        return 305;
    }
}
