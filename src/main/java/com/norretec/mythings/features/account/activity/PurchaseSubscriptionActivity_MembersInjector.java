/*
 * Fills every @Inject field of a PurchaseSubscriptionActivity from five providers. create or the
 * constructor stores them, and injectMembers sets the four BaseActivity fields through
 * BaseActivity_MembersInjector before the activity's own preferenceUtils,
 * purchaseSubscriptionFactory and analyticsEventHandler. Two providers serve two fields each: the
 * PreferenceUtils provider feeds the base preference field and preferenceUtils, and the
 * FirebaseAnalyticsEventHandler provider feeds the base analytics field and analyticsEventHandler.
 */
package com.norretec.mythings.features.account.activity;

import com.norretec.mythings.features.account.viewmodel.factory.PurchaseSubscriptionFactory;
import com.norretec.mythings.features.base.BaseActivity_MembersInjector;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseSubscriptionActivity_MembersInjector
    implements MembersInjector<PurchaseSubscriptionActivity> {
  private final Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ClearDataRepository> clearDataRepositoryProvider;

  /**
   * Feeds both BaseActivity's analytics handler and the activity's analyticsEventHandler, which
   * onViewClicked and recordFirebaseEventPlusPurchased use.
   */
  private final Provider<FirebaseAnalyticsEventHandler>
      analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider;

  private final Provider<PurchaseSubscriptionFactory>
      purchaseSubscriptionFactoryProvider;

  public PurchaseSubscriptionActivity_MembersInjector(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider,
      Provider<PurchaseSubscriptionFactory> purchaseSubscriptionFactoryProvider) {
    // Checked only when assertions are enabled at runtime; otherwise a null provider is accepted
    // here.
    assert basePreferenceAndPreferenceUtilsProvider != null;
    this.basePreferenceAndPreferenceUtilsProvider = basePreferenceAndPreferenceUtilsProvider;
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert clearDataRepositoryProvider != null;
    this.clearDataRepositoryProvider = clearDataRepositoryProvider;
    assert analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider != null;
    this.analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider =
        analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider;
    assert purchaseSubscriptionFactoryProvider != null;
    this.purchaseSubscriptionFactoryProvider = purchaseSubscriptionFactoryProvider;
  }

  /**
   * Static factory that forwards its five providers unchanged to the constructor.
   */
  public static MembersInjector<PurchaseSubscriptionActivity> create(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider,
      Provider<PurchaseSubscriptionFactory> purchaseSubscriptionFactoryProvider) {
    return new PurchaseSubscriptionActivity_MembersInjector(
        basePreferenceAndPreferenceUtilsProvider,
        userLocalRepositoryProvider,
        clearDataRepositoryProvider,
        analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider,
        purchaseSubscriptionFactoryProvider);
  }

  @Override
  public void injectMembers(PurchaseSubscriptionActivity instance) {
    // Refuses a null target before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first, so every BaseActivity dependency is in place by the time the
    // subclass fields are set.
    BaseActivity_MembersInjector.injectBasePreference(
        instance, basePreferenceAndPreferenceUtilsProvider);
    BaseActivity_MembersInjector.injectUserLocalRepository(
        instance, userLocalRepositoryProvider);
    BaseActivity_MembersInjector.injectClearDataRepository(
        instance, clearDataRepositoryProvider);
    BaseActivity_MembersInjector.injectFirebaseAnalyticsEventHandler(
        instance, analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider);
    // onCreate reads purchaseSubscriptionFactory right after its inject call, so these fields must
    // be set by then.
    instance.preferenceUtils = basePreferenceAndPreferenceUtilsProvider.get();
    instance.purchaseSubscriptionFactory = purchaseSubscriptionFactoryProvider.get();
    // analyticsEventHandler gets its own get() call, separate from the one for the base field.
    instance.analyticsEventHandler = analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider.get();
  }
}
