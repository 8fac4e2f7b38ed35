/*
 * Parcelable bean so a reminder's fields can travel in an Intent or Bundle. writeToParcel and the
 * Parcel constructor handle the four fields in one fixed order, title, description, timeStamp then
 * uniqueId, and CREATOR is what Android calls to rebuild the object.
 */
package com.norretec.mythings.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Title, text, trigger time and request code of a reminder notification.
 */
public class NotificationModel implements Parcelable {

    private String title;
    private String description;
    private long timeStamp;
    private int uniqueId;

    public NotificationModel() {
    }

    protected NotificationModel(Parcel in) {
        // The read order must match writeToParcel exactly; a field added in only one place, or at
        // a different position, shifts every later read.
        title = in.readString();
        description = in.readString();
        timeStamp = in.readLong();
        uniqueId = in.readInt();
    }

    public static final Creator<NotificationModel> CREATOR = new Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel in) {
            return new NotificationModel(in);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so unset strings survive the round
        // trip as null.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeLong(timeStamp);
        dest.writeInt(uniqueId);
    }
}
