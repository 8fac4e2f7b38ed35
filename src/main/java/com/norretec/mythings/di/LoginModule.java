package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.ClientCredentialsRepository;
import com.norretec.mythings.respository.remote.LoginRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Both bindings are unscoped, so each injection gets a new repository. Both draw on the same
 * NorretecApi binding.
 */
@Module
public class LoginModule {
  @Provides
  LoginRepository provideLoginRepository(NorretecApi norretecApi) {
    return new LoginRepository(norretecApi);
  }

  @Provides
  ClientCredentialsRepository providesClientCredentialsRepository(NorretecApi norretecApi) {
    return new ClientCredentialsRepository(norretecApi);
  }
}
