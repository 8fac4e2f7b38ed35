/*
 * Plain bean filled through its setters and read through its getters; nothing is validated, and
 * every field starts null or 0 until set.
 */
package com.norretec.mythings.features.tags.model;

/**
 * POJO for a node together with its tag names joined by commas.
 */
public class TagModel {
    private String id;
    /**
     * An int flag rather than a boolean; isLeafItem() turns it into one, and a fresh object reads
     * as not a leaf because the field starts at 0.
     */
    private int isLeafItem;
    private int level;
    private String parentId;
    private String name;
    private String thumbnailUri;
    /**
     * One string, not a list, so any splitting falls to the reader; it stays null until setTags is
     * called.
     */
    private String tags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsLeafItem() {
        return isLeafItem;
    }

    public void setIsLeafItem(int isLeafItem) {
        this.isLeafItem = isLeafItem;
    }

    /**
     * Only 1 means leaf.
     */
    public boolean isLeafItem() {
        return isLeafItem == 1;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
