/*
 * Reads the job_id value from a response into jobId, which is read-only through getJobId and
 * printed by toString.
 */
package com.norretec.mythings.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobResponse {
    @Expose
    @SerializedName("job_id")
    private String jobId;

    public String getJobId() {
        return jobId;
    }


    @Override
    public String toString() {
        return "JobResponse{" +
                "jobId='" + jobId + '\'' +
                '}';
    }
}
