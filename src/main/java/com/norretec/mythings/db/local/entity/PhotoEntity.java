/*
 * Holds one photo row of a node: its local and cloud locations, cloud ids, two dates, a position
 * and a changed value. Room maps the fields through the getters and setters and converts both
 * Dates with DateConverter. The index on nodeId lets SQLite find a node's photos when that node is
 * deleted and the cascade runs. The Parcelable part writes every field in a fixed order, and the
 * Parcel constructor reads them back in that order, so the two must change together.
 */
package com.norretec.mythings.db.local.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;

import com.norretec.mythings.utils.DateConverter;

import java.util.Date;

/**
 * This class represents the photo table. Each photo belongs to one {@link NodeEntity} through
 * nodeId and is deleted together with it.
 */
@Entity(foreignKeys = @ForeignKey(entity = NodeEntity.class, parentColumns = "id", childColumns = "nodeId", onDelete = ForeignKey.CASCADE),
        indices = {@Index(value = "nodeId")})
public class PhotoEntity implements Parcelable {

    // With autoGenerate, an id of 0 is unset and SQLite assigns one on insert.
    @PrimaryKey(autoGenerate = true)
    private int id;

    // When foreign keys are enforced, this must be the id of an existing NodeEntity; deleting that
    // node deletes this row.
    private String nodeId;

    private String localUrl;

    @TypeConverters(DateConverter.class)
    private Date createdAt;

    @TypeConverters(DateConverter.class)
    private Date upDatedAt;

    private long cloudId;

    private long cloudNodeId;

    private String cloudUrl;

    // Position of the photo within its node; an SQL keyword, so queries quote it.
    private int order;

    private int isChanged;

    public PhotoEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpDatedAt() {
        return upDatedAt;
    }

    public void setUpDatedAt(Date upDatedAt) {
        this.upDatedAt = upDatedAt;
    }

    public long getCloudId() {
        return cloudId;
    }

    public void setCloudId(long cloudId) {
        this.cloudId = cloudId;
    }

    public long getCloudNodeId() {
        return cloudNodeId;
    }

    public void setCloudNodeId(long cloudNodeId) {
        this.cloudNodeId = cloudNodeId;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public void setCloudUrl(String cloudUrl) {
        this.cloudUrl = cloudUrl;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getIsChanged() {
        return isChanged;
    }

    public void setIsChanged(int isChanged) {
        this.isChanged = isChanged;
    }

    // No file descriptors are written, so no content flags are reported.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.nodeId);
        dest.writeString(this.localUrl);
        // A null Date is written as -1.
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        // Uses the same -1 rule as createdAt, so the constructor can tell the two nulls apart
        // field by field.
        dest.writeLong(this.upDatedAt != null ? this.upDatedAt.getTime() : -1);
        dest.writeLong(this.cloudId);
        dest.writeLong(this.cloudNodeId);
        dest.writeString(this.cloudUrl);
        dest.writeInt(this.order);
        dest.writeInt(this.isChanged);
    }

    // Reads in the order writeToParcel wrote them.
    protected PhotoEntity(Parcel in) {
        this.id = in.readInt();
        this.nodeId = in.readString();
        this.localUrl = in.readString();
        long tmpCreatedAt = in.readLong();
        // A stored -1 maps back to null, the reverse of writeToParcel.
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        long tmpUpDatedAt = in.readLong();
        this.upDatedAt = tmpUpDatedAt == -1 ? null : new Date(tmpUpDatedAt);
        this.cloudId = in.readLong();
        this.cloudNodeId = in.readLong();
        this.cloudUrl = in.readString();
        this.order = in.readInt();
        this.isChanged = in.readInt();
    }

    // Android rebuilds PhotoEntity objects and arrays through this field, which has to be public,
    // static and named CREATOR.
    public static final Parcelable.Creator<PhotoEntity> CREATOR = new Parcelable.Creator<PhotoEntity>() {
        @Override
        public PhotoEntity createFromParcel(Parcel source) {
            return new PhotoEntity(source);
        }

        @Override
        public PhotoEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcel to fill.
            return new PhotoEntity[size];
        }
    };
}
