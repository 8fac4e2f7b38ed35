/*
 * Fills the dependency fields of a SplashActivity from nine providers stored at construction. The
 * constructor or create stores the providers. injectMembers then passes four of them to
 * BaseActivity_MembersInjector to fill the inherited fields, and afterwards calls get() on seven
 * providers to assign the activity's own fields. The preference and analytics providers serve both
 * steps, so each is read twice per injection. The injector keeps no state besides the providers
 * and can be reused for any number of activities.
 */
package com.norretec.mythings.features.splash.activity;

import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory;
import com.norretec.mythings.features.base.BaseActivity_MembersInjector;
import com.norretec.mythings.features.movingchecklist.viewmodel.factory.CheckListModelFactory;
import com.norretec.mythings.features.splash.viewmodel.factory.SplashViewModelFactory;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.MarkDeleteRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  /**
   * Feeds both the inherited base preference field and the activity's own preferenceUtils field.
   */
  private final Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ClearDataRepository> clearDataRepositoryProvider;

  /**
   * Feeds both the inherited analytics field and the activity's own analyticsEventHandler field.
   */
  private final Provider<FirebaseAnalyticsEventHandler> analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider;

  private final Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

  private final Provider<CheckListModelFactory> checkListModelFactoryProvider;

  private final Provider<SplashViewModelFactory> splashViewModelFactoryProvider;

  private final Provider<PhotoModelFactory> photoModelFactoryProvider;

  private final Provider<MarkDeleteRepository> markDeleteRepositoryProvider;

  public SplashActivity_MembersInjector(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler>
          analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider,
      Provider<NodeViewModelFactory> nodeViewModelFactoryProvider,
      Provider<CheckListModelFactory> checkListModelFactoryProvider,
      Provider<SplashViewModelFactory> splashViewModelFactoryProvider,
      Provider<PhotoModelFactory> photoModelFactoryProvider,
      Provider<MarkDeleteRepository> markDeleteRepositoryProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and any failure shows up later, during injection.
    assert basePreferenceAndPreferenceUtilsProvider != null;
    this.basePreferenceAndPreferenceUtilsProvider = basePreferenceAndPreferenceUtilsProvider;
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert clearDataRepositoryProvider != null;
    this.clearDataRepositoryProvider = clearDataRepositoryProvider;
    assert analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider != null;
    this.analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider =
        analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider;
    assert nodeViewModelFactoryProvider != null;
    this.nodeViewModelFactoryProvider = nodeViewModelFactoryProvider;
    assert checkListModelFactoryProvider != null;
    this.checkListModelFactoryProvider = checkListModelFactoryProvider;
    assert splashViewModelFactoryProvider != null;
    this.splashViewModelFactoryProvider = splashViewModelFactoryProvider;
    assert photoModelFactoryProvider != null;
    this.photoModelFactoryProvider = photoModelFactoryProvider;
    assert markDeleteRepositoryProvider != null;
    this.markDeleteRepositoryProvider = markDeleteRepositoryProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor; it only
   * returns a new injector typed as MembersInjector<SplashActivity>.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler>
          analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider,
      Provider<NodeViewModelFactory> nodeViewModelFactoryProvider,
      Provider<CheckListModelFactory> checkListModelFactoryProvider,
      Provider<SplashViewModelFactory> splashViewModelFactoryProvider,
      Provider<PhotoModelFactory> photoModelFactoryProvider,
      Provider<MarkDeleteRepository> markDeleteRepositoryProvider) {
    return new SplashActivity_MembersInjector(
        basePreferenceAndPreferenceUtilsProvider,
        userLocalRepositoryProvider,
        clearDataRepositoryProvider,
        analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider,
        nodeViewModelFactoryProvider,
        checkListModelFactoryProvider,
        splashViewModelFactoryProvider,
        photoModelFactoryProvider,
        markDeleteRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Rejects a null activity before any provider is touched, so no get() call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseActivity fields are filled first, through the base injector's static helpers,
    // which receive the providers themselves rather than resolved values.
    BaseActivity_MembersInjector.injectBasePreference(
        instance, basePreferenceAndPreferenceUtilsProvider);
    BaseActivity_MembersInjector.injectUserLocalRepository(
        instance, userLocalRepositoryProvider);
    BaseActivity_MembersInjector.injectClearDataRepository(
        instance, clearDataRepositoryProvider);
    BaseActivity_MembersInjector.injectFirebaseAnalyticsEventHandler(
        instance, analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider);
    // The activity's own fields follow; each get() resolves a value at this moment, so providers
    // are read in statement order from nodeViewModelFactory to markDeleteRepository.
    instance.nodeViewModelFactory = nodeViewModelFactoryProvider.get();
    instance.checkListModelFactory = checkListModelFactoryProvider.get();
    instance.splashViewModelFactory = splashViewModelFactoryProvider.get();
    // Second read of the analytics provider in this call; whether it yields the same object given
    // to the base field depends on how that provider is bound.
    instance.analyticsEventHandler = analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider.get();
    instance.photoModelFactory = photoModelFactoryProvider.get();
    // Likewise the preference provider is read again here, after the base step already used it.
    instance.preferenceUtils = basePreferenceAndPreferenceUtilsProvider.get();
    instance.markDeleteRepository = markDeleteRepositoryProvider.get();
  }
}
