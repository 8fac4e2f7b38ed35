/*
 * Binds a DropboxRepository and a JobIdPoolingRepository, each built with new around a NorretecApi
 * on every request. The class is package-private, so only this package can instantiate it.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.DropboxRepository;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;

import dagger.Module;
import dagger.Provides;

@Module
class DropboxModule {

    @Provides
    DropboxRepository providesDropboxRepository(NorretecApi norretecApi) {
        return new DropboxRepository(norretecApi);
    }

    @Provides
    JobIdPoolingRepository providesJobIdPoolingRepository(NorretecApi norretecApi) {
        return new JobIdPoolingRepository(norretecApi);
    }

}
