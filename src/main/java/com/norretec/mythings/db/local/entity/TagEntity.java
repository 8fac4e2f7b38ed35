/*
 * Holds one tag row: its name, its cloud id, created and updated dates, and a changed value. Room
 * maps the fields through the getters and setters and converts the Dates with DateConverter. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, so the two
 * must change together.
 */
package com.norretec.mythings.db.local.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;

import com.norretec.mythings.utils.DateConverter;

import java.util.Date;

/**
 * This class represents the tag table. Tags are linked to nodes through {@link TagNodeEntity}.
 */
@Entity
public class TagEntity implements Parcelable {

    // With autoGenerate, an id of 0 is unset and SQLite assigns one on insert.
    @PrimaryKey(autoGenerate = true)
    private long id;

    private long cloudId;

    /**
     * Tag names are joined with commas by GROUP_CONCAT in TagNodeDao reads.
     */
    private String tagName;

    @TypeConverters(DateConverter.class)
    private Date createdAt;

    @TypeConverters(DateConverter.class)
    private Date updatedAt;

    // Stored as an int: 1 when the tag has changes not yet sent.
    private int isChanged;

    /**
     * Room needs this no-argument constructor to build objects from query rows.
     */
    public TagEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCloudId() {
        return cloudId;
    }

    public void setCloudId(long cloudId) {
        this.cloudId = cloudId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getIsChanged() {
        return isChanged;
    }

    /**
     * Keeps any int as given, while setChanged only ever stores 0 or 1.
     */
    public void setIsChanged(int isChanged) {
        this.isChanged = isChanged;
    }

    // Stores true as 1 and false as 0.
    public void setChanged(boolean changed) {
        this.isChanged = changed ? 1 : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is a long, so it is written with writeLong and read with readLong. Mixing in
        // writeInt would shift every later field.
        dest.writeLong(this.id);
        dest.writeLong(this.cloudId);
        dest.writeString(this.tagName);
        // A null Date is written as -1.
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeLong(this.updatedAt != null ? this.updatedAt.getTime() : -1);
        dest.writeInt(this.isChanged);
    }

    // Reads in the order writeToParcel wrote them.
    protected TagEntity(Parcel in) {
        this.id = in.readLong();
        this.cloudId = in.readLong();
        this.tagName = in.readString();
        long tmpCreatedAt = in.readLong();
        // A stored -1 maps back to null, the reverse of writeToParcel.
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        long tmpUpdatedAt = in.readLong();
        this.updatedAt = tmpUpdatedAt == -1 ? null : new Date(tmpUpdatedAt);
        this.isChanged = in.readInt();
    }

    /**
     * Android rebuilds TagEntity objects and arrays through this public static CREATOR field.
     */
    public static final Parcelable.Creator<TagEntity> CREATOR = new Parcelable.Creator<TagEntity>() {
        @Override
        public TagEntity createFromParcel(Parcel source) {
            return new TagEntity(source);
        }

        @Override
        public TagEntity[] newArray(int size) {
            return new TagEntity[size];
        }
    };
}
