/*
 * List entry for one lending record: borrower name, lent date, a return flag, and a reminder date
 * and text; it reports item type 107 to BaseDataModel consumers. Only the borrower name, lent date
 * and return flag go into a Parcel, so after unparcelling the reminder values are null and 0.
 */
package com.norretec.mythings.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norretec.mythings.features.additem.model.BaseDataModel;

public class LendingInfo extends BaseDataModel implements Parcelable {


    private String remindString;
    private String borrowerName;
    private long lentDate;
    private boolean returnBorrower;

    public String getRemindString() {
        return remindString;
    }

    public void setRemindString(String remindString) {
        this.remindString = remindString;
    }

    public long getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(long remindDate) {
        this.remindDate = remindDate;
    }

    private long remindDate;

    public LendingInfo() {
    }

    /**
     * Reads borrowerName, lentDate and returnBorrower in the order writeToParcel writes them;
     * adding a parcelled field means changing both methods at the same position.
     */
    protected LendingInfo(Parcel in) {
        borrowerName = in.readString();
        lentDate = in.readLong();
        returnBorrower = in.readByte() != 0;
    }

    public static final Creator<LendingInfo> CREATOR = new Creator<LendingInfo>() {
        @Override
        public LendingInfo createFromParcel(Parcel in) {
            return new LendingInfo(in);
        }

        @Override
        public LendingInfo[] newArray(int size) {
            return new LendingInfo[size];
        }
    };

    public String getBorrowerName() {
        return borrowerName;
    }

    public void setBorrowerName(String borrowerName) {
        this.borrowerName = borrowerName;
    }

    public long getLentDate() {
        return lentDate;
    }

    public void setLentDate(long lentDate) {
        this.lentDate = lentDate;
    }

    public boolean isReturnBorrower() {
        return returnBorrower;
    }

    public void setReturnBorrower(boolean returnBorrower) {
        this.returnBorrower = returnBorrower;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(borrowerName);
        parcel.writeLong(lentDate);
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        parcel.writeByte((byte) (returnBorrower ? 1 : 0));
    }

    @Override
    public int getItemType() {
        return 107;
    }

    @Override
    public String toString() {
        // Unlike the parcel, this text form includes remindDate and remindString.
        return "LendingInfo{" +
                "borrowerName='" + borrowerName + '\'' +
                ", lentDate=" + lentDate +
                ", returnBorrower=" + returnBorrower +
                ", remindDate=" + remindDate +
                ", remindString='" + remindString + '\'' +
                '}';
    }
}
