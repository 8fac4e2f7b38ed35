package com.norretec.mythings.di;

import android.app.Activity;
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
import com.norretec.mythings.features.cloudlog.fragment.CloudActivityLogFragment;
import com.norretec.mythings.features.dashboard.fragment.DashboardFragment;
import com.norretec.mythings.features.dashboard.fragment.ItemsInfoFragment;
import com.norretec.mythings.features.export.fragment.ExportFragment;
import com.norretec.mythings.features.export.fragment.ExportOutputFragment;
import com.norretec.mythings.features.home.fragment.ItemsFragment;
import com.norretec.mythings.features.linkqrcode.activity.ScanQrCodeActivity;
import com.norretec.mythings.features.linkqrcode.activity.ScanQrCodeActivity_MembersInjector;
import com.norretec.mythings.features.linkqrcode.fragment.ScanQrCodeFragment;
import com.norretec.mythings.features.moreoptions.features.export.ExportOptionsFragment;
import com.norretec.mythings.features.moreoptions.features.settings.fragment.SettingsFragment;
import com.norretec.mythings.features.movingchecklist.fragment.CheckListDetailFragment;
import com.norretec.mythings.features.movingchecklist.fragment.MovingCheckListFragment;
import com.norretec.mythings.features.passcode.activity.VerifyPasscodeActivity;
import com.norretec.mythings.features.passcode.activity.VerifyPasscodeActivity_MembersInjector;
import com.norretec.mythings.features.passcode.fragment.PasscodeFragment;
import com.norretec.mythings.features.passcode.fragment.ResetPasscodeFragment;
import com.norretec.mythings.features.passcode.viewmodel.factory.PasscodeRecoveryViewModelFactory;
import com.norretec.mythings.features.passcode.viewmodel.factory.PasscodeRecoveryViewModelFactory_Factory;
import com.norretec.mythings.features.qrcodegeneration.fragment.GenerateLabelFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.SelectPrintersFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.NorretecQrLabelsFragment;
import com.norretec.mythings.features.quickjump.fragment.QuickJumpFragment;
import com.norretec.mythings.features.search.fragment.SearchFragment;
import com.norretec.mythings.features.settingsanddiagnostic.SettingsAndDiagnosticFragment;
import com.norretec.mythings.features.settingsanddiagnostic.updatepassword.UpdatePasswordFragment;
import com.norretec.mythings.features.splash.fragment.SplashFragment;
import com.norretec.mythings.features.tags.fragment.TagDetailFragment;
import com.norretec.mythings.respository.remote.RecoverPasscodeRepository;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. It holds one provider per fragment subcomponent builder, and the activity
 * subcomponents below read these when they are built.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.Builder>
      accountsFragmentSubcomponentBuilderProvider;

  /**
   * Assigned by ScanQrCodeActivitySubcomponentImpl.initialize, which stores a fragment
   * subcomponent builder here each time that subcomponent is built. The same holds for the
   * numbered fields below.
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

  private Provider<ActivityFragmentBuilder_BindCameraFragment.CameraFragmentSubcomponent.Builder>
      cameraFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindCheckListDetailFragment.CheckListDetailFragmentSubcomponent.Builder>
      checkListDetailFragmentSubcomponentBuilderProvider;

  private Provider<
          ActivityFragmentBuilder_BindCloudActivityLogFragment.CloudActivityLogFragmentSubcomponent
              .Builder>
      cloudActivityLogFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.Builder>
      dashboardFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindDefaultIconFragment.DefaultIconFragmentSubcomponent.Builder>
      defaultIconFragmentSubcomponentBuilderProvider;

  /**
   * Replaced each time a ScanQrCodeActivity subcomponent is built, by a provider made from that
   * build's fragment map.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private Provider<ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent.Builder>
      exportFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent.Builder>
      exportOptionsFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent.Builder>
      exportOutputFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindGenerateLabelFragment.GenerateLabelFragmentSubcomponent.Builder>
      generateLabelFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindGuestAccountFragment.GuestAccountFragmentSubcomponent.Builder>
      guestAccountFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemDetailFragment.ItemDetailFragmentSubcomponent.Builder>
      itemDetailFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemGridItemFragment.ItemGridImageFragmentSubcomponent.Builder>
      itemGridImageFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemPreviewFragment.ItemPreviewFragmentSubcomponent.Builder>
      itemPreviewFragmentSubcomponentBuilderProvider;

  /**
   * Injects one ScanQrCodeActivity. It gives the activity a fragment injector that covers the 32
   * fragment classes mapped in initialize.
   */
  private final class ScanQrCodeActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindScanQrCodeActivity.ScanQrCodeActivitySubcomponent {

    private ScanQrCodeActivitySubcomponentImpl(ScanQrCodeActivitySubcomponentBuilder builder) {
      // Only checked when assertions are enabled. build() is the only caller shown, and it passes
      // its own builder.
      assert builder != null;
      initialize(builder);
    }

    // Wires every fragment subcomponent builder into the fragment injector map.
    @SuppressWarnings("unchecked")
    private void initialize(final ScanQrCodeActivitySubcomponentBuilder builder) {
      // The raw casts drop each builder's specific type so that all of them fit the one map value
      // type. The unchecked warnings are suppressed on the method for this reason. The right-hand
      // fields belong to the enclosing component and are read when this subcomponent is built, so
      // they must already be set before build() is first called.
      bindAndroidInjectorFactoryProvider = (Provider) DaggerAppComponent.this.splashFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider2 = (Provider) DaggerAppComponent.this.libraryFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider3 = (Provider) DaggerAppComponent.this.libraryDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider4 = (Provider) DaggerAppComponent.this.itemDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider5 = (Provider) DaggerAppComponent.this.itemsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider6 = (Provider) DaggerAppComponent.this.movingCheckListFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider7 = (Provider) DaggerAppComponent.this.checkListDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider8 = (Provider) DaggerAppComponent.this.productInfoFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider9 = (Provider) DaggerAppComponent.this.defaultIconFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider10 = (Provider) DaggerAppComponent.this.searchFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider11 = (Provider) DaggerAppComponent.this.dashboardFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider12 = (Provider) DaggerAppComponent.this.quickJumpFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider13 = (Provider) DaggerAppComponent.this.cloudActivityLogFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider14 = (Provider) DaggerAppComponent.this.generateLabelFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider15 = (Provider) DaggerAppComponent.this.settingsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider16 = (Provider) DaggerAppComponent.this.accountsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider17 = (Provider) DaggerAppComponent.this.norretecQrLabelsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider18 = (Provider) DaggerAppComponent.this.settingsAndDiagnosticFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider19 = (Provider) DaggerAppComponent.this.passcodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider20 = (Provider) DaggerAppComponent.this.tagDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider21 = (Provider) DaggerAppComponent.this.itemsInfoFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider22 = (Provider) DaggerAppComponent.this.cameraFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider23 = (Provider) DaggerAppComponent.this.exportFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider24 = (Provider) DaggerAppComponent.this.exportOutputFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider25 = (Provider) DaggerAppComponent.this.scanQrCodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider26 = (Provider) DaggerAppComponent.this.resetPasscodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider27 = (Provider) DaggerAppComponent.this.guestAccountFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider28 = (Provider) DaggerAppComponent.this.updatePasswordFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider29 = (Provider) DaggerAppComponent.this.exportOptionsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider30 = (Provider) DaggerAppComponent.this.selectPrintersFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider31 = (Provider) DaggerAppComponent.this.itemGridImageFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider32 = (Provider) DaggerAppComponent.this.itemPreviewFragmentSubcomponentBuilderProvider;
      // Reads the 32 fields as they stand at this moment, so every assignment above must come
      // first. The 32 passed to builder matches the 32 put calls. Adding a fragment takes a new
      // field, a new put and a higher count. Each fragment class should appear once, because the
      // map is keyed on the concrete fragment class.
      mapOfClassOfAndProviderOfFactoryOfProvider = (Provider) MapProviderFactory.builder(32)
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
      // Needs the finished map. When a fragment asks for injection, the dispatching injector looks
      // up that fragment's concrete class in this map, and a class with no entry cannot be
      // injected through it. The map holds providers, so a fragment's subcomponent builder is only
      // asked for when that fragment is injected.
      dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Created last, because it takes the dispatching injector provider made just above.
      scanQrCodeActivityMembersInjector =
          ScanQrCodeActivity_MembersInjector.create(dispatchingAndroidInjectorProvider);
    }

    @Override
    public void inject(ScanQrCodeActivity activity) {
      // Fills the activity's injected members from the dispatching injector provider set up in
      // initialize.
      scanQrCodeActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Builds the subcomponent for one ScanQrCodeActivity. seedInstance must be called with that
   * activity before build().
   */
  private final class ScanQrCodeActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindScanQrCodeActivity.ScanQrCodeActivitySubcomponent
          .Builder {
    private ScanQrCodeActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindScanQrCodeActivity.ScanQrCodeActivitySubcomponent build() {
      // A missing activity fails here, with its canonical class name in the message, instead of
      // later during injection.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ScanQrCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new ScanQrCodeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ScanQrCodeActivity instance) {
      // A null activity is rejected here with a NullPointerException, so the field is null only if
      // this was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects one VerifyPasscodeActivity. It combines shared providers from the enclosing component
   * with a passcode recovery repository made from this subcomponent's own RecoveryPasscodeModule.
   */
  private final class VerifyPasscodeActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindVerifyPasscodeActivity.VerifyPasscodeActivitySubcomponent {
    private Provider<RecoverPasscodeRepository> provideRecoveryEmailRepositoryProvider;

    private Provider<PasscodeRecoveryViewModelFactory> passcodeRecoveryViewModelFactoryProvider;

    private MembersInjector<VerifyPasscodeActivity> verifyPasscodeActivityMembersInjector;

    private VerifyPasscodeActivitySubcomponentImpl(
        VerifyPasscodeActivitySubcomponentBuilder builder) {
      // Only checked when assertions are enabled.
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VerifyPasscodeActivitySubcomponentBuilder builder) {
      // Order matters here. The view model factory provider takes this repository provider, and
      // the members injector takes the factory provider, so each one must be assigned before the
      // next reads it.
      this.provideRecoveryEmailRepositoryProvider =
          RecoveryPasscodeModule_ProvideRecoveryEmailRepositoryFactory.create(
              builder.recoveryPasscodeModule, DaggerAppComponent.this.provideRecoveryEmailApiProvider);
      this.passcodeRecoveryViewModelFactoryProvider =
          PasscodeRecoveryViewModelFactory_Factory.create(
              provideRecoveryEmailRepositoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider);
      // The first four providers are shared from the enclosing component, and only the view model
      // factory provider comes from this subcomponent.
      this.verifyPasscodeActivityMembersInjector =
          VerifyPasscodeActivity_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.providesUserLocalRepositoryProvider,
              DaggerAppComponent.this.provideClearDataRepositoryProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
              passcodeRecoveryViewModelFactoryProvider);
    }

    @Override
    public void inject(VerifyPasscodeActivity activity) {
      verifyPasscodeActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for the VerifyPasscodeActivity subcomponent, where the activity is the only required
   * input.
   */
  private final class VerifyPasscodeActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindVerifyPasscodeActivity.VerifyPasscodeActivitySubcomponent
          .Builder {
    private RecoveryPasscodeModule recoveryPasscodeModule;

    private VerifyPasscodeActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindVerifyPasscodeActivity.VerifyPasscodeActivitySubcomponent
        build() {
      // A missing module is replaced with a new one, so build() never fails for want of it.
      if (recoveryPasscodeModule == null) {
        this.recoveryPasscodeModule = new RecoveryPasscodeModule();
      }
      // Unlike the module, the activity has no default and must have been set through
      // seedInstance.
      if (seedInstance == null) {
        throw new IllegalStateException(
            VerifyPasscodeActivity.class.getCanonicalName() + " must be set");
      }
      return new VerifyPasscodeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VerifyPasscodeActivity instance) {
      // A null activity is rejected here with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

}
