/*
 * Builds a QR label request for a set of node ids, with size, colour index, start position, four
 * include flags and an email. Builder setters take boxed Integer and Boolean values, and build()
 * passes them through private setters that unbox them into primitive int and boolean fields, so
 * the JSON always carries numbers and true/false for those keys. Size, node ids and email can be
 * null, and their public setters allow changes after building.
 */
package com.norretec.mythings.network.request.login.qrlabelrequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostQrCodeRequest {
    @Expose
    @SerializedName("size")
    private String size;
    @Expose
    @SerializedName("color_index")
    private int colorIndex;
    @Expose
    @SerializedName("start_from")
    private int startFrom;
    /**
     * The explicit null matches Java's default for a reference field, and the constructor
     * overwrites it with the builder's list, which is kept by reference.
     */
    @Expose
    @SerializedName("node_ids")
    private List<String> nodeIds = null;
    @Expose
    @SerializedName("include_notes")
    private boolean includeNotes;
    @Expose
    @SerializedName("include_total_value")
    private boolean includeTotalValue;
    @Expose
    @SerializedName("include_tags")
    private boolean includeTags;
    @Expose
    @SerializedName("include_price")
    private boolean includePrice;
    @SerializedName("email")
    private String email;

    private PostQrCodeRequest(Builder builder) {
        setSize(builder.size);
        setColorIndex(builder.colorIndex);
        setStartFrom(builder.startFrom);
        setNodeIds(builder.nodeIds);
        setIncludeNotes(builder.includeNotes);
        setIncludeTotalValue(builder.includeTotalValue);
        setIncludeTags(builder.includeTags);
        setIncludePrice(builder.includePrice);
        setEmail(builder.email);
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Unboxing here throws NullPointerException when the builder value is null, so colorIndex,
     * startFrom and the four include flags must all be set before build(). For example, skipping
     * includePrice(...) makes build() fail inside setIncludePrice.
     */
    private void setColorIndex(Integer colorIndex) {
        this.colorIndex = colorIndex;
    }

    private void setStartFrom(Integer startFrom) {
        this.startFrom = startFrom;
    }

    public void setNodeIds(List<String> nodeIds) {
        this.nodeIds = nodeIds;
    }

    private void setIncludeNotes(Boolean includeNotes) {
        this.includeNotes = includeNotes;
    }

    private void setIncludeTotalValue(Boolean includeTotalValue) {
        this.includeTotalValue = includeTotalValue;
    }

    private void setIncludeTags(Boolean includeTags) {
        this.includeTags = includeTags;
    }

    private void setIncludePrice(Boolean includePrice) {
        this.includePrice = includePrice;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public static final class Builder {
        private String size;
        /**
         * These values are boxed, so each one starts as null rather than 0 or false, and that null
         * is what makes an unset value fail at build().
         */
        private Integer colorIndex;
        private Integer startFrom;
        private List<String> nodeIds;
        private Boolean includeNotes;
        private Boolean includeTotalValue;
        private Boolean includeTags;
        private Boolean includePrice;
        private String email;

        public Builder() {
        }

        public Builder size(String val) {
            size = val;
            return this;
        }

        public Builder colorIndex(Integer val) {
            colorIndex = val;
            return this;
        }

        public Builder startFrom(Integer val) {
            startFrom = val;
            return this;
        }

        public Builder nodeIds(List<String> val) {
            nodeIds = val;
            return this;
        }

        public Builder includeNotes(Boolean val) {
            includeNotes = val;
            return this;
        }

        public Builder includeTotalValue(Boolean val) {
            includeTotalValue = val;
            return this;
        }

        public Builder includeTags(Boolean val) {
            includeTags = val;
            return this;
        }

        public Builder includePrice(Boolean val) {
            includePrice = val;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }


        public PostQrCodeRequest build() {
            return new PostQrCodeRequest(this);
        }
    }

}
