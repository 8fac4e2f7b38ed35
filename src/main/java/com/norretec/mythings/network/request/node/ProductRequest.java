/*
 * Immutable product details made only through the nested Builder: each chained setter stores one
 * string, and build() copies all four into a new instance. There are no getters, toString or
 * annotations, so if Gson writes it, the keys are the field names productName, serialNumber,
 * webLink and purchaseDate.
 */
package com.norretec.mythings.network.request.node;

public class ProductRequest {
    private String productName;
    private String serialNumber;
    private String webLink;
    private String purchaseDate;

    private ProductRequest(Builder builder) {
        productName = builder.productName;
        serialNumber = builder.serialNumber;
        webLink = builder.webLink;
        purchaseDate = builder.purchaseDate;
    }

    /**
     * Fields never set stay null in the built instance.
     */
    public static final class Builder {
        private String productName;
        private String serialNumber;
        private String webLink;
        private String purchaseDate;

        public Builder() {
        }

        public Builder productName(String val) {
            productName = val;
            return this;
        }

        public Builder serialNumber(String val) {
            serialNumber = val;
            return this;
        }

        public Builder webLink(String val) {
            webLink = val;
            return this;
        }

        public Builder purchaseDate(String val) {
            purchaseDate = val;
            return this;
        }

        public ProductRequest build() {
            return new ProductRequest(this);
        }
    }
}
