/*
 * Describes a PDF export job: email, output, subtree flag, PDF type, Dropbox token and node ids,
 * each written by Gson under its snake_case key. Callers fill the nested Builder, and build passes
 * it to the private constructor, which copies every field through a setter. Email, node ids and
 * the Dropbox token have public setters and may be changed after building, while output, the
 * subtree flag and the PDF type stay as built.
 */
package com.norretec.mythings.network.request.export;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This is the model class defining the request for PDF export
 */

public class ExportPdfRequest {

    @SerializedName("email")
    @Expose
    private String email;
    /**
     * This is a boxed Boolean, so leaving it unset in the builder keeps it null rather than false.
     */
    @SerializedName("include_subtree")
    @Expose
    private Boolean includeSubtree;
    @SerializedName("output")
    @Expose
    private String output;
    @SerializedName("pdf_type")
    @Expose
    private String pdfType;
    /**
     * The constructor always overwrites the null initializer with the builder's list, which is
     * itself null if nodeIds was never called.
     */
    @SerializedName("node_ids")
    @Expose
    private List<String> nodeIds = null;
    @SerializedName("dropbox_access_token")
    @Expose
    private String dropboxAccessToken;

    private ExportPdfRequest(Builder builder) {
        setEmail(builder.email);
        setOutput(builder.output);
        setIncludeSubtree(builder.includeSubtree);
        setPdfType(builder.pdfType);
        setDropboxAccessToken(builder.dropboxAccessToken);
        // Node ids here are strings, while the CSV request takes integers; the list reference is
        // kept rather than copied.
        setNodeIds(builder.nodeIds);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private void setOutput(String output) {
        this.output = output;
    }

    private void setIncludeSubtree(Boolean includeSubtree) {
        this.includeSubtree = includeSubtree;
    }

    private void setPdfType(String pdfType) {
        this.pdfType = pdfType;
    }

    public void setNodeIds(List<String> nodeIds) {
        this.nodeIds = nodeIds;
    }

    public void setDropboxAccessToken(String dropboxAccessToken) {
        this.dropboxAccessToken = dropboxAccessToken;
    }

    public static final class Builder {
        private String email;
        private String output;
        private Boolean includeSubtree;
        private String pdfType;
        private String dropboxAccessToken;
        private List<String> nodeIds;

        public Builder() {
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder output(String val) {
            output = val;
            return this;
        }

        public Builder includeSubtree(Boolean val) {
            includeSubtree = val;
            return this;
        }

        public Builder pdfType(String val) {
            pdfType = val;
            return this;
        }

        public Builder dropboxAccessToken(String val) {
            dropboxAccessToken = val;
            return this;
        }

        public Builder nodeIds(List<String> val) {
            nodeIds = val;
            return this;
        }

        public ExportPdfRequest build() {
            return new ExportPdfRequest(this);
        }
    }
}
