/*
 * Room entity for one node of a self-referencing tree. Each node names its parent through
 * parentId, a foreign key to another node's id with cascade delete, so deleting a node also
 * deletes its descendants. The int columns isLeafItem and isChanged have boolean accessor pairs
 * that store 1 or 0. A node can also travel between Android components as a Parcelable:
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, with
 * dates sent as epoch milliseconds and -1 standing for null.
 */
package com.norretec.mythings.db.local.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;

import com.norretec.mythings.utils.DateConverter;

import java.util.Date;
import java.util.UUID;

/**
 * <p>The class entity represents the node table.
 * Node object can behave like a folder or an item based on the isLeafItem parameter</p>
 */
@Entity(foreignKeys = @ForeignKey(entity = NodeEntity.class, parentColumns = "id",childColumns = "parentId", onDelete = ForeignKey.CASCADE),
        indices = {@Index(value = "parentId")})
@SuppressWarnings("unused")
public class NodeEntity implements Parcelable{

    // The no-argument constructor fills this string key with a random UUID, so a new node has a
    // unique id before it is inserted.
    @PrimaryKey
    private String id;

    // The column holds an int; isLeafItem() treats only 1 as true, so any other value, such as 2,
    // reads as false.
    private int isLeafItem;

    private int level;

    private String name;

    // A non-null value must match an existing node id while foreign keys are enforced; the index
    // declared on the class covers child lookups and cascade deletes.
    private String parentId;

    private float price;

    private long quantity;

    private String tags;

    // The Date fields are stored through DateConverter, which decides their column encoding.
    @TypeConverters(DateConverter.class)
    private Date createdAt;

    @TypeConverters(DateConverter.class)
    private Date updatedAt;

    private String notes;

    private float totalValue;

    private int itemCount;

    private int folderCount;

    private String thumbnailPath;

    private long cloudId;

    private long parentCloudId;

    // Int flag behind getChanged and setChanged; setIsChanged can store values other than 1, and
    // those read back as not changed.
    private int isChanged;

    private int customSort;

    private String labelUrl;

    private String uuid;

    // @Ignore keeps this field out of the table, and it has no accessors, so it is carried only
    // through the Parcel and toString.
    @Ignore
    private String folderItemCount;

    // Without @Ignore, parentName is stored as a column, unlike folderItemCount.
    private String parentName;

    public int getCustomSort() {
        return customSort;
    }

    public void setCustomSort(int customSort) {
        this.customSort = customSort;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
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

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    // A node built here always starts with a fresh random id, which setId can replace, for example
    // with an id loaded from a row.
    public NodeEntity() {
        this.id = UUID.randomUUID().toString();
    }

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

    public float getPrice() {
        return this.price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public long getQuantity() {
        return this.quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public String getTags() {
        return this.tags;
    }

    // The value is stored in tags even though the parameter is named customFields.
    public void setTags(String customFields) {
        this.tags = customFields;
    }

    // isLeafItem() reads the flag and the isLeafItem(boolean) overload writes it, so passing true
    // stores 1 and false stores 0.
    public boolean isLeafItem() {
        return (isLeafItem == 1);
    }

    public void isLeafItem(boolean leafItem) {
        this.isLeafItem = leafItem ? 1 : 0;
    }


    public float getTotalValue() {
        return this.totalValue;
    }

    public void setTotalValue(float totalValue) {
        this.totalValue = totalValue;
    }

    public long getCloudId() {
        return cloudId;
    }

    public void setCloudId(long cloudId) {
        this.cloudId = cloudId;
    }

    public long getParentCloudId() {
        return parentCloudId;
    }

    public void setParentCloudId(long parentCloudId) {
        this.parentCloudId = parentCloudId;
    }

    public int getIsChanged() {
        return isChanged;
    }

    // Only the stored value 1 counts as changed.
    public boolean getChanged() {
        return (isChanged== 1);
    }

    public void setIsChanged(int isChanged) {
        this.isChanged = isChanged;
    }

    public void setChanged(boolean changed) {
        this.isChanged = changed ? 1 : 0;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    // The write order here is the parcel layout and must match the Parcel constructor field for
    // field; otherwise values are read from the wrong positions.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.isLeafItem);
        dest.writeInt(this.level);
        dest.writeString(this.name);
        dest.writeString(this.parentId);
        dest.writeFloat(this.price);
        dest.writeLong(this.quantity);
        dest.writeString(this.tags);
        // A null date is written as -1, so a real date one millisecond before the epoch would come
        // back as null.
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeLong(this.updatedAt != null ? this.updatedAt.getTime() : -1);
        dest.writeString(this.notes);
        dest.writeFloat(this.totalValue);
        dest.writeInt(this.itemCount);
        dest.writeInt(this.folderCount);
        dest.writeString(this.thumbnailPath);
        dest.writeLong(this.cloudId);
        dest.writeLong(this.parentCloudId);
        dest.writeInt(this.isChanged);
        dest.writeInt(this.customSort);
        dest.writeString(this.labelUrl);
        dest.writeString(this.uuid);
        // folderItemCount is written even though it is not a database column, so a parcelled copy
        // keeps it.
        dest.writeString(this.folderItemCount);
        dest.writeString(this.parentName);

    }

    // Reads the fields in exactly the order writeToParcel wrote them.
    protected NodeEntity(Parcel in) {
        this.id = in.readString();
        this.isLeafItem = in.readInt();
        this.level = in.readInt();
        this.name = in.readString();
        this.parentId = in.readString();
        this.price = in.readFloat();
        this.quantity = in.readLong();
        this.tags = in.readString();
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        long tmpUpdatedAt = in.readLong();
        // Applies the same -1 test as createdAt, with the condition written the other way round.
        this.updatedAt = tmpUpdatedAt != -1 ? new Date(tmpUpdatedAt) : null;
        this.notes = in.readString();
        this.totalValue = in.readFloat();
        this.itemCount = in.readInt();
        this.folderCount = in.readInt();
        this.thumbnailPath = in.readString();
        this.cloudId = in.readLong();
        this.parentCloudId = in.readLong();
        this.isChanged = in.readInt();
        this.customSort = in.readInt();
        this.labelUrl = in.readString();
        this.uuid = in.readString();
        this.folderItemCount = in.readString();
        this.parentName = in.readString();
    }

    // Android finds this static CREATOR by name to rebuild NodeEntity objects and arrays from a
    // Parcel.
    public static final Parcelable.Creator<NodeEntity> CREATOR = new Parcelable.Creator<NodeEntity>() {
        @Override
        public NodeEntity createFromParcel(Parcel source) {
            return new NodeEntity(source);
        }

        @Override
        public NodeEntity[] newArray(int size) {
            return new NodeEntity[size];
        }
    };

    @Override
    public String toString() {
        return "NodeEntity{" +
                "id='" + id + '\'' +
                ", isLeafItem=" + isLeafItem +
                ", level=" + level +
                ", name='" + name + '\'' +
                ", parentId='" + parentId + '\'' +
                ", price=" + price +
                ", quantity=" + quantity +
                ", tags='" + tags + '\'' +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", notes='" + notes + '\'' +
                ", totalValue=" + totalValue +
                ", itemCount=" + itemCount +
                ", folderCount=" + folderCount +
                ", thumbnailPath='" + thumbnailPath + '\'' +
                ", cloudId=" + cloudId +
                ", parentCloudId=" + parentCloudId +
                ", isChanged=" + isChanged +
                ", customSort=" + customSort +
                ", labelUrl='" + labelUrl + '\'' +
                ", uuid='" + uuid + '\'' +
                ", folderItemCount='" + folderItemCount + '\'' +
                ", parentName='" + parentName + '\'' +
                '}';
    }
}
