/*
 * Holds one node of the quick-jump tree: its ids, display name, level, flags, cloud keys,
 * thumbnail and its own list of children. QuickJumpFragment walks these child lists by index to
 * resolve a tapped path, and copies id, pid, name and level into NodeInfo. Parcelling writes the
 * fields and then the whole child list, so a node travels with its complete subtree through the
 * constructor and writeToParcel pair.
 */
package com.norretec.mythings.features.quickjump.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents sub-tree structure used for quick jump in the app
 */
public class QuickNodeModel implements Parcelable {

    private String id;
    private String pid;
    private String name;
    private boolean childExists;
    private int level;
    private long cloudId;
    private long parentCloudId;
    private String thumbnailUri;
    private boolean isLeafItem;

    /**
     * Starts empty, so toString and readers of the getter can take its size without a null check.
     * The getter returns this list itself, so changes made through it alter the node.
     */
    private List<QuickNodeModel> quickNodeModelList = new ArrayList<>();

    public QuickNodeModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, pid, name, childExists, level,
     * thumbnailUri, children, cloudId, parentCloudId, isLeafItem. Any field added or moved must
     * change both methods the same way.
     */
    protected QuickNodeModel(Parcel in) {
        this.id = in.readString();
        this.pid = in.readString();
        this.name = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false.
        this.childExists = in.readByte() != 0;
        this.level = in.readInt();
        this.thumbnailUri = in.readString();
        this.quickNodeModelList = new ArrayList<QuickNodeModel>();
        // Each child is rebuilt through CREATOR with this class loader, recursing down to leaves
        // whose lists were written empty.
        in.readList(this.quickNodeModelList, QuickNodeModel.class.getClassLoader());
        this.cloudId = in.readLong();
        this.parentCloudId = in.readLong();
        this.isLeafItem = in.readByte() != 0;
    }

    public static final Creator<QuickNodeModel> CREATOR = new Creator<QuickNodeModel>() {
        @Override
        public QuickNodeModel createFromParcel(Parcel source) {
            return new QuickNodeModel(source);
        }

        @Override
        public QuickNodeModel[] newArray(int size) {
            return new QuickNodeModel[size];
        }
    };

    /**
     * Whether this node is a leaf node
     *
     * @return value
     */
    public boolean isLeafItem() {
        return isLeafItem;
    }

    /**
     * Sets whether this node is a leaf node
     *
     * @param leafItem value
     */
    public void setLeafItem(boolean leafItem) {
        isLeafItem = leafItem;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Associated cloud key for this item
     *
     * @return id
     */
    public long getCloudId() {
        return cloudId;
    }

    /**
     * Sets the associated cloud key
     */
    public void setCloudId(long cloudId) {
        this.cloudId = cloudId;
    }

    public void setParentCloudId(long id) {
        this.parentCloudId = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChildExists() {
        return childExists;
    }

    public void setChildExists(boolean childExists) {
        this.childExists = childExists;
    }

    public List<QuickNodeModel> getQuickNodeModelList() {
        return quickNodeModelList;
    }

    public void setQuickNodeModelList(List<QuickNodeModel> quickNodeModelList) {
        this.quickNodeModelList = quickNodeModelList;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public String toString() {
        // Prints only the number of children, so a large subtree does not expand into the log.
        return "\nQuickNodeModel{" +
                "id='" + id + '\'' +
                ", pid='" + pid + '\'' +
                ", name='" + name + '\'' +
                ", childExists=" + childExists +
                ", level=" + level +
                ", quickNodeModelList=" + quickNodeModelList.size() +
                '}';
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeByte(this.childExists ? (byte) 1 : (byte) 0);
        dest.writeInt(this.level);
        dest.writeString(this.thumbnailUri);
        // writeList writes each child as a Parcelable, which calls this method again, so the tree
        // is written depth-first.
        dest.writeList(this.quickNodeModelList);
        dest.writeLong(this.cloudId);
        dest.writeLong(this.parentCloudId);
        dest.writeByte(this.isLeafItem ? (byte) 1 : (byte) 0);
    }
}
