package com.norretec.mythings.di;

import android.app.Activity;
import android.app.Application;
import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.features.account.fragment.AccountsFragment;
import com.norretec.mythings.features.account.fragment.GuestAccountFragment;
import com.norretec.mythings.features.additem.fragments.CameraFragment;
import com.norretec.mythings.features.additem.fragments.DefaultIconFragment;
import com.norretec.mythings.features.additem.fragments.ItemDetailFragment;
import com.norretec.mythings.features.additem.fragments.ItemGridImageFragment;
import com.norretec.mythings.features.additem.fragments.ItemPreviewFragment;
import com.norretec.mythings.features.additem.fragments.LibraryDetailFragment;
import com.norretec.mythings.features.additem.fragments.LibraryFragment;
import com.norretec.mythings.features.additem.fragments.ProductInfoFragment;
import com.norretec.mythings.features.additem.viewmodel.factory.LendingInfoViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.ProductInfoModelFactory_Factory;
import com.norretec.mythings.features.cloudlog.fragment.CloudActivityLogFragment;
import com.norretec.mythings.features.dashboard.fragment.DashboardFragment;
import com.norretec.mythings.features.dashboard.fragment.ItemsInfoFragment;
import com.norretec.mythings.features.export.fragment.ExportFragment;
import com.norretec.mythings.features.export.fragment.ExportOutputFragment;
import com.norretec.mythings.features.home.fragment.ItemsFragment;
import com.norretec.mythings.features.linkqrcode.fragment.ScanQrCodeFragment;
import com.norretec.mythings.features.linkqrcode.viewmodel.factory.ScanQrCodeViewModelFactory_Factory;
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
import com.norretec.mythings.features.search.activity.SearchItemDetailActivity;
import com.norretec.mythings.features.search.activity.SearchItemDetailActivity_MembersInjector;
import com.norretec.mythings.features.search.fragment.SearchFragment;
import com.norretec.mythings.features.settingsanddiagnostic.SettingsAndDiagnosticFragment;
import com.norretec.mythings.features.settingsanddiagnostic.updatepassword.UpdatePasswordFragment;
import com.norretec.mythings.features.splash.fragment.SplashFragment;
import com.norretec.mythings.features.tags.fragment.TagDetailFragment;
import com.norretec.mythings.features.tags.viewmodel.factory.TagNodeViewModelFactory;
import com.norretec.mythings.features.tags.viewmodel.factory.TagNodeViewModelFactory_Factory;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.utils.AppExecutors;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the application-wide providers. Activity subcomponents declared as inner classes reach
 * them through DaggerAppComponent.this, so those fields must be assigned before any subcomponent
 * is built.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.Builder> accountsFragmentSubcomponentBuilderProvider;

  private Provider<Application> applicationProvider;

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

  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private Provider<ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent.Builder> exportFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent.Builder> exportOptionsFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent.Builder> exportOutputFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindGenerateLabelFragment.GenerateLabelFragmentSubcomponent.Builder> generateLabelFragmentSubcomponentBuilderProvider;

  private Provider<AppExecutors> getExecutorProvider;

  private Provider<ActivityFragmentBuilder_BindGuestAccountFragment.GuestAccountFragmentSubcomponent.Builder> guestAccountFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemDetailFragment.ItemDetailFragmentSubcomponent.Builder> itemDetailFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemGridItemFragment.ItemGridImageFragmentSubcomponent.Builder> itemGridImageFragmentSubcomponentBuilderProvider;

  private Provider<ClearDataRepository> provideClearDataRepositoryProvider;

  private Provider<DeleteDao> provideDeleteDaoProvider;

  // Wires the repositories, view model factories and fragment injectors for the search item detail screen.
  private final class SearchItemDetailActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindSearchItemDetailActivity.SearchItemDetailActivitySubcomponent {
    /**
     * This is assigned only at the end of initialize and read only by inject.
     */
    private MembersInjector<SearchItemDetailActivity> searchItemDetailActivityMembersInjector;

    private Provider<TagNodeViewModelFactory> tagNodeViewModelFactoryProvider;

    private SearchItemDetailActivitySubcomponentImpl(
        SearchItemDetailActivitySubcomponentBuilder builder) {
      // Java assertions are off unless the runtime enables them. Without them, a null builder
      // surfaces instead as a NullPointerException when initialize reads builder.nodeModule.
      assert builder != null;
      // All providers are wired once here in the constructor. Every field is therefore set before
      // inject can be called.
      initialize(builder);
    }

    /**
     * Local and tag repositories come from the builder's modules, while DAOs, preferences and the
     * API come from the enclosing component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SearchItemDetailActivitySubcomponentBuilder builder) {
      // Order matters in this method. Each provider is built from providers assigned on earlier
      // lines: the node view model factory and the QR scan factory both need this repository.
      // Moving a create call above its inputs would hand it a field that has not been assigned
      // yet.
      provideLocalRepositoryProvider =
          NodeModule_ProvideLocalRepositoryFactory.create(
              builder.nodeModule,
              DaggerAppComponent.this.provideNodeDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider,
              DaggerAppComponent.this.provideDeleteDaoProvider);
      // View model factories are given repository providers rather than instances. Nothing here
      // wraps them in a caching provider, so each get() on an unscoped factory builds a new
      // object.
      nodeViewModelFactoryProvider =
          NodeViewModelFactory_Factory.create(
              provideLocalRepositoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider);
      // The photo repository shares the mark-delete DAO provider with the node repository. Both
      // are supplied by the enclosing component.
      providePhotoRepositoryProvider =
          PhotoModule_ProvidePhotoRepositoryFactory.create(
              DaggerAppComponent.this.providePhotoDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider);
      photoModelFactoryProvider =
          PhotoModelFactory_Factory.create(providePhotoRepositoryProvider);
      // The product and lending repositories both take the component's AppExecutors provider
      // alongside their DAO.
      provideProductRepositoryProvider =
          ProductInfoModule_ProvideProductRepositoryFactory.create(
              DaggerAppComponent.this.provideProductInfoDaoProvider,
              DaggerAppComponent.this.getExecutorProvider);
      productInfoModelFactoryProvider =
          ProductInfoModelFactory_Factory.create(provideProductRepositoryProvider);
      provideLendingRepositoryProvider =
          LendingInfoModule_ProvideLendingRepositoryFactory.create(
              DaggerAppComponent.this.provideLendingInfoDaoProvider,
              DaggerAppComponent.this.getExecutorProvider);
      lendingInfoViewModelFactoryProvider =
          LendingInfoViewModelFactory_Factory.create(provideLendingRepositoryProvider);
      // This is a second local repository, built from the tag node module and DAO, and kept apart
      // from the node repository above. The QR scan factory takes both.
      provideLocalRepositoryProvider2 =
          TagNodeModule_ProvideLocalRepositoryFactory.create(
              builder.tagNodeModule, DaggerAppComponent.this.provideTagNodeDaoProvider);
      this.tagNodeViewModelFactoryProvider =
          TagNodeViewModelFactory_Factory.create(provideLocalRepositoryProvider2);
      // Each fragment subcomponent builder provider is widened to a raw Provider so it can stand
      // in as a provider of AndroidInjector.Factory. The casts are unchecked, which is why
      // initialize carries @SuppressWarnings. A builder that is not a factory would fail only at
      // runtime, when its entry is used. The outer fields are read once, when this subcomponent is
      // built, so the component must have assigned them by then.
      bindAndroidInjectorFactoryProvider =
          (Provider) DaggerAppComponent.this.splashFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider2 =
          (Provider) DaggerAppComponent.this.libraryFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider3 =
          (Provider) DaggerAppComponent.this.libraryDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider4 =
          (Provider) DaggerAppComponent.this.itemDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider5 =
          (Provider) DaggerAppComponent.this.itemsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider6 =
          (Provider) DaggerAppComponent.this.movingCheckListFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider7 =
          (Provider) DaggerAppComponent.this.checkListDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider8 =
          (Provider) DaggerAppComponent.this.productInfoFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider9 =
          (Provider) DaggerAppComponent.this.defaultIconFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider10 =
          (Provider) DaggerAppComponent.this.searchFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider11 =
          (Provider) DaggerAppComponent.this.dashboardFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider12 =
          (Provider) DaggerAppComponent.this.quickJumpFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider13 =
          (Provider) DaggerAppComponent.this.cloudActivityLogFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider14 =
          (Provider) DaggerAppComponent.this.generateLabelFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider15 =
          (Provider) DaggerAppComponent.this.settingsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider16 =
          (Provider) DaggerAppComponent.this.accountsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider17 =
          (Provider) DaggerAppComponent.this.norretecQrLabelsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider18 =
          (Provider) DaggerAppComponent.this.settingsAndDiagnosticFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider19 =
          (Provider) DaggerAppComponent.this.passcodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider20 =
          (Provider) DaggerAppComponent.this.tagDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider21 =
          (Provider) DaggerAppComponent.this.itemsInfoFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider22 =
          (Provider) DaggerAppComponent.this.cameraFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider23 =
          (Provider) DaggerAppComponent.this.exportFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider24 =
          (Provider) DaggerAppComponent.this.exportOutputFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider25 =
          (Provider) DaggerAppComponent.this.scanQrCodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider26 =
          (Provider) DaggerAppComponent.this.resetPasscodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider27 =
          (Provider) DaggerAppComponent.this.guestAccountFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider28 =
          (Provider) DaggerAppComponent.this.updatePasswordFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider29 =
          (Provider) DaggerAppComponent.this.exportOptionsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider30 =
          (Provider) DaggerAppComponent.this.selectPrintersFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider31 =
          (Provider) DaggerAppComponent.this.itemGridImageFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider32 =
          (Provider) DaggerAppComponent.this.itemPreviewFragmentSubcomponentBuilderProvider;
      // Keys are fragment classes and values are providers of their injector factories. The
      // dispatcher looks up a fragment by its class, so a fragment this activity hosts that has no
      // entry here cannot be injected through it. The 32 only sizes the map for the 32 puts below
      // and should change with them.
      mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder(32)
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
              .put(CloudActivityLogFragment.class, (Provider) bindAndroidInjectorFactoryProvider13)
              .put(GenerateLabelFragment.class, (Provider) bindAndroidInjectorFactoryProvider14)
              .put(SettingsFragment.class, (Provider) bindAndroidInjectorFactoryProvider15)
              .put(AccountsFragment.class, (Provider) bindAndroidInjectorFactoryProvider16)
              .put(NorretecQrLabelsFragment.class, (Provider) bindAndroidInjectorFactoryProvider17)
              .put(
                  SettingsAndDiagnosticFragment.class,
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
      // The activity receives this dispatcher and uses it to inject its fragments from the map
      // above. It must be built after the map is assigned.
      dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);
      // The barcode repository depends on the component's API provider, not on a local DAO.
      provideScanBarcodeRepositoryProvider =
          BarcodeModule_ProvideScanBarcodeRepositoryFactory.create(
              builder.barcodeModule, DaggerAppComponent.this.provideNorretecApiProvider);
      scanQrCodeViewModelFactoryProvider =
          ScanQrCodeViewModelFactory_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              provideLocalRepositoryProvider,
              provideLocalRepositoryProvider2,
              provideScanBarcodeRepositoryProvider);
      // Arguments are matched by position to the injector's create parameters. Several neighbours
      // share a Provider shape, so a swap can still compile while injecting the wrong factory.
      // Keep this order in step with the activity's injected members.
      this.searchItemDetailActivityMembersInjector =
          SearchItemDetailActivity_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.providesUserLocalRepositoryProvider,
              DaggerAppComponent.this.provideClearDataRepositoryProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
              nodeViewModelFactoryProvider,
              photoModelFactoryProvider,
              productInfoModelFactoryProvider,
              lendingInfoViewModelFactoryProvider,
              tagNodeViewModelFactoryProvider,
              dispatchingAndroidInjectorProvider,
              scanQrCodeViewModelFactoryProvider);
    }

    /**
     * This fills the activity's injected members from the providers wired in initialize. It is
     * meant to run once per activity instance.
     */
    @Override
    public void inject(SearchItemDetailActivity arg0) {
      searchItemDetailActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Collects the modules and the activity instance for one search item detail subcomponent. Each
   * build() call creates a new subcomponent from the values set so far.
   */
  private final class SearchItemDetailActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindSearchItemDetailActivity
          .SearchItemDetailActivitySubcomponent.Builder {
    private BarcodeModule barcodeModule;

    private NodeModule nodeModule;

    /**
     * This is required. build() throws if seedInstance was never called.
     */
    private SearchItemDetailActivity seedInstance;

    private TagNodeModule tagNodeModule;

    @Override
    public ActivityFragmentBuilder_BindSearchItemDetailActivity.SearchItemDetailActivitySubcomponent
        build() {
      // Modules without constructor arguments are created on demand, so a caller only has to
      // supply the seed instance. Any module set before build() is kept.
      if (nodeModule == null) {
        this.nodeModule = new NodeModule();
      }
      if (tagNodeModule == null) {
        this.tagNodeModule = new TagNodeModule();
      }
      if (barcodeModule == null) {
        this.barcodeModule = new BarcodeModule();
      }
      // The activity being injected is the one required input. build() fails fast here instead of
      // producing a subcomponent that was never seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchItemDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchItemDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchItemDetailActivity arg0) {
      // A null activity is rejected at seeding time with a NullPointerException, before build()
      // ever runs.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }
}
