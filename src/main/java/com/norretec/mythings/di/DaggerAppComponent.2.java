package com.norretec.mythings.di;

import android.app.Application;

import com.norretec.mythings.application.NorretecApplication;
import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.db.local.dao.ItemInfoDao;
import com.norretec.mythings.features.account.fragment.GuestAccountFragment;
import com.norretec.mythings.features.account.fragment.GuestAccountFragment_MembersInjector;
import com.norretec.mythings.features.additem.fragments.ItemGridImageFragment;
import com.norretec.mythings.features.additem.fragments.ItemGridImageFragment_MembersInjector;
import com.norretec.mythings.features.additem.fragments.ItemPreviewFragment;
import com.norretec.mythings.features.additem.fragments.ItemPreviewFragment_MembersInjector;
import com.norretec.mythings.features.additem.viewmodel.factory.ItemGridImageViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.ItemGridImageViewModelFactory_Factory;
import com.norretec.mythings.features.export.fragment.ExportOutputFragment;
import com.norretec.mythings.features.export.fragment.ExportOutputFragment_MembersInjector;
import com.norretec.mythings.features.export.viewmodel.factory.ExportViewModelFactory;
import com.norretec.mythings.features.export.viewmodel.factory.ExportViewModelFactory_Factory;
import com.norretec.mythings.features.linkqrcode.fragment.ScanQrCodeFragment;
import com.norretec.mythings.features.linkqrcode.fragment.ScanQrCodeFragment_MembersInjector;
import com.norretec.mythings.features.linkqrcode.viewmodel.factory.ScanQrCodeViewModelFactory;
import com.norretec.mythings.features.linkqrcode.viewmodel.factory.ScanQrCodeViewModelFactory_Factory;
import com.norretec.mythings.features.moreoptions.features.export.ExportOptionsFragment;
import com.norretec.mythings.features.moreoptions.features.export.ExportOptionsFragment_MembersInjector;
import com.norretec.mythings.features.passcode.fragment.ResetPasscodeFragment;
import com.norretec.mythings.features.passcode.fragment.ResetPasscodeFragment_MembersInjector;
import com.norretec.mythings.features.qrcodegeneration.fragment.SelectPrintersFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.SelectPrintersFragment_MembersInjector;
import com.norretec.mythings.features.settingsanddiagnostic.updatepassword.UpdatePasswordFragment;
import com.norretec.mythings.features.settingsanddiagnostic.updatepassword.UpdatePasswordFragment_MembersInjector;
import com.norretec.mythings.features.settingsanddiagnostic.viewmodel.factory.UpdatePasswordViewModelFactory;
import com.norretec.mythings.features.settingsanddiagnostic.viewmodel.factory.UpdatePasswordViewModelFactory_Factory;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.respository.remote.DropboxRepository;
import com.norretec.mythings.respository.remote.ExportRepository;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;
import com.norretec.mythings.respository.remote.ScanBarCodeRepository;
import com.norretec.mythings.respository.remote.UpdatePasswordRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the application graph. The inner subcomponent classes are non-static, so they
 * read the providers held here through DaggerAppComponent.this. Anything scoped at this level is
 * shared by every fragment injected through them.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<FirebaseAnalyticsEventHandler> provideFirebaseAnalyticsEventHondlerProvider;

  private Provider<DeleteDao> provideDeleteDaoProvider;

  private Provider<Application> applicationProvider;

  private Provider<ItemInfoDao> provideItemInfoDaoProvider;

  private Provider<PreferenceUtils> providePreferenceUtilsProvider;

  private Provider<NorretecDb> provideRoomDataBaseProvider;

  private Provider<NorretecApi> provideNorretecApiProvider;

  private MembersInjector<NorretecApplication> norretecApplicationMembersInjector;

  /**
   * This is a continuation of the provider setup and must run after provideRoomDataBaseProvider
   * has been assigned.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // DoubleCheck wraps the factory so the first get() creates the ItemInfoDao and every later
    // get() in this component returns that same instance, even across threads. create() captures
    // the current value of provideRoomDataBaseProvider, so that field must already be assigned
    // before this runs; if it is still null, the DAO factory holds null and fails on first use.
    this.provideItemInfoDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideItemInfoDaoFactory.create(
                builder.appModule, provideRoomDataBaseProvider));
  }

  /**
   * Fills the injectable fields and methods of the given application object from this component's
   * providers. Calling it again re-injects the same object.
   */
  @Override
  public void inject(NorretecApplication app) {
    norretecApplicationMembersInjector.injectMembers(app);
  }

  /**
   * Collects the inputs for a DaggerAppComponent. Only application() can be set from outside, and
   * appModule is always created by build().
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    private ApplicationCallbackModule applicationCallbackModule;

    /**
     * A null argument is rejected here by checkNotNull, before build() runs. A later build() never
     * sees a half-set Application.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * A missing appModule or applicationCallbackModule is replaced by a new default instance. The
     * Application has no default, so build() fails with IllegalStateException if application() was
     * never called. Each call returns a new component with its own singletons.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (applicationCallbackModule == null) {
        this.applicationCallbackModule = new ApplicationCallbackModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Per-fragment graph for ExportOutputFragment. The export repositories and the view-model
   * factory are created here, while PreferenceUtils and the API come from the parent component.
   */
  private final class ExportOutputFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent {
    private Provider<ExportRepository> provideExportRepositoryProvider;

    private Provider<DropboxRepository> providesDropboxRepositoryProvider;

    private Provider<JobIdPoolingRepository> providePoolingRepositoryProvider;

    private Provider<ExportViewModelFactory> exportViewModelFactoryProvider;

    private MembersInjector<ExportOutputFragment> exportOutputFragmentMembersInjector;

    private ExportOutputFragmentSubcomponentImpl(ExportOutputFragmentSubcomponentBuilder builder) {
      // This check runs only when the VM has assertions enabled. Otherwise a null builder first
      // fails inside initialize when it is dereferenced.
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExportOutputFragmentSubcomponentBuilder builder) {
      // None of the providers in this subcomponent are wrapped in DoubleCheck. Each get()
      // therefore creates a new repository, and each view-model factory built below asks for new
      // repositories too. Only the parent's shared providers, reached through
      // DaggerAppComponent.this, can hold single instances.
      this.provideExportRepositoryProvider =
          ExportModule_ProvideExportRepositoryFactory.create(
              builder.exportModule,
              DaggerAppComponent.this.provideNorretecApiProvider);

      this.providesDropboxRepositoryProvider =
          ExportModule_ProvidesDropboxRepositoryFactory.create(
              builder.exportModule,
              DaggerAppComponent.this.provideNorretecApiProvider);

      this.providePoolingRepositoryProvider =
          ExportModule_ProvidePoolingRepositoryFactory.create(
              builder.exportModule,
              DaggerAppComponent.this.provideNorretecApiProvider);

      // This must come after the three repository assignments above. create() copies the provider
      // references at this moment, so moving it earlier would pass null for any provider not yet
      // assigned.
      this.exportViewModelFactoryProvider =
          ExportViewModelFactory_Factory.create(
              provideExportRepositoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              providesDropboxRepositoryProvider,
              providePoolingRepositoryProvider);

      // The same providePreferenceUtilsProvider feeds both the view-model factory and the
      // fragment. The fragment gets PreferenceUtils from the same source its view model uses.
      this.exportOutputFragmentMembersInjector =
          ExportOutputFragment_MembersInjector.create(
              exportViewModelFactoryProvider, DaggerAppComponent.this.providePreferenceUtilsProvider);
    }

    @Override
    public void inject(ExportOutputFragment arg0) {
      exportOutputFragmentMembersInjector.injectMembers(arg0);
    }
  }

  private final class ExportOptionsFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent {
    private MembersInjector<ExportOptionsFragment> exportOptionsFragmentMembersInjector;

    private ExportOptionsFragmentSubcomponentImpl(ExportOptionsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExportOptionsFragmentSubcomponentBuilder builder) {
      this.exportOptionsFragmentMembersInjector =
          ExportOptionsFragment_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider);
    }

    @Override
    public void inject(ExportOptionsFragment arg0) {
      exportOptionsFragmentMembersInjector.injectMembers(arg0);
    }
  }

  private final class ExportOptionsFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent
          .Builder {
    private ExportOptionsFragment seedInstance;

    @Override
    public void seedInstance(ExportOptionsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent
        build() {
      // seedInstance is the only required input. build() throws if seedInstance(...) was never
      // called, and seedInstance(null) already fails in checkNotNull.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ExportOptionsFragment.class.getCanonicalName() + " must be set");
      }
      return new ExportOptionsFragmentSubcomponentImpl(this);
    }
  }

  /**
   * This needs only the analytics handler from the parent, so it creates no providers of its own.
   */
  private final class SelectPrintersFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindSelectPrinterFragment.SelectPrintersFragmentSubcomponent {
    private MembersInjector<SelectPrintersFragment> selectPrintersFragmentMembersInjector;

    private SelectPrintersFragmentSubcomponentImpl(SelectPrintersFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectPrintersFragmentSubcomponentBuilder builder) {
      this.selectPrintersFragmentMembersInjector =
          SelectPrintersFragment_MembersInjector.create(
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider);
    }

    @Override
    public void inject(SelectPrintersFragment arg0) {
      selectPrintersFragmentMembersInjector.injectMembers(arg0);
    }
  }

  private final class SelectPrintersFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindSelectPrinterFragment.SelectPrintersFragmentSubcomponent
          .Builder {
    private SelectPrintersFragment seedInstance;

    @Override
    public void seedInstance(SelectPrintersFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityFragmentBuilder_BindSelectPrinterFragment.SelectPrintersFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SelectPrintersFragment.class.getCanonicalName() + " must be set");
      }
      return new SelectPrintersFragmentSubcomponentImpl(this);
    }
  }

  /**
   * The view-model factory here depends only on the Application from the parent component.
   */
  private final class ItemGridImageFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindItemGridItemFragment.ItemGridImageFragmentSubcomponent {
    private Provider<ItemGridImageViewModelFactory> itemGridImageViewModelFactoryProvider;

    private MembersInjector<ItemGridImageFragment> itemGridImageFragmentMembersInjector;

    private ItemGridImageFragmentSubcomponentImpl(ItemGridImageFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ItemGridImageFragmentSubcomponentBuilder builder) {
      this.itemGridImageViewModelFactoryProvider =
          ItemGridImageViewModelFactory_Factory.create(
              DaggerAppComponent.this.applicationProvider);

      this.itemGridImageFragmentMembersInjector =
          ItemGridImageFragment_MembersInjector.create(itemGridImageViewModelFactoryProvider);
    }

    @Override
    public void inject(ItemGridImageFragment arg0) {
      itemGridImageFragmentMembersInjector.injectMembers(arg0);
    }
  }

  private final class ItemGridImageFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindItemGridItemFragment.ItemGridImageFragmentSubcomponent
          .Builder {
    private ItemGridImageFragment seedInstance;

    @Override
    public void seedInstance(ItemGridImageFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityFragmentBuilder_BindItemGridItemFragment.ItemGridImageFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ItemGridImageFragment.class.getCanonicalName() + " must be set");
      }
      return new ItemGridImageFragmentSubcomponentImpl(this);
    }
  }

  private final class ItemPreviewFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindItemPreviewFragment.ItemPreviewFragmentSubcomponent {
    private Provider<ItemGridImageViewModelFactory> itemGridImageViewModelFactoryProvider;

    private MembersInjector<ItemPreviewFragment> itemPreviewFragmentMembersInjector;

    private ItemPreviewFragmentSubcomponentImpl(ItemPreviewFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ItemPreviewFragmentSubcomponentBuilder builder) {
      // This provider is separate from the one in ItemGridImageFragmentSubcomponentImpl and is not
      // scoped. The preview fragment and the grid fragment each get their own
      // ItemGridImageViewModelFactory instance.
      this.itemGridImageViewModelFactoryProvider =
          ItemGridImageViewModelFactory_Factory.create(
              DaggerAppComponent.this.applicationProvider);

      this.itemPreviewFragmentMembersInjector =
          ItemPreviewFragment_MembersInjector.create(itemGridImageViewModelFactoryProvider);
    }

    @Override
    public void inject(ItemPreviewFragment arg0) {
      itemPreviewFragmentMembersInjector.injectMembers(arg0);
    }
  }

  private final class ItemPreviewFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindItemPreviewFragment.ItemPreviewFragmentSubcomponent
          .Builder {
    private ItemPreviewFragment seedInstance;

    @Override
    public void seedInstance(ItemPreviewFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityFragmentBuilder_BindItemPreviewFragment.ItemPreviewFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ItemPreviewFragment.class.getCanonicalName() + " must be set");
      }
      return new ItemPreviewFragmentSubcomponentImpl(this);
    }
  }

  /**
   * The repository built here uses the parent's NorretecApi and this subcomponent's own
   * UpdatePasswordModule.
   */
  private final class UpdatePasswordFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindResetPasswordFragment.UpdatePasswordFragmentSubcomponent {
    private Provider<UpdatePasswordRepository> provideUpdatePasswordRepositoryProvider;

    private Provider<UpdatePasswordViewModelFactory> updatePasswordViewModelFactoryProvider;

    private MembersInjector<UpdatePasswordFragment> updatePasswordFragmentMembersInjector;

    private UpdatePasswordFragmentSubcomponentImpl(UpdatePasswordFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UpdatePasswordFragmentSubcomponentBuilder builder) {
      this.provideUpdatePasswordRepositoryProvider =
          UpdatePasswordModule_ProvideUpdatePasswordRepositoryFactory.create(
              builder.updatePasswordModule,
              DaggerAppComponent.this.provideNorretecApiProvider);

      this.updatePasswordViewModelFactoryProvider =
          UpdatePasswordViewModelFactory_Factory.create(
              provideUpdatePasswordRepositoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider);

      this.updatePasswordFragmentMembersInjector =
          UpdatePasswordFragment_MembersInjector.create(updatePasswordViewModelFactoryProvider);
    }

    @Override
    public void inject(UpdatePasswordFragment arg0) {
      updatePasswordFragmentMembersInjector.injectMembers(arg0);
    }
  }

  private final class UpdatePasswordFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindResetPasswordFragment.UpdatePasswordFragmentSubcomponent
          .Builder {
    private UpdatePasswordFragment seedInstance;

    private UpdatePasswordModule updatePasswordModule;

    @Override
    public void seedInstance(UpdatePasswordFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityFragmentBuilder_BindResetPasswordFragment.UpdatePasswordFragmentSubcomponent
        build() {
      // The module default is filled in before the seed check. A missing seed still throws, but
      // the builder keeps the module it created.
      if (updatePasswordModule == null) {
        this.updatePasswordModule = new UpdatePasswordModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            UpdatePasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new UpdatePasswordFragmentSubcomponentImpl(this);
    }
  }

  /**
   * ScanQrCodeFragment needs the node DAOs, the tag DAO and the API from the parent. The three
   * repositories built from them are new for every request.
   */
  private final class ScanQrCodeFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindScanQrCodeFragment.ScanQrCodeFragmentSubcomponent {
    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

    /**
     * The trailing 2 keeps this separate from provideLocalRepositoryProvider. NodeModule and
     * TagNodeModule both declare a provideLocalRepository method, and they return different
     * repository types.
     */
    private Provider<TagNodeRepository> provideLocalRepositoryProvider2;

    private Provider<ScanBarCodeRepository> provideScanBarcodeRepositoryProvider;

    private Provider<ScanQrCodeViewModelFactory> scanQrCodeViewModelFactoryProvider;

    private MembersInjector<ScanQrCodeFragment> scanQrCodeFragmentMembersInjector;

    private ScanQrCodeFragmentSubcomponentImpl(ScanQrCodeFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ScanQrCodeFragmentSubcomponentBuilder builder) {
      this.provideLocalRepositoryProvider =
          NodeModule_ProvideLocalRepositoryFactory.create(
              builder.nodeModule,
              DaggerAppComponent.this.provideNodeDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider,
              DaggerAppComponent.this.provideDeleteDaoProvider);

      this.provideLocalRepositoryProvider2 =
          TagNodeModule_ProvideLocalRepositoryFactory.create(
              builder.tagNodeModule,
              DaggerAppComponent.this.provideTagNodeDaoProvider);

      this.provideScanBarcodeRepositoryProvider =
          BarcodeModule_ProvideScanBarcodeRepositoryFactory.create(
              builder.barcodeModule,
              DaggerAppComponent.this.provideNorretecApiProvider);

      // The three local providers above must be assigned first, because create() captures their
      // values now. The application comes from the parent component, so it is the same Application
      // passed to the root Builder.
      this.scanQrCodeViewModelFactoryProvider =
          ScanQrCodeViewModelFactory_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              provideLocalRepositoryProvider,
              provideLocalRepositoryProvider2,
              provideScanBarcodeRepositoryProvider);

      this.scanQrCodeFragmentMembersInjector =
          ScanQrCodeFragment_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              scanQrCodeViewModelFactoryProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider);
    }

    @Override
    public void inject(ScanQrCodeFragment arg0) {
      scanQrCodeFragmentMembersInjector.injectMembers(arg0);
    }
  }

  private final class ScanQrCodeFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindScanQrCodeFragment.ScanQrCodeFragmentSubcomponent
          .Builder {
    private ScanQrCodeFragment seedInstance;

    private NodeModule nodeModule;

    private TagNodeModule tagNodeModule;

    private BarcodeModule barcodeModule;

    @Override
    public void seedInstance(ScanQrCodeFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityFragmentBuilder_BindScanQrCodeFragment.ScanQrCodeFragmentSubcomponent build() {
      // Modules that were not supplied are created with their no-argument constructors. Only the
      // fragment instance is mandatory.
      if (nodeModule == null) {
        this.nodeModule = new NodeModule();
      }
      if (tagNodeModule == null) {
        this.tagNodeModule = new TagNodeModule();
      }
      if (barcodeModule == null) {
        this.barcodeModule = new BarcodeModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            ScanQrCodeFragment.class.getCanonicalName() + " must be set");
      }
      return new ScanQrCodeFragmentSubcomponentImpl(this);
    }
  }

  private final class ResetPasscodeFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindResetPasscodeFragment.ResetPasscodeFragmentSubcomponent {
    private MembersInjector<ResetPasscodeFragment> resetPasscodeFragmentMembersInjector;

    private ResetPasscodeFragmentSubcomponentImpl(ResetPasscodeFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ResetPasscodeFragmentSubcomponentBuilder builder) {
      this.resetPasscodeFragmentMembersInjector =
          ResetPasscodeFragment_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider);
    }

    @Override
    public void inject(ResetPasscodeFragment arg0) {
      resetPasscodeFragmentMembersInjector.injectMembers(arg0);
    }
  }

  private final class ResetPasscodeFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindResetPasscodeFragment.ResetPasscodeFragmentSubcomponent
          .Builder {
    private ResetPasscodeFragment seedInstance;

    @Override
    public void seedInstance(ResetPasscodeFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityFragmentBuilder_BindResetPasscodeFragment.ResetPasscodeFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ResetPasscodeFragment.class.getCanonicalName() + " must be set");
      }
      return new ResetPasscodeFragmentSubcomponentImpl(this);
    }
  }

  /**
   * The fragment receives the parent's PreferenceUtils and analytics providers directly, with no
   * local providers.
   */
  private final class GuestAccountFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindGuestAccountFragment.GuestAccountFragmentSubcomponent {
    private MembersInjector<GuestAccountFragment> guestAccountFragmentMembersInjector;

    private GuestAccountFragmentSubcomponentImpl(GuestAccountFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GuestAccountFragmentSubcomponentBuilder builder) {
      this.guestAccountFragmentMembersInjector =
          GuestAccountFragment_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider);
    }

    @Override
    public void inject(GuestAccountFragment arg0) {
      guestAccountFragmentMembersInjector.injectMembers(arg0);
    }
  }

  private final class GuestAccountFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindGuestAccountFragment.GuestAccountFragmentSubcomponent
          .Builder {
    private GuestAccountFragment seedInstance;

    @Override
    public void seedInstance(GuestAccountFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityFragmentBuilder_BindGuestAccountFragment.GuestAccountFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            GuestAccountFragment.class.getCanonicalName() + " must be set");
      }
      return new GuestAccountFragmentSubcomponentImpl(this);
    }
  }
}
