/*
 * Fills the reset-password screen's two injected fields from Dagger providers. The static create
 * method builds an injector from the two providers, and injectMembers asks each provider for a
 * value every time it runs and assigns the result to the activity.
 */
package com.norretec.mythings.features.signin.activity;

import com.norretec.mythings.features.signin.viewmodel.factory.ResetPasswordViewModelFactory;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<ResetPasswordViewModelFactory> resetPasswordViewModelFactoryProvider;

  public ResetPasswordActivity_MembersInjector(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<ResetPasswordViewModelFactory> resetPasswordViewModelFactoryProvider) {
    // These asserts take effect only when assertions are enabled, and otherwise a null provider is
    // stored without complaint.
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert resetPasswordViewModelFactoryProvider != null;
    this.resetPasswordViewModelFactoryProvider = resetPasswordViewModelFactoryProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<ResetPasswordViewModelFactory> resetPasswordViewModelFactoryProvider) {
    return new ResetPasswordActivity_MembersInjector(
        preferenceUtilsProvider, resetPasswordViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // A null activity is rejected up front with an explicit message instead of failing on the
    // first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether a fresh or shared object arrives depends on how
    // the provider is scoped.
    instance.preferenceUtils = preferenceUtilsProvider.get();
    instance.resetPasswordViewModelFactory = resetPasswordViewModelFactoryProvider.get();
  }
}
