/*
 * Supplies ResetPasscodeFragment with its PreferenceUtils by calling the provider's get() on every
 * injectMembers call; onButtonPressed depends on that field being set. The constructor's provider
 * check runs only with assertions enabled, and injecting into a null fragment throws
 * NullPointerException.
 */
package com.norretec.mythings.features.passcode.fragment;

import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasscodeFragment_MembersInjector implements MembersInjector<ResetPasscodeFragment> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public ResetPasscodeFragment_MembersInjector(
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<ResetPasscodeFragment> create(
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new ResetPasscodeFragment_MembersInjector(preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(ResetPasscodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }
}
