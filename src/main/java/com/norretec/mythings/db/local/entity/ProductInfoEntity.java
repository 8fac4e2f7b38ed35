/*
 * Holds the product details attached to one node and stores them as a Room table row keyed by that
 * node's id, so a node has at most one such row and loses it when the node row is deleted. The
 * same object can be passed between Android components as a Parcelable: writeToParcel flattens
 * every field in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Dates go to the database through DateConverter and into parcels as
 * millisecond longs.
 */
package com.norretec.mythings.db.local.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.norretec.mythings.utils.DateConverter;

import java.util.Date;

/**
 * The nodeId index backs the foreign key lookups. ForeignKey.CASCADE makes SQLite delete this row
 * when the referenced NodeEntity row is deleted, and an insert whose nodeId matches no NodeEntity
 * id violates the foreign key.
 */
@Entity(indices = {@Index("nodeId")},
        foreignKeys = @ForeignKey(
                entity = NodeEntity.class,
                parentColumns = "id",
                childColumns = "nodeId",
                onDelete = ForeignKey.CASCADE))
public class ProductInfoEntity implements Parcelable {

    // nodeId is both the primary key and the foreign key, which is what limits each node to one
    // row. Room needs a String primary key marked non-null, though neither the constructor nor the
    // setter checks for null.
    @PrimaryKey
    @NonNull
    private String nodeId;

    private String productName;
    private String serialNumber;
    private String webUrl;
    // A plain int, so it reads 0 until it is set.
    private int remindId;
    @TypeConverters(DateConverter.class)
    private Date createdAt;
    @TypeConverters(DateConverter.class)
    private Date purchaseDate;
    @TypeConverters(DateConverter.class)
    private Date returnDate;
    @TypeConverters(DateConverter.class)
    private Date expiryDate;
    private String returnRemindString;
    private String expiryRemindString;
    @TypeConverters(DateConverter.class)
    private Date returnRemindDate;
    @TypeConverters(DateConverter.class)
    private Date returnExpiryDate;

    public Date getReturnRemindDate() {
        return returnRemindDate;
    }

    public void setReturnRemindDate(Date returnRemindDate) {
        this.returnRemindDate = returnRemindDate;
    }

    public Date getReturnExpiryDate() {
        return returnExpiryDate;
    }

    public void setReturnExpiryDate(Date returnExpiryDate) {
        this.returnExpiryDate = returnExpiryDate;
    }

    public String getReturnRemindString() {
        return returnRemindString;
    }

    public void setReturnRemindString(String returnRemindString) {
        this.returnRemindString = returnRemindString;
    }

    public String getExpiryRemindString() {
        return expiryRemindString;
    }

    public void setExpiryRemindString(String expiryRemindString) {
        this.expiryRemindString = expiryRemindString;
    }


    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getRemindId() {
        return remindId;
    }

    public void setRemindId(int remindId) {
        this.remindId = remindId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public Date getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    // 0 declares that the parcel carries no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    // The write order here is the contract with the Parcel constructor below. Adding, removing or
    // reordering a field on one side without the other shifts every later read onto the wrong
    // value.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productName);
        dest.writeString(this.serialNumber);
        dest.writeString(this.webUrl);
        dest.writeInt(this.remindId);
        dest.writeString(this.nodeId);
        // A null Date is written as -1 because writeLong cannot carry null. For example, a null
        // purchaseDate becomes -1 and reads back as null, while a date of 1000 ms is written as
        // 1000 and rebuilt as new Date(1000).
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeLong(this.purchaseDate != null ? this.purchaseDate.getTime() : -1);
        dest.writeLong(this.returnDate != null ? this.returnDate.getTime() : -1);
        dest.writeLong(this.expiryDate != null ? this.expiryDate.getTime() : -1);
        dest.writeString(this.returnRemindString);
        dest.writeString(this.expiryRemindString);
        dest.writeLong(this.returnRemindDate != null ? this.returnRemindDate.getTime() : -1);
        dest.writeLong(this.returnExpiryDate != null ? this.returnExpiryDate.getTime() : -1);
    }

    // This is the only public constructor, so code building an entity starts with just the node id
    // and fills the other fields through setters. Until then remindId stays 0 and the other fields
    // stay null.
    public ProductInfoEntity(String nodeId) {
        this.nodeId = nodeId;
    }

    // Reads the fields strictly in the order writeToParcel wrote them, mapping -1 back to null for
    // each of the six dates.
    protected ProductInfoEntity(Parcel in) {
        this.productName = in.readString();
        this.serialNumber = in.readString();
        this.webUrl = in.readString();
        this.remindId = in.readInt();
        this.nodeId = in.readString();
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        long tmpPurchaseDate = in.readLong();
        this.purchaseDate = tmpPurchaseDate == -1 ? null : new Date(tmpPurchaseDate);
        long tmpReturnDate = in.readLong();
        this.returnDate = tmpReturnDate == -1 ? null : new Date(tmpReturnDate);
        long tmpExpiryDate = in.readLong();
        this.expiryDate = tmpExpiryDate == -1 ? null : new Date(tmpExpiryDate);
        this.returnRemindString = in.readString();
        this.expiryRemindString = in.readString();
        long tmpReturnRemindDate = in.readLong();
        this.returnRemindDate = tmpReturnRemindDate == -1 ? null : new Date(tmpReturnRemindDate);
        long tmpReturnExpiryDate = in.readLong();
        this.returnExpiryDate = tmpReturnExpiryDate == -1 ? null : new Date(tmpReturnExpiryDate);
    }

    // Android finds this through the static field named CREATOR when unparcelling.
    // createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
    // array of the requested size.
    public static final Creator<ProductInfoEntity> CREATOR = new Creator<ProductInfoEntity>() {
        @Override
        public ProductInfoEntity createFromParcel(Parcel source) {
            return new ProductInfoEntity(source);
        }

        @Override
        public ProductInfoEntity[] newArray(int size) {
            return new ProductInfoEntity[size];
        }
    };

    // Lists all thirteen fields for logging, printing dates with Date.toString.
    @Override
    public String toString() {
        return "ProductInfoEntity{" +
                ", productName='" + productName + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", remindId=" + remindId +
                ", nodeId='" + nodeId + '\'' +
                ", createdAt=" + createdAt +
                ", purchaseDate=" + purchaseDate +
                ", returnDate=" + returnDate +
                ", expiryDate=" + expiryDate +
                ", returnRemindString='" + returnRemindString + '\'' +
                ", expiryRemindString='" + expiryRemindString + '\'' +
                ", returnRemindDate=" + returnRemindDate +
                ", returnExpiryDate=" + returnExpiryDate +
                '}';
    }
}
