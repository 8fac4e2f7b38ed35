package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.UpdatePasswordRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class UpdatePasswordModule {

    /**
     * This method has no scope annotation. Each call wraps the given NorretecApi in a new
     * UpdatePasswordRepository.
     */
    @Provides
    UpdatePasswordRepository provideUpdatePasswordRepository(NorretecApi norretecApi){
        return new UpdatePasswordRepository(norretecApi);
    }
}
