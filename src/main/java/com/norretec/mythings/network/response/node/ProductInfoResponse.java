/*
 * Holds a product's name, serial number, web link and purchase date as plain strings with
 * read-only getters. The purchase date is not parsed into a date type.
 */
package com.norretec.mythings.network.response.node;

public class ProductInfoResponse {
    private String productName;
    private String serialNumber;
    private String webLink;
    private String purchaseDate;

    public String getProductName() {
        return productName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getWebLink() {
        return webLink;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }
}
