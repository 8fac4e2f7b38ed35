/*
 * Subscribes the user to a plan through NorretecApi. The result is the CurrentUser returned by the
 * API, passed through unchanged.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.subscriptionrequest.SubscriptionRequest;
import com.norretec.mythings.network.response.currentuser.CurrentUser;

import io.reactivex.Single;

public class SubscriptionRepository {

	private NorretecApi norretecApi;

	public SubscriptionRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}

	public Single<CurrentUser> subscribeToPlan(SubscriptionRequest subscriptionRequest) {
		return norretecApi.subscribeToPlan(subscriptionRequest);
	}
}
