/*
 * Supplies a RecoveryPasscodeApi by calling the no-argument ApiModule.provideRecoveryEmailApi on
 * each get(), and create() hands back one shared factory instance.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.RecoveryPasscodeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideRecoveryEmailApiFactory implements Factory<RecoveryPasscodeApi> {
  @Override
  public RecoveryPasscodeApi get() {
    return Preconditions.checkNotNull(
        ApiModule.provideRecoveryEmailApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The factory holds no state, so this single instance serves every create() call.
   */
  private static final ApiModule_ProvideRecoveryEmailApiFactory INSTANCE = new ApiModule_ProvideRecoveryEmailApiFactory();

  public static Factory<RecoveryPasscodeApi> create() {
    return INSTANCE;
  }
}
