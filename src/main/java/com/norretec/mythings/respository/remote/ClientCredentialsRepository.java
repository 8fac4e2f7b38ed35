/*
 * Fetches client credentials by handing the request to NorretecApi and returning its Single
 * unchanged, with no caching, mapping or error handling of its own.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.signup.ClientCredentialsRequest;
import com.norretec.mythings.network.response.signup.ClientCredentialsResponse;

import io.reactivex.Single;

public class ClientCredentialsRepository {

	private NorretecApi norretecApi;

	public ClientCredentialsRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}

	public Single<ClientCredentialsResponse> getClientCredentials(
			ClientCredentialsRequest clientCredentialsRequest) {
		return norretecApi.getClientCredentials(clientCredentialsRequest);
	}
}
