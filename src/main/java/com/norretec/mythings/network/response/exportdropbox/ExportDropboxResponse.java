/*
 * Reads the job_id value from a response into a field exposed only through getJobId.
 */
package com.norretec.mythings.network.response.exportdropbox;

import com.google.gson.annotations.SerializedName;

public class ExportDropboxResponse {
    @SerializedName("job_id")
    private String jobId;

    public String getJobId() {
        return jobId;
    }
}
