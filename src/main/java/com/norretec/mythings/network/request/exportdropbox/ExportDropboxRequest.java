/*
 * Holds the body of a Dropbox export call. Callers chain Builder setters, then build() copies the
 * three values into a request with no setters, which Gson turns into JSON keyed by the
 * @SerializedName values.
 */
package com.norretec.mythings.network.request.exportdropbox;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExportDropboxRequest {
    @SerializedName("node_ids")
    private List<String> nodeIds;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("include_subtree")
    private Boolean includeSubtree;

    /**
     * The node-id list is kept by reference, so later edits to the caller's list show up in this
     * request.
     */
    private ExportDropboxRequest(Builder builder) {
        this.nodeIds = builder.nodeIds;
        this.accessToken = builder.accessToken;
        this.includeSubtree = builder.includeSubtree;
    }

    public final static class Builder {
        private List<String> nodeIds;
        private String accessToken;
        private Boolean includeSubtree;

        public Builder() {
        }

        public Builder nodeIds(List<String> val) {
            nodeIds = val;
            return this;
        }

        public Builder accessToken(String val) {
            accessToken = val;
            return this;
        }

        /**
         * This value is a boxed Boolean, so if it is left unset it stays null, and Gson's default
         * settings then drop include_subtree from the JSON instead of sending false.
         */
        public Builder includeSubtree(Boolean val) {
            includeSubtree = val;
            return this;
        }

        public ExportDropboxRequest build() {
            return new ExportDropboxRequest(this);
        }
    }
}
