package com.norretec.mythings.di;

import android.app.Activity;
import android.support.v4.app.Fragment;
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
import com.norretec.mythings.features.additem.viewmodel.factory.LendingInfoViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.ProductInfoModelFactory;
import com.norretec.mythings.features.cloudlog.fragment.CloudActivityLogFragment;
import com.norretec.mythings.features.dashboard.fragment.DashboardFragment;
import com.norretec.mythings.features.dashboard.fragment.ItemsInfoFragment;
import com.norretec.mythings.features.export.fragment.ExportFragment;
import com.norretec.mythings.features.export.fragment.ExportOutputFragment;
import com.norretec.mythings.features.home.fragment.ItemsFragment;
import com.norretec.mythings.features.linkqrcode.fragment.ScanQrCodeFragment;
import com.norretec.mythings.features.linkqrcode.viewmodel.factory.ScanQrCodeViewModelFactory;
import com.norretec.mythings.features.moreoptions.features.export.ExportOptionsFragment;
import com.norretec.mythings.features.moreoptions.features.settings.fragment.SettingsFragment;
import com.norretec.mythings.features.movingchecklist.fragment.CheckListDetailFragment;
import com.norretec.mythings.features.movingchecklist.fragment.MovingCheckListFragment;
import com.norretec.mythings.features.passcode.fragment.PasscodeFragment;
import com.norretec.mythings.features.passcode.fragment.ResetPasscodeFragment;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity_MembersInjector;
import com.norretec.mythings.features.qrcodegeneration.fragment.GenerateLabelFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.SelectPrintersFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.NorretecQrLabelsFragment;
import com.norretec.mythings.features.quickjump.fragment.QuickJumpFragment;
import com.norretec.mythings.features.search.fragment.SearchFragment;
import com.norretec.mythings.features.settingsanddiagnostic.SettingsAndDiagnosticFragment;
import com.norretec.mythings.features.settingsanddiagnostic.updatepassword.UpdatePasswordFragment;
import com.norretec.mythings.features.splash.fragment.SplashFragment;
import com.norretec.mythings.features.tags.fragment.TagDetailFragment;
import com.norretec.mythings.respository.local.LendingInfoLocalRepository;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.PhotoLocalRepository;
import com.norretec.mythings.respository.local.ProductInfoRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.respository.remote.ScanBarCodeRepository;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dependency graph behind AppComponent. Each fragment screen gets a provider of its own
 * subcomponent builder. An activity subcomponent gathers those builders into a map keyed by
 * fragment class, and a dispatching injector picks from that map at injection time.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Builder providers are held as fields so each activity subcomponent can read the same instances
   * when it builds its fragment map.
   */
  private Provider<ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.Builder>
      accountsFragmentSubcomponentBuilderProvider;
  /**
   * Activity-side dispatcher. Its lookup map pairs each Activity class with the factory provider
   * for that class.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider;
  /**
   * The number at the end of these names only tells fields apart. What ties a field to a class is
   * the put call that uses it, not the order of the names. For example, Provider10 is not the
   * tenth Activity in any list.
   */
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
  private Provider<ActivityFragmentBuilder_BindCloudActivityLogFragment.CloudActivityLogFragmentSubcomponent.Builder>
      cloudActivityLogFragmentSubcomponentBuilderProvider;
  private Provider<ActivityFragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.Builder>
      dashboardFragmentSubcomponentBuilderProvider;
  private Provider<ActivityFragmentBuilder_BindDefaultIconFragment.DefaultIconFragmentSubcomponent.Builder>
      defaultIconFragmentSubcomponentBuilderProvider;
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
  private final class NorretecQrLabelsActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindNorretecQrLabelActivity.NorretecQrLabelsActivitySubcomponent {

    /**
     * The builder providers are stored through raw Provider casts, so the unchecked warning is
     * silenced for this whole method.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NorretecQrLabelsActivitySubcomponentBuilder builder) {
      // A subcomponent builder is also an AndroidInjector.Factory, so its provider can stand in
      // for a factory provider. Generics are erased, so this cast is not checked here. A wrong
      // type would only fail with a ClassCastException when the dispatcher later takes the factory
      // out and uses it.
      bindAndroidInjectorFactoryProvider =
          (Provider) splashFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider2 =
          (Provider) libraryFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider3 =
          (Provider) libraryDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider4 =
          (Provider) itemDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider5 =
          (Provider) itemsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider6 =
          (Provider) movingCheckListFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider7 =
          (Provider) checkListDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider8 =
          (Provider) productInfoFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider9 =
          (Provider) defaultIconFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider10 =
          (Provider) searchFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider11 =
          (Provider) dashboardFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider12 =
          (Provider) quickJumpFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider13 =
          (Provider) cloudActivityLogFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider14 =
          (Provider) generateLabelFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider15 =
          (Provider) settingsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider16 =
          (Provider) accountsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider17 =
          (Provider) norretecQrLabelsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider18 =
          (Provider) settingsAndDiagnosticFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider19 =
          (Provider) passcodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider20 =
          (Provider) tagDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider21 =
          (Provider) itemsInfoFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider22 =
          (Provider) cameraFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider23 =
          (Provider) exportFragmentSubcomponentBuilderProvider;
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
      // Every factory field must be assigned before this point. Each put copies the field's
      // current reference, so a field set after the map is built would leave a null provider in
      // the map. The 32 passed to builder matches the 32 entries below; it is only a size hint.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends Fragment>,
                  AndroidInjector.Factory<? extends Fragment>>builder(32)
              .put(SplashFragment.class, bindAndroidInjectorFactoryProvider)
              .put(LibraryFragment.class, bindAndroidInjectorFactoryProvider2)
              .put(LibraryDetailFragment.class, bindAndroidInjectorFactoryProvider3)
              .put(ItemDetailFragment.class, bindAndroidInjectorFactoryProvider4)
              .put(ItemsFragment.class, bindAndroidInjectorFactoryProvider5)
              .put(MovingCheckListFragment.class, bindAndroidInjectorFactoryProvider6)
              .put(CheckListDetailFragment.class, bindAndroidInjectorFactoryProvider7)
              .put(ProductInfoFragment.class, bindAndroidInjectorFactoryProvider8)
              .put(DefaultIconFragment.class, bindAndroidInjectorFactoryProvider9)
              .put(SearchFragment.class, bindAndroidInjectorFactoryProvider10)
              .put(DashboardFragment.class, bindAndroidInjectorFactoryProvider11)
              .put(QuickJumpFragment.class, bindAndroidInjectorFactoryProvider12)
              .put(CloudActivityLogFragment.class, bindAndroidInjectorFactoryProvider13)
              .put(GenerateLabelFragment.class, bindAndroidInjectorFactoryProvider14)
              .put(SettingsFragment.class, bindAndroidInjectorFactoryProvider15)
              .put(AccountsFragment.class, bindAndroidInjectorFactoryProvider16)
              .put(NorretecQrLabelsFragment.class, bindAndroidInjectorFactoryProvider17)
              .put(SettingsAndDiagnosticFragment.class, bindAndroidInjectorFactoryProvider18)
              .put(PasscodeFragment.class, bindAndroidInjectorFactoryProvider19)
              .put(TagDetailFragment.class, bindAndroidInjectorFactoryProvider20)
              .put(ItemsInfoFragment.class, bindAndroidInjectorFactoryProvider21)
              .put(CameraFragment.class, bindAndroidInjectorFactoryProvider22)
              .put(ExportFragment.class, bindAndroidInjectorFactoryProvider23)
              .put(ExportOutputFragment.class, bindAndroidInjectorFactoryProvider24)
              .put(ScanQrCodeFragment.class, bindAndroidInjectorFactoryProvider25)
              .put(ResetPasscodeFragment.class, bindAndroidInjectorFactoryProvider26)
              .put(GuestAccountFragment.class, bindAndroidInjectorFactoryProvider27)
              .put(UpdatePasswordFragment.class, bindAndroidInjectorFactoryProvider28)
              .put(ExportOptionsFragment.class, bindAndroidInjectorFactoryProvider29)
              .put(SelectPrintersFragment.class, bindAndroidInjectorFactoryProvider30)
              .put(ItemGridImageFragment.class, bindAndroidInjectorFactoryProvider31)
              .put(ItemPreviewFragment.class, bindAndroidInjectorFactoryProvider32)
              .build();
      // Depends on the finished map provider, so it has to come after the map is built. Nothing is
      // resolved yet; the map and factories are only read when a fragment is injected.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Built last because it needs the fragment dispatcher above. The analytics handler provider
      // comes from the enclosing component and is shared with it, not created per activity.
      this.norretecQrLabelsActivityMembersInjector =
          NorretecQrLabelsActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider);
    }

    /**
     * Called once the activity instance exists. It fills the activity's injected members,
     * including the fragment dispatcher its fragments use to inject themselves.
     */
    @Override
    public void inject(NorretecQrLabelsActivity arg0) {
      // Delegates entirely to the members injector. If initialize has not run, this field is still
      // null and the call fails.
      norretecQrLabelsActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Collects the one required input, the activity being injected, before the subcomponent can be
   * created.
   */
  private final class NorretecQrLabelsActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindNorretecQrLabelActivity.NorretecQrLabelsActivitySubcomponent.Builder {
    /**
     * Stays null until seedInstance is called. build uses that to detect a missing seed.
     */
    private NorretecQrLabelsActivity seedInstance;

    /**
     * Refuses to build without a seed, so the subcomponent never exists without its activity. The
     * exception names the activity class so the missing binding is easy to find.
     */
    @Override
    public ActivityFragmentBuilder_BindNorretecQrLabelActivity.NorretecQrLabelsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            NorretecQrLabelsActivity.class.getCanonicalName() + " must be set");
      }
      return new NorretecQrLabelsActivitySubcomponentImpl(this);
    }

    /**
     * A null argument is rejected here with a NullPointerException from checkNotNull, before build
     * is reached. Calling this twice keeps only the last activity.
     */
    @Override
    public void seedInstance(NorretecQrLabelsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Activity subcomponent for the search item detail screen. It has its own set of fragment
   * factory providers, fragment map and dispatcher, plus repository and view-model factory
   * providers scoped to this subcomponent.
   */
  private final class SearchItemDetailActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindSearchItemDetailActivity.SearchItemDetailActivitySubcomponent {
    /**
     * Like the fields in the other activity subcomponent, these numbered fields are tied to
     * fragment classes only by the map entries that use them.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider2;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider3;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider4;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider5;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider6;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider7;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider8;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider9;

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
     * Lookup from fragment class to factory provider, read by the fragment dispatcher below.
     */
    private Provider<
            Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    /**
     * Fragments hosted by this activity are injected through this dispatcher.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    /**
     * Repository providers feed the view-model factory providers below, so they have to be set up
     * first.
     */
    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

    private Provider<PhotoLocalRepository> providePhotoRepositoryProvider;

    /**
     * Holds a TagNodeRepository even though its name matches the NodeLocalRepository field. The
     * numeric suffix is the only thing that separates the two names.
     */
    private Provider<TagNodeRepository> provideLocalRepositoryProvider2;

    /**
     * The only repository here from the remote package; the others come from the local one.
     */
    private Provider<ScanBarCodeRepository> provideScanBarcodeRepositoryProvider;

    private Provider<LendingInfoLocalRepository> provideLendingRepositoryProvider;

    private Provider<ProductInfoRepository> provideProductRepositoryProvider;

    /**
     * Each view-model factory provider is built from the repository providers above and is reached
     * through injected fragment members.
     */
    private Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

    private Provider<LendingInfoViewModelFactory> lendingInfoViewModelFactoryProvider;

    private Provider<PhotoModelFactory> photoModelFactoryProvider;

    private Provider<ScanQrCodeViewModelFactory> scanQrCodeViewModelFactoryProvider;

    private Provider<ProductInfoModelFactory> productInfoModelFactoryProvider;
  }
}
