/*
 * Declares how the graph builds a RecoverPasscodeRepository from a RecoveryPasscodeApi. With no
 * scope annotation, every request gets a new repository.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.RecoveryPasscodeApi;
import com.norretec.mythings.respository.remote.RecoverPasscodeRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class RecoveryPasscodeModule {


    @Provides
    RecoverPasscodeRepository provideRecoveryEmailRepository( RecoveryPasscodeApi recoveryPasscodeApi){
        return new RecoverPasscodeRepository(recoveryPasscodeApi);
    }

}
