/*
 * Builds a current-user request from the stored country, currency code, language and
 * currency-modified time, then fetches that user from the remote repository. It updates the stored
 * currency from the reply and saves the user locally. The whole chain runs on the schedulers
 * RxUtil supplies and only logs its result or error.
 */
package com.norretec.mythings.application;

import com.norretec.mythings.network.request.currentuserrequest.CurrentUserRequest;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.RxUtil;

import timber.log.Timber;

public class FetchUserDetailsHelper {
    private UserLocalRepository userLocalRepository;
    private UserRemoteRepository userRemoteRepository;
    private PreferenceUtils preferenceUtils;

    public FetchUserDetailsHelper(UserRemoteRepository userRemoteRepository, UserLocalRepository userLocalRepository, PreferenceUtils preferenceUtils) {
        this.userLocalRepository = userLocalRepository;
        this.userRemoteRepository = userRemoteRepository;
        this.preferenceUtils = preferenceUtils;
    }

    /**
     * The Disposable from subscribe is dropped, so callers get nothing back, and a success or
     * failure reaches only the log.
     */
    void getUserDetailsAndSave(){
        CurrentUserRequest.Builder currentUserDetails = new CurrentUserRequest.Builder()
                .country(preferenceUtils.getDefaultCountry())
                .currencyCode(preferenceUtils.getCountryCurrencyCode())
                .language(preferenceUtils.getDefaultLanguage())
                .currencyModifiedTime(preferenceUtils.getCurrencyModifiedTime());
        userRemoteRepository.getCurrentUserDetails(currentUserDetails.build())
                .flatMap(currentUser -> {
                    // Preferences change before the local insert runs, so a failed insert still
                    // leaves the new currency stored.
                    preferenceUtils.updateCurrencyForCurrentUser(currentUser);
                    return userLocalRepository.insertUserDetails(currentUser.getUser());
                })
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(user -> Timber.d("" + String.valueOf(user)),
                        Timber::e);
    }
}
