/*
 * One row of the dashboard item list, describing a stored node with up to two dated entries. Room
 * fills the fields without @Ignore from query columns, the Date ones through DateConverter. The
 * @Ignore fields, meaning the node info list, display texts, labels, expiry flags and parent path,
 * are left for callers to set afterwards. getItemType returns 1, which sets these rows apart from
 * ItemInfoHeader's 0 in the same list. The fragment copies the node fields into a SearchNodeModel
 * when a row is tapped.
 */
package com.norretec.mythings.features.dashboard.model;

import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.TypeConverters;

import com.norretec.mythings.features.home.generic.BaseItemType;
import com.norretec.mythings.features.home.model.NodeInfo;
import com.norretec.mythings.utils.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ItemInfoModel implements BaseItemType{

    private String nodeId;

    private String parentId;

    private String thumbnailUri;

    private String name;

    private int level;

    /**
     * Stored as an int; isLeafItem() treats exactly 1 as a leaf, so 0, 2 or any other value reads
     * as not a leaf, while getIsLeafItem passes on the raw number.
     */
    private int isLeafItem;

    /**
     * Room cannot store a Date by itself, so DateConverter converts this field to and from its
     * column value.
     */
    @TypeConverters(DateConverter.class)
    private Date primaryDate;

    @TypeConverters(DateConverter.class)
    private Date secondaryDate;

    /**
     * Starts as an empty list, so the getter returns an empty list rather than null until a setter
     * passes something else.
     */
    @Ignore
    private List<NodeInfo> nodeInfoList = new ArrayList<>();

    @Ignore
    private String primaryInfo;

    @Ignore
    private String secondaryInfo;

    @Ignore
    private String primaryInfoLabel;

    @Ignore
    private String secondaryInfoLabel;

    /**
     * The expiry flags are set from outside; nothing in this class compares the dates with the
     * current time.
     */
    @Ignore
    private boolean isPrimaryExpired;

    @Ignore
    private boolean isSecondaryExpired;

    /**
     * Filled by callers rather than by the query, and passed on to the detail screen by the
     * fragment's click listener together with the node info list.
     */
    @Ignore
    private String parentPath;

    public List<NodeInfo> getNodeInfoList() {
        return nodeInfoList;
    }

    public String getParentPath() {
        return parentPath;
    }

    public void setNodeInfoList(List<NodeInfo> nodeInfoList) {
        this.nodeInfoList = nodeInfoList;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public boolean isSecondaryExpired() {
        return isSecondaryExpired;
    }

    public void setSecondaryExpired(boolean secondaryExpired) {
        isSecondaryExpired = secondaryExpired;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Date getPrimaryDate() {
        return primaryDate;
    }

    public void setPrimaryDate(Date primaryDate) {
        this.primaryDate = primaryDate;
    }

    public Date getSecondaryDate() {
        return secondaryDate;
    }

    public void setSecondaryDate(Date secondaryDate) {
        this.secondaryDate = secondaryDate;
    }

    public String getPrimaryInfo() {
        return primaryInfo;
    }

    public void setPrimaryInfo(String primaryInfo) {
        this.primaryInfo = primaryInfo;
    }

    public String getSecondaryInfo() {
        return secondaryInfo;
    }

    public void setSecondaryInfo(String secondaryInfo) {
        this.secondaryInfo = secondaryInfo;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public int getIsLeafItem() {
        return isLeafItem;
    }

    public void setIsLeafItem(int isLeafItem) {
        this.isLeafItem = isLeafItem;
    }

    public boolean isLeafItem() {
        return isLeafItem == 1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrimaryInfoLabel() {
        return primaryInfoLabel;
    }

    public void setPrimaryInfoLabel(String primaryInfoLabel) {
        this.primaryInfoLabel = primaryInfoLabel;
    }

    public String getSecondaryInfoLabel() {
        return secondaryInfoLabel;
    }

    public void setSecondaryInfoLabel(String secondaryInfoLabel) {
        this.secondaryInfoLabel = secondaryInfoLabel;
    }

    public boolean isPrimaryExpired() {
        return isPrimaryExpired;
    }

    public void setPrimaryExpired(boolean primaryExpired) {
        isPrimaryExpired = primaryExpired;
    }

    /**
     * The text covers every field except the node info list and the parent path, so debug logs
     * leave those out.
     */
    @Override
    public String toString() {
        return "ItemInfoModel{" +
                "nodeId='" + nodeId + '\'' +
                ", parentId='" + parentId + '\'' +
                ", thumbnailUri='" + thumbnailUri + '\'' +
                ", name='" + name + '\'' +
                ", level=" + level +
                ", isLeafItem=" + isLeafItem +
                ", primaryDate=" + primaryDate +
                ", secondaryDate=" + secondaryDate +
                ", primaryInfo='" + primaryInfo + '\'' +
                ", secondaryInfo='" + secondaryInfo + '\'' +
                ", primaryInfoLabel='" + primaryInfoLabel + '\'' +
                ", secondaryInfoLabel='" + secondaryInfoLabel + '\'' +
                ", isPrimaryExpired=" + isPrimaryExpired +
                ", isSecondaryExpired=" + isSecondaryExpired +
                '}';
    }
}
