/*
 * Mutable holder for a borrower name, set and read through plain accessors; it starts as null.
 */
package com.norretec.mythings.network.request.node;

public class MetaData {

    private String borrowerName;

    public MetaData() {
    }

    public void setBorrowerName(String borrowerName) {
        this.borrowerName = borrowerName;
    }

    public String getBorrowerName() {
        return borrowerName;
    }

}
