/*
 * Supplies a SearchItemDetailActivity with its dependencies by holding one Provider per dependency
 * and pulling from them whenever injectMembers runs. Callers build it through create or the
 * constructor, which only store the providers, and then call injectMembers once per activity
 * instance. Injection runs in two stages: the four fields shared with the base activity are handed
 * to BaseActivity_MembersInjector as providers, and then the activity's own fields are filled from
 * provider.get(). One provider, basePreferenceAndPreferenceUtilsProvider, feeds both stages, so
 * the base preference field and preferenceUtils come from the same source.
 */
package com.norretec.mythings.features.search.activity;

import android.support.v4.app.Fragment;

import com.norretec.mythings.features.additem.viewmodel.factory.LendingInfoViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.ProductInfoModelFactory;
import com.norretec.mythings.features.base.BaseActivity_MembersInjector;
import com.norretec.mythings.features.linkqrcode.viewmodel.factory.ScanQrCodeViewModelFactory;
import com.norretec.mythings.features.tags.viewmodel.factory.TagNodeViewModelFactory;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchItemDetailActivity_MembersInjector implements MembersInjector<SearchItemDetailActivity> {
  /**
   * Serves two fields. It is passed as a provider to the base injector for the base preference,
   * and read directly with get() for preferenceUtils. Replacing it changes both fields at once.
   */
  private final Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ClearDataRepository> clearDataRepositoryProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  private final Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

  private final Provider<PhotoModelFactory> photoModelFactoryProvider;

  private final Provider<ProductInfoModelFactory> productViewModelFactoryProvider;

  private final Provider<LendingInfoViewModelFactory> lendingInfoViewModelFactoryProvider;

  private final Provider<TagNodeViewModelFactory> tagNodeViewModelFactoryProvider;

  /**
   * The fragment injector comes from a provider like every other dependency, so each injectMembers
   * call reads a fresh value from it rather than one cached here.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  private final Provider<ScanQrCodeViewModelFactory> scanQrCodeViewModelFactoryProvider;

  /**
   * Each assert guards one provider against null. These checks run only when JVM assertions are
   * enabled. With assertions off, a null provider is stored silently and fails later with a
   * NullPointerException inside injectMembers.
   */
  public SearchItemDetailActivity_MembersInjector(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<NodeViewModelFactory> nodeViewModelFactoryProvider,
      Provider<PhotoModelFactory> photoModelFactoryProvider,
      Provider<ProductInfoModelFactory> productViewModelFactoryProvider,
      Provider<LendingInfoViewModelFactory> lendingInfoViewModelFactoryProvider,
      Provider<TagNodeViewModelFactory> tagNodeViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<ScanQrCodeViewModelFactory> scanQrCodeViewModelFactoryProvider) {
    assert basePreferenceAndPreferenceUtilsProvider != null;
    this.basePreferenceAndPreferenceUtilsProvider = basePreferenceAndPreferenceUtilsProvider;
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert clearDataRepositoryProvider != null;
    this.clearDataRepositoryProvider = clearDataRepositoryProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
    assert nodeViewModelFactoryProvider != null;
    this.nodeViewModelFactoryProvider = nodeViewModelFactoryProvider;
    assert photoModelFactoryProvider != null;
    this.photoModelFactoryProvider = photoModelFactoryProvider;
    assert productViewModelFactoryProvider != null;
    this.productViewModelFactoryProvider = productViewModelFactoryProvider;
    assert lendingInfoViewModelFactoryProvider != null;
    this.lendingInfoViewModelFactoryProvider = lendingInfoViewModelFactoryProvider;
    assert tagNodeViewModelFactoryProvider != null;
    this.tagNodeViewModelFactoryProvider = tagNodeViewModelFactoryProvider;
    assert fragmentDispatchingAndroidInjectorProvider != null;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    assert scanQrCodeViewModelFactoryProvider != null;
    this.scanQrCodeViewModelFactoryProvider = scanQrCodeViewModelFactoryProvider;
  }

  /**
   * Static factory that forwards its eleven arguments to the constructor in the same order.
   * Because every parameter is a Provider of a distinct type, swapping two arguments fails to
   * compile rather than miswiring a field.
   */
  public static MembersInjector<SearchItemDetailActivity> create(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<NodeViewModelFactory> nodeViewModelFactoryProvider,
      Provider<PhotoModelFactory> photoModelFactoryProvider,
      Provider<ProductInfoModelFactory> productViewModelFactoryProvider,
      Provider<LendingInfoViewModelFactory> lendingInfoViewModelFactoryProvider,
      Provider<TagNodeViewModelFactory> tagNodeViewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<ScanQrCodeViewModelFactory> scanQrCodeViewModelFactoryProvider) {
    return new SearchItemDetailActivity_MembersInjector(
        basePreferenceAndPreferenceUtilsProvider,
        userLocalRepositoryProvider,
        clearDataRepositoryProvider,
        firebaseAnalyticsEventHandlerProvider,
        nodeViewModelFactoryProvider,
        photoModelFactoryProvider,
        productViewModelFactoryProvider,
        lendingInfoViewModelFactoryProvider,
        tagNodeViewModelFactoryProvider,
        fragmentDispatchingAndroidInjectorProvider,
        scanQrCodeViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchItemDetailActivity instance) {
    // Rejects a null activity up front with a clear message. Otherwise the first field write or
    // base-injector call would fail with a less specific error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four base-activity fields go through BaseActivity_MembersInjector, which receives the
    // providers themselves rather than resolved values. The base class's injection logic therefore
    // stays in one place, shared by every subclass injector.
    BaseActivity_MembersInjector.injectBasePreference(
        instance, basePreferenceAndPreferenceUtilsProvider);
    BaseActivity_MembersInjector.injectUserLocalRepository(instance, userLocalRepositoryProvider);
    BaseActivity_MembersInjector.injectClearDataRepository(instance, clearDataRepositoryProvider);
    BaseActivity_MembersInjector.injectFirebaseAnalyticsEventHandler(
        instance, firebaseAnalyticsEventHandlerProvider);
    // The activity's own fields are assigned directly, so they must be accessible from this
    // package. Each get() is called once per injectMembers call, in this order after the base
    // fields are set.
    instance.nodeViewModelFactory = nodeViewModelFactoryProvider.get();
    instance.photoModelFactory = photoModelFactoryProvider.get();
    instance.productViewModelFactory = productViewModelFactoryProvider.get();
    instance.lendingInfoViewModelFactory = lendingInfoViewModelFactoryProvider.get();
    instance.tagNodeViewModelFactory = tagNodeViewModelFactoryProvider.get();
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjectorProvider.get();
    instance.scanQrCodeViewModelFactory = scanQrCodeViewModelFactoryProvider.get();
    // This is a second read of the provider already given to injectBasePreference. Whether
    // preferenceUtils and the base preference end up as one object depends on how that provider is
    // scoped, not on this class.
    instance.preferenceUtils = basePreferenceAndPreferenceUtilsProvider.get();
  }
}
