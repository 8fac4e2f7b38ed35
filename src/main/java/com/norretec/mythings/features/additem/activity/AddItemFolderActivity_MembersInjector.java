/*
 * Fills the injectable fields of AddItemFolderActivity from five Dagger providers. The constructor
 * or create stores the providers, and each injectMembers call takes values from them at that
 * moment. The four fields declared by BaseActivity are set through BaseActivity_MembersInjector's
 * static helpers, and the activity's own fragment injector field is assigned directly.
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

public final class AddItemFolderActivity_MembersInjector implements MembersInjector<AddItemFolderActivity> {
  private final Provider<PreferenceUtils> basePreferenceProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ClearDataRepository> clearDataRepositoryProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Java assertions are off unless explicitly enabled, so these checks may not reject a null
   * provider at construction time.
   */
  public AddItemFolderActivity_MembersInjector(
      Provider<PreferenceUtils> basePreferenceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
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

  /**
   * Equivalent to calling the constructor, returned through the MembersInjector interface.
   */
  public static MembersInjector<AddItemFolderActivity> create(
      Provider<PreferenceUtils> basePreferenceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new AddItemFolderActivity_MembersInjector(
        basePreferenceProvider,
        userLocalRepositoryProvider,
        clearDataRepositoryProvider,
        firebaseAnalyticsEventHandlerProvider,
        fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(AddItemFolderActivity instance) {
    // A null activity fails here with an explicit message before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, then the subclass field, following the class
    // hierarchy.
    BaseActivity_MembersInjector.injectBasePreference(instance, basePreferenceProvider);
    BaseActivity_MembersInjector.injectUserLocalRepository(instance, userLocalRepositoryProvider);
    BaseActivity_MembersInjector.injectClearDataRepository(instance, clearDataRepositoryProvider);
    BaseActivity_MembersInjector.injectFirebaseAnalyticsEventHandler(
        instance, firebaseAnalyticsEventHandlerProvider);
    // Assigned directly because the field is package-private and this class is in the same
    // package. get() runs on every injection, so provider scoping decides whether instances are
    // shared.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjectorProvider.get();
  }
}
