/*
 * Declares one Retrofit call that POSTs a passcode recovery request to /email. It sends fixed
 * Accept, Content-Type and server token headers and returns the parsed reply as a Single.
 */
package com.norretec.mythings.network.api;

import com.norretec.mythings.features.passcode.model.PasscodeRecoveryResponse;
import com.norretec.mythings.network.request.passcoderecovery.PasscodeRecoveryRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RecoveryPasscodeApi {

    @Headers({"Accept: application/json", "Content-Type: application/json","X-Postmark-Server-Token: POSTMARK_SERVER_TOKEN"})
    @POST("/email")
    Single<PasscodeRecoveryResponse> getRecoveryEmailResponse(
            @Body PasscodeRecoveryRequest passcodeRecoveryRequest
    );
}
