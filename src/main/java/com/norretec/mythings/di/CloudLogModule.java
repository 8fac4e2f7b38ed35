/*
 * Declares that a CloudLogRepository is built fresh from the NorretecApi whenever one is injected.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.CloudLogRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class CloudLogModule {

    @Provides
    CloudLogRepository provideCloudLogRepository(NorretecApi norretecApi) {
        return new CloudLogRepository(norretecApi);
    }
}
