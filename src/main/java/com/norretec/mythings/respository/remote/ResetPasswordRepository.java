/*
 * Sends a reset-password request through NorretecApi and returns the raw response body in a Maybe,
 * without reading it.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.login.ResetPasswordRequest;

import io.reactivex.Maybe;

import okhttp3.ResponseBody;

public class ResetPasswordRepository {

	private NorretecApi norretecApi;

	public ResetPasswordRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}

	public Maybe<ResponseBody> resetPassword(ResetPasswordRequest resetPasswordRequest) {
		return norretecApi.resetPassword(resetPasswordRequest);
	}
}
