/*
 * Holds product details parsed from JSON (name, photo, notes, webpage) plus an id set in code, and
 * implements Parcelable so the whole object, id included, can travel in an Android Bundle or
 * Intent. writeToParcel and the private Parcel constructor must handle the fields in the same
 * order, and CREATOR links the parcel back to that constructor.
 */
package com.norretec.mythings.network.response.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BarcodeApiResponse implements Parcelable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("photo")
    private String photo;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("webpage")
    private String webpage;

    /**
     * Has no SerializedName and is given through setId, yet it is still written to and read back
     * from the parcel with the other fields.
     */
    private String id;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNotes() {
        return notes;
    }

    public String getWebpage() {
        return webpage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BarcodeApiResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes five strings in the fixed order name, photo, notes, webpage, id, and the Parcel
     * constructor reads them back in that order. A new field must go at the same position in both
     * methods, or every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeString(notes);
        dest.writeString(webpage);
        dest.writeString(id);
    }

    public static final Parcelable.Creator<BarcodeApiResponse> CREATOR = new Parcelable.Creator<BarcodeApiResponse>() {
        @Override
        public BarcodeApiResponse createFromParcel(Parcel source) {
            return new BarcodeApiResponse(source);
        }

        @Override
        public BarcodeApiResponse[] newArray(int size) {
            return new BarcodeApiResponse[size];
        }
    };

    private BarcodeApiResponse(Parcel in) {
        this.name = in.readString();
        this.photo = in.readString();
        this.notes = in.readString();
        this.webpage = in.readString();
        this.id = in.readString();
    }
}
