package com.norretec.mythings.di;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;
import com.norretec.mythings.features.account.fragment.AccountsFragment;
import com.norretec.mythings.features.account.fragment.GuestAccountFragment;
import com.norretec.mythings.features.additem.activity.AddItemFolderActivity;
import com.norretec.mythings.features.additem.activity.AddItemFolderActivity_MembersInjector;
import com.norretec.mythings.features.additem.fragments.CameraFragment;
import com.norretec.mythings.features.additem.fragments.DefaultIconFragment;
import com.norretec.mythings.features.additem.fragments.ItemDetailFragment;
import com.norretec.mythings.features.additem.fragments.ItemGridImageFragment;
import com.norretec.mythings.features.additem.fragments.ItemPreviewFragment;
import com.norretec.mythings.features.additem.fragments.LibraryDetailFragment;
import com.norretec.mythings.features.additem.fragments.LibraryFragment;
import com.norretec.mythings.features.additem.fragments.ProductInfoFragment;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory_Factory;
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
import com.norretec.mythings.features.movingchecklist.viewmodel.factory.CheckListModelFactory;
import com.norretec.mythings.features.movingchecklist.viewmodel.factory.CheckListModelFactory_Factory;
import com.norretec.mythings.features.passcode.fragment.PasscodeFragment;
import com.norretec.mythings.features.passcode.fragment.ResetPasscodeFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.GenerateLabelFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.SelectPrintersFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.NorretecQrLabelsFragment;
import com.norretec.mythings.features.quickjump.fragment.QuickJumpFragment;
import com.norretec.mythings.features.search.fragment.SearchFragment;
import com.norretec.mythings.features.settingsanddiagnostic.SettingsAndDiagnosticFragment;
import com.norretec.mythings.features.settingsanddiagnostic.updatepassword.UpdatePasswordFragment;
import com.norretec.mythings.features.splash.activity.SplashActivity;
import com.norretec.mythings.features.splash.activity.SplashActivity_MembersInjector;
import com.norretec.mythings.features.splash.fragment.SplashFragment;
import com.norretec.mythings.features.splash.viewmodel.factory.SplashViewModelFactory;
import com.norretec.mythings.features.splash.viewmodel.factory.SplashViewModelFactory_Factory;
import com.norretec.mythings.features.tags.fragment.TagDetailFragment;
import com.norretec.mythings.respository.local.CheckListRepository;
import com.norretec.mythings.respository.local.MarkDeleteRepository;
import com.norretec.mythings.respository.local.MarkDeleteRepository_Factory;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.PhotoLocalRepository;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component that holds the provider fields shared across the app. Activity subcomponents are
 * inner classes, so they reach these providers through DaggerAppComponent.this rather than
 * receiving copies. Fields are read by the subcomponents at initialization, so they must be
 * assigned before any subcomponent is built.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Builders for per-fragment subcomponents. Each is held as a Provider so every injection can
     * obtain a fresh builder.
     */
    private Provider<ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.Builder> accountsFragmentSubcomponentBuilderProvider;

    private Provider<Application> applicationProvider;

    /**
     * Activity-level injector factories, one field per bound activity. The numeric suffix only
     * keeps the names distinct and says nothing about order.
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

    private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

    private Provider<ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent.Builder> exportFragmentSubcomponentBuilderProvider;

    private Provider<ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent.Builder> exportOptionsFragmentSubcomponentBuilderProvider;

    private Provider<ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent.Builder> exportOutputFragmentSubcomponentBuilderProvider;

    private Provider<ActivityFragmentBuilder_BindGenerateLabelFragment.GenerateLabelFragmentSubcomponent.Builder> generateLabelFragmentSubcomponentBuilderProvider;

    private Provider<ActivityFragmentBuilder_BindGuestAccountFragment.GuestAccountFragmentSubcomponent.Builder> guestAccountFragmentSubcomponentBuilderProvider;

    private Provider<ActivityFragmentBuilder_BindItemDetailFragment.ItemDetailFragmentSubcomponent.Builder> itemDetailFragmentSubcomponentBuilderProvider;

    private Provider<ActivityFragmentBuilder_BindItemGridItemFragment.ItemGridImageFragmentSubcomponent.Builder> itemGridImageFragmentSubcomponentBuilderProvider;

    private Provider<ActivityFragmentBuilder_BindItemPreviewFragment.ItemPreviewFragmentSubcomponent.Builder> itemPreviewFragmentSubcomponentBuilderProvider;

    /**
     * Subcomponent created for one SplashActivity instance. Its provider chain is built once, in
     * the constructor, and is then used for every inject call on this instance.
     */
    private final class SplashActivitySubcomponentImpl implements ActivityFragmentBuilder_BindSplashActivity.SplashActivitySubcomponent {
        private MembersInjector<SplashActivity> splashActivityMembersInjector;

        private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

        private Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

        private Provider<CheckListRepository> provideCheckListRepositoryProvider;

        private Provider<CheckListModelFactory> checkListModelFactoryProvider;

        private Provider<SplashViewModelFactory> splashViewModelFactoryProvider;

        private Provider<PhotoLocalRepository> providePhotoRepositoryProvider;

        private Provider<PhotoModelFactory> photoModelFactoryProvider;

        private Provider<MarkDeleteRepository> markDeleteRepositoryProvider;

        private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
            // This assert runs only when assertions are enabled. The builder is never null on the
            // path through build, which passes this.
            assert builder != null;

            initialize(builder);
        }

        private void initialize(final SplashActivitySubcomponentBuilder builder) {
            // Order matters throughout this method: each create call takes the current value of
            // the fields passed to it. If a repository provider were assigned after the factory
            // that uses it, that factory would keep a null provider.
            this.provideLocalRepositoryProvider = NodeModule_ProvideLocalRepositoryFactory.create(builder.nodeModule, DaggerAppComponent.this.provideNodeDaoProvider,
                    DaggerAppComponent.this.provideMarkDeleteDaoProvider,
                    DaggerAppComponent.this.provideDeleteDaoProvider
            );
            this.nodeViewModelFactoryProvider = NodeViewModelFactory_Factory.create(provideLocalRepositoryProvider, DaggerAppComponent.this.providePreferenceUtilsProvider);
            this.provideCheckListRepositoryProvider = CheckListModule_ProvideCheckListRepositoryFactory.create(builder.checkListModule, DaggerAppComponent.this.provideCheckListDaoProvider);
            this.checkListModelFactoryProvider = CheckListModelFactory_Factory.create(provideCheckListRepositoryProvider, DaggerAppComponent.this.applicationProvider);
            this.splashViewModelFactoryProvider = SplashViewModelFactory_Factory.create(DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.providePreferenceUtilsProvider, DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider);
            // The photo repository and the mark-delete repository both read
            // provideMarkDeleteDaoProvider from the outer component, so they are backed by the
            // same provider.
            this.providePhotoRepositoryProvider = PhotoModule_ProvidePhotoRepositoryFactory.create(DaggerAppComponent.this.providePhotoDaoProvider,DaggerAppComponent.this.provideMarkDeleteDaoProvider);
            this.photoModelFactoryProvider = PhotoModelFactory_Factory.create(providePhotoRepositoryProvider);
            this.markDeleteRepositoryProvider = MarkDeleteRepository_Factory.create(DaggerAppComponent.this.provideMarkDeleteDaoProvider);

            // Arguments are positional and must follow the parameter order of
            // SplashActivity_MembersInjector.create. Several are shared providers from the outer
            // component, and the last five are the providers built just above.
            this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(

                    DaggerAppComponent.this.providePreferenceUtilsProvider,
                    DaggerAppComponent.this.providesUserLocalRepositoryProvider,
                    DaggerAppComponent.this.provideClearDataRepositoryProvider,
                    DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
                    nodeViewModelFactoryProvider,
                    checkListModelFactoryProvider,
                    splashViewModelFactoryProvider,
                    photoModelFactoryProvider,
                    markDeleteRepositoryProvider);
        }

        /**
         * Delegates to the members injector that initialize set up. That is always done before
         * this method can be called, because the constructor runs initialize.
         */
        @Override
        public void inject(SplashActivity arg0) {
            splashActivityMembersInjector.injectMembers(arg0);
        }

    }

    /**
     * Collects the modules and the activity instance that the splash subcomponent needs. It is the
     * only way to create SplashActivitySubcomponentImpl.
     */
    private final class SplashActivitySubcomponentBuilder extends ActivityFragmentBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder {
        private CheckListModule checkListModule;

        private NodeModule nodeModule;

        private SplashActivity seedInstance;

        @Override
        public ActivityFragmentBuilder_BindSplashActivity.SplashActivitySubcomponent build() {
            // Both modules have no-argument constructors, so a builder that was not given one
            // falls back to a new default instance.
            if (this.nodeModule == null) {
                this.nodeModule = new NodeModule();
            }
            if (this.checkListModule == null) {
                this.checkListModule = new CheckListModule();
            }
            // The seed activity has no default. Building without it fails with an
            // IllegalStateException naming SplashActivity. Modules are defaulted first, so the
            // only thing build can reject is a missing seed.
            if (this.seedInstance == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SplashActivity arg0) {
            // A null activity is rejected here with a NullPointerException, so the check in build
            // only catches a builder on which seedInstance was never called.
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * These fields hold Fragment factories, scoped to this activity subcomponent. The outer fields
     * with the same names hold Activity factories, so these names shadow them inside this class.
     */
    private final class ItemDetailActivitySubcomponentImpl implements ActivityFragmentBuilder_BindItemDetailActivity.ItemDetailActivitySubcomponent {
        private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider;

        private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider10;


    }

    /**
     * Subcomponent for AddItemFolderActivity. Besides injecting the activity itself, it builds the
     * fragment map that lets fragments hosted by this activity be injected.
     */
    private final class AddItemFolderActivitySubcomponentImpl implements ActivityFragmentBuilder_BindAddItemFolderActivity.AddItemFolderActivitySubcomponent {

        private void initialize(AddItemFolderActivitySubcomponentBuilder builder) {
            // These fields reuse the fragment builder providers already held by the outer
            // component, so every activity that registers the same fragment shares one provider
            // object. The number on each field pairs it with the put call carrying the same number
            // below.
            bindAndroidInjectorFactoryProvider = DaggerAppComponent.this.splashFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider2 = DaggerAppComponent.this.libraryFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider3 = DaggerAppComponent.this.libraryDetailFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider4 = DaggerAppComponent.this.itemDetailFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider5 = DaggerAppComponent.this.itemsFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider6 = DaggerAppComponent.this.movingCheckListFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider7 = DaggerAppComponent.this.checkListDetailFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider8 = DaggerAppComponent.this.productInfoFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider9 = DaggerAppComponent.this.defaultIconFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider10 = DaggerAppComponent.this.searchFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider11 = DaggerAppComponent.this.dashboardFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider12 = DaggerAppComponent.this.quickJumpFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider13 = DaggerAppComponent.this.cloudActivityLogFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider14 = DaggerAppComponent.this.generateLabelFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider15 = DaggerAppComponent.this.settingsFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider16 = DaggerAppComponent.this.accountsFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider17 = DaggerAppComponent.this.norretecQrLabelsFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider18 = DaggerAppComponent.this.settingsAndDiagnosticFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider19 = DaggerAppComponent.this.passcodeFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider20 = DaggerAppComponent.this.tagDetailFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider21 = DaggerAppComponent.this.itemsInfoFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider22 = DaggerAppComponent.this.cameraFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider23 = DaggerAppComponent.this.exportFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider24 = DaggerAppComponent.this.exportOutputFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider25 = DaggerAppComponent.this.scanQrCodeFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider26 = DaggerAppComponent.this.resetPasscodeFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider27 = DaggerAppComponent.this.guestAccountFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider28 = DaggerAppComponent.this.updatePasswordFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider29 = DaggerAppComponent.this.exportOptionsFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider30 = DaggerAppComponent.this.selectPrintersFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider31 = DaggerAppComponent.this.itemGridImageFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider32 = DaggerAppComponent.this.itemPreviewFragmentSubcomponentBuilderProvider;

            // The 32 passed to the builder is the expected size and matches the 32 put calls
            // below. Keep it in step when a fragment is added or removed. Each fragment class
            // appears once as a key. A fragment whose class has no entry here cannot be injected
            // through this activity's dispatching injector.
            mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.builder(32)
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

            // The dispatching injector looks up a fragment's factory by the fragment's class in
            // this map. It must be created after the map is built, because create captures the map
            // provider's value at this point.
            dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

            // Arguments are positional and must match
            // AddItemFolderActivity_MembersInjector.create. The dispatching injector provider
            // comes last, which lets the activity inject the fragments registered in the map
            // above.
            addItemFolderActivityMembersInjector = AddItemFolderActivity_MembersInjector.create(
                    DaggerAppComponent.this.providePreferenceUtilsProvider,
                    DaggerAppComponent.this.providesUserLocalRepositoryProvider,
                    DaggerAppComponent.this.provideClearDataRepositoryProvider,
                    DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
                    dispatchingAndroidInjectorProvider);
        }

        /**
         * Delegates to the members injector built in initialize.
         */
        @Override
        public void inject(AddItemFolderActivity arg0) {
            addItemFolderActivityMembersInjector.injectMembers(arg0);
        }

    }

    /**
     * Builder for the AddItemFolderActivity subcomponent. It needs only the activity instance.
     */
    private final class AddItemFolderActivitySubcomponentBuilder extends ActivityFragmentBuilder_BindAddItemFolderActivity.AddItemFolderActivitySubcomponent.Builder {
        private AddItemFolderActivity seedInstance;

        @Override
        public ActivityFragmentBuilder_BindAddItemFolderActivity.AddItemFolderActivitySubcomponent build() {
            // This subcomponent has no modules to default, so the seed activity is the only
            // required input.
            if (this.seedInstance == null) {
                throw new IllegalStateException(AddItemFolderActivity.class.getCanonicalName() + " must be set");
            }
            return new AddItemFolderActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddItemFolderActivity arg0) {
            // A null activity fails here with a NullPointerException rather than later in build.
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }


}
