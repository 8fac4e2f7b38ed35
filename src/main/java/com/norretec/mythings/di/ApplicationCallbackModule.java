/*
 * Declares how two application-level objects are built for injection. A FetchUserDetailsHelper is
 * made from the remote and local user repositories plus PreferenceUtils, and
 * NorretecApplicationCallbacks from that helper plus PreferenceUtils. Neither method carries a
 * scope, so each request builds a new object.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.application.FetchUserDetailsHelper;
import com.norretec.mythings.application.NorretecApplicationCallbacks;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationCallbackModule {

    @Provides
    NorretecApplicationCallbacks providesNorretecApplicationCallbacks(FetchUserDetailsHelper fetchUserDetailsHelper,
                                                                  PreferenceUtils preferenceUtils) {
        // Both this object and the helper receive a PreferenceUtils; whether they share one
        // instance depends on how PreferenceUtils is bound.
        return new NorretecApplicationCallbacks(fetchUserDetailsHelper, preferenceUtils);
    }

    @Provides
    FetchUserDetailsHelper providesFetchUserDetailsHelper(UserRemoteRepository userRemoteRepository,
                                                           UserLocalRepository userLocalRepository,
                                                           PreferenceUtils preferenceUtils) {
        return new FetchUserDetailsHelper(userRemoteRepository, userLocalRepository, preferenceUtils);
    }
}
