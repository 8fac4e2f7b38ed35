/*
 * Fills the preferenceUtils field of a PasscodeFragment from a Provider, calling get() on every
 * injectMembers call. create is a static factory equivalent to the constructor. The null check on
 * the provider runs only when assertions are enabled, while a null fragment always throws
 * NullPointerException.
 */
package com.norretec.mythings.features.passcode.fragment;

import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasscodeFragment_MembersInjector implements MembersInjector<PasscodeFragment> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public PasscodeFragment_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider) {
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<PasscodeFragment> create(
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new PasscodeFragment_MembersInjector(preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(PasscodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }
}
