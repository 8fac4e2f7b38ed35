/*
 * Reads only the job_id string from a reply; Gson ignores any other keys in it.
 */
package com.norretec.mythings.network.response.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPreLabelResponse {

    @Expose
    @SerializedName("job_id")
    private String jobId;

    public String getJobId() {
        return jobId;
    }

}
