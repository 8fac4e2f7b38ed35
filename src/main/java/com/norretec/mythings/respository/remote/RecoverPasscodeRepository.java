package com.norretec.mythings.respository.remote;

import com.norretec.mythings.features.passcode.model.PasscodeRecoveryResponse;
import com.norretec.mythings.network.api.RecoveryPasscodeApi;
import com.norretec.mythings.network.request.passcoderecovery.PasscodeRecoveryRequest;

import io.reactivex.Single;

/**
 * Built on RecoveryPasscodeApi rather than NorretecApi, so it must be wired with that API instance.
 */
public class RecoverPasscodeRepository {

	private RecoveryPasscodeApi recoveryPasscodeApi;

	public RecoverPasscodeRepository(RecoveryPasscodeApi recoveryPasscodeApi) {
		this.recoveryPasscodeApi = recoveryPasscodeApi;
	}

	public Single<PasscodeRecoveryResponse> getRecoveryEmailResponse(PasscodeRecoveryRequest emailRequest) {
		return recoveryPasscodeApi.getRecoveryEmailResponse(emailRequest);
	}

}
