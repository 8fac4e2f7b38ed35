package com.norretec.mythings.di;
import android.app.Application;
import com.norretec.mythings.db.local.dao.CheckListDao;
import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.db.local.dao.LendingInfoDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.db.local.dao.PhotoDao;
import com.norretec.mythings.db.local.dao.ProductInfoDao;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.db.local.dao.TagNodeDao;
import com.norretec.mythings.features.additem.di.AddItemModule;
import com.norretec.mythings.features.additem.di.AddItemModule_ProvideLibraryLocalRepositoryFactory;
import com.norretec.mythings.features.additem.fragments.ItemDetailFragment;
import com.norretec.mythings.features.additem.fragments.ItemDetailFragment_MembersInjector;
import com.norretec.mythings.features.additem.fragments.LibraryDetailFragment;
import com.norretec.mythings.features.additem.fragments.LibraryDetailFragment_MembersInjector;
import com.norretec.mythings.features.additem.viewmodel.LibraryViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.LibraryViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.AddItemFolderViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.AddItemFolderViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.LendingInfoViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.LendingInfoViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.ProductInfoModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.ProductInfoModelFactory_Factory;
import com.norretec.mythings.features.addtag.viewmodel.factory.TagViewModelFactory;
import com.norretec.mythings.features.addtag.viewmodel.factory.TagViewModelFactory_Factory;
import com.norretec.mythings.features.home.fragment.ItemsFragment;
import com.norretec.mythings.features.home.fragment.ItemsFragment_MembersInjector;
import com.norretec.mythings.features.linkqrcode.viewmodel.factory.ScanQrCodeViewModelFactory;
import com.norretec.mythings.features.linkqrcode.viewmodel.factory.ScanQrCodeViewModelFactory_Factory;
import com.norretec.mythings.features.movingchecklist.fragment.CheckListDetailFragment;
import com.norretec.mythings.features.movingchecklist.fragment.CheckListDetailFragment_MembersInjector;
import com.norretec.mythings.features.movingchecklist.fragment.MovingCheckListFragment;
import com.norretec.mythings.features.movingchecklist.fragment.MovingCheckListFragment_MembersInjector;
import com.norretec.mythings.features.movingchecklist.viewmodel.factory.CheckListModelFactory;
import com.norretec.mythings.features.movingchecklist.viewmodel.factory.CheckListModelFactory_Factory;
import com.norretec.mythings.features.tags.viewmodel.factory.TagNodeViewModelFactory;
import com.norretec.mythings.features.tags.viewmodel.factory.TagNodeViewModelFactory_Factory;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.local.CheckListRepository;
import com.norretec.mythings.respository.local.LendingInfoLocalRepository;
import com.norretec.mythings.respository.local.LibraryLocalRepository;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.PhotoLocalRepository;
import com.norretec.mythings.respository.local.ProductInfoRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.respository.local.TagRepository;
import com.norretec.mythings.respository.remote.ScanBarCodeRepository;
import com.norretec.mythings.utils.AppExecutors;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root object graph. It holds the app-wide providers that every fragment subcomponent below reads
 * through DaggerAppComponent.this. Each subcomponent adds only its own repositories and view-model
 * factories on top of these.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;

  private Provider<AppExecutors> getExecutorProvider;

  private Provider<CheckListDao> provideCheckListDaoProvider;

  private Provider<DeleteDao> provideDeleteDaoProvider;

  private Provider<FirebaseAnalyticsEventHandler> provideFirebaseAnalyticsEventHondlerProvider;

  private Provider<LendingInfoDao> provideLendingInfoDaoProvider;

  private Provider<MarkDeleteDao> provideMarkDeleteDaoProvider;

  private Provider<NodeDao> provideNodeDaoProvider;

  private Provider<PhotoDao> providePhotoDaoProvider;

  private Provider<PreferenceUtils> providePreferenceUtilsProvider;

  private Provider<ProductInfoDao> provideProductInfoDaoProvider;

  private Provider<NorretecApi> provideNorretecApiProvider;

  private Provider<TagDao> provideTagDaoProvider;

  private Provider<TagNodeDao> provideTagNodeDaoProvider;

  /**
   * Collects the Application and modules before the graph is built. Only the Application is
   * mandatory; both modules fall back to fresh default instances.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    private ApplicationCallbackModule applicationCallbackModule;

    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (applicationCallbackModule == null) {
        this.applicationCallbackModule = new ApplicationCallbackModule();
      }
      // The Application has no default, so calling build() without application(...) throws
      // IllegalStateException naming the class.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      // A null Application is rejected here with a NullPointerException from checkNotNull. The
      // null check in build() therefore only catches a setter that was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Builds the per-fragment graph for ItemDetailFragment. Its four modules default to fresh
   * instances; the fragment itself must be seeded before build().
   */
  private final class ItemDetailFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindItemDetailFragment.ItemDetailFragmentSubcomponent.Builder {
    private NodeModule nodeModule;

    private TagNodeModule tagNodeModule;

    private TagModule tagModule;

    private BarcodeModule barcodeModule;

    private ItemDetailFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindItemDetailFragment.ItemDetailFragmentSubcomponent build() {
      if (nodeModule == null) {
        this.nodeModule = new NodeModule();
      }
      if (tagNodeModule == null) {
        this.tagNodeModule = new TagNodeModule();
      }
      if (tagModule == null) {
        this.tagModule = new TagModule();
      }
      if (barcodeModule == null) {
        this.barcodeModule = new BarcodeModule();
      }
      // Calling build() without seedInstance(...) throws IllegalStateException. The seed is
      // required, but ItemDetailFragmentSubcomponentImpl never reads it.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ItemDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new ItemDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ItemDetailFragment arg0) {
      // Null is rejected immediately, so the later check in build() only catches a missing call.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Same contract as the other fragment builders: CheckListModule defaults, and the fragment seed
   * is required.
   */
  private final class MovingCheckListFragmentSubcomponentBuilder
      extends
          ActivityFragmentBuilder_BindMovingCheckListFragment.MovingCheckListFragmentSubcomponent
              .Builder {
    private CheckListModule checkListModule;

    private MovingCheckListFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindMovingCheckListFragment.MovingCheckListFragmentSubcomponent
        build() {
      if (checkListModule == null) {
        this.checkListModule = new CheckListModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            MovingCheckListFragment.class.getCanonicalName() + " must be set");
      }
      return new MovingCheckListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MovingCheckListFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Separate builder from the MovingCheckListFragment one. Each keeps its own CheckListModule
   * instance.
   */
  private final class CheckListDetailFragmentSubcomponentBuilder
      extends
          ActivityFragmentBuilder_BindCheckListDetailFragment.CheckListDetailFragmentSubcomponent
              .Builder {
    private CheckListModule checkListModule;

    private CheckListDetailFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindCheckListDetailFragment.CheckListDetailFragmentSubcomponent
        build() {
      if (checkListModule == null) {
        this.checkListModule = new CheckListModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            CheckListDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new CheckListDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CheckListDetailFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Needs only NodeModule, since ItemsFragment receives nothing beyond the node view-model factory
   * and preferences.
   */
  private final class ItemsFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindItemsFragment.ItemsFragmentSubcomponent.Builder {
    private NodeModule nodeModule;

    private ItemsFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindItemsFragment.ItemsFragmentSubcomponent build() {
      if (nodeModule == null) {
        this.nodeModule = new NodeModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ItemsFragment.class.getCanonicalName() + " must be set");
      }
      return new ItemsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ItemsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Needs only AddItemModule; the library chain uses no other module.
   */
  private final class LibraryDetailFragmentSubcomponentBuilder
      extends
          ActivityFragmentBuilder_BindLibraryDetailFragment.LibraryDetailFragmentSubcomponent
              .Builder {
    private AddItemModule addItemModule;

    private LibraryDetailFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindLibraryDetailFragment.LibraryDetailFragmentSubcomponent
        build() {
      if (addItemModule == null) {
        this.addItemModule = new AddItemModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            LibraryDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new LibraryDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LibraryDetailFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-fragment graph for ItemDetailFragment. Each instance wires its own providers. The node
   * repository provider here is therefore a different object from the one in
   * ItemsFragmentSubcomponentImpl, even though both read the same DAO providers from the root.
   */
  private final class ItemDetailFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindItemDetailFragment.ItemDetailFragmentSubcomponent {
    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

    private Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

    private Provider<PhotoLocalRepository> providePhotoRepositoryProvider;

    private Provider<PhotoModelFactory> photoModelFactoryProvider;

    private Provider<ProductInfoRepository> provideProductRepositoryProvider;

    private Provider<ProductInfoModelFactory> productInfoModelFactoryProvider;

    private Provider<LendingInfoLocalRepository> provideLendingRepositoryProvider;

    private Provider<LendingInfoViewModelFactory> lendingInfoViewModelFactoryProvider;

    private Provider<AddItemFolderViewModelFactory> addItemFolderViewModelFactoryProvider;

    /**
     * The numeric suffixes only tell apart same-named module methods: 2 is the TagNode repository,
     * 3 the Tag repository.
     */
    private Provider<TagNodeRepository> provideLocalRepositoryProvider2;

    private Provider<TagNodeViewModelFactory> tagNodeViewModelFactoryProvider;

    private Provider<TagRepository> provideLocalRepositoryProvider3;

    private Provider<TagViewModelFactory> tagViewModelFactoryProvider;

    private Provider<ScanBarCodeRepository> provideScanBarcodeRepositoryProvider;

    private Provider<ScanQrCodeViewModelFactory> scanQrCodeViewModelFactoryProvider;

    private MembersInjector<ItemDetailFragment> itemDetailFragmentMembersInjector;

    private ItemDetailFragmentSubcomponentImpl(ItemDetailFragmentSubcomponentBuilder builder) {
      // This check runs only when assertions are enabled. Otherwise a null builder fails at the
      // first field read in initialize.
      assert builder != null;
      initialize(builder);
    }

    /**
     * Assignment order matters. Each create(...) receives the field's value at the moment of the
     * call, so a provider must be assigned above every line that passes it, or null is handed on.
     * For example, provideLocalRepositoryProvider must come before the node, tag and scan
     * factories that take it.
     */
    private void initialize(final ItemDetailFragmentSubcomponentBuilder builder) {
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
      // Unlike NodeModule, the photo, product and lending factories take no module instance. That
      // is why the builder holds no field for those modules.
      this.providePhotoRepositoryProvider =
          PhotoModule_ProvidePhotoRepositoryFactory.create(
              DaggerAppComponent.this.providePhotoDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider);
      this.photoModelFactoryProvider =
          PhotoModelFactory_Factory.create(providePhotoRepositoryProvider);
      // The product and lending repositories also receive the shared executor provider from the
      // root.
      this.provideProductRepositoryProvider =
          ProductInfoModule_ProvideProductRepositoryFactory.create(
              DaggerAppComponent.this.provideProductInfoDaoProvider,
              DaggerAppComponent.this.getExecutorProvider);
      this.productInfoModelFactoryProvider =
          ProductInfoModelFactory_Factory.create(provideProductRepositoryProvider);
      this.provideLendingRepositoryProvider =
          LendingInfoModule_ProvideLendingRepositoryFactory.create(
              DaggerAppComponent.this.provideLendingInfoDaoProvider,
              DaggerAppComponent.this.getExecutorProvider);
      this.lendingInfoViewModelFactoryProvider =
          LendingInfoViewModelFactory_Factory.create(provideLendingRepositoryProvider);
      // Built from root providers only, with no repository from this subcomponent.
      this.addItemFolderViewModelFactoryProvider =
          AddItemFolderViewModelFactory_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider);
      this.provideLocalRepositoryProvider2 =
          TagNodeModule_ProvideLocalRepositoryFactory.create(
              builder.tagNodeModule, DaggerAppComponent.this.provideTagNodeDaoProvider);
      this.tagNodeViewModelFactoryProvider =
          TagNodeViewModelFactory_Factory.create(provideLocalRepositoryProvider2);
      this.provideLocalRepositoryProvider3 =
          TagModule_ProvideLocalRepositoryFactory.create(
              builder.tagModule,
              DaggerAppComponent.this.provideTagDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider);
      // Arguments are positional: Tag, then TagNode, then Node repository. The same node provider
      // also feeds NodeViewModelFactory and ScanQrCodeViewModelFactory.
      this.tagViewModelFactoryProvider =
          TagViewModelFactory_Factory.create(
              provideLocalRepositoryProvider3,
              provideLocalRepositoryProvider2,
              provideLocalRepositoryProvider);
      this.provideScanBarcodeRepositoryProvider =
          BarcodeModule_ProvideScanBarcodeRepositoryFactory.create(
              builder.barcodeModule, DaggerAppComponent.this.provideNorretecApiProvider);
      // Mixes root and local providers: the Application from the root, and the node, tag-node and
      // barcode repositories from this subcomponent.
      this.scanQrCodeViewModelFactoryProvider =
          ScanQrCodeViewModelFactory_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              provideLocalRepositoryProvider,
              provideLocalRepositoryProvider2,
              provideScanBarcodeRepositoryProvider);
      // Ten providers in the order ItemDetailFragment_MembersInjector.create expects. Preferences
      // and analytics come straight from the root, not from this subcomponent.
      this.itemDetailFragmentMembersInjector =
          ItemDetailFragment_MembersInjector.create(
              nodeViewModelFactoryProvider,
              photoModelFactoryProvider,
              productInfoModelFactoryProvider,
              lendingInfoViewModelFactoryProvider,
              addItemFolderViewModelFactoryProvider,
              tagNodeViewModelFactoryProvider,
              tagViewModelFactoryProvider,
              scanQrCodeViewModelFactoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider);
    }

    @Override
    public void inject(ItemDetailFragment arg0) {
      // Fills the fragment's injected members. All wiring already happened in initialize, so
      // repeated calls reuse the same providers.
      itemDetailFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * MovingCheckListFragment graph: one repository over the check-list DAO, plus the Application,
   * for its model factory.
   */
  private final class MovingCheckListFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindMovingCheckListFragment.MovingCheckListFragmentSubcomponent {
    private Provider<CheckListRepository> provideCheckListRepositoryProvider;

    private Provider<CheckListModelFactory> checkListModelFactoryProvider;

    private MembersInjector<MovingCheckListFragment> movingCheckListFragmentMembersInjector;

    private MovingCheckListFragmentSubcomponentImpl(
        MovingCheckListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MovingCheckListFragmentSubcomponentBuilder builder) {
      // Must be assigned before checkListModelFactoryProvider, which captures it on the next line.
      this.provideCheckListRepositoryProvider =
          CheckListModule_ProvideCheckListRepositoryFactory.create(
              builder.checkListModule, DaggerAppComponent.this.provideCheckListDaoProvider);
      this.checkListModelFactoryProvider =
          CheckListModelFactory_Factory.create(
              provideCheckListRepositoryProvider, DaggerAppComponent.this.applicationProvider);
      this.movingCheckListFragmentMembersInjector =
          MovingCheckListFragment_MembersInjector.create(checkListModelFactoryProvider);
    }

    @Override
    public void inject(MovingCheckListFragment arg0) {
      movingCheckListFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Same wiring as MovingCheckListFragmentSubcomponentImpl, but with a separate provider chain.
   * Its injector also takes the analytics handler.
   */
  private final class CheckListDetailFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindCheckListDetailFragment.CheckListDetailFragmentSubcomponent {
    private Provider<CheckListRepository> provideCheckListRepositoryProvider;

    private Provider<CheckListModelFactory> checkListModelFactoryProvider;

    private MembersInjector<CheckListDetailFragment> checkListDetailFragmentMembersInjector;

    private CheckListDetailFragmentSubcomponentImpl(
        CheckListDetailFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CheckListDetailFragmentSubcomponentBuilder builder) {
      this.provideCheckListRepositoryProvider =
          CheckListModule_ProvideCheckListRepositoryFactory.create(
              builder.checkListModule, DaggerAppComponent.this.provideCheckListDaoProvider);
      this.checkListModelFactoryProvider =
          CheckListModelFactory_Factory.create(
              provideCheckListRepositoryProvider, DaggerAppComponent.this.applicationProvider);
      this.checkListDetailFragmentMembersInjector =
          CheckListDetailFragment_MembersInjector.create(
              checkListModelFactoryProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider);
    }

    @Override
    public void inject(CheckListDetailFragment arg0) {
      checkListDetailFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Only the node repository chain, built independently of the one in
   * ItemDetailFragmentSubcomponentImpl from the same root DAO providers.
   */
  private final class ItemsFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindItemsFragment.ItemsFragmentSubcomponent {
    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

    private Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

    private MembersInjector<ItemsFragment> itemsFragmentMembersInjector;

    private ItemsFragmentSubcomponentImpl(ItemsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ItemsFragmentSubcomponentBuilder builder) {
      // Receives the node, mark-delete and delete DAOs in that order, matching the
      // ItemDetailFragment wiring.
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
      this.itemsFragmentMembersInjector =
          ItemsFragment_MembersInjector.create(
              nodeViewModelFactoryProvider, DaggerAppComponent.this.providePreferenceUtilsProvider);
    }

    @Override
    public void inject(ItemsFragment arg0) {
      itemsFragmentMembersInjector.injectMembers(arg0);
    }
  }

  private final class LibraryDetailFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindLibraryDetailFragment.LibraryDetailFragmentSubcomponent {
    private Provider<LibraryLocalRepository> provideLibraryLocalRepositoryProvider;

    private Provider<LibraryViewModelFactory> libraryViewModelFactoryProvider;

    private MembersInjector<LibraryDetailFragment> libraryDetailFragmentMembersInjector;

    private LibraryDetailFragmentSubcomponentImpl(
        LibraryDetailFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final LibraryDetailFragmentSubcomponentBuilder builder) {
      // This factory takes the module alone, with no DAO or root provider, so the library chain
      // depends on nothing from DaggerAppComponent.
      this.provideLibraryLocalRepositoryProvider =
          AddItemModule_ProvideLibraryLocalRepositoryFactory.create(builder.addItemModule);
      this.libraryViewModelFactoryProvider =
          LibraryViewModelFactory_Factory.create(provideLibraryLocalRepositoryProvider);
      this.libraryDetailFragmentMembersInjector =
          LibraryDetailFragment_MembersInjector.create(libraryViewModelFactoryProvider);
    }

    @Override
    public void inject(LibraryDetailFragment arg0) {
      libraryDetailFragmentMembersInjector.injectMembers(arg0);
    }
  }
}
