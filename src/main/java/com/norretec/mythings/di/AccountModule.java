package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.EvernoteRepository;

import dagger.Module;
import dagger.Provides;

@Module
class AccountModule {
    /**
     * No scope annotation, so each injection builds a new EvernoteRepository around the given
     * NorretecApi.
     */
    @Provides
    public EvernoteRepository providesEvernoteRepository(NorretecApi norretecApi) {
        return new EvernoteRepository(norretecApi);
    }
}
