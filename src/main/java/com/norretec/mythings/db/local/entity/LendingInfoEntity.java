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
 * This class represents the lentInfo table for all {@link NodeEntity} objects.
 * This class consist following attribute of {@link NodeEntity}
 *
 *
 * Key - {@link #nodeId}
 * borrowerName - {@link String} Name of the person who borrow this NodeEntity
 * expiryDate - {@link Date} expiryDate of this borrowed NodeEntity
 * remindId - int reminderId to remind.
 * expiryRemindDate - {@link Date} expiryDate of this reminder.
 * remindString - {@link String} string based reminder of this borrowed NodeEntity
 * lentDate - {@link Date} lentDate of this borrowed NodeEntity
 * createdAt - {@link Date} createdAt of this borrowed NodeEntity
 *
 * Also this table has foreign key reference to {@link NodeEntity}.
 * When a {@link NodeEntity} is delete then linked LendingInfoEntity is also
 * automatically get deleted.
 */
@Entity(foreignKeys = @ForeignKey(entity = NodeEntity.class, parentColumns = "id", childColumns = "nodeId", onDelete = ForeignKey.CASCADE),
        indices = {@Index(value = "nodeId")})
public class LendingInfoEntity implements Parcelable{

    private String borrowerName;

    @TypeConverters(DateConverter.class)
    private Date expiryDate;

    private int remindId;

    // Because nodeId is the primary key, each node holds at most one lending record. The foreign
    // key deletes it together with its node.
    @PrimaryKey
    private String nodeId;

    private String remindString;

    @TypeConverters(DateConverter.class)
    private Date expiryRemindDate;

    @TypeConverters(DateConverter.class)
    private Date lentDate;

    public Date getExpiryRemindDate() {
        return expiryRemindDate;
    }

    public void setExpiryRemindDate(Date expiryRemindDate) {
        this.expiryRemindDate = expiryRemindDate;
    }

    @TypeConverters(DateConverter.class)
    private Date createdAt;

    public String getRemindString() {
        return remindString;
    }

    public void setRemindString(String remindString) {
        this.remindString = remindString;
    }

    public Date getLentDate() {
        return lentDate;
    }

    public void setLentDate(Date lentDate) {
        this.lentDate = lentDate;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }


    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) { this.nodeId = nodeId; }

    public String getBorrowerName() {
        return borrowerName;
    }

    public void setBorrowerName(String borrowerName) {
        this.borrowerName = borrowerName;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public int getRemindId() {
        return remindId;
    }

    public void setRemindId(int remindId) {
        this.remindId = remindId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional. The order of writes here must match the order of reads in the
        // Parcel constructor exactly, or every later field is misread.
        dest.writeString(this.borrowerName);
        // A null Date is written as -1, since writeLong cannot carry null. A real date at -1 ms
        // would therefore read back as null.
        dest.writeLong(this.expiryDate != null ? this.expiryDate.getTime() : -1);
        dest.writeInt(this.remindId);
        dest.writeString(this.nodeId);
        dest.writeString(this.remindString);
        dest.writeLong(this.expiryRemindDate != null ? this.expiryRemindDate.getTime() : -1);
        dest.writeLong(this.lentDate != null ? this.lentDate.getTime() : -1);
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
    }

    // The only public constructor. Every column except nodeId is filled through setters.
    public LendingInfoEntity(String nodeId) {
        this.nodeId = nodeId;
    }

    // Reads fields in the same order writeToParcel wrote them, and turns -1 back into a null Date.
    protected LendingInfoEntity(Parcel in) {
        this.borrowerName = in.readString();
        long tmpExpiryDate = in.readLong();
        this.expiryDate = tmpExpiryDate == -1 ? null : new Date(tmpExpiryDate);
        this.remindId = in.readInt();
        this.nodeId = in.readString();
        this.remindString = in.readString();
        long tmpExpiryRemindDate = in.readLong();
        this.expiryRemindDate = tmpExpiryRemindDate == -1 ? null : new Date(tmpExpiryRemindDate);
        long tmpLentDate = in.readLong();
        this.lentDate = tmpLentDate == -1 ? null : new Date(tmpLentDate);
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
    }

    // Parcelable requires this static CREATOR to rebuild instances from a Parcel.
    public static final Parcelable.Creator<LendingInfoEntity> CREATOR = new Parcelable.Creator<LendingInfoEntity>() {
        @Override
        public LendingInfoEntity createFromParcel(Parcel source) {
            return new LendingInfoEntity(source);
        }

        @Override
        public LendingInfoEntity[] newArray(int size) {
            return new LendingInfoEntity[size];
        }
    };

    @Override
    public String toString() {
        return "LendingInfoEntity{" +
                "borrowerName='" + borrowerName + '\'' +
                ", expiryDate=" + expiryDate +
                ", remindId=" + remindId +
                ", nodeId='" + nodeId + '\'' +
                ", remindString='" + remindString + '\'' +
                ", expiryRemindDate=" + expiryRemindDate +
                ", lentDate=" + lentDate +
                ", createdAt=" + createdAt +
                '}';
    }
}
