/*
 * Fills SubscriptionExpiredActivity's injected fields: first the BaseActivity fields through
 * BaseActivity_MembersInjector, then the activity's own four fields. Three providers (preferences,
 * user repository, clear-data repository) serve both a base-class field and a subclass field,
 * hence the combined names. Each field calls get() separately, so whether base and subclass hold
 * the same instance depends on the provider's scope.
 */
package com.norretec.mythings.features.account.activity;

import com.norretec.mythings.features.account.viewmodel.factory.PurchaseExpiredFactory;
import com.norretec.mythings.features.base.BaseActivity_MembersInjector;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionExpiredActivity_MembersInjector
    implements MembersInjector<SubscriptionExpiredActivity> {
  /**
   * Feeds both BaseActivity's base preference field and the subclass's preferenceUtils field.
   */
  private final Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider;

  private final Provider<UserLocalRepository> userLocalRepoAndUserLocalRepositoryProvider;

  private final Provider<ClearDataRepository> clearDataRepoAndClearDataRepositoryProvider;

  /**
   * Used only for the BaseActivity field; the subclass declares no analytics field.
   */
  private final Provider<FirebaseAnalyticsEventHandler>
      firebaseAnalyticsEventHandlerProvider;

  private final Provider<PurchaseExpiredFactory> purchaseExpiredFactoryProvider;

  public SubscriptionExpiredActivity_MembersInjector(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepoAndUserLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepoAndClearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<PurchaseExpiredFactory> purchaseExpiredFactoryProvider) {
    // Java assert runs only when assertions are enabled; otherwise a null provider passes here and
    // fails later at get().
    assert basePreferenceAndPreferenceUtilsProvider != null;
    this.basePreferenceAndPreferenceUtilsProvider = basePreferenceAndPreferenceUtilsProvider;
    assert userLocalRepoAndUserLocalRepositoryProvider != null;
    this.userLocalRepoAndUserLocalRepositoryProvider = userLocalRepoAndUserLocalRepositoryProvider;
    assert clearDataRepoAndClearDataRepositoryProvider != null;
    this.clearDataRepoAndClearDataRepositoryProvider = clearDataRepoAndClearDataRepositoryProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
    assert purchaseExpiredFactoryProvider != null;
    this.purchaseExpiredFactoryProvider = purchaseExpiredFactoryProvider;
  }

  /**
   * Static factory with the same arguments in the same order as the constructor.
   */
  public static MembersInjector<SubscriptionExpiredActivity> create(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepoAndUserLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepoAndClearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<PurchaseExpiredFactory> purchaseExpiredFactoryProvider) {
    return new SubscriptionExpiredActivity_MembersInjector(
        basePreferenceAndPreferenceUtilsProvider,
        userLocalRepoAndUserLocalRepositoryProvider,
        clearDataRepoAndClearDataRepositoryProvider,
        firebaseAnalyticsEventHandlerProvider,
        purchaseExpiredFactoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionExpiredActivity instance) {
    // Rejects null before any provider is called, so no provider is used for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass's, in the same order Java initializes a
    // superclass before a subclass.
    BaseActivity_MembersInjector.injectBasePreference(
        instance, basePreferenceAndPreferenceUtilsProvider);
    BaseActivity_MembersInjector.injectUserLocalRepository(
        instance, userLocalRepoAndUserLocalRepositoryProvider);
    BaseActivity_MembersInjector.injectClearDataRepository(
        instance, clearDataRepoAndClearDataRepositoryProvider);
    BaseActivity_MembersInjector.injectFirebaseAnalyticsEventHandler(
        instance, firebaseAnalyticsEventHandlerProvider);
    // Each get() call may yield a different instance unless the provider is scoped.
    instance.purchaseExpiredFactory = purchaseExpiredFactoryProvider.get();
    instance.userLocalRepo = userLocalRepoAndUserLocalRepositoryProvider.get();
    instance.clearDataRepo = clearDataRepoAndClearDataRepositoryProvider.get();
    // Same provider as the base preference field above, called a second time.
    instance.preferenceUtils = basePreferenceAndPreferenceUtilsProvider.get();
  }
}
