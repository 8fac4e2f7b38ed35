/*
 * Delegates login and forgot-password calls to NorretecApi. Login emits a Token, while
 * forgot-password yields only the raw response body in a Maybe.
 */
package com.norretec.mythings.respository.remote;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.login.ForgotPasswordRequest;
import com.norretec.mythings.network.request.login.LoginRequest;
import com.norretec.mythings.network.response.login.Token;

import io.reactivex.Maybe;
import io.reactivex.Single;

import okhttp3.ResponseBody;

public class LoginRepository {

	private NorretecApi norretecApi;

	public LoginRepository(NorretecApi norretecApi) {
		this.norretecApi = norretecApi;
	}

	public Single<Token> login(LoginRequest loginRequest) {
		return norretecApi.login(loginRequest);

	}

	public Maybe<ResponseBody> forgotPassword(ForgotPasswordRequest forgotPasswordRequest) {
		return norretecApi.forgotPassword(forgotPasswordRequest);
	}
}
