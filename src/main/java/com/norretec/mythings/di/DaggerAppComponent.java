package com.norretec.mythings.di;

import android.app.Activity;
import android.app.Application;
import com.norretec.mythings.application.NorretecApplication_MembersInjector;
import com.norretec.mythings.features.account.activity.GuestAccountActivity;
import com.norretec.mythings.features.account.activity.PurchaseSubscriptionActivity;
import com.norretec.mythings.features.account.activity.SubscriptionExpiredActivity;
import com.norretec.mythings.features.additem.activity.AddItemFolderActivity;
import com.norretec.mythings.features.additem.activity.ImagePreviewActivity;
import com.norretec.mythings.features.additem.activity.ItemDetailActivity;
import com.norretec.mythings.features.addtag.activity.AddTagActivity;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.linkqrcode.activity.ScanQrCodeActivity;
import com.norretec.mythings.features.move.activity.MoveActivity;
import com.norretec.mythings.features.passcode.activity.VerifyPasscodeActivity;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity;
import com.norretec.mythings.features.search.activity.SearchItemDetailActivity;
import com.norretec.mythings.features.signin.activity.ResetPasswordActivity;
import com.norretec.mythings.features.signin.activity.SignInActivity;
import com.norretec.mythings.features.signin.activity.SignUpActivity;
import com.norretec.mythings.features.splash.activity.GetStartedActivity;
import com.norretec.mythings.features.splash.activity.SplashActivity;
import com.norretec.mythings.utils.AppExecutors;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

/**
 * Holds one Provider per binding. Every field is assigned once, in initialize, and each is read
 * only through get(), so nothing is built until something asks for it.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.Builder> accountsFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindAddItemFolderActivity.AddItemFolderActivitySubcomponent.Builder> addItemFolderActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindAddTagActivity.AddTagActivitySubcomponent.Builder> addTagActivitySubcomponentBuilderProvider;

  private Provider<Application> applicationProvider;

  private Provider<ActivityFragmentBuilder_BindResetActivity.BaseActivitySubcomponent.Builder> baseActivitySubcomponentBuilderProvider;

  /**
   * The numeric suffix follows the order of the put calls on the activity map, not the order of
   * these fields. No suffix is GetStartedActivity, 2 is ItemDetailActivity, 14 is BaseActivity and
   * 19 is ImagePreviewActivity. Because the fields sort as text, 10 to 19 appear before 2.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider10;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider11;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider12;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider13;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider14;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider15;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider16;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider17;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider18;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider19;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider2;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider3;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider4;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider5;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider6;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider7;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider8;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider9;

  private Provider<ActivityFragmentBuilder_BindCameraFragment.CameraFragmentSubcomponent.Builder> cameraFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindCheckListDetailFragment.CheckListDetailFragmentSubcomponent.Builder> checkListDetailFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindCloudActivityLogFragment.CloudActivityLogFragmentSubcomponent.Builder> cloudActivityLogFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.Builder> dashboardFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindDefaultIconFragment.DefaultIconFragmentSubcomponent.Builder> defaultIconFragmentSubcomponentBuilderProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() yields a new dispatching injector. Every one of them
   * reads the same activity map of providers.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private Provider<ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent.Builder> exportFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent.Builder> exportOptionsFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent.Builder> exportOutputFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindGenerateLabelFragment.GenerateLabelFragmentSubcomponent.Builder> generateLabelFragmentSubcomponentBuilderProvider;

  /**
   * Memoized with DoubleCheck, so the whole component shares one AppExecutors instance.
   */
  private Provider<AppExecutors> getExecutorProvider;

  private Provider<ActivityFragmentBuilder_BindGetStartedActivity.GetStartedActivitySubcomponent.Builder> getStartedActivitySubcomponentBuilderProvider;

  // Wires the activity injector factories, the fragment subcomponent builders and the app-level providers.
  private void initialize(final DaggerAppComponent.Builder builder) {
    // Each get() returns a fresh subcomponent builder. Two injections of GetStartedActivity never
    // share a builder or the objects it creates. Every activity and fragment builder provider
    // below follows the same pattern.
    this.getStartedActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindGetStartedActivity.GetStartedActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindGetStartedActivity.GetStartedActivitySubcomponent.Builder get() {
        return new GetStartedActivitySubcomponentBuilder();
      }
    };
    // A Provider of the specific builder type is not a Provider of AndroidInjector.Factory,
    // because generics are invariant. The cast therefore goes through the raw Provider type. It
    // only holds while the builder type is a subtype of AndroidInjector.Factory, as dagger.android
    // subcomponent builders are. If that stops being true, the unchecked cast gives no compile
    // error and fails only when an activity is injected.
    this.bindAndroidInjectorFactoryProvider = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) getStartedActivitySubcomponentBuilderProvider;
    this.itemDetailActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindItemDetailActivity.ItemDetailActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindItemDetailActivity.ItemDetailActivitySubcomponent.Builder get() {
        return new ItemDetailActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider2 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) itemDetailActivitySubcomponentBuilderProvider;
    this.splashActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider3 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) splashActivitySubcomponentBuilderProvider;
    this.addItemFolderActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindAddItemFolderActivity.AddItemFolderActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindAddItemFolderActivity.AddItemFolderActivitySubcomponent.Builder get() {
        return new AddItemFolderActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider4 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) addItemFolderActivitySubcomponentBuilderProvider;
    this.homeActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindHomeActivity.HomeActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindHomeActivity.HomeActivitySubcomponent.Builder get() {
        return new HomeActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider5 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) homeActivitySubcomponentBuilderProvider;
    this.addTagActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindAddTagActivity.AddTagActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindAddTagActivity.AddTagActivitySubcomponent.Builder get() {
        return new AddTagActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider6 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) addTagActivitySubcomponentBuilderProvider;
    this.signInActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSignInActivity.SignInActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSignInActivity.SignInActivitySubcomponent.Builder get() {
        return new SignInActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider7 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) signInActivitySubcomponentBuilderProvider;
    this.moveActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindMoveActivity.MoveActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindMoveActivity.MoveActivitySubcomponent.Builder get() {
        return new MoveActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider8 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) moveActivitySubcomponentBuilderProvider;
    this.searchItemDetailActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSearchItemDetailActivity.SearchItemDetailActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSearchItemDetailActivity.SearchItemDetailActivitySubcomponent.Builder get() {
        return new SearchItemDetailActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider9 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) searchItemDetailActivitySubcomponentBuilderProvider;
    this.norretecQrLabelsActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindNorretecQrLabelActivity.NorretecQrLabelsActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindNorretecQrLabelActivity.NorretecQrLabelsActivitySubcomponent.Builder get(
          ) {
        return new NorretecQrLabelsActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider10 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) norretecQrLabelsActivitySubcomponentBuilderProvider;
    this.signUpActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSignUpActivity.SignUpActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSignUpActivity.SignUpActivitySubcomponent.Builder get() {
        return new SignUpActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider11 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) signUpActivitySubcomponentBuilderProvider;
    this.verifyPasscodeActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindVerifyPasscodeActivity.VerifyPasscodeActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindVerifyPasscodeActivity.VerifyPasscodeActivitySubcomponent.Builder get(
          ) {
        return new VerifyPasscodeActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider12 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) verifyPasscodeActivitySubcomponentBuilderProvider;
    this.scanQrCodeActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindScanQrCodeActivity.ScanQrCodeActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindScanQrCodeActivity.ScanQrCodeActivitySubcomponent.Builder get(
          ) {
        return new ScanQrCodeActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider13 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) scanQrCodeActivitySubcomponentBuilderProvider;
    // The entry for BaseActivity comes from ActivityFragmentBuilder_BindResetActivity. The builder
    // class name and the key class differ here, unlike the other entries, so keep the two aligned
    // when editing.
    this.baseActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindResetActivity.BaseActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindResetActivity.BaseActivitySubcomponent.Builder get() {
        return new BaseActivitySubcomponentBuilder();
      }
    };
    // This provider is the one keyed by BaseActivity.class in the map below.
    this.bindAndroidInjectorFactoryProvider14 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) baseActivitySubcomponentBuilderProvider;
    this.purchaseSubscriptionActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindPurchaseSubscriptionActivity.PurchaseSubscriptionActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindPurchaseSubscriptionActivity.PurchaseSubscriptionActivitySubcomponent.Builder get(
          ) {
        return new PurchaseSubscriptionActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider15 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) purchaseSubscriptionActivitySubcomponentBuilderProvider;
    this.subscriptionExpiredActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSubscriptionExpiredActivity.SubscriptionExpiredActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSubscriptionExpiredActivity.SubscriptionExpiredActivitySubcomponent.Builder get(
          ) {
        return new SubscriptionExpiredActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider16 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) subscriptionExpiredActivitySubcomponentBuilderProvider;
    this.guestAccountActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindGuestAccountActivity.GuestAccountActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindGuestAccountActivity.GuestAccountActivitySubcomponent.Builder get(
          ) {
        return new GuestAccountActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider17 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) guestAccountActivitySubcomponentBuilderProvider;
    this.resetPasswordActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindResetPasswordActivity.ResetPasswordActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindResetPasswordActivity.ResetPasswordActivitySubcomponent.Builder get(
          ) {
        return new ResetPasswordActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider18 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) resetPasswordActivitySubcomponentBuilderProvider;
    this.imagePreviewActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder get(
          ) {
        return new ImagePreviewActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider19 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) imagePreviewActivitySubcomponentBuilderProvider;
    // Every activity injector provider has to be assigned before this line. The map copies the
    // references passed to put, so a provider assigned later would be stored as null. The 19
    // passed to builder is the expected number of entries and matches the 19 put calls. Adding or
    // removing an activity means changing both.
    this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(19)
        .put(GetStartedActivity.class, bindAndroidInjectorFactoryProvider)
        .put(ItemDetailActivity.class, bindAndroidInjectorFactoryProvider2)
        .put(SplashActivity.class, bindAndroidInjectorFactoryProvider3)
        .put(AddItemFolderActivity.class, bindAndroidInjectorFactoryProvider4)
        .put(HomeActivity.class, bindAndroidInjectorFactoryProvider5)
        .put(AddTagActivity.class, bindAndroidInjectorFactoryProvider6)
        .put(SignInActivity.class, bindAndroidInjectorFactoryProvider7)
        .put(MoveActivity.class, bindAndroidInjectorFactoryProvider8)
        .put(SearchItemDetailActivity.class, bindAndroidInjectorFactoryProvider9)
        .put(NorretecQrLabelsActivity.class, bindAndroidInjectorFactoryProvider10)
        .put(SignUpActivity.class, bindAndroidInjectorFactoryProvider11)
        .put(VerifyPasscodeActivity.class, bindAndroidInjectorFactoryProvider12)
        .put(ScanQrCodeActivity.class, bindAndroidInjectorFactoryProvider13)
        .put(BaseActivity.class, bindAndroidInjectorFactoryProvider14)
        .put(PurchaseSubscriptionActivity.class, bindAndroidInjectorFactoryProvider15)
        .put(SubscriptionExpiredActivity.class, bindAndroidInjectorFactoryProvider16)
        .put(GuestAccountActivity.class, bindAndroidInjectorFactoryProvider17)
        .put(ResetPasswordActivity.class, bindAndroidInjectorFactoryProvider18)
        .put(ImagePreviewActivity.class, bindAndroidInjectorFactoryProvider19)
        .build();
    // Must come after the map is built, because create captures the map provider as it is at this
    // point. The dispatcher finds an injector by the activity's own class. An activity with no
    // entry in the map, including a subclass of a listed class, does not pick up the injector of
    // its superclass.
    this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
    // The Application comes from the component builder. InstanceFactory.create rejects null, so
    // building the component without an application fails here, before any other app-level
    // provider is wired.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Everything that needs a Context goes through this single memoized provider. All of it
    // therefore shares the one instance derived from the Application.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(applicationProvider));
    // The steps from here to the Norretec API run in dependency order: context, then preferences,
    // then request interceptor, then OkHttp client, then API. Each create captures the provider
    // assigned just before it. Moving a step above its input would hand the factory a null
    // provider.
    this.providePreferenceUtilsProvider = DoubleCheck.provider(AppModule_ProvidePreferenceUtilsFactory.create(provideContextProvider));
    // The interceptor depends on both the preferences and the context, so both must already be
    // assigned.
    this.provideRequestInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideRequestInterceptorFactory.create(providePreferenceUtilsProvider, provideContextProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(provideRequestInterceptorProvider));
    // Memoized. The API, and the single OkHttp client and interceptor it sits on, are created on
    // first use and then shared by every consumer.
    this.provideNorretecApiProvider = DoubleCheck.provider(ApiModule_ProvideNorretecApiFactory.create(provideOkHttpClientProvider));
    // One memoized database instance. Every DAO provider below is created from this provider, so
    // all DAOs share the same database.
    this.provideRoomDataBaseProvider = DoubleCheck.provider(AppModule_ProvideRoomDataBaseFactory.create(provideContextProvider));
    // Some DAO factories take builder.appModule and others do not. The factories for tag,
    // mark-delete, tag-node, product info, lending info, user, delete, checklist and search DAOs
    // receive the module instance. The photo and node DAO factories get only the database
    // provider.
    this.provideTagDaoProvider = DoubleCheck.provider(AppModule_ProvideTagDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    this.provideMarkDeleteDaoProvider = DoubleCheck.provider(AppModule_ProvideMarkDeleteDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    // Takes only the database provider, unlike the DAO factories around it that also receive
    // builder.appModule.
    this.providePhotoDaoProvider = DoubleCheck.provider(AppModule_ProvidePhotoDaoFactory.create(provideRoomDataBaseProvider));
    this.provideNodeDaoProvider = DoubleCheck.provider(AppModule_ProvideNodeDaoFactory.create(provideRoomDataBaseProvider));
    this.provideTagNodeDaoProvider = DoubleCheck.provider(AppModule_ProvideTagNodeDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    this.provideProductInfoDaoProvider = DoubleCheck.provider(AppModule_ProvideProductInfoDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    this.provideLendingInfoDaoProvider = DoubleCheck.provider(AppModule_ProvideLendingInfoDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    // The remote user repository is built on the Norretec API provider. It does not use the
    // database.
    this.providesUserRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesUserRepositoryFactory.create(builder.appModule, provideNorretecApiProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    // The local user repository depends on the user DAO from the line before. The fetch helper
    // below needs both repositories, so these two lines have to stay above it.
    this.providesUserLocalRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesUserLocalRepositoryFactory.create(builder.appModule, provideUserDaoProvider));
    // Not memoized. Every get() on this provider builds a new fetch helper from the shared
    // repositories and preferences.
    this.providesFetchUserDetailsHelperProvider = ApplicationCallbackModule_ProvidesFetchUserDetailsHelperFactory.create(builder.applicationCallbackModule, providesUserRepositoryProvider, providesUserLocalRepositoryProvider, providePreferenceUtilsProvider);
    // Also not memoized, so each request gets new application callbacks with a new fetch helper
    // inside. It must come after the helper provider it captures.
    this.providesNorretecApplicationCallbacksProvider = ApplicationCallbackModule_ProvidesNorretecApplicationCallbacksFactory.create(builder.applicationCallbackModule, providesFetchUserDetailsHelperProvider, providePreferenceUtilsProvider);
    // Gathers thirteen providers for NorretecApplication. All of them, including the dispatching
    // injector and the callbacks, must be assigned before this call, because the injector keeps
    // the references it is given here.
    this.norretecApplicationMembersInjector = NorretecApplication_MembersInjector.create(dispatchingAndroidInjectorProvider, provideNorretecApiProvider, provideTagDaoProvider, provideMarkDeleteDaoProvider, providePhotoDaoProvider, provideNodeDaoProvider, provideTagNodeDaoProvider, provideProductInfoDaoProvider, provideLendingInfoDaoProvider, providePreferenceUtilsProvider, providesUserRepositoryProvider, providesUserLocalRepositoryProvider, providesNorretecApplicationCallbacksProvider);
    // The delete DAO is first needed here, by the clear-data repository on the next line. That is
    // why it is wired after the application members injector rather than with the other DAOs.
    this.provideDeleteDaoProvider = DoubleCheck.provider(AppModule_ProvideDeleteDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    // The clear-data repository depends on the delete DAO and the shared preferences. Both must
    // already be assigned.
    this.provideClearDataRepositoryProvider = DoubleCheck.provider(AppModule_ProvideClearDataRepositoryFactory.create(builder.appModule, provideDeleteDaoProvider, providePreferenceUtilsProvider));
    // A single memoized analytics handler, built from the shared context provider.
    this.provideFirebaseAnalyticsEventHondlerProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsEventHondlerFactory.create(builder.appModule, provideContextProvider));
    // Fragment subcomponent builder providers are only stored in fields from here on. Unlike the
    // activity builders above, they are not cast to AndroidInjector.Factory or added to the
    // activity map, so the activity dispatcher cannot reach them.
    this.splashFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent.Builder get() {
        return new SplashFragmentSubcomponentBuilder();
      }
    };
    this.libraryFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindLibraryFragment.LibraryFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindLibraryFragment.LibraryFragmentSubcomponent.Builder get() {
        return new LibraryFragmentSubcomponentBuilder();
      }
    };
    this.libraryDetailFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindLibraryDetailFragment.LibraryDetailFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindLibraryDetailFragment.LibraryDetailFragmentSubcomponent.Builder get(
          ) {
        return new LibraryDetailFragmentSubcomponentBuilder();
      }
    };
    this.itemDetailFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindItemDetailFragment.ItemDetailFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindItemDetailFragment.ItemDetailFragmentSubcomponent.Builder get(
          ) {
        return new ItemDetailFragmentSubcomponentBuilder();
      }
    };
    this.itemsFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindItemsFragment.ItemsFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindItemsFragment.ItemsFragmentSubcomponent.Builder get() {
        return new ItemsFragmentSubcomponentBuilder();
      }
    };
    this.movingCheckListFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindMovingCheckListFragment.MovingCheckListFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindMovingCheckListFragment.MovingCheckListFragmentSubcomponent.Builder get(
          ) {
        return new MovingCheckListFragmentSubcomponentBuilder();
      }
    };
    this.checkListDetailFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindCheckListDetailFragment.CheckListDetailFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindCheckListDetailFragment.CheckListDetailFragmentSubcomponent.Builder get(
          ) {
        return new CheckListDetailFragmentSubcomponentBuilder();
      }
    };
    this.productInfoFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindProductInfoFragment.ProductInfoFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindProductInfoFragment.ProductInfoFragmentSubcomponent.Builder get(
          ) {
        return new ProductInfoFragmentSubcomponentBuilder();
      }
    };
    this.defaultIconFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindDefaultIconFragment.DefaultIconFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindDefaultIconFragment.DefaultIconFragmentSubcomponent.Builder get(
          ) {
        return new DefaultIconFragmentSubcomponentBuilder();
      }
    };
    this.searchFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSearchFragment.SearchFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSearchFragment.SearchFragmentSubcomponent.Builder get() {
        return new SearchFragmentSubcomponentBuilder();
      }
    };
    this.dashboardFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.Builder get(
          ) {
        return new DashboardFragmentSubcomponentBuilder();
      }
    };
    this.quickJumpFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindQuickJumpFragment.QuickJumpFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindQuickJumpFragment.QuickJumpFragmentSubcomponent.Builder get(
          ) {
        return new QuickJumpFragmentSubcomponentBuilder();
      }
    };
    this.cloudActivityLogFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindCloudActivityLogFragment.CloudActivityLogFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindCloudActivityLogFragment.CloudActivityLogFragmentSubcomponent.Builder get(
          ) {
        return new CloudActivityLogFragmentSubcomponentBuilder();
      }
    };
    this.generateLabelFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindGenerateLabelFragment.GenerateLabelFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindGenerateLabelFragment.GenerateLabelFragmentSubcomponent.Builder get(
          ) {
        return new GenerateLabelFragmentSubcomponentBuilder();
      }
    };
    this.settingsFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Builder get() {
        return new SettingsFragmentSubcomponentBuilder();
      }
    };
    this.accountsFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.Builder get(
          ) {
        return new AccountsFragmentSubcomponentBuilder();
      }
    };
    this.norretecQrLabelsFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindNorretecQrLabelsFragment.NorretecQrLabelsFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindNorretecQrLabelsFragment.NorretecQrLabelsFragmentSubcomponent.Builder get(
          ) {
        return new NorretecQrLabelsFragmentSubcomponentBuilder();
      }
    };
    // The builder type is nested under ActivityFragmentBuilder_BindSettingsDianosticFragment, and
    // that spelling has to match the declaring class exactly.
    this.settingsAndDiagnosticFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSettingsDianosticFragment.SettingsAndDiagnosticFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSettingsDianosticFragment.SettingsAndDiagnosticFragmentSubcomponent.Builder get(
          ) {
        return new SettingsAndDiagnosticFragmentSubcomponentBuilder();
      }
    };
    this.passcodeFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindPasscodeFragment.PasscodeFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindPasscodeFragment.PasscodeFragmentSubcomponent.Builder get(
          ) {
        return new PasscodeFragmentSubcomponentBuilder();
      }
    };
    this.tagDetailFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindTagDetailFragment.TagDetailFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindTagDetailFragment.TagDetailFragmentSubcomponent.Builder get(
          ) {
        return new TagDetailFragmentSubcomponentBuilder();
      }
    };
    this.itemsInfoFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindItemsInfoFragment.ItemsInfoFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindItemsInfoFragment.ItemsInfoFragmentSubcomponent.Builder get(
          ) {
        return new ItemsInfoFragmentSubcomponentBuilder();
      }
    };
    this.cameraFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindCameraFragment.CameraFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindCameraFragment.CameraFragmentSubcomponent.Builder get() {
        return new CameraFragmentSubcomponentBuilder();
      }
    };
    this.exportFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent.Builder get() {
        return new ExportFragmentSubcomponentBuilder();
      }
    };
    this.exportOutputFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent.Builder get(
          ) {
        return new ExportOutputFragmentSubcomponentBuilder();
      }
    };
    this.scanQrCodeFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindScanQrCodeFragment.ScanQrCodeFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindScanQrCodeFragment.ScanQrCodeFragmentSubcomponent.Builder get(
          ) {
        return new ScanQrCodeFragmentSubcomponentBuilder();
      }
    };
    this.resetPasscodeFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindResetPasscodeFragment.ResetPasscodeFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindResetPasscodeFragment.ResetPasscodeFragmentSubcomponent.Builder get(
          ) {
        return new ResetPasscodeFragmentSubcomponentBuilder();
      }
    };
    this.guestAccountFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindGuestAccountFragment.GuestAccountFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindGuestAccountFragment.GuestAccountFragmentSubcomponent.Builder get(
          ) {
        return new GuestAccountFragmentSubcomponentBuilder();
      }
    };
    // UpdatePasswordFragment's builder is nested under
    // ActivityFragmentBuilder_BindResetPasswordFragment. Look under that name when searching for
    // its binding.
    this.updatePasswordFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindResetPasswordFragment.UpdatePasswordFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindResetPasswordFragment.UpdatePasswordFragmentSubcomponent.Builder get(
          ) {
        return new UpdatePasswordFragmentSubcomponentBuilder();
      }
    };
    this.exportOptionsFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent.Builder get(
          ) {
        return new ExportOptionsFragmentSubcomponentBuilder();
      }
    };
    this.selectPrintersFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSelectPrinterFragment.SelectPrintersFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSelectPrinterFragment.SelectPrintersFragmentSubcomponent.Builder get(
          ) {
        return new SelectPrintersFragmentSubcomponentBuilder();
      }
    };
    this.itemGridImageFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindItemGridItemFragment.ItemGridImageFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindItemGridItemFragment.ItemGridImageFragmentSubcomponent.Builder get(
          ) {
        return new ItemGridImageFragmentSubcomponentBuilder();
      }
    };
    this.itemPreviewFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindItemPreviewFragment.ItemPreviewFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindItemPreviewFragment.ItemPreviewFragmentSubcomponent.Builder get(
          ) {
        return new ItemPreviewFragmentSubcomponentBuilder();
      }
    };
    // The checklist and search DAOs come from the same memoized database provider as the DAOs
    // wired earlier.
    this.provideCheckListDaoProvider = DoubleCheck.provider(AppModule_ProvideCheckListDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    this.provideSearchDaoProvider = DoubleCheck.provider(AppModule_ProvideSearchDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    // Memoized, and built from the shared context provider like the analytics handler.
    this.provideNetworkErrorHandlerProvider = DoubleCheck.provider(AppModule_ProvideNetworkErrorHandlerFactory.create(builder.appModule, provideContextProvider));
    // The executor factory is created with no arguments, so it depends on no other binding in this
    // component.
    this.getExecutorProvider = DoubleCheck.provider(AppModule_GetExecutorFactory.create());
    // Created with no arguments as well. Unlike the Norretec API, the recovery email API is not
    // built on the shared OkHttp client provider.
    this.provideRecoveryEmailApiProvider = DoubleCheck.provider(ApiModule_ProvideRecoveryEmailApiFactory.create());
  }
}
