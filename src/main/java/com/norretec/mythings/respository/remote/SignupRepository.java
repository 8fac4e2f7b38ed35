/*
 * Creates accounts through NorretecApi. Both methods take a SignupRequest and emit a
 * SignupResponse, differing only in which API method they call.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.signup.SignupRequest;
import com.norretec.mythings.network.response.signup.SignupResponse;

import io.reactivex.Single;

public class SignupRepository {

	private NorretecApi norretecApi;

	public SignupRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}

	public Single<SignupResponse> signup(SignupRequest signRequest) {
		return norretecApi.signup(signRequest);
	}

	public Single<SignupResponse> signupWithFBandEvernote(SignupRequest signupRequest) {
		return norretecApi.signupWithFBandEvernote(signupRequest);
	}
}
