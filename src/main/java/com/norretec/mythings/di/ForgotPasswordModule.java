package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.ResetPasswordRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Unscoped: every injection of ResetPasswordRepository gets a new instance built on the supplied
 * NorretecApi.
 */
@Module
public class ForgotPasswordModule {
  @Provides
  ResetPasswordRepository provideResetPasswordRepository(NorretecApi norretecApi) {
    return new ResetPasswordRepository(norretecApi);
  }
}
