/*
 * Carries one item id for a barcode API call, which Gson writes under the JSON key item_id.
 * Callers chain itemId on the nested Builder, and then build passes the builder to the
 * constructor, which copies the id across.
 */
package com.norretec.mythings.network.request.barcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for the barcode request sent to the API for an item.
 */
public class BarcodeApiRequest {

    @SerializedName("item_id")
    @Expose
    private String itemId;

    public BarcodeApiRequest(Builder builder){
        setItemId(builder.itemId);
    }

    private void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public static final class Builder {
        private String itemId;

        public Builder() {
        }

        public Builder itemId(String val) {
            itemId = val;
            return this;
        }

        public BarcodeApiRequest build() {
            return new BarcodeApiRequest(this);
        }
    }
}
