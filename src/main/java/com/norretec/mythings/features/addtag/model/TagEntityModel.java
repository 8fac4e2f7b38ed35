/*
 * Holds one tag's local id, name, cloud id and a flag for whether the tag is currently picked, and
 * passes it between Android components as a Parcelable. Equality and hashing use the id alone, so
 * a freshly built copy of a stored tag finds the matching entry through indexOf or contains.
 */
package com.norretec.mythings.features.addtag.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norretec.mythings.features.additem.model.BaseDataModel;

import java.util.Objects;

public class TagEntityModel extends BaseDataModel implements Parcelable {


    private long id;
    private String tagName;
    /**
     * True while the tag sits in the picked list; it is not part of equality.
     */
    private boolean added;
    private long cloudId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public long getCloudId() {
        return cloudId;
    }

    public void setCloudId(long cloudId) {
        this.cloudId = cloudId;
    }

    @Override
    public String toString() {
        return "TagEntityModel{" +
                "id=" + id +
                ", tagName='" + tagName + '\'' +
                ", added=" + added +
                ", cloudId=" + cloudId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order id, name, flag, cloud id, and the Parcel constructor
        // must read them back in that same order; the boolean goes out as one byte, 1 or 0.
        dest.writeLong(this.id);
        dest.writeString(this.tagName);
        dest.writeByte(this.added ? (byte) 1 : (byte) 0);
        dest.writeLong(this.cloudId);
    }

    public TagEntityModel() {
    }

    protected TagEntityModel(Parcel in) {
        this.id = in.readLong();
        this.tagName = in.readString();
        // Any nonzero byte reads back as picked.
        this.added = in.readByte() != 0;
        this.cloudId = in.readLong();
    }

    public static final Parcelable.Creator<TagEntityModel> CREATOR = new Parcelable.Creator<TagEntityModel>() {
        @Override
        public TagEntityModel createFromParcel(Parcel source) {
            return new TagEntityModel(source);
        }

        @Override
        public TagEntityModel[] newArray(int size) {
            return new TagEntityModel[size];
        }
    };

    @Override
    public int getItemType() {
        return 900;
    }

    @Override
    public boolean equals(Object obj) {
        // Matching the decimal strings of the two ids works out the same as comparing the longs.
        // Name, cloud id and flag are ignored, so a renamed or unpicked copy still equals the
        // original.
        boolean status = false;
        if(obj instanceof TagEntityModel)
            status = TextUtils.equals(String.valueOf(id), String.valueOf(((TagEntityModel) obj).getId()));
        return status;
    }

    @Override
    public int hashCode() {
        // Built from id only, so it stays consistent with equals.
        return Objects.hash(id);
    }
}
