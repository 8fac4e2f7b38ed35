/*
 * Fetches the current user's details from NorretecApi and returns the CurrentUser Single
 * unchanged, with no caching or local storage.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.currentuserrequest.CurrentUserRequest;
import com.norretec.mythings.network.response.currentuser.CurrentUser;

import io.reactivex.Single;

public class UserRemoteRepository {

	private NorretecApi norretecApi;

	public UserRemoteRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}

	public Single<CurrentUser> getCurrentUserDetails(CurrentUserRequest request) {
		return norretecApi.getCurrentUserDetails(request);
	}
}
