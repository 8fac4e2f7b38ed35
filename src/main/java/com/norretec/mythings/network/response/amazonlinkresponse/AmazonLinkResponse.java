/*
 * Maps one record with capitalized JSON keys (Country, PrinterType, Size, AveryPN, Link, ASIN)
 * onto fields filled by Gson and read through getters.
 */
package com.norretec.mythings.network.response.amazonlinkresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmazonLinkResponse {
    /**
     * SerializedName matching is exact and case-sensitive, so a key sent as country instead of
     * Country leaves this field null.
     */
    @Expose
    @SerializedName("Country")
    private String country;
    @Expose
    @SerializedName("PrinterType")
    private String printerType;
    @Expose
    @SerializedName("Size")
    private String size;
    @Expose
    @SerializedName("AveryPN")
    private String averyPN;
    @Expose
    @SerializedName("Link")
    private String link;
    @Expose
    @SerializedName("ASIN")
    private String aSIN;

    public String getCountry() {
        return country;
    }

    public String getPrinterType() {
        return printerType;
    }

    public String getSize() {
        return size;
    }

    public String getAveryPN() {
        return averyPN;
    }

    public String getLink() {
        return link;
    }

}
