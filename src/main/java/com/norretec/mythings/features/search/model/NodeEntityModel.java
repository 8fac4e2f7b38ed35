/*
 * Carries one node's data as a mutable bean: identity and tree position, name, price, quantity,
 * notes and tags, plus counts, a parent name, a thumbnail path, a cloud id and a label URL. In
 * this document it is the value that SearchItemDetailViewModel.getNodeEntityModel receives from
 * NodeViewModel.getNodeWithParentNameById and passes on to its observer unchanged. Several fields
 * have a setter but no getter, so outside code reads them back only through toString.
 */
package com.norretec.mythings.features.search.model;

import android.arch.persistence.room.TypeConverters;

import com.norretec.mythings.utils.DateConverter;

import java.util.Date;

/**
 * POJO class for Node entity.
 */

public class NodeEntityModel {
    private String id;
    /**
     * Stored as an int, not a boolean, and this class puts no limit on its value.
     */
    private int isLeafItem;
    private int level;
    private String name;
    private String parentId;
    /**
     * price and totalValue are floats, so a decimal amount such as 0.1 is held only approximately,
     * while quantity is a whole-number long.
     */
    private float price;
    private long quantity;
    private String tags;
    /**
     * Room's TypeConverters annotation makes Room convert this Date through DateConverter when
     * reading or writing it, since Room has no built-in column type for Date.
     */
    @TypeConverters(DateConverter.class)
    private Date createdAt;
    private String notes;
    private float totalValue;
    private int itemCount;
    private int folderCount;
    private String folderItemCount;
    private String thumbnailPath;
    private int isChanged;
    /**
     * cloudId starts at 0 until setCloudId is called, as do the other numeric fields.
     */
    private long cloudId;
    private String parentName;
    private String labelUrl;
    private String uuid;

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setIsChanged(int isChanged) {
        this.isChanged = isChanged;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public int getFolderCount() {
        return folderCount;
    }

    public void setFolderCount(int folderCount) {
        this.folderCount = folderCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLeafItem(int isLeafItem) {
        this.isLeafItem = isLeafItem;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public float getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(float totalValue) {
        this.totalValue = totalValue;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getCloudId() {
        return cloudId;
    }

    public void setCloudId(long cloudId) {
        this.cloudId = cloudId;
    }

    /**
     * Prints every field, including those without getters, with string fields wrapped in single
     * quotes, so a null string shows as 'null'.
     */
    @Override
    public String toString() {
        return "NodeEntityModel{" +
                "id='" + id + '\'' +
                ", isLeafItem=" + isLeafItem +
                ", level=" + level +
                ", name='" + name + '\'' +
                ", parentId='" + parentId + '\'' +
                ", price=" + price +
                ", quantity=" + quantity +
                ", tags='" + tags + '\'' +
                ", createdAt=" + createdAt +
                ", notes='" + notes + '\'' +
                ", totalValue=" + totalValue +
                ", itemCount=" + itemCount +
                ", folderCount=" + folderCount +
                ", thumbnailPath='" + thumbnailPath + '\'' +
                ", isChanged=" + isChanged +
                ", cloudId=" + cloudId +
                ", folderItemCount='" + folderItemCount + '\'' +
                ", parentName='" + parentName + '\'' +
                ", labelUrl='" + labelUrl + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
