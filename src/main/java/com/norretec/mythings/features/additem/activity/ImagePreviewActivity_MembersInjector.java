/*
 * Fills an ImagePreviewActivity's dependency fields from five providers that are stored when the
 * injector is built. The four fields that belong to BaseActivity are passed, each with its
 * provider, to BaseActivity_MembersInjector. Only the view-model factory is assigned here, by
 * calling its provider at injection time. An instance comes from either the constructor or the
 * static create method, and both take the same providers in the same order.
 */
package com.norretec.mythings.features.additem.activity;

import com.norretec.mythings.features.additem.viewmodel.factory.ImagePreviewViewModelFactory;
import com.norretec.mythings.features.base.BaseActivity_MembersInjector;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagePreviewActivity_MembersInjector implements MembersInjector<ImagePreviewActivity> {
  // Providers are stored instead of values, so no dependency is obtained until injectMembers runs,
  // and the factory provider's get() is called again on every injectMembers call.
  private final Provider<PreferenceUtils> basePreferenceProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ClearDataRepository> clearDataRepositoryProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  private final Provider<ImagePreviewViewModelFactory> imagePreviewViewModelFactoryProvider;

  public ImagePreviewActivity_MembersInjector(
      Provider<PreferenceUtils> basePreferenceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<ImagePreviewViewModelFactory> imagePreviewViewModelFactoryProvider) {
    // These assert statements run only when Java assertions are enabled; without that, a null
    // provider is stored without complaint.
    assert basePreferenceProvider != null;
    this.basePreferenceProvider = basePreferenceProvider;
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert clearDataRepositoryProvider != null;
    this.clearDataRepositoryProvider = clearDataRepositoryProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
    assert imagePreviewViewModelFactoryProvider != null;
    this.imagePreviewViewModelFactoryProvider = imagePreviewViewModelFactoryProvider;
  }

  // Takes the providers in exactly the constructor's order and returns them wrapped as a
  // MembersInjector for the activity.
  public static MembersInjector<ImagePreviewActivity> create(
      Provider<PreferenceUtils> basePreferenceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<ImagePreviewViewModelFactory> imagePreviewViewModelFactoryProvider) {
    return new ImagePreviewActivity_MembersInjector(basePreferenceProvider, userLocalRepositoryProvider, clearDataRepositoryProvider, firebaseAnalyticsEventHandlerProvider, imagePreviewViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ImagePreviewActivity instance) {
    // A null activity is rejected with NullPointerException before any provider is touched, so no
    // field is ever half-set on a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first: preference, user repository, clear-data repository, then
    // analytics handler. The activity's own field comes last.
    BaseActivity_MembersInjector.injectBasePreference(instance, basePreferenceProvider);
    BaseActivity_MembersInjector.injectUserLocalRepository(instance, userLocalRepositoryProvider);
    BaseActivity_MembersInjector.injectClearDataRepository(instance, clearDataRepositoryProvider);
    BaseActivity_MembersInjector.injectFirebaseAnalyticsEventHandler(instance, firebaseAnalyticsEventHandlerProvider);
    // The direct write needs imagePreviewViewModelFactory to stay non-private in
    // ImagePreviewActivity. Whether this yields a shared or a fresh factory depends on how the
    // provider is scoped.
    instance.imagePreviewViewModelFactory = imagePreviewViewModelFactoryProvider.get();
  }
}
