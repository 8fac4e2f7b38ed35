/*
 * Fills the injectable fields of a GetStartedActivity from five providers held since construction:
 * four base-class members through BaseActivity_MembersInjector, then this activity's own
 * preferenceUtils and norretecApi. One PreferenceUtils provider feeds both the base-class
 * preference field and preferenceUtils. Each of those two fields gets its value from its own
 * lookup on that provider, so they hold the same instance only if the provider returns one.
 */
package com.norretec.mythings.features.splash.activity;

import com.norretec.mythings.features.base.BaseActivity_MembersInjector;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetStartedActivity_MembersInjector
    implements MembersInjector<GetStartedActivity> {
  private final Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ClearDataRepository> clearDataRepositoryProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  private final Provider<NorretecApi> norretecApiProvider;

  public GetStartedActivity_MembersInjector(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<NorretecApi> norretecApiProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later inside injectMembers.
    assert basePreferenceAndPreferenceUtilsProvider != null;
    this.basePreferenceAndPreferenceUtilsProvider = basePreferenceAndPreferenceUtilsProvider;
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert clearDataRepositoryProvider != null;
    this.clearDataRepositoryProvider = clearDataRepositoryProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<GetStartedActivity> create(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<NorretecApi> norretecApiProvider) {
    return new GetStartedActivity_MembersInjector(basePreferenceAndPreferenceUtilsProvider, userLocalRepositoryProvider, clearDataRepositoryProvider, firebaseAnalyticsEventHandlerProvider, norretecApiProvider);
  }

  @Override
  public void injectMembers(GetStartedActivity instance) {
    // A null activity fails at once with a descriptive message instead of at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this activity's own fields.
    BaseActivity_MembersInjector.injectBasePreference(instance, basePreferenceAndPreferenceUtilsProvider);
    BaseActivity_MembersInjector.injectUserLocalRepository(instance, userLocalRepositoryProvider);
    BaseActivity_MembersInjector.injectClearDataRepository(instance, clearDataRepositoryProvider);
    BaseActivity_MembersInjector.injectFirebaseAnalyticsEventHandler(instance, firebaseAnalyticsEventHandlerProvider);
    // These assignments write package-visible fields directly, which is why preferenceUtils and
    // norretecApi in GetStartedActivity are not private.
    instance.preferenceUtils = basePreferenceAndPreferenceUtilsProvider.get();
    instance.norretecApi = norretecApiProvider.get();
  }
}
