/*
 * Dagger members injector for VerifyPasscodeActivity. It keeps one provider per dependency, and
 * injectMembers first fills the fields BaseActivity declares, through
 * BaseActivity_MembersInjector, and then the two fields this activity declares. One
 * PreferenceUtils provider serves both the base class's preference field and the activity's own
 * preferenceUtils, so both come from the same binding.
 */
package com.norretec.mythings.features.passcode.activity;

import com.norretec.mythings.features.base.BaseActivity_MembersInjector;
import com.norretec.mythings.features.passcode.viewmodel.factory.PasscodeRecoveryViewModelFactory;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPasscodeActivity_MembersInjector implements MembersInjector<VerifyPasscodeActivity> {
  /**
   * This one provider feeds two fields, hence its combined name. Whether both fields get the same
   * instance depends on that provider's scope.
   */
  private final Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ClearDataRepository> clearDataRepositoryProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  private final Provider<PasscodeRecoveryViewModelFactory>
      passcodeRecoveryViewModelFactoryProvider;

  public VerifyPasscodeActivity_MembersInjector(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<PasscodeRecoveryViewModelFactory> passcodeRecoveryViewModelFactoryProvider) {
    // These asserts check the providers only when assertions are enabled. With them off, a null
    // provider fails later inside injectMembers.
    assert basePreferenceAndPreferenceUtilsProvider != null;
    this.basePreferenceAndPreferenceUtilsProvider = basePreferenceAndPreferenceUtilsProvider;
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert clearDataRepositoryProvider != null;
    this.clearDataRepositoryProvider = clearDataRepositoryProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
    assert passcodeRecoveryViewModelFactoryProvider != null;
    this.passcodeRecoveryViewModelFactoryProvider = passcodeRecoveryViewModelFactoryProvider;
  }

  public static MembersInjector<VerifyPasscodeActivity> create(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<PasscodeRecoveryViewModelFactory> passcodeRecoveryViewModelFactoryProvider) {
    return new VerifyPasscodeActivity_MembersInjector(
        basePreferenceAndPreferenceUtilsProvider,
        userLocalRepositoryProvider,
        clearDataRepositoryProvider,
        firebaseAnalyticsEventHandlerProvider,
        passcodeRecoveryViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VerifyPasscodeActivity instance) {
    // A null activity fails here with a clear message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this activity's own fields, so the superclass is
    // filled first.
    BaseActivity_MembersInjector.injectBasePreference(
        instance, basePreferenceAndPreferenceUtilsProvider);
    BaseActivity_MembersInjector.injectUserLocalRepository(
        instance, userLocalRepositoryProvider);
    BaseActivity_MembersInjector.injectClearDataRepository(
        instance, clearDataRepositoryProvider);
    BaseActivity_MembersInjector.injectFirebaseAnalyticsEventHandler(
        instance, firebaseAnalyticsEventHandlerProvider);
    // get is called at injection time, so the field holds a resolved instance before onCreate,
    // which runs after AndroidInjection.inject, reads it.
    instance.passcodeRecoveryViewModelFactory =
        passcodeRecoveryViewModelFactoryProvider.get();
    // This is a second get on the shared provider. An unscoped binding would give a different
    // PreferenceUtils here than in the base field.
    instance.preferenceUtils = basePreferenceAndPreferenceUtilsProvider.get();
  }
}
