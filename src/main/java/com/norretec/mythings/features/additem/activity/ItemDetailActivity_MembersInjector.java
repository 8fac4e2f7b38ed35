/*
 * Fills an ItemDetailActivity's dependency fields from five providers that are stored when the
 * injector is built. The four BaseActivity fields are passed with their providers to
 * BaseActivity_MembersInjector. The activity's own DispatchingAndroidInjector for fragments is set
 * by calling its provider directly. That field has to be filled before the activity can return it
 * from supportFragmentInjector.
 */
package com.norretec.mythings.features.additem.activity;

import android.support.v4.app.Fragment;

import com.norretec.mythings.features.base.BaseActivity_MembersInjector;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItemDetailActivity_MembersInjector implements MembersInjector<ItemDetailActivity> {
  private final Provider<PreferenceUtils> basePreferenceProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ClearDataRepository> clearDataRepositoryProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  // Supplies the injector that the activity hands to its fragments; its get() runs on each
  // injectMembers call, not at construction.
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public ItemDetailActivity_MembersInjector(
      Provider<PreferenceUtils> basePreferenceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    // These checks run only with assertions enabled, so without them a null provider is accepted
    // and stored.
    assert basePreferenceProvider != null;
    this.basePreferenceProvider = basePreferenceProvider;
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert clearDataRepositoryProvider != null;
    this.clearDataRepositoryProvider = clearDataRepositoryProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
    assert fragmentDispatchingAndroidInjectorProvider != null;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  // Takes the providers in the constructor's order and returns them wrapped as a MembersInjector
  // for ItemDetailActivity.
  public static MembersInjector<ItemDetailActivity> create(
      Provider<PreferenceUtils> basePreferenceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new ItemDetailActivity_MembersInjector(basePreferenceProvider, userLocalRepositoryProvider, clearDataRepositoryProvider, firebaseAnalyticsEventHandlerProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(ItemDetailActivity instance) {
    // A null activity fails fast with NullPointerException before any field is set, so no partial
    // injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, in a fixed order, and the activity's own fragment injector
    // is set last.
    BaseActivity_MembersInjector.injectBasePreference(instance, basePreferenceProvider);
    BaseActivity_MembersInjector.injectUserLocalRepository(instance, userLocalRepositoryProvider);
    BaseActivity_MembersInjector.injectClearDataRepository(instance, clearDataRepositoryProvider);
    BaseActivity_MembersInjector.injectFirebaseAnalyticsEventHandler(instance, firebaseAnalyticsEventHandlerProvider);
    // The direct write needs fragmentDispatchingAndroidInjector to stay non-private in
    // ItemDetailActivity.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjectorProvider.get();
  }
}
