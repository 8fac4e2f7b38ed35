/*
 * Reads only key_version from the user object of a signup reply.
 */
package com.norretec.mythings.network.response.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @Expose
    @SerializedName("key_version")
    private String keyVersion;

}
