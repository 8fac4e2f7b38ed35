/*
 * Holds one node's display and sync fields, with a Builder for construction and Parcelable support
 * so it can be passed through a Parcel. Identity rests on id alone, because equals and hashCode
 * ignore every other field. A node always reports item type 2, which lets
 * ItemFragmentViewModel.updateNodes pick NodeModel entries out of a mixed BaseItemType list before
 * casting. Parcel writing and reading must keep the same field order.
 */
package com.norretec.mythings.features.home.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norretec.mythings.features.home.generic.BaseItemType;

import java.util.Date;
import java.util.Objects;

/**
 * This is a POJO for node query result
 */
public class NodeModel implements Parcelable, BaseItemType {

    /**
     * The only field used by equals and hashCode, so two nodes with the same id count as one in
     * sets and in list lookups.
     */
    private String id;
    private boolean isLeafItem;
    private int level;
    private String name;
    private String parentId;
    private String formattedQuantity;
    private Date createdAt;
    private String thumbnailUri;
    private String tertiaryInfo;
    private String formattedValue;
    private String formattedCount;
    /**
     * Has no getter; it is only set from the Builder and carried through the Parcel.
     */
    private boolean isChanged;
    private long cloudId;
    private int customSort;

    public int getCustomSort() {
        return customSort;
    }

    public void setCustomSort(int customSort) {
        this.customSort = customSort;
    }

    /**
     * A constant 2 rather than a stored type; ItemFragmentViewModel.updateNodes checks for 2
     * before casting an entry to NodeModel.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * Copies each Builder field through the setters; fields never set on the Builder keep Java
     * defaults, e.g. a null name, a false leaf flag and a cloud id of 0.
     */
    private NodeModel(Builder builder) {
        setId(builder.id);
        setLeafItem(builder.isLeafItem);
        setLevel(builder.level);
        setName(builder.name);
        setParentId(builder.parentId);
        setFormattedQuantity(builder.formattedQuantity);
        setCreatedAt(builder.createdAt);
        setThumbnailUri(builder.thumbnailUri);
        setTertiaryInfo(builder.tertiaryInfo);
        setFormattedCount(builder.formattedCount);
        setFormattedValue(builder.formattedValue);
        setChanged(builder.isChanged);
        setCloudId(builder.cloudId);
        setCustomSort(builder.customSort);
    }

    private void setChanged(boolean changed) {
        isChanged = changed;
    }

    /**
     * Compares only id with TextUtils.equals, which treats two null ids as equal; e.g. nodes {id
     * "a", name "Box"} and {id "a", name "Bag"} are equal, and any argument that is not a
     * NodeModel gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean status = false;
        if (obj instanceof NodeModel) {
            if (TextUtils.equals(id, ((NodeModel) obj).id)) {
                status = true;
            }
        }
        return status;
    }

    @Override
    public int hashCode() {
        // Hashes id alone to stay consistent with equals; a null id still yields a fixed hash.
        return Objects.hash(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isLeafItem() {
        return isLeafItem;
    }

    /**
     * Private, like the setters for the formatted strings, the thumbnail, the tertiary info and
     * the changed flag, so those values are fixed once build returns; id, level, name, parent,
     * date, cloud id and sort stay publicly settable.
     */
    private void setLeafItem(boolean leafItem) {
        isLeafItem = leafItem;
    }

    public int getLevel() {
        return level;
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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getFormattedQuantity() {
        return formattedQuantity;
    }

    private void setFormattedQuantity(String formattedQuantity) {
        this.formattedQuantity = formattedQuantity;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    private void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public String getTertiaryInfo() {
        return tertiaryInfo;
    }

    private void setTertiaryInfo(String tertiaryInfo) {
        this.tertiaryInfo = tertiaryInfo;
    }

    public String getFormattedCount() {
        return formattedCount;
    }

    private void setFormattedCount(String formattedCount) {
        this.formattedCount = formattedCount;
    }

    private void setFormattedValue(String formattedValue) {
        this.formattedValue = formattedValue;
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    public long getCloudId() {
        return cloudId;
    }

    public void setCloudId(long cloudId) {
        this.cloudId = cloudId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed order that the Parcel constructor reads back one for one;
        // adding or reordering a field means changing both places together, or later reads pick up
        // the wrong values.
        dest.writeString(this.id);
        // Booleans go out as one byte, 1 or 0, and come back as true for any nonzero byte.
        dest.writeByte(this.isLeafItem ? (byte) 1 : (byte) 0);
        dest.writeInt(this.level);
        dest.writeString(this.name);
        dest.writeString(this.parentId);
        dest.writeString(this.formattedQuantity);
        // A null date is written as -1, which the reader turns back into null; otherwise the epoch
        // milliseconds are stored.
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeString(this.thumbnailUri);
        dest.writeString(this.tertiaryInfo);
        dest.writeString(this.formattedCount);
        dest.writeString(this.formattedValue);
        dest.writeByte(isChanged ? (byte) 1 : (byte) 0);
        dest.writeLong(this.cloudId);
        dest.writeInt(this.customSort);
    }

    /**
     * Private, so Parcel-based instances come only through CREATOR; it reads in exactly the order
     * writeToParcel writes.
     */
    private NodeModel(Parcel in) {
        this.id = in.readString();
        this.isLeafItem = in.readByte() != 0;
        this.level = in.readInt();
        this.name = in.readString();
        this.parentId = in.readString();
        this.formattedQuantity = in.readString();
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        this.thumbnailUri = in.readString();
        this.tertiaryInfo = in.readString();
        this.formattedCount = in.readString();
        this.formattedValue = in.readString();
        this.isChanged = in.readByte() != 0;
        this.cloudId = in.readLong();
        this.customSort = in.readInt();
    }

    /**
     * Parcelable requires this public static CREATOR field; createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<NodeModel> CREATOR = new Parcelable.Creator<NodeModel>() {
        @Override
        public NodeModel createFromParcel(Parcel source) {
            return new NodeModel(source);
        }

        @Override
        public NodeModel[] newArray(int size) {
            return new NodeModel[size];
        }
    };

    /**
     * Fluent builder in which each setter stores its value and returns the same Builder so calls
     * chain, e.g. new Builder().id("a").level(1).build().
     */
    public static final class Builder {
        private String id;
        private boolean isLeafItem;
        private int level;
        private String name;
        private String parentId;
        private String formattedQuantity;
        private Date createdAt;
        private String thumbnailUri;
        private String tertiaryInfo;
        private String formattedCount;
        private String formattedValue;
        private boolean isChanged;
        private long cloudId;
        private int customSort;

        public Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder isLeafItem(boolean val) {
            isLeafItem = val;
            return this;
        }

        public Builder level(int val) {
            level = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder parentId(String val) {
            parentId = val;
            return this;
        }

        public Builder formattedQuantity(String val) {
            formattedQuantity = val;
            return this;
        }

        public Builder createdAt(Date val) {
            createdAt = val;
            return this;
        }

        public Builder thumbnailUri(String val) {
            thumbnailUri = val;
            return this;
        }

        public Builder tertiaryInfo(String val) {
            tertiaryInfo = val;
            return this;
        }

        public Builder formattedCount(String val) {
            formattedCount = val;
            return this;
        }

        public Builder formattedValue(String value) {
            formattedValue = value;
            return this;
        }

        public Builder isChanged(boolean val) {
            isChanged = val;
            return this;
        }

        public Builder cloudId(long val) {
            cloudId = val;
            return this;
        }

        public Builder customSort(int val) {
            customSort = val;
            return this;
        }

        /**
         * Each call makes a new NodeModel from the current values, so one Builder can yield
         * several nodes; a Date given to createdAt is shared by reference, not copied.
         */
        public NodeModel build() {
            return new NodeModel(this);
        }
    }
}
