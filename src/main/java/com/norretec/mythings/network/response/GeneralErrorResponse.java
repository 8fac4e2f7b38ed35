/*
 * Holds an error message read from a response body; CurrentUser and EvernoteAutoSaveStatusResponse
 * extend it to share that field.
 */
package com.norretec.mythings.network.response;

public class GeneralErrorResponse {
    private String error;

    public String getError() {
        return error;
    }
}
