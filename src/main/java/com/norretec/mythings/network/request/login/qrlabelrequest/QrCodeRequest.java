/*
 * Describes a batch of QR labels to generate: a title with an optional counter, a quantity and its
 * type, duplicates, size, colour index, start position and an email. Builder setters store each
 * value, and build() passes the builder to a private constructor that assigns the primitives
 * directly and routes the four strings through public setters. Only those strings can be changed
 * after building.
 */
package com.norretec.mythings.network.request.login.qrlabelrequest;

import com.google.gson.annotations.SerializedName;

public class QrCodeRequest {
    @SerializedName("email")
    private String email;
    /**
     * Primitive fields are never null, so Gson always writes these keys, and an unset int becomes
     * 0 while an unset flag becomes false.
     */
    @SerializedName("title_count_start")
    private int titleCountStart;
    @SerializedName("start_from")
    private int startFrom;
    @SerializedName("duplicates_count")
    private int duplicatesCount;
    @SerializedName("quantity_type")
    private String quantityType;
    @SerializedName("include_duplicates")
    private boolean includeDuplicates;
    @SerializedName("size")
    private String size;
    @SerializedName("color_index")
    private int colorIndex;
    @SerializedName("title")
    private String title;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("title_count_enabled")
    private boolean titleCountEnabled;

    /**
     * For example, new
     * Builder().title("Box").quantity(3).titleCountEnabled(true).titleCountStart(1).build() gives
     * JSON with "title":"Box", "quantity":3, "title_count_enabled":true and "title_count_start":1.
     * It also carries 0 or false for the other numbers and flags, while default Gson drops the
     * unset strings.
     */
    private QrCodeRequest(Builder builder) {
        setEmail(builder.email);
        titleCountStart = builder.titleCountStart;
        startFrom = builder.startFrom;
        duplicatesCount = builder.duplicatesCount;
        setQuantityType(builder.quantityType);
        includeDuplicates = builder.includeDuplicates;
        setSize(builder.size);
        colorIndex = builder.colorIndex;
        setTitle(builder.title);
        quantity = builder.quantity;
        titleCountEnabled = builder.titleCountEnabled;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setQuantityType(String quantityType) {
        this.quantityType = quantityType;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final class Builder {
        private String email;
        /**
         * The builder uses primitives too, so build() cannot fail on a value that was never set
         * and simply sends the default.
         */
        private int titleCountStart;
        private int startFrom;
        private int duplicatesCount;
        private String quantityType;
        private boolean includeDuplicates;
        private String size;
        private int colorIndex;
        private String title;
        private int quantity;
        private boolean titleCountEnabled;

        public Builder() {
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder titleCountStart(int val) {
            titleCountStart = val;
            return this;
        }

        public Builder startFrom(int val) {
            startFrom = val;
            return this;
        }

        public Builder duplicatesCount(int val) {
            duplicatesCount = val;
            return this;
        }

        public Builder quantityType(String val) {
            quantityType = val;
            return this;
        }

        public Builder includeDuplicates(boolean val) {
            includeDuplicates = val;
            return this;
        }

        public Builder size(String val) {
            size = val;
            return this;
        }

        public Builder colorIndex(int val) {
            colorIndex = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder quantity(int val) {
            quantity = val;
            return this;
        }

        public Builder titleCountEnabled(boolean val) {
            titleCountEnabled = val;
            return this;
        }

        /**
         * Each call yields a separate request from the current builder state, and later builder
         * calls don't affect requests that were already built.
         */
        public QrCodeRequest build() {
            return new QrCodeRequest(this);
        }
    }
}
