/*
 * List entry for a product: name, serial number, web address, purchase, return and expiry dates,
 * two reminder flags, and reminder dates and texts for return and expiry; it reports item type 106
 * to BaseDataModel consumers. A Parcel carries eight of these values in one fixed order: three
 * strings, three longs and two flag bytes. The four reminder date and text fields are not written,
 * so a copy rebuilt from a Parcel has them as null and 0.
 */
package com.norretec.mythings.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norretec.mythings.features.additem.model.BaseDataModel;

public class ProductInfo extends BaseDataModel implements Parcelable {



    private String productName;
    private String serialNumber;
    private String webUrl;
    /**
     * Dates are kept as plain long values, and this class does not convert or check them.
     */
    private long purchaseDate;
    private long returnDate;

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

    /**
     * Together with returnRemindDate and expiryRemindDate below, these values live only in memory
     * and in the toString output.
     */
    private String returnRemindString;
    private String expiryRemindString;

    public long getReturnRemindDate() {
        return returnRemindDate;
    }

    public void setReturnRemindDate(long returnRemindDate) {
        this.returnRemindDate = returnRemindDate;
    }

    public long getExpiryRemindDate() {
        return expiryRemindDate;
    }

    public void setExpiryRemindDate(long expiryRemindDate) {
        this.expiryRemindDate = expiryRemindDate;
    }

    private long returnRemindDate;
    private long expiryRemindDate;

    public boolean isReturnRemind() {
        return returnRemind;
    }

    public void setReturnRemind(boolean returnRemind) {
        this.returnRemind = returnRemind;
    }

    public boolean isReturnExpiry() {
        return returnExpiry;
    }

    public void setReturnExpiry(boolean returnExpiry) {
        this.returnExpiry = returnExpiry;
    }

    /**
     * Parcelled as the last two bytes, returnRemind first.
     */
    private boolean returnRemind;
    private boolean returnExpiry;

    public long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    private long expiryDate;

    public ProductInfo() {
    }

    /**
     * Field order mirrors writeToParcel exactly: the three strings, then purchaseDate, returnDate
     * and expiryDate, then the two flags; reordering only one side would shift every later value
     * into the wrong field.
     */
    protected ProductInfo(Parcel in) {
        productName = in.readString();
        serialNumber = in.readString();
        webUrl = in.readString();
        purchaseDate = in.readLong();
        returnDate = in.readLong();
        expiryDate = in.readLong();
        // Any non-zero byte reads back as true.
        returnRemind = in.readByte() != 0;
        returnExpiry = in.readByte() != 0;
    }

    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel in) {
            return new ProductInfo(in);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };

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

    public long getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(long purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public long getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(long returnDate) {
        this.returnDate = returnDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(productName);
        parcel.writeString(serialNumber);
        parcel.writeString(webUrl);
        parcel.writeLong(purchaseDate);
        parcel.writeLong(returnDate);
        parcel.writeLong(expiryDate);
        // Each flag takes one byte, 1 for true and 0 for false; for example returnRemind true and
        // returnExpiry false writes 1 then 0.
        parcel.writeByte((byte) (returnRemind ? 1 : 0));
        parcel.writeByte((byte) (returnExpiry ? 1 : 0));
    }

    @Override
    public int getItemType() {
        return 106;
    }

    @Override
    public String toString() {
        // The output is labelled ProductInfoResponse, not with the class name, which matters when
        // searching logs, and it includes the reminder fields that the parcel leaves out.
        return "ProductInfoResponse{" +
                "productName='" + productName + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", purchaseDate=" + purchaseDate +
                ", returnDate=" + returnDate +
                ", expiryDate=" + expiryDate +
                ", returnRemindDate=" + returnRemindDate +
                ", expiryRemindDate=" + expiryRemindDate +
                ", returnRemind=" + returnRemind +
                ", returnExpiry=" + returnExpiry +
                ", returnRemindString='" + returnRemindString + '\'' +
                ", expiryRemindString='" + expiryRemindString + '\'' +
                '}';
    }
}
