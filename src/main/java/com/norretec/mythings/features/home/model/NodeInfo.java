/*
 * Carries one node on a parent path through plain getters and setters, and can travel in a Bundle
 * or Intent as a Parcelable. writeToParcel writes the four fields, and the Parcel constructor
 * reads them back. CREATOR lets Android rebuild single objects and arrays.
 */
package com.norretec.mythings.features.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POJO for one node on a parent path: its id, parent, name and level.
 */
public class NodeInfo implements Parcelable {

    private String id;
    private String parentId;
    private String name;
    /**
     * Stays 0 until setLevel is called.
     */
    private int level;

    public NodeInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so fields that were never set come back as null.
        dest.writeString(this.id);
        dest.writeString(this.parentId);
        dest.writeString(this.name);
        dest.writeInt(this.level);
    }

    // Reads in the order writeToParcel wrote them.
    protected NodeInfo(Parcel in) {
        this.id = in.readString();
        this.parentId = in.readString();
        this.name = in.readString();
        this.level = in.readInt();
    }

    /**
     * Android finds this through the public static field named CREATOR, so the name must stay.
     */
    public static final Parcelable.Creator<NodeInfo> CREATOR = new Parcelable.Creator<NodeInfo>() {
        @Override
        public NodeInfo createFromParcel(Parcel source) {
            return new NodeInfo(source);
        }

        @Override
        public NodeInfo[] newArray(int size) {
            return new NodeInfo[size];
        }
    };
}
