/*
 * Tells the graph how to build SignupRepository, ClientCredentialsRepository, LoginRepository and
 * SubscriptionRepository by handing each constructor the NorretecApi the graph supplies. The
 * methods are instance methods, so the matching factories call them through a SignupModule object
 * kept from construction.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.ClientCredentialsRepository;
import com.norretec.mythings.respository.remote.LoginRepository;
import com.norretec.mythings.respository.remote.SignupRepository;
import com.norretec.mythings.respository.remote.SubscriptionRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Every method here takes the same NorretecApi type. None carries a scope annotation, so each
 * request builds a new repository.
 */
@Module
public class SignupModule {



    /**
     * Method names mix the provide and provides prefixes, and each factory class name follows its
     * method name, for example SignupModule_ProvidesLoginRepositoryFactory.
     */
    @Provides
    SignupRepository provideSignupRepository(NorretecApi norretecApi){
        return new SignupRepository(norretecApi);
    }


    @Provides
    ClientCredentialsRepository providesClientCredentialsRepository(NorretecApi norretecApi){
        return new ClientCredentialsRepository(norretecApi);
    }

    @Provides
    LoginRepository providesLoginRepository(NorretecApi norretecApi){
        return new LoginRepository(norretecApi);
    }

    @Provides
    SubscriptionRepository providesSubscriptionRepository(NorretecApi norretecApi){
        return new SubscriptionRepository(norretecApi);
    }
}
