package com.norretec.mythings.di;

import android.app.Activity;
import android.support.v4.app.Fragment;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.features.account.fragment.AccountsFragment;
import com.norretec.mythings.features.account.fragment.GuestAccountFragment;
import com.norretec.mythings.features.additem.activity.AddItemFolderActivity;
import com.norretec.mythings.features.additem.fragments.CameraFragment;
import com.norretec.mythings.features.additem.fragments.DefaultIconFragment;
import com.norretec.mythings.features.additem.fragments.ItemDetailFragment;
import com.norretec.mythings.features.additem.fragments.ItemGridImageFragment;
import com.norretec.mythings.features.additem.fragments.ItemPreviewFragment;
import com.norretec.mythings.features.additem.fragments.LibraryDetailFragment;
import com.norretec.mythings.features.additem.fragments.LibraryFragment;
import com.norretec.mythings.features.additem.fragments.ProductInfoFragment;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory_Factory;
import com.norretec.mythings.features.cloudlog.fragment.CloudActivityLogFragment;
import com.norretec.mythings.features.dashboard.fragment.DashboardFragment;
import com.norretec.mythings.features.dashboard.fragment.ItemsInfoFragment;
import com.norretec.mythings.features.export.fragment.ExportFragment;
import com.norretec.mythings.features.export.fragment.ExportOutputFragment;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.home.activity.HomeActivity_MembersInjector;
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
import com.norretec.mythings.features.search.viewmodel.factory.SearchViewModelFactory_Factory;
import com.norretec.mythings.features.settingsanddiagnostic.SettingsAndDiagnosticFragment;
import com.norretec.mythings.features.settingsanddiagnostic.updatepassword.UpdatePasswordFragment;
import com.norretec.mythings.features.splash.fragment.SplashFragment;
import com.norretec.mythings.features.tags.fragment.TagDetailFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component implementing AppComponent. It owns one provider per fragment subcomponent
 * builder, and each activity subcomponent reads these providers through DaggerAppComponent.this.
 * Every HomeActivity subcomponent therefore wraps the same builder providers rather than making
 * its own.
 */
public final class DaggerAppComponent implements AppComponent {

  private Provider<ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.Builder>
      accountsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider;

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

  private Provider<ActivityFragmentBuilder_BindCameraFragment.CameraFragmentSubcomponent.Builder>
      cameraFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindCheckListDetailFragment.CheckListDetailFragmentSubcomponent
          .Builder>
      checkListDetailFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindCloudActivityLogFragment.CloudActivityLogFragmentSubcomponent
          .Builder>
      cloudActivityLogFragmentSubcomponentBuilderProvider;

  private Provider<
          ActivityFragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.Builder>
      dashboardFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindDefaultIconFragment.DefaultIconFragmentSubcomponent
          .Builder>
      defaultIconFragmentSubcomponentBuilderProvider;

  /**
   * Dispatcher for Activity injection, kept at the root level. Activity subcomponents such as
   * HomeActivity's are reached through it rather than through the per-activity fragment maps.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private Provider<ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent.Builder>
      exportFragmentSubcomponentBuilderProvider;

  private Provider<
          ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent
              .Builder>
      exportOptionsFragmentSubcomponentBuilderProvider;

  private Provider<
          ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent.Builder>
      exportOutputFragmentSubcomponentBuilderProvider;

  private Provider<
          ActivityFragmentBuilder_BindGenerateLabelFragment.GenerateLabelFragmentSubcomponent
              .Builder>
      generateLabelFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindGuestAccountFragment.GuestAccountFragmentSubcomponent
          .Builder>
      guestAccountFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemDetailFragment.ItemDetailFragmentSubcomponent
          .Builder>
      itemDetailFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemGridItemFragment.ItemGridImageFragmentSubcomponent
          .Builder>
      itemGridImageFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemPreviewFragment.ItemPreviewFragmentSubcomponent
          .Builder>
      itemPreviewFragmentSubcomponentBuilderProvider;

  /**
   * Shared with every HomeActivity subcomponent, which passes it into the node local repository
   * along with the mark-delete and delete DAO providers.
   */
  private Provider<NodeDao> provideNodeDaoProvider;

  private final class HomeActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindHomeActivity.HomeActivitySubcomponent {

    @SuppressWarnings("unchecked")
    private void initialize(final HomeActivitySubcomponentBuilder builder) {
      // Each outer subcomponent builder provider is stored through a raw Provider cast. Java
      // generics are invariant, so a Provider of a specific Builder is not a Provider of
      // AndroidInjector.Factory<? extends Fragment>, even when the builder is such a factory. The
      // @SuppressWarnings covers these unchecked casts.
      this.bindAndroidInjectorFactoryProvider =
          (Provider) DaggerAppComponent.this.splashFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider2 =
          (Provider) DaggerAppComponent.this.libraryFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider3 =
          (Provider) DaggerAppComponent.this.libraryDetailFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider4 =
          (Provider) DaggerAppComponent.this.itemDetailFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider5 =
          (Provider) DaggerAppComponent.this.itemsFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider6 =
          (Provider) DaggerAppComponent.this.movingCheckListFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider7 =
          (Provider) DaggerAppComponent.this.checkListDetailFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider8 =
          (Provider) DaggerAppComponent.this.productInfoFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider9 =
          (Provider) DaggerAppComponent.this.defaultIconFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider10 =
          (Provider) DaggerAppComponent.this.searchFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider11 =
          (Provider) DaggerAppComponent.this.dashboardFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider12 =
          (Provider) DaggerAppComponent.this.quickJumpFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider13 =
          (Provider) DaggerAppComponent.this.cloudActivityLogFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider14 =
          (Provider) DaggerAppComponent.this.generateLabelFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider15 =
          (Provider) DaggerAppComponent.this.settingsFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider16 =
          (Provider) DaggerAppComponent.this.accountsFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider17 =
          (Provider) DaggerAppComponent.this.norretecQrLabelsFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider18 =
          (Provider)
              DaggerAppComponent.this.settingsAndDiagnosticFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider19 =
          (Provider) DaggerAppComponent.this.passcodeFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider20 =
          (Provider) DaggerAppComponent.this.tagDetailFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider21 =
          (Provider) DaggerAppComponent.this.itemsInfoFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider22 =
          (Provider) DaggerAppComponent.this.cameraFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider23 =
          (Provider) DaggerAppComponent.this.exportFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider24 =
          (Provider) DaggerAppComponent.this.exportOutputFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider25 =
          (Provider) DaggerAppComponent.this.scanQrCodeFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider26 =
          (Provider) DaggerAppComponent.this.resetPasscodeFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider27 =
          (Provider) DaggerAppComponent.this.guestAccountFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider28 =
          (Provider) DaggerAppComponent.this.updatePasswordFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider29 =
          (Provider) DaggerAppComponent.this.exportOptionsFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider30 =
          (Provider) DaggerAppComponent.this.selectPrintersFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider31 =
          (Provider) DaggerAppComponent.this.itemGridImageFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider32 =
          (Provider) DaggerAppComponent.this.itemPreviewFragmentSubcomponentBuilderProvider;
      // Keyed by the fragment's concrete class, so a fragment type with no entry here has no
      // factory to inject it. The suffix on each slot matches its put position: 32 entries, the
      // unsuffixed slot first and bindAndroidInjectorFactoryProvider32 last, so slot 17 serves
      // NorretecQrLabelsFragment. Adding a fragment means a new slot, a new put, and raising the
      // builder(32) size to match.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends Fragment>,
                  AndroidInjector.Factory<? extends Fragment>>
              builder(32)
              .put(
                  SplashFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider)
              .put(
                  LibraryFragment.class, (Provider) bindAndroidInjectorFactoryProvider2)
              .put(
                  LibraryDetailFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider3)
              .put(
                  ItemDetailFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider4)
              .put(ItemsFragment.class, (Provider) bindAndroidInjectorFactoryProvider5)
              .put(
                  MovingCheckListFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider6)
              .put(
                  CheckListDetailFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider7)
              .put(
                  ProductInfoFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider8)
              .put(
                  DefaultIconFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider9)
              .put(
                  SearchFragment.class, (Provider) bindAndroidInjectorFactoryProvider10)
              .put(
                  DashboardFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider11)
              .put(
                  QuickJumpFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider12)
              .put(
                  CloudActivityLogFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider13)
              .put(
                  GenerateLabelFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider14)
              .put(
                  SettingsFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider15)
              .put(
                  AccountsFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider16)
              .put(
                  NorretecQrLabelsFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider17)
              .put(
                  SettingsAndDiagnosticFragment
                      .class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider18)
              .put(
                  PasscodeFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider19)
              .put(
                  TagDetailFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider20)
              .put(
                  ItemsInfoFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider21)
              .put(
                  CameraFragment.class, (Provider) bindAndroidInjectorFactoryProvider22)
              .put(
                  ExportFragment.class, (Provider) bindAndroidInjectorFactoryProvider23)
              .put(
                  ExportOutputFragment.class, (Provider) bindAndroidInjectorFactoryProvider24)
              .put(
                  ScanQrCodeFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider25)
              .put(
                  ResetPasscodeFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider26)
              .put(
                  GuestAccountFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider27)
              .put(
                  UpdatePasswordFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider28)
              .put(
                  ExportOptionsFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider29)
              .put(
                  SelectPrintersFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider30)
              .put(
                  ItemGridImageFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider31)
              .put(
                  ItemPreviewFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider32)
              .build();

      // The HomeActivity's fragment dispatcher. It resolves a fragment's subcomponent builder from
      // the map above, so it sees exactly the 32 fragment types listed there.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);
      // Built per HomeActivity subcomponent from the root's search DAO provider. The search view
      // model factory depends on it, so it is assigned first.
      this.provideProductRepositoryProvider =
          SearchModule_ProvideProductRepositoryFactory.create(
              DaggerAppComponent.this.provideSearchDaoProvider);
      this.searchViewModelFactoryProvider =
          SearchViewModelFactory_Factory.create(provideProductRepositoryProvider);
      // builder.nodeModule is never null here, because build() fills in a default NodeModule
      // before constructing this subcomponent.
      this.provideLocalRepositoryProvider =
          NodeModule_ProvideLocalRepositoryFactory.create(
              builder.nodeModule,
              DaggerAppComponent.this.provideNodeDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider,
              DaggerAppComponent.this.provideDeleteDaoProvider);
      this.nodeViewModelFactoryProvider =
          NodeViewModelFactory_Factory.create(
              provideLocalRepositoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider);
      // Arguments are positional and must follow the order HomeActivity_MembersInjector.create
      // declares. Swapping two providers of compatible types would inject the wrong dependency
      // without a compile error.
      this.homeActivityMembersInjector =
          HomeActivity_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.providesUserLocalRepositoryProvider,
              DaggerAppComponent.this.provideClearDataRepositoryProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
              dispatchingAndroidInjectorProvider,
              searchViewModelFactoryProvider,
              nodeViewModelFactoryProvider);
    }

    @Override
    public void inject(HomeActivity instance) {
      // Fills the activity's injected members from the providers wired in initialize. It does not
      // create or attach the activity.
      homeActivityMembersInjector.injectMembers(instance);
    }
  }

  /**
   * Collects the module and the HomeActivity instance that this subcomponent is created for.
   * build() is the only way to obtain a HomeActivitySubcomponentImpl here.
   */
  private final class HomeActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindHomeActivity.HomeActivitySubcomponent.Builder {
    /**
     * Optional. When left unset, build() uses a new NodeModule with its default constructor.
     */
    private NodeModule nodeModule;

    /**
     * Required. It is set only through seedInstance, which rejects null, so build() fails if
     * seedInstance was never called.
     */
    private HomeActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindHomeActivity.HomeActivitySubcomponent build() {
      if (nodeModule == null) {
        this.nodeModule = new NodeModule();
      }
      if (seedInstance == null) {
        // The message is the canonical class name followed by " must be set", for example
        // "com.norretec.mythings.features.home.activity.HomeActivity must be set".
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      // A null instance fails here rather than later in build(). The last non-null call wins if
      // seedInstance is called more than once.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AddItemFolderActivity. It keeps its own set of 32 fragment factory slots, map
   * and fragment dispatcher, separate from the HomeActivity subcomponent's.
   */
  private final class AddItemFolderActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindAddItemFolderActivity.AddItemFolderActivitySubcomponent {
    private MembersInjector<AddItemFolderActivity> addItemFolderActivityMembersInjector;

    /**
     * Slots are numbered the same way as in HomeActivitySubcomponentImpl: unsuffixed, then 2
     * through 32. The fields are declared in string order, so bindAndroidInjectorFactoryProvider10
     * comes before bindAndroidInjectorFactoryProvider2.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider;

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
        bindAndroidInjectorFactoryProvider2;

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
        bindAndroidInjectorFactoryProvider3;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider30;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider31;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider32;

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

    /**
     * Built from mapOfClassOfAndProviderOfFactoryOfProvider. Fragments inside
     * AddItemFolderActivity are resolved against this subcomponent's map only.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    /**
     * Maps each fragment class to a provider of its injector factory, not to a factory instance.
     * Looking up a class does not build anything until get() is called on the value.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private AddItemFolderActivitySubcomponentImpl(AddItemFolderActivitySubcomponentBuilder builder) {
      // This check runs only when Java assertions are enabled. Without them, the builder goes
      // straight to initialize.
      assert builder != null;
      initialize(builder);
    }
  }

}
