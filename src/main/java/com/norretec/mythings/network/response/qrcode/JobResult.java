/*
 * Holds a url and an error string; with no annotations, Gson keys match the field names.
 */
package com.norretec.mythings.network.response.qrcode;

public class JobResult {

    private String url;
    private String error;


    public String getUrl() {
        return url;
    }

    public String getError() {
        return error;
    }
}
