/*
 * Represents one search hit as a Parcelable bean so it can be passed between Android components,
 * with identity decided by nodeId alone. The Parcel constructor and writeToParcel must stay in
 * step: both handle the same fields in the same order, ending with the NodeInfo list, and CREATOR
 * connects them for the framework. Adding a field means adding it at the same position in both, or
 * every later field is read into the wrong slot.
 */
package com.norretec.mythings.features.search.model;

import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norretec.mythings.features.home.model.NodeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * POJO class for search result.
 */

public class SearchNodeModel implements Parcelable {

    /**
     * Reached through CREATOR; it reads the fields in the order writeToParcel writes them and
     * replaces the default empty list with the list rebuilt through NodeInfo.CREATOR.
     */
    protected SearchNodeModel(Parcel in) {
        nodeId = in.readString();
        name = in.readString();
        notes = in.readString();
        tag = in.readString();
        thumbnailPath = in.readString();
        parentPath = in.readString();
        productName = in.readString();
        isLeafItem = in.readInt();
        level = in.readInt();
        parentId = in.readString();
        borrowerName = in.readString();
        serialNumber = in.readString();
        cloudId = in.readLong();
        nodeInfoList = in.createTypedArrayList(NodeInfo.CREATOR);
    }

    @Override
    public boolean equals(Object o) {
        // Two models are equal when their nodeIds match per TextUtils.equals, which also treats
        // two null ids as equal; all other fields are ignored, so a model with id "a" and name
        // "Lamp" equals one with id "a" and name "Desk", and a HashSet keeps only one of them.
        boolean status = false;
        if (o instanceof SearchNodeModel) {
            SearchNodeModel nodeModel = (SearchNodeModel) o;
            if (TextUtils.equals(nodeId, nodeModel.nodeId)) {
                status = true;
            }
        }
        return status;
    }

    @Override
    public int hashCode() {
        // Hashes nodeId alone, matching equals, so equal models land in the same hash bucket; a
        // null id is allowed.
        return Objects.hash(nodeId);
    }

    public boolean isLeafItem() {
        // Only the value 1 counts as a leaf; 0 or any other number returns false.
        return isLeafItem == 1;
    }

    private String nodeId;
    private String name;
    private String notes;
    private String tag;
    private String thumbnailPath;
    private String parentPath;
    private String productName;
    private int isLeafItem;
    private int level;
    private String parentId;
    private String borrowerName;
    private String serialNumber;
    private long cloudId;

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setIsLeafItem(int isLeafItem) {
        this.isLeafItem = isLeafItem;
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

    public String getBorrowerName() {
        return borrowerName;
    }

    public void setBorrowerName(String borrowerName) {
        this.borrowerName = borrowerName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public long getCloudId() {
        return cloudId;
    }

    public void setCloudId(long cloudId) {
        this.cloudId = cloudId;
    }

    public List<NodeInfo> getNodeInfoList() {
        return nodeInfoList;
    }

    public void setNodeInfoList(List<NodeInfo> nodeInfoList) {
        this.nodeInfoList = nodeInfoList;
    }

    /**
     * Room's Ignore keeps this list out of any column mapping, and starting it as an empty list
     * means getNodeInfoList on a model built with the no-argument constructor returns an empty
     * list rather than null.
     */
    @Ignore
    private List<NodeInfo> nodeInfoList = new ArrayList<>();

    public SearchNodeModel() {

    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nodeId);
        dest.writeString(this.name);
        dest.writeString(this.notes);
        dest.writeString(this.tag);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.parentPath);
        dest.writeString(this.productName);
        dest.writeInt(this.isLeafItem);
        dest.writeInt(this.level);
        dest.writeString(this.parentId);
        dest.writeString(this.borrowerName);
        dest.writeString(this.serialNumber);
        dest.writeLong(this.cloudId);
        // writeTypedList writes the list size followed by each NodeInfo, which the Parcel
        // constructor reads back with createTypedArrayList.
        dest.writeTypedList(this.nodeInfoList);
    }

    /**
     * The framework calls createFromParcel to rebuild a model and newArray to size arrays of them;
     * Parcelable requires this field to be public, static and named CREATOR.
     */
    public static final Parcelable.Creator<SearchNodeModel> CREATOR = new Parcelable.Creator<SearchNodeModel>() {
        @Override
        public SearchNodeModel createFromParcel(Parcel source) {
            return new SearchNodeModel(source);
        }

        @Override
        public SearchNodeModel[] newArray(int size) {
            return new SearchNodeModel[size];
        }
    };

    @Override
    public String toString() {
        // Includes nodeInfoList, so the output grows with the number of NodeInfo entries and
        // relies on NodeInfo's own toString.
        return "SearchNodeModel{" +
                "nodeId='" + nodeId + '\'' +
                ", name='" + name + '\'' +
                ", notes='" + notes + '\'' +
                ", tag='" + tag + '\'' +
                ", thumbnailPath='" + thumbnailPath + '\'' +
                ", parentPath='" + parentPath + '\'' +
                ", productName='" + productName + '\'' +
                ", isLeafItem=" + isLeafItem +
                ", level=" + level +
                ", parentId='" + parentId + '\'' +
                ", borrowerName='" + borrowerName + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", cloudId=" + cloudId +
                ", nodeInfoList=" + nodeInfoList +
                '}';
    }
}
