/*
 * Gson maps the JSON keys Status and Message onto two public fields of this response object.
 */
package com.rensarex.java;

import com.google.gson.annotations.SerializedName;

public class PostmarkResponse {

    @SerializedName("Status")
    public PostmarkStatus status;
    @SerializedName("Message")
    public String message;

    public void setMessage(String message) {
        this.message = message;
    }


}
