/*
 * Describes a CSV export job: the email, subtree flag, output, Dropbox token and list of node ids,
 * each written by Gson under its snake_case key. The nested Builder collects values through
 * chained calls, and build hands itself to the private constructor, which copies each field
 * through a setter. Only setEmail and setNodeIds are public, so those two fields may still change
 * after building while the other three stay as built.
 */
package com.norretec.mythings.network.request.export;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This is the model class defining the request for CSV export
 */

public class ExportCsvRequest {

    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Kept as a String, so Gson emits this flag as a JSON string, unlike the Boolean used by the
     * PDF request.
     */
    @SerializedName("include_subtree")
    @Expose
    private String includeSubTree;
    @SerializedName("output")
    @Expose
    private String output;
    @SerializedName("dropbox_access_token")
    @Expose
    private String dropBoxAccessToken;
    @SerializedName("node_ids")
    @Expose
    private List<Integer> nodeIds;

    private ExportCsvRequest(Builder builder) {
        setEmail(builder.email);
        setIncludeSubTree(builder.includeSubTree);
        setOutput(builder.output);
        setDropBoxAccessToken(builder.dropBoxAccessToken);
        // Stores the builder's list reference rather than a copy, so later changes to that list
        // also show up in this request.
        setNodeIds(builder.nodeIds);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private void setOutput(String output) {
        this.output = output;
    }

    private void setDropBoxAccessToken(String dropBoxAccessToken) {
        this.dropBoxAccessToken = dropBoxAccessToken;
    }

    public void setNodeIds(List<Integer> nodeIds) {
        this.nodeIds = nodeIds;
    }

    private void setIncludeSubTree(String includeSubTree) {
        this.includeSubTree = includeSubTree;
    }

    public static final class Builder {
        private String email;
        private String includeSubTree;
        private String output;
        private String dropBoxAccessToken;
        private List<Integer> nodeIds;

        public Builder() {
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder includeSubTree(String val) {
            includeSubTree = val;
            return this;
        }

        public Builder output(String val) {
            output = val;
            return this;
        }

        public Builder dropBoxAccessToken(String val) {
            dropBoxAccessToken = val;
            return this;
        }

        public Builder nodeIds(List<Integer> val) {
            nodeIds = val;
            return this;
        }

        public ExportCsvRequest build() {
            return new ExportCsvRequest(this);
        }
    }

    @Override
    public String toString() {
        // Lists all five fields, wrapping the strings in single quotes and printing the node id
        // list in its own toString form.
        return "ExportCsvRequest{" +
                "email='" + email + '\'' +
                ", includeSubTree='" + includeSubTree + '\'' +
                ", output='" + output + '\'' +
                ", dropBoxAccessToken='" + dropBoxAccessToken + '\'' +
                ", nodeIds=" + nodeIds +
                '}';
    }
}
