package com.norretec.mythings.di;

import android.app.Activity;
import com.norretec.mythings.features.account.activity.GuestAccountActivity;
import com.norretec.mythings.features.account.activity.GuestAccountActivity_MembersInjector;
import com.norretec.mythings.features.account.activity.SubscriptionExpiredActivity;
import com.norretec.mythings.features.account.activity.SubscriptionExpiredActivity_MembersInjector;
import com.norretec.mythings.features.account.fragment.AccountsFragment;
import com.norretec.mythings.features.account.fragment.GuestAccountFragment;
import com.norretec.mythings.features.account.viewmodel.factory.PurchaseExpiredFactory;
import com.norretec.mythings.features.account.viewmodel.factory.PurchaseExpiredFactory_Factory;
import com.norretec.mythings.features.additem.fragments.CameraFragment;
import com.norretec.mythings.features.additem.fragments.DefaultIconFragment;
import com.norretec.mythings.features.additem.fragments.ItemDetailFragment;
import com.norretec.mythings.features.additem.fragments.ItemGridImageFragment;
import com.norretec.mythings.features.additem.fragments.ItemPreviewFragment;
import com.norretec.mythings.features.additem.fragments.LibraryDetailFragment;
import com.norretec.mythings.features.additem.fragments.LibraryFragment;
import com.norretec.mythings.features.additem.fragments.ProductInfoFragment;
import com.norretec.mythings.features.cloudlog.fragment.CloudActivityLogFragment;
import com.norretec.mythings.features.dashboard.fragment.DashboardFragment;
import com.norretec.mythings.features.dashboard.fragment.ItemsInfoFragment;
import com.norretec.mythings.features.export.fragment.ExportFragment;
import com.norretec.mythings.features.export.fragment.ExportOutputFragment;
import com.norretec.mythings.features.home.fragment.ItemsFragment;
import com.norretec.mythings.features.linkqrcode.fragment.ScanQrCodeFragment;
import com.norretec.mythings.features.moreoptions.features.export.ExportOptionsFragment;
import com.norretec.mythings.features.moreoptions.features.settings.fragment.SettingsFragment;
import com.norretec.mythings.features.movingchecklist.fragment.CheckListDetailFragment;
import com.norretec.mythings.features.movingchecklist.fragment.MovingCheckListFragment;
import com.norretec.mythings.features.passcode.fragment.PasscodeFragment;
import com.norretec.mythings.features.passcode.fragment.ResetPasscodeFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.GenerateLabelFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.SelectPrintersFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.NorretecQrLabelsFragment;
import com.norretec.mythings.features.quickjump.fragment.QuickJumpFragment;
import com.norretec.mythings.features.search.fragment.SearchFragment;
import com.norretec.mythings.features.settingsanddiagnostic.SettingsAndDiagnosticFragment;
import com.norretec.mythings.features.settingsanddiagnostic.updatepassword.UpdatePasswordFragment;
import com.norretec.mythings.features.splash.fragment.SplashFragment;
import com.norretec.mythings.features.tags.fragment.TagDetailFragment;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.DropboxRepository;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one Provider per binding. Each activity gets its own
 * subcomponent, made by a Builder that must be seeded with that activity instance before build().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This is shared by every DropboxModule repository provider built in the
   * SubscriptionExpiredActivity subcomponent.
   */
  private Provider<NorretecApi> provideNorretecApiProvider;

  private Provider<ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.Builder>
      accountsFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindCameraFragment.CameraFragmentSubcomponent.Builder>
      cameraFragmentSubcomponentBuilderProvider;

  private Provider<
          ActivityFragmentBuilder_BindCheckListDetailFragment.CheckListDetailFragmentSubcomponent
              .Builder>
      checkListDetailFragmentSubcomponentBuilderProvider;

  private Provider<
          ActivityFragmentBuilder_BindCloudActivityLogFragment
              .CloudActivityLogFragmentSubcomponent.Builder>
      cloudActivityLogFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent
          .Builder>
      dashboardFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindDefaultIconFragment.DefaultIconFragmentSubcomponent
          .Builder>
      defaultIconFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent.Builder>
      exportFragmentSubcomponentBuilderProvider;

  private Provider<
          ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent
              .Builder>
      exportOptionsFragmentSubcomponentBuilderProvider;

  private Provider<
          ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent
              .Builder>
      exportOutputFragmentSubcomponentBuilderProvider;

  private Provider<
          ActivityFragmentBuilder_BindGenerateLabelFragment.GenerateLabelFragmentSubcomponent
              .Builder>
      generateLabelFragmentSubcomponentBuilderProvider;

  private Provider<
          ActivityFragmentBuilder_BindGuestAccountFragment.GuestAccountFragmentSubcomponent
              .Builder>
      guestAccountFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemDetailFragment.ItemDetailFragmentSubcomponent
          .Builder>
      itemDetailFragmentSubcomponentBuilderProvider;

  private Provider<
          ActivityFragmentBuilder_BindItemGridItemFragment.ItemGridImageFragmentSubcomponent
              .Builder>
      itemGridImageFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemPreviewFragment.ItemPreviewFragmentSubcomponent
          .Builder>
      itemPreviewFragmentSubcomponentBuilderProvider;

  /**
   * These fields are typed as activity injector factories but are filled with fragment
   * subcomponent builder providers through raw casts in
   * GuestAccountActivitySubcomponentImpl.initialize.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider;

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

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider2;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider3;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider4;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider5;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider6;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider7;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider8;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider9;

  /**
   * This is assigned inside GuestAccountActivitySubcomponentImpl.initialize, so it holds the
   * dispatcher from the most recently built guest account subcomponent.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final class GuestAccountActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindGuestAccountActivity.GuestAccountActivitySubcomponent {

    /**
     * The constructor is private and only reached from the builder's build(), which passes itself.
     */
    private GuestAccountActivitySubcomponentImpl(
        GuestAccountActivitySubcomponentBuilder builder) {

      // This check runs only when assertions are enabled. In the shown code, builder is never null
      // because build() always passes this.
      assert builder != null;

      initialize(builder);
    }

    /**
     * Everything assigned here is a Provider, so initialize only connects dependencies and creates
     * no fragments, repositories or view model factories itself.
     */
    private void initialize(final GuestAccountActivitySubcomponentBuilder builder) {
      // The raw (Provider) cast drops the builder's generic type so it can be stored as an
      // AndroidInjector.Factory provider. This works because each subcomponent Builder is an
      // AndroidInjector.Builder, which implements AndroidInjector.Factory. Every one of these
      // assignments must run before the map below is built, or the map would be given null
      // providers.
      bindAndroidInjectorFactoryProvider = (Provider) splashFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider2 = (Provider) libraryFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider3 =
          (Provider) libraryDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider4 = (Provider) itemDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider5 = (Provider) itemsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider6 =
          (Provider) movingCheckListFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider7 =
          (Provider) checkListDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider8 =
          (Provider) productInfoFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider9 =
          (Provider) defaultIconFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider10 = (Provider) searchFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider11 =
          (Provider) dashboardFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider12 =
          (Provider) quickJumpFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider13 =
          (Provider) cloudActivityLogFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider14 =
          (Provider) generateLabelFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider15 = (Provider) settingsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider16 = (Provider) accountsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider17 =
          (Provider) norretecQrLabelsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider18 =
          (Provider) settingsAndDiagnosticFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider19 = (Provider) passcodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider20 =
          (Provider) tagDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider21 =
          (Provider) itemsInfoFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider22 = (Provider) cameraFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider23 = (Provider) exportFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider24 =
          (Provider) exportOutputFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider25 =
          (Provider) scanQrCodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider26 =
          (Provider) resetPasscodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider27 =
          (Provider) guestAccountFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider28 =
          (Provider) updatePasswordFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider29 =
          (Provider) exportOptionsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider30 =
          (Provider) selectPrintersFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider31 =
          (Provider) itemGridImageFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider32 =
          (Provider) itemPreviewFragmentSubcomponentBuilderProvider;
      // The map is keyed by the concrete fragment class that DispatchingAndroidInjector looks up
      // at injection time. A fragment class with no entry here finds no factory and cannot be
      // injected through this dispatcher. The 32 passed to builder is a size hint that matches the
      // 32 put calls below.
      mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(32)
              .put(SplashFragment.class, (Provider) bindAndroidInjectorFactoryProvider)
              .put(LibraryFragment.class, (Provider) bindAndroidInjectorFactoryProvider2)
              .put(LibraryDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider3)
              .put(ItemDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider4)
              .put(ItemsFragment.class, (Provider) bindAndroidInjectorFactoryProvider5)
              .put(MovingCheckListFragment.class, (Provider) bindAndroidInjectorFactoryProvider6)
              .put(CheckListDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider7)
              .put(ProductInfoFragment.class, (Provider) bindAndroidInjectorFactoryProvider8)
              .put(DefaultIconFragment.class, (Provider) bindAndroidInjectorFactoryProvider9)
              .put(SearchFragment.class, (Provider) bindAndroidInjectorFactoryProvider10)
              .put(DashboardFragment.class, (Provider) bindAndroidInjectorFactoryProvider11)
              .put(QuickJumpFragment.class, (Provider) bindAndroidInjectorFactoryProvider12)
              .put(CloudActivityLogFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider13)
              .put(GenerateLabelFragment.class, (Provider) bindAndroidInjectorFactoryProvider14)
              .put(SettingsFragment.class, (Provider) bindAndroidInjectorFactoryProvider15)
              .put(AccountsFragment.class, (Provider) bindAndroidInjectorFactoryProvider16)
              .put(NorretecQrLabelsFragment.class, (Provider) bindAndroidInjectorFactoryProvider17)
              .put(SettingsAndDiagnosticFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider18)
              .put(PasscodeFragment.class, (Provider) bindAndroidInjectorFactoryProvider19)
              .put(TagDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider20)
              .put(ItemsInfoFragment.class, (Provider) bindAndroidInjectorFactoryProvider21)
              .put(CameraFragment.class, (Provider) bindAndroidInjectorFactoryProvider22)
              .put(ExportFragment.class, (Provider) bindAndroidInjectorFactoryProvider23)
              .put(ExportOutputFragment.class, (Provider) bindAndroidInjectorFactoryProvider24)
              .put(ScanQrCodeFragment.class, (Provider) bindAndroidInjectorFactoryProvider25)
              .put(ResetPasscodeFragment.class, (Provider) bindAndroidInjectorFactoryProvider26)
              .put(GuestAccountFragment.class, (Provider) bindAndroidInjectorFactoryProvider27)
              .put(UpdatePasswordFragment.class, (Provider) bindAndroidInjectorFactoryProvider28)
              .put(ExportOptionsFragment.class, (Provider) bindAndroidInjectorFactoryProvider29)
              .put(SelectPrintersFragment.class, (Provider) bindAndroidInjectorFactoryProvider30)
              .put(ItemGridImageFragment.class, (Provider) bindAndroidInjectorFactoryProvider31)
              .put(ItemPreviewFragment.class, (Provider) bindAndroidInjectorFactoryProvider32)
              .build();

      // This must be created after the map above, because it captures the map provider when it is
      // created.
      dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

      // The activity receives the fragment dispatcher, so fragments hosted in it are injected
      // through the map above. All arguments are Providers, so nothing is constructed here; each
      // dependency is obtained when the injector runs.
      guestAccountActivityMembersInjector =
          GuestAccountActivity_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.providesUserLocalRepositoryProvider,
              DaggerAppComponent.this.provideClearDataRepositoryProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
              dispatchingAndroidInjectorProvider);
    }

    /**
     * This is called once per activity instance. It fills the activity's injected members from the
     * providers wired in initialize.
     */
    @Override
    public void inject(GuestAccountActivity activity) {
      guestAccountActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * dagger.android calls seedInstance with the activity and then build(), so each
   * GuestAccountActivity gets a subcomponent seeded with itself.
   */
  private final class GuestAccountActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindGuestAccountActivity
          .GuestAccountActivitySubcomponent.Builder {
    private GuestAccountActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindGuestAccountActivity.GuestAccountActivitySubcomponent
        build() {
      // A subcomponent cannot be built without its activity. Failing here with the class name
      // surfaces a missing seedInstance call before any injection happens.
      if (seedInstance == null) {
        throw new IllegalStateException(
            GuestAccountActivity.class.getCanonicalName() + " must be set");
      }
      return new GuestAccountActivitySubcomponentImpl(this);
    }

    /**
     * The dagger Preconditions.checkNotNull call throws NullPointerException on null. Because of
     * that, a null seed fails here rather than later in build().
     */
    @Override
    public void seedInstance(GuestAccountActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Only this subcomponent wires the DropboxModule repositories and PurchaseExpiredFactory.
   * GuestAccountActivity does not receive them.
   */
  private final class SubscriptionExpiredActivitySubcomponentImpl implements
      ActivityFragmentBuilder_BindSubscriptionExpiredActivity
          .SubscriptionExpiredActivitySubcomponent {
    /**
     * These providers are scoped to one SubscriptionExpiredActivity subcomponent. A new set is
     * wired for each built subcomponent.
     */
    private Provider<PurchaseExpiredFactory> purchaseExpiredFactoryProvider;

    private MembersInjector<SubscriptionExpiredActivity>
        subscriptionExpiredActivityMembersInjector;

    private Provider<DropboxRepository> providesDropboxRepositoryProvider;

    private Provider<JobIdPoolingRepository> providesJobIdPoolingRepositoryProvider;

    private SubscriptionExpiredActivitySubcomponentImpl(
        SubscriptionExpiredActivitySubcomponentBuilder builder) {

      assert builder != null;

      initialize(builder);
    }

    /**
     * The steps run in dependency order: repositories first, then the factory that needs them,
     * then the members injector that needs the factory.
     */
    private void initialize(final SubscriptionExpiredActivitySubcomponentBuilder builder) {
      // Both repository providers share the builder's DropboxModule instance and the
      // component-wide NorretecApi provider. They must exist before purchaseExpiredFactoryProvider,
      // which takes them as arguments.
      this.providesDropboxRepositoryProvider =
          DropboxModule_ProvidesDropboxRepositoryFactory.create(
              builder.dropboxModule, DaggerAppComponent.this.provideNorretecApiProvider);
      this.providesJobIdPoolingRepositoryProvider =
          DropboxModule_ProvidesJobIdPoolingRepositoryFactory.create(
              builder.dropboxModule, DaggerAppComponent.this.provideNorretecApiProvider);

      // The argument order must match the PurchaseExpiredFactory_Factory.create signature.
      // Swapping two Providers of compatible types would still compile and wire the wrong
      // dependency.
      this.purchaseExpiredFactoryProvider = PurchaseExpiredFactory_Factory.create(
          DaggerAppComponent.this.providesUserLocalRepositoryProvider,
          DaggerAppComponent.this.providesUserRepositoryProvider,
          DaggerAppComponent.this.provideNetworkErrorHandlerProvider,
          providesDropboxRepositoryProvider,
          providesJobIdPoolingRepositoryProvider,
          DaggerAppComponent.this.providePreferenceUtilsProvider);
      // This is created last because it depends on purchaseExpiredFactoryProvider from the step
      // above.
      this.subscriptionExpiredActivityMembersInjector = SubscriptionExpiredActivity_MembersInjector
              .create(DaggerAppComponent.this.providePreferenceUtilsProvider,
                      DaggerAppComponent.this.providesUserLocalRepositoryProvider,
                      DaggerAppComponent.this.provideClearDataRepositoryProvider,
                      DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
                      purchaseExpiredFactoryProvider);
    }

    /**
     * This fills the activity's members, including the PurchaseExpiredFactory provider wired in
     * initialize.
     */
    @Override
    public void inject(SubscriptionExpiredActivity activity) {
      subscriptionExpiredActivityMembersInjector.injectMembers(activity);
    }
  }

  private final class SubscriptionExpiredActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindSubscriptionExpiredActivity
          .SubscriptionExpiredActivitySubcomponent.Builder {
    /**
     * This is optional for callers. If it is left unset, build() supplies a fresh DropboxModule.
     */
    private DropboxModule dropboxModule;

    private SubscriptionExpiredActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindSubscriptionExpiredActivity
        .SubscriptionExpiredActivitySubcomponent build() {
      // The module is defaulted before the seed check. Because of that, a builder that fails the
      // seed check below has still had its module filled in.
      if (dropboxModule == null) {
        this.dropboxModule = new DropboxModule();
      }
      // As with the guest account builder, the activity instance is mandatory and a missing one
      // fails with the class name.
      if (seedInstance == null) {
        throw new IllegalStateException(
            SubscriptionExpiredActivity.class.getCanonicalName() + " must be set");
      }
      return new SubscriptionExpiredActivitySubcomponentImpl(this);
    }

    /**
     * A null instance throws NullPointerException here, so seedInstance never holds null once set.
     */
    @Override
    public void seedInstance(SubscriptionExpiredActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
