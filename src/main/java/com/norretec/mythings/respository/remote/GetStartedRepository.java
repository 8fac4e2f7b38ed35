/*
 * Sends a get-started contact request through NorretecApi and returns the raw response body as a
 * Maybe, without reading it.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.getstarted.GetStartedContactRequest;

import io.reactivex.Maybe;

import okhttp3.ResponseBody;

public class GetStartedRepository {

	private NorretecApi norretecApi;

	public GetStartedRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}

	public Maybe<ResponseBody> gettingStarted(GetStartedContactRequest startedRequest) {
		return norretecApi.getStarted(startedRequest);
	}
}
