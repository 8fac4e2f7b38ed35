package com.norretec.mythings.di;

import android.app.Activity;
import android.support.v4.app.Fragment;
import com.norretec.mythings.features.account.activity.PurchaseSubscriptionActivity;
import com.norretec.mythings.features.account.activity.PurchaseSubscriptionActivity_MembersInjector;
import com.norretec.mythings.features.account.viewmodel.factory.PurchaseSubscriptionFactory;
import com.norretec.mythings.features.account.viewmodel.factory.PurchaseSubscriptionFactory_Factory;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.base.BaseActivity_MembersInjector;
import com.norretec.mythings.features.linkqrcode.activity.ScanQrCodeActivity;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.SubscriptionRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the app. The subcomponent classes below are non-static inner classes, so they
 * read these root providers directly rather than receiving copies.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<PreferenceUtils> providePreferenceUtilsProvider;

  private Provider<UserLocalRepository> providesUserLocalRepositoryProvider;

  private Provider<ClearDataRepository> provideClearDataRepositoryProvider;

  private Provider<FirebaseAnalyticsEventHandler>
      provideFirebaseAnalyticsEventHondlerProvider;

  private Provider<NorretecApi> provideNorretecApiProvider;

  private Provider<UserRemoteRepository> providesUserRepositoryProvider;

  private Provider<NetworkErrorHandler> provideNetworkErrorHandlerProvider;

  /**
   * Maps each activity class to the provider of its injector factory. The dispatching injector
   * looks up an activity's runtime class here to pick its subcomponent builder.
   */
  private Provider<
          Map<
              Class<? extends Activity>,
              Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  private Provider<DispatchingAndroidInjector<Activity>>
      dispatchingAndroidInjectorProvider;

  /**
   * Each numbered provider backs one activity entry in the map above. The numeric suffix only
   * keeps the field names distinct and says nothing about which activity it serves.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider2;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider3;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider4;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider5;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider6;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider7;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider8;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider9;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider10;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider11;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider12;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider13;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider14;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider15;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider16;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider17;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider18;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider19;

  /**
   * Created once per injected PurchaseSubscriptionActivity. Providers built in initialize belong
   * to this instance, while the shared ones come from the enclosing component.
   */
  private final class PurchaseSubscriptionActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindPurchaseSubscriptionActivity
              .PurchaseSubscriptionActivitySubcomponent {
    private Provider<SubscriptionRepository> providesSubscriptionRepositoryProvider;

    private Provider<PurchaseSubscriptionFactory>
        purchaseSubscriptionFactoryProvider;

    private MembersInjector<PurchaseSubscriptionActivity>
        purchaseSubscriptionActivityMembersInjector;

    private PurchaseSubscriptionActivitySubcomponentImpl(
        PurchaseSubscriptionActivitySubcomponentBuilder builder) {
      // The assert runs only when assertions are enabled, so it cannot be relied on to reject a
      // null builder in normal runs.
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final PurchaseSubscriptionActivitySubcomponentBuilder builder) {
      // Built from this builder's signupModule, so each subcomponent instance gets its own
      // repository provider fed by the shared NorretecApi provider.
      this.providesSubscriptionRepositoryProvider =
          SignupModule_ProvidesSubscriptionRepositoryFactory.create(
              builder.signupModule, provideNorretecApiProvider);
      // Must be assigned after providesSubscriptionRepositoryProvider. The factory takes the
      // provider reference at this point, so reversing the order would pass null.
      this.purchaseSubscriptionFactoryProvider =
          PurchaseSubscriptionFactory_Factory.create(
              providesSubscriptionRepositoryProvider,
              providePreferenceUtilsProvider,
              providesUserLocalRepositoryProvider,
              provideNetworkErrorHandlerProvider,
              providesUserRepositoryProvider);
      // Depends on purchaseSubscriptionFactoryProvider already being set. Keep this assignment
      // last in initialize.
      this.purchaseSubscriptionActivityMembersInjector =
          PurchaseSubscriptionActivity_MembersInjector.create(
              providePreferenceUtilsProvider,
              providesUserLocalRepositoryProvider,
              provideClearDataRepositoryProvider,
              provideFirebaseAnalyticsEventHondlerProvider,
              purchaseSubscriptionFactoryProvider);
    }

    @Override
    public void inject(PurchaseSubscriptionActivity arg0) {
      // Fills the activity's injectable fields from the providers captured in initialize. A null
      // argument is not checked here.
      purchaseSubscriptionActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Collects the activity and an optional module before build(). A builder is expected to produce
   * one subcomponent.
   */
  private final class PurchaseSubscriptionActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindPurchaseSubscriptionActivity
              .PurchaseSubscriptionActivitySubcomponent.Builder {
    private SignupModule signupModule;

    private PurchaseSubscriptionActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindPurchaseSubscriptionActivity
            .PurchaseSubscriptionActivitySubcomponent
        build() {
      // The module is optional: when none was supplied, a fresh SignupModule is used, so two
      // builds never share a module instance.
      if (signupModule == null) {
        this.signupModule = new SignupModule();
      }
      // The activity is mandatory. Reaching build() without seedInstance fails with
      // IllegalStateException naming the activity class.
      if (seedInstance == null) {
        throw new IllegalStateException(
            PurchaseSubscriptionActivity.class.getCanonicalName() + " must be set");
      }
      return new PurchaseSubscriptionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PurchaseSubscriptionActivity instance) {
      // Null is rejected here at set time, so the check in build() only catches a seed that was
      // never set.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects BaseActivity using only root providers. It takes no module, which is why its builder
   * has no module field.
   */
  private final class BaseActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindResetActivity.BaseActivitySubcomponent {
    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private BaseActivitySubcomponentImpl(BaseActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseActivitySubcomponentBuilder builder) {
      // The four providers are passed in the same order as PurchaseSubscriptionActivity's first
      // four, and both injectors expect that order.
      this.baseActivityMembersInjector =
          BaseActivity_MembersInjector.create(
              providePreferenceUtilsProvider,
              providesUserLocalRepositoryProvider,
              provideClearDataRepositoryProvider,
              provideFirebaseAnalyticsEventHondlerProvider);
    }

    @Override
    public void inject(BaseActivity arg0) {
      baseActivityMembersInjector.injectMembers(arg0);
    }
  }

  private final class BaseActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindResetActivity.BaseActivitySubcomponent.Builder {
    private BaseActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindResetActivity.BaseActivitySubcomponent build() {
      // As with the purchase builder, a missing seed fails at build time rather than at injection
      // time.
      if (seedInstance == null) {
        throw new IllegalStateException(BaseActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ScanQrCodeActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindScanQrCodeActivity.ScanQrCodeActivitySubcomponent {
    /**
     * This field shadows the enclosing component's activity map of the same name. Inside this
     * class it refers to the fragment map, so use an explicit outer reference when the activity
     * map is needed.
     */
    private Provider<
            Map<
                Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    /**
     * Dispatches fragment injection for fragments hosted by this ScanQrCodeActivity. Fragment
     * injectors are therefore scoped to this activity subcomponent, not to the root.
     */
    private Provider<DispatchingAndroidInjector<Fragment>>
        dispatchingAndroidInjectorProvider;

    /**
     * Each numbered provider backs one fragment entry in the fragment map. As with the activity
     * list, the suffix carries no meaning beyond uniqueness.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider2;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider3;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider4;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider5;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider6;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider7;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider8;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider9;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider10;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider11;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider12;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider13;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider14;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider15;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider16;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider17;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider18;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider19;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider20;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider21;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider22;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider23;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider24;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider25;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider26;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider27;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider28;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider29;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider30;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider31;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider32;

    /**
     * Filled during initialize and used to inject the ScanQrCodeActivity instance.
     */
    private MembersInjector<ScanQrCodeActivity> scanQrCodeActivityMembersInjector;

    /**
     * The builder is passed straight to initialize, which must assign every provider above before
     * any injection happens.
     */
    private ScanQrCodeActivitySubcomponentImpl(
        ScanQrCodeActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

  }

}
