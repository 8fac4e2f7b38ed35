package com.norretec.mythings.di;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;
import com.norretec.mythings.features.account.fragment.AccountsFragment;
import com.norretec.mythings.features.account.fragment.GuestAccountFragment;
import com.norretec.mythings.features.additem.activity.ItemDetailActivity;
import com.norretec.mythings.features.additem.activity.ItemDetailActivity_MembersInjector;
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
import com.norretec.mythings.features.splash.activity.GetStartedActivity;
import com.norretec.mythings.features.splash.activity.GetStartedActivity_MembersInjector;
import com.norretec.mythings.features.splash.fragment.SplashFragment;
import com.norretec.mythings.features.tags.fragment.TagDetailFragment;
import com.norretec.mythings.respository.local.ClearDataRepository;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The component owns the providers shared by all subcomponents. The nested subcomponent classes
 * are inner, not static, so they can read these fields from their enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.Builder>
      accountsFragmentSubcomponentBuilderProvider;

  /**
   * The numeric suffix only tells these activity injector factory fields apart. The map field
   * below collects them by activity class.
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

  private Provider<ActivityFragmentBuilder_BindCloudActivityLogFragment.CloudActivityLogFragmentSubcomponent.Builder>
      cloudActivityLogFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.Builder>
      dashboardFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindDefaultIconFragment.DefaultIconFragmentSubcomponent.Builder>
      defaultIconFragmentSubcomponentBuilderProvider;

  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private Provider<ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent.Builder>
      exportFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent.Builder>
      exportOptionsFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent.Builder>
      exportOutputFragmentSubcomponentBuilderProvider;

  /**
   * Maps each activity class to the provider of its injector factory. The dispatcher above looks
   * activities up by exact class.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  private Provider<ClearDataRepository> provideClearDataRepositoryProvider;

  /**
   * Builds one GetStartedActivity subcomponent per call to build(). Each built instance makes its
   * own members injector.
   */
  private final class GetStartedActivitySubcomponentBuilder extends ActivityFragmentBuilder_BindGetStartedActivity.GetStartedActivitySubcomponent.Builder {
    private GetStartedActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindGetStartedActivity.GetStartedActivitySubcomponent build() {
      // build() fails until seedInstance has been given a non-null activity. A second seedInstance
      // call replaces the first.
      if (seedInstance == null) {
        throw new IllegalStateException(GetStartedActivity.class.getCanonicalName() + " must be set");
      }
      // initialize reads nothing from the builder. The seed is only used for the null check above.
      return new GetStartedActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GetStartedActivity arg0) {
      // Null is rejected when seedInstance is called, so a seed that is already set can never be
      // reset to null.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class GetStartedActivitySubcomponentImpl implements ActivityFragmentBuilder_BindGetStartedActivity.GetStartedActivitySubcomponent {
    private MembersInjector<GetStartedActivity> getStartedActivityMembersInjector;

    private GetStartedActivitySubcomponentImpl(GetStartedActivitySubcomponentBuilder builder) {
      // The assert runs only when assertions are enabled. Otherwise a null builder is not checked
      // here.
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final GetStartedActivitySubcomponentBuilder builder) {
      // These are the outer component's providers, read when the subcomponent is built.
      // GetStartedActivity gets the API provider as its fifth argument, where ItemDetailActivity
      // gets a fragment dispatcher.
      this.getStartedActivityMembersInjector = GetStartedActivity_MembersInjector.create(providePreferenceUtilsProvider, providesUserLocalRepositoryProvider, provideClearDataRepositoryProvider, provideFirebaseAnalyticsEventHondlerProvider, provideNorretecApiProvider);
    }

    @Override
    public void inject(GetStartedActivity arg0) {
      // Only the members declared for GetStartedActivity are set. The same injector can be applied
      // to any number of activity instances.
      getStartedActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builds one ItemDetailActivity subcomponent per call to build(), under the same seed rule as
   * the GetStartedActivity builder.
   */
  private final class ItemDetailActivitySubcomponentBuilder extends ActivityFragmentBuilder_BindItemDetailActivity.ItemDetailActivitySubcomponent.Builder {
    private ItemDetailActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindItemDetailActivity.ItemDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ItemDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ItemDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ItemDetailActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Every instance builds its own 32-entry fragment map and dispatcher on top of the outer
   * component's fragment subcomponent builders.
   */
  private final class ItemDetailActivitySubcomponentImpl implements ActivityFragmentBuilder_BindItemDetailActivity.ItemDetailActivitySubcomponent {
    /**
     * The numeric suffix gives the map position assigned in initialize. The first entry has no
     * suffix.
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

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider10;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider11;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider12;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider13;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider14;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider15;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider16;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider17;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider18;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider19;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider20;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider21;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider22;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider23;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider24;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider25;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider26;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider27;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider28;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider29;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider30;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider31;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider32;

    /**
     * The keys are the exact fragment classes. A subclass of a listed fragment is not matched by
     * this map.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private MembersInjector<ItemDetailActivity> itemDetailActivityMembersInjector;

    private ItemDetailActivitySubcomponentImpl(ItemDetailActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ItemDetailActivitySubcomponentBuilder builder) {
      // The raw Provider casts are needed because a Provider of a subcomponent Builder is not a
      // Provider of AndroidInjector.Factory under Java generics, even though the map below uses
      // each builder as that factory. They read the outer component's fields at this moment, so
      // those fields must already be assigned when build() is called.
      this.bindAndroidInjectorFactoryProvider = (Provider) splashFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider2 = (Provider) libraryFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider3 = (Provider) libraryDetailFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider4 = (Provider) itemDetailFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider5 = (Provider) itemsFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider6 = (Provider) movingCheckListFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider7 = (Provider) checkListDetailFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider8 = (Provider) productInfoFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider9 = (Provider) defaultIconFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider10 = (Provider) searchFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider11 = (Provider) dashboardFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider12 = (Provider) quickJumpFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider13 = (Provider) cloudActivityLogFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider14 = (Provider) generateLabelFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider15 = (Provider) settingsFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider16 = (Provider) accountsFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider17 = (Provider) norretecQrLabelsFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider18 = (Provider) settingsAndDiagnosticFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider19 = (Provider) passcodeFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider20 = (Provider) tagDetailFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider21 = (Provider) itemsInfoFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider22 = (Provider) cameraFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider23 = (Provider) exportFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider24 = (Provider) exportOutputFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider25 = (Provider) scanQrCodeFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider26 = (Provider) resetPasscodeFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider27 = (Provider) guestAccountFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider28 = (Provider) updatePasswordFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider29 = (Provider) exportOptionsFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider30 = (Provider) selectPrintersFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider31 = (Provider) itemGridImageFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider32 = (Provider) itemPreviewFragmentSubcomponentBuilderProvider;
      // Each fragment class is paired with the provider of the same position above, 1 to 32, and
      // the builder is sized for exactly those 32 entries. Swapping two suffixes would hand a
      // fragment another fragment's injector. Adding a fragment means a new field, a new
      // assignment and a new put here, with the size raised to match.
      this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(32).put(SplashFragment.class, bindAndroidInjectorFactoryProvider).put(LibraryFragment.class, bindAndroidInjectorFactoryProvider2).put(LibraryDetailFragment.class, bindAndroidInjectorFactoryProvider3).put(ItemDetailFragment.class, bindAndroidInjectorFactoryProvider4).put(ItemsFragment.class, bindAndroidInjectorFactoryProvider5).put(MovingCheckListFragment.class, bindAndroidInjectorFactoryProvider6).put(CheckListDetailFragment.class, bindAndroidInjectorFactoryProvider7).put(ProductInfoFragment.class, bindAndroidInjectorFactoryProvider8).put(DefaultIconFragment.class, bindAndroidInjectorFactoryProvider9).put(SearchFragment.class, bindAndroidInjectorFactoryProvider10).put(DashboardFragment.class, bindAndroidInjectorFactoryProvider11).put(QuickJumpFragment.class, bindAndroidInjectorFactoryProvider12).put(CloudActivityLogFragment.class, bindAndroidInjectorFactoryProvider13).put(GenerateLabelFragment.class, bindAndroidInjectorFactoryProvider14).put(SettingsFragment.class, bindAndroidInjectorFactoryProvider15).put(AccountsFragment.class, bindAndroidInjectorFactoryProvider16).put(NorretecQrLabelsFragment.class, bindAndroidInjectorFactoryProvider17).put(SettingsAndDiagnosticFragment.class, bindAndroidInjectorFactoryProvider18).put(PasscodeFragment.class, bindAndroidInjectorFactoryProvider19).put(TagDetailFragment.class, bindAndroidInjectorFactoryProvider20).put(ItemsInfoFragment.class, bindAndroidInjectorFactoryProvider21).put(CameraFragment.class, bindAndroidInjectorFactoryProvider22).put(ExportFragment.class, bindAndroidInjectorFactoryProvider23).put(ExportOutputFragment.class, bindAndroidInjectorFactoryProvider24).put(ScanQrCodeFragment.class, bindAndroidInjectorFactoryProvider25).put(ResetPasscodeFragment.class, bindAndroidInjectorFactoryProvider26).put(GuestAccountFragment.class, bindAndroidInjectorFactoryProvider27).put(UpdatePasswordFragment.class, bindAndroidInjectorFactoryProvider28).put(ExportOptionsFragment.class, bindAndroidInjectorFactoryProvider29).put(SelectPrintersFragment.class, bindAndroidInjectorFactoryProvider30).put(ItemGridImageFragment.class, bindAndroidInjectorFactoryProvider31).put(ItemPreviewFragment.class, bindAndroidInjectorFactoryProvider32).build();
      // The dispatcher only holds the map provider. The map is resolved from it, so any fragment
      // class missing from the map has no injector through this activity.
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.<Fragment>create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // The arguments must follow the parameter order of
      // ItemDetailActivity_MembersInjector.create. The last one is this activity's own fragment
      // dispatcher, so the fragments listed in the map are injected through this activity.
      this.itemDetailActivityMembersInjector = ItemDetailActivity_MembersInjector.create(DaggerAppComponent.this.providePreferenceUtilsProvider, DaggerAppComponent.this.providesUserLocalRepositoryProvider, DaggerAppComponent.this.provideClearDataRepositoryProvider, DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider, dispatchingAndroidInjectorProvider);
    }

    @Override
    public void inject(ItemDetailActivity arg0) {
      // Injection here also hands the activity its fragment dispatcher, so fragments attached to
      // it can inject themselves afterwards.
      itemDetailActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Static, because a Builder exists before any DaggerAppComponent instance does. It passes itself
   * to the component constructor.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private AppModule appModule;

    private ApplicationCallbackModule applicationCallbackModule;

    @Override
    public AppComponent build() {
      // The two modules are created with their no-argument constructors when they were not
      // supplied. Only the Application must come from the caller.
      if (appModule == null) {
        this.appModule = new AppModule();
      }  if (applicationCallbackModule == null) {
        this.applicationCallbackModule = new ApplicationCallbackModule();
      }  if (application == null) {
        // This check comes after the module defaults, so a missing Application fails at build()
        // rather than later during injection.
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // A null Application throws right here, not at build(). Returning this allows chained calls.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

  }
}
