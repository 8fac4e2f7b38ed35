package com.norretec.mythings.di;

import android.app.Application;
import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.db.local.dao.SearchDao;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.features.additem.fragments.DefaultIconFragment;
import com.norretec.mythings.features.additem.fragments.DefaultIconFragment_MembersInjector;
import com.norretec.mythings.features.additem.fragments.ProductInfoFragment;
import com.norretec.mythings.features.additem.fragments.ProductInfoFragment_MembersInjector;
import com.norretec.mythings.features.additem.viewmodel.DefaultIconViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.DefaultIconViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.ProductDetailViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.ProductDetailViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory_Factory;
import com.norretec.mythings.features.cloudlog.fragment.CloudActivityLogFragment;
import com.norretec.mythings.features.cloudlog.fragment.CloudActivityLogFragment_MembersInjector;
import com.norretec.mythings.features.cloudlog.viewmodel.factory.CloudLogViewModelFactory;
import com.norretec.mythings.features.cloudlog.viewmodel.factory.CloudLogViewModelFactory_Factory;
import com.norretec.mythings.features.dashboard.fragment.DashboardFragment;
import com.norretec.mythings.features.dashboard.fragment.DashboardFragment_MembersInjector;
import com.norretec.mythings.features.dashboard.viewmodel.factory.DashBoardViewModelFactory;
import com.norretec.mythings.features.dashboard.viewmodel.factory.DashBoardViewModelFactory_Factory;
import com.norretec.mythings.features.moreoptions.features.settings.fragment.SettingsFragment;
import com.norretec.mythings.features.moreoptions.features.settings.fragment.SettingsFragment_MembersInjector;
import com.norretec.mythings.features.moreoptions.features.settings.viewmodel.factory.SettingsModelFactory;
import com.norretec.mythings.features.moreoptions.features.settings.viewmodel.factory.SettingsModelFactory_Factory;
import com.norretec.mythings.features.qrcodegeneration.fragment.GenerateLabelFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.GenerateLabelFragment_MembersInjector;
import com.norretec.mythings.features.qrcodegeneration.viewmodel.factory.QrCodeViewModelFactory;
import com.norretec.mythings.features.qrcodegeneration.viewmodel.factory.QrCodeViewModelFactory_Factory;
import com.norretec.mythings.features.quickjump.fragment.QuickJumpFragment;
import com.norretec.mythings.features.quickjump.fragment.QuickJumpFragment_MembersInjector;
import com.norretec.mythings.features.search.fragment.SearchFragment;
import com.norretec.mythings.features.search.fragment.SearchFragment_MembersInjector;
import com.norretec.mythings.features.search.viewmodel.factory.SearchViewModelFactory;
import com.norretec.mythings.features.search.viewmodel.factory.SearchViewModelFactory_Factory;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.SearchLocalRepository;
import com.norretec.mythings.respository.local.TagRepository;
import com.norretec.mythings.respository.local.TagRepository_Factory;
import com.norretec.mythings.respository.remote.CloudLogRepository;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;
import com.norretec.mythings.respository.remote.PostQrCodeRepository;
import com.norretec.mythings.respository.remote.QrCodeRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The provider and members-injector wiring passes generic types through factory create() calls
 * whose unchecked and raw uses would otherwise produce warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Root component. These app-wide providers are read by every fragment subcomponent below through
  // DaggerAppComponent.this, so they must be in place before any subcomponent is built.
  private Provider<Application> applicationProvider;

  private Provider<SearchDao> provideSearchDaoProvider;

  private Provider<NodeDao> provideNodeDaoProvider;

  private Provider<MarkDeleteDao> provideMarkDeleteDaoProvider;

  private Provider<DeleteDao> provideDeleteDaoProvider;

  private Provider<TagDao> provideTagDaoProvider;

  private Provider<PreferenceUtils> providePreferenceUtilsProvider;

  private Provider<UserRemoteRepository> providesUserRepositoryProvider;

  private Provider<NorretecApi> provideNorretecApiProvider;

  // The field name is used exactly as it appears in the subcomponents that read it.
  private Provider<FirebaseAnalyticsEventHandler>
      provideFirebaseAnalyticsEventHondlerProvider;

  // Per-fragment graph for SettingsFragment. Providers are wired once in initialize() and reused
  // for every inject() on this instance.
  private final class SettingsFragmentSubcomponentImpl
      implements
          ActivityFragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent {
    private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

    private Provider<SettingsModelFactory> settingsModelFactoryProvider;

    private SettingsFragmentSubcomponentImpl(
        SettingsFragmentSubcomponentBuilder builder) {
      // Checked only when Java assertions are enabled; otherwise a null builder is not caught at
      // this point.
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsFragmentSubcomponentBuilder builder) {
      // The root component's Application, PreferenceUtils and UserRemoteRepository providers are
      // shared into this subcomponent by reference, not copied.
      this.settingsModelFactoryProvider =
          SettingsModelFactory_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.providesUserRepositoryProvider);
      // The settings fragment receives the same PreferenceUtils provider the view-model factory
      // was built with.
      this.settingsFragmentMembersInjector =
          SettingsFragment_MembersInjector.create(
              settingsModelFactoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      // The fragment's injected fields are only populated once this returns, so the fragment must
      // not read them before inject() is called.
      settingsFragmentMembersInjector.injectMembers(fragment);
    }
  }

  // Collects the seed fragment; any module this subcomponent needs is supplied by default inside
  // build().
  private final class SettingsFragmentSubcomponentBuilder
      extends
          ActivityFragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent
              .Builder {
    private SettingsFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent
        build() {
      // The seed fragment is mandatory; building without it throws IllegalStateException with the
      // fragment's canonical class name followed by "must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(
            SettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsFragment instance) {
      // A null fragment fails here with NullPointerException, so build() only ever sees either a
      // non-null seed or one that was never set.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Per-fragment graph for GenerateLabelFragment, adding three QR-related repositories on top of
  // the root providers.
  private final class GenerateLabelFragmentSubcomponentImpl
      implements
          ActivityFragmentBuilder_BindGenerateLabelFragment
              .GenerateLabelFragmentSubcomponent {
    private MembersInjector<GenerateLabelFragment>
        generateLabelFragmentMembersInjector;

    private Provider<QrCodeViewModelFactory> qrCodeViewModelFactoryProvider;

    private Provider<QrCodeRepository> provideQrCodeRepositoryProvider;

    private Provider<JobIdPoolingRepository> providePoolingRepositoryProvider;

    private Provider<PostQrCodeRepository> providePostQrCodeRepositoryProvider;

    private GenerateLabelFragmentSubcomponentImpl(
        GenerateLabelFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final GenerateLabelFragmentSubcomponentBuilder builder) {
      // All three QR repositories come from the same QrCodeGenerationModule held by the builder
      // and the same NorretecApi provider from the root component, so replacing that module in the
      // builder changes all three together.
      this.provideQrCodeRepositoryProvider =
          QrCodeGenerationModule_ProvideQrCodeRepositoryFactory.create(
              builder.qrCodeGenerationModule,
              DaggerAppComponent.this.provideNorretecApiProvider);
      this.providePoolingRepositoryProvider =
          QrCodeGenerationModule_ProvidePoolingRepositoryFactory.create(
              builder.qrCodeGenerationModule,
              DaggerAppComponent.this.provideNorretecApiProvider);
      this.providePostQrCodeRepositoryProvider =
          QrCodeGenerationModule_ProvidePostQrCodeRepositoryFactory.create(
              builder.qrCodeGenerationModule,
              DaggerAppComponent.this.provideNorretecApiProvider);
      // The three repository providers above must be assigned before this call, because create()
      // receives the current field values; moving this earlier would hand the view-model factory
      // null providers.
      this.qrCodeViewModelFactoryProvider =
          QrCodeViewModelFactory_Factory.create(
              provideQrCodeRepositoryProvider,
              providePoolingRepositoryProvider,
              providePostQrCodeRepositoryProvider);
      // Besides the view-model factory, the fragment also receives the root component's preference
      // and analytics providers directly.
      this.generateLabelFragmentMembersInjector =
          GenerateLabelFragment_MembersInjector.create(
              qrCodeViewModelFactoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider);
    }

    @Override
    public void inject(GenerateLabelFragment fragment) {
      generateLabelFragmentMembersInjector.injectMembers(fragment);
    }
  }

  // Holds the optional QrCodeGenerationModule and the required seed fragment until build().
  private final class GenerateLabelFragmentSubcomponentBuilder
      extends
          ActivityFragmentBuilder_BindGenerateLabelFragment
              .GenerateLabelFragmentSubcomponent.Builder {
    private QrCodeGenerationModule qrCodeGenerationModule;

    private GenerateLabelFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindGenerateLabelFragment
            .GenerateLabelFragmentSubcomponent
        build() {
      // A caller may supply its own module; when none was set, a default one is created here so
      // initialize() can always read builder.qrCodeGenerationModule without a null check.
      if (qrCodeGenerationModule == null) {
        this.qrCodeGenerationModule = new QrCodeGenerationModule();
      }
      // The seed fragment is mandatory. Building without calling seedInstance() throws
      // IllegalStateException naming the fragment class, for example "...GenerateLabelFragment
      // must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(
            GenerateLabelFragment.class.getCanonicalName() + " must be set");
      }
      return new GenerateLabelFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GenerateLabelFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Per-fragment graph for CloudActivityLogFragment; the only repository it adds is the cloud log
  // one.
  private final class CloudActivityLogFragmentSubcomponentImpl
      implements
          ActivityFragmentBuilder_BindCloudActivityLogFragment
              .CloudActivityLogFragmentSubcomponent {
    private MembersInjector<CloudActivityLogFragment>
        cloudActivityLogFragmentMembersInjector;

    private Provider<CloudLogViewModelFactory>
        cloudLogViewModelFactoryProvider;

    private Provider<CloudLogRepository> provideCloudLogRepositoryProvider;

    private CloudActivityLogFragmentSubcomponentImpl(
        CloudActivityLogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final CloudActivityLogFragmentSubcomponentBuilder builder) {
      this.provideCloudLogRepositoryProvider =
          CloudLogModule_ProvideCloudLogRepositoryFactory.create(
              builder.cloudLogModule,
              DaggerAppComponent.this.provideNorretecApiProvider);
      // Must follow the assignment of provideCloudLogRepositoryProvider, or the view-model factory
      // would capture null.
      this.cloudLogViewModelFactoryProvider =
          CloudLogViewModelFactory_Factory.create(
              provideCloudLogRepositoryProvider);
      this.cloudActivityLogFragmentMembersInjector =
          CloudActivityLogFragment_MembersInjector.create(
              cloudLogViewModelFactoryProvider);
    }

    @Override
    public void inject(CloudActivityLogFragment fragment) {
      cloudActivityLogFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class CloudActivityLogFragmentSubcomponentBuilder
      extends
          ActivityFragmentBuilder_BindCloudActivityLogFragment
              .CloudActivityLogFragmentSubcomponent.Builder {
    private CloudLogModule cloudLogModule;

    private CloudActivityLogFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindCloudActivityLogFragment
            .CloudActivityLogFragmentSubcomponent
        build() {
      // Falls back to a default CloudLogModule when none was supplied, since initialize() reads
      // builder.cloudLogModule directly.
      if (cloudLogModule == null) {
        this.cloudLogModule = new CloudLogModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            CloudActivityLogFragment.class.getCanonicalName() + " must be set");
      }
      return new CloudActivityLogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CloudActivityLogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Per-fragment graph for QuickJumpFragment, backed by the node, mark-delete and delete DAOs from
  // the root component.
  private final class QuickJumpFragmentSubcomponentImpl
      implements
          ActivityFragmentBuilder_BindQuickJumpFragment
              .QuickJumpFragmentSubcomponent {
    private MembersInjector<QuickJumpFragment> quickJumpFragmentMembersInjector;

    private Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

    private QuickJumpFragmentSubcomponentImpl(
        QuickJumpFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final QuickJumpFragmentSubcomponentBuilder builder) {
      // This provider chain is built per subcomponent from its own NodeModule;
      // DashboardFragmentSubcomponentImpl builds a separate one, so nothing in this class shares
      // the provider object between the two fragments.
      this.provideLocalRepositoryProvider =
          NodeModule_ProvideLocalRepositoryFactory.create(
              builder.nodeModule,
              DaggerAppComponent.this.provideNodeDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider,
              DaggerAppComponent.this.provideDeleteDaoProvider);
      // Must follow the assignment of provideLocalRepositoryProvider, or the view-model factory
      // would capture null.
      this.nodeViewModelFactoryProvider =
          NodeViewModelFactory_Factory.create(
              provideLocalRepositoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider);
      this.quickJumpFragmentMembersInjector =
          QuickJumpFragment_MembersInjector.create(nodeViewModelFactoryProvider);
    }

    @Override
    public void inject(QuickJumpFragment fragment) {
      quickJumpFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class QuickJumpFragmentSubcomponentBuilder
      extends
          ActivityFragmentBuilder_BindQuickJumpFragment.QuickJumpFragmentSubcomponent
              .Builder {
    private NodeModule nodeModule;

    private QuickJumpFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindQuickJumpFragment
            .QuickJumpFragmentSubcomponent
        build() {
      // Falls back to a default NodeModule so the repository factory in initialize() always
      // receives a module.
      if (nodeModule == null) {
        this.nodeModule = new NodeModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            QuickJumpFragment.class.getCanonicalName() + " must be set");
      }
      return new QuickJumpFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuickJumpFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Per-fragment graph for DashboardFragment, combining the node repository with a tag repository.
  private final class DashboardFragmentSubcomponentImpl
      implements
          ActivityFragmentBuilder_BindDashboardFragment
              .DashboardFragmentSubcomponent {
    private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;

    private Provider<DashBoardViewModelFactory> dashBoardViewModelFactoryProvider;

    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

    private Provider<TagRepository> tagRepositoryProvider;

    private DashboardFragmentSubcomponentImpl(
        DashboardFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DashboardFragmentSubcomponentBuilder builder) {
      this.provideLocalRepositoryProvider =
          NodeModule_ProvideLocalRepositoryFactory.create(
              builder.nodeModule,
              DaggerAppComponent.this.provideNodeDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider,
              DaggerAppComponent.this.provideDeleteDaoProvider);
      // TagRepository is created through its own factory with no module, and it reads the same
      // MarkDeleteDao provider the node repository above uses.
      this.tagRepositoryProvider =
          TagRepository_Factory.create(
              DaggerAppComponent.this.provideTagDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider);
      // Runs after both repository providers are assigned, for the same reason as in the other
      // subcomponents: the factory keeps the provider references passed here, not the fields.
      this.dashBoardViewModelFactoryProvider =
          DashBoardViewModelFactory_Factory.create(
              provideLocalRepositoryProvider,
              tagRepositoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider);
      this.dashboardFragmentMembersInjector =
          DashboardFragment_MembersInjector.create(
              dashBoardViewModelFactoryProvider);
    }

    @Override
    public void inject(DashboardFragment fragment) {
      dashboardFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class DashboardFragmentSubcomponentBuilder
      extends
          ActivityFragmentBuilder_BindDashboardFragment
              .DashboardFragmentSubcomponent.Builder {
    private NodeModule nodeModule;

    private DashboardFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindDashboardFragment
            .DashboardFragmentSubcomponent
        build() {
      // Same default as in the QuickJump builder, but this NodeModule belongs to the dashboard
      // subcomponent only.
      if (nodeModule == null) {
        this.nodeModule = new NodeModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            DashboardFragment.class.getCanonicalName() + " must be set");
      }
      return new DashboardFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DashboardFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Per-fragment graph for SearchFragment, backed by the root SearchDao provider.
  private final class SearchFragmentSubcomponentImpl
      implements
          ActivityFragmentBuilder_BindSearchFragment.SearchFragmentSubcomponent {
    private MembersInjector<SearchFragment> searchFragmentMembersInjector;

    private Provider<SearchViewModelFactory> searchViewModelFactoryProvider;

    private Provider<SearchLocalRepository> provideProductRepositoryProvider;

    private SearchFragmentSubcomponentImpl(
        SearchFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchFragmentSubcomponentBuilder builder) {
      // The search repository factory takes no module instance, which is why
      // SearchFragmentSubcomponentBuilder carries only the seed fragment.
      this.provideProductRepositoryProvider =
          SearchModule_ProvideProductRepositoryFactory.create(
              DaggerAppComponent.this.provideSearchDaoProvider);
      // Must follow the assignment of provideProductRepositoryProvider, or the view-model factory
      // would capture null.
      this.searchViewModelFactoryProvider =
          SearchViewModelFactory_Factory.create(
              provideProductRepositoryProvider);
      // Like GenerateLabelFragment, this fragment is injected with the shared preference and
      // analytics providers in addition to its own view-model factory.
      this.searchFragmentMembersInjector =
          SearchFragment_MembersInjector.create(
              searchViewModelFactoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider);
    }

    @Override
    public void inject(SearchFragment fragment) {
      searchFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class SearchFragmentSubcomponentBuilder
      extends
          ActivityFragmentBuilder_BindSearchFragment.SearchFragmentSubcomponent
              .Builder {
    private SearchFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindSearchFragment.SearchFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class DefaultIconFragmentSubcomponentImpl
      implements
          ActivityFragmentBuilder_BindDefaultIconFragment
              .DefaultIconFragmentSubcomponent {
    private MembersInjector<DefaultIconFragment>
        defaultIconFragmentMembersInjector;

    private Provider<DefaultIconViewModelFactory>
        defaultIconViewModelFactoryProvider;

    private DefaultIconFragmentSubcomponentImpl(
        DefaultIconFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final DefaultIconFragmentSubcomponentBuilder builder) {
      // Depends only on the Application provider, so this subcomponent needs no module and its
      // builder holds only the seed.
      this.defaultIconViewModelFactoryProvider =
          DefaultIconViewModelFactory_Factory.create(
              DaggerAppComponent.this.applicationProvider);
      this.defaultIconFragmentMembersInjector =
          DefaultIconFragment_MembersInjector.create(
              defaultIconViewModelFactoryProvider);
    }

    @Override
    public void inject(DefaultIconFragment fragment) {
      defaultIconFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class DefaultIconFragmentSubcomponentBuilder
      extends
          ActivityFragmentBuilder_BindDefaultIconFragment
              .DefaultIconFragmentSubcomponent.Builder {
    private DefaultIconFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindDefaultIconFragment
            .DefaultIconFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            DefaultIconFragment.class.getCanonicalName() + " must be set");
      }
      return new DefaultIconFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DefaultIconFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ProductInfoFragmentSubcomponentImpl
      implements
          ActivityFragmentBuilder_BindProductInfoFragment
              .ProductInfoFragmentSubcomponent {
    private MembersInjector<ProductInfoFragment>
        productInfoFragmentMembersInjector;

    private Provider<ProductDetailViewModelFactory>
        productDetailViewModelFactoryProvider;

    private ProductInfoFragmentSubcomponentImpl(
        ProductInfoFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final ProductInfoFragmentSubcomponentBuilder builder) {
      // Depends only on the Application provider, so this subcomponent needs no module and its
      // builder holds only the seed.
      this.productDetailViewModelFactoryProvider =
          ProductDetailViewModelFactory_Factory.create(
              DaggerAppComponent.this.applicationProvider);
      this.productInfoFragmentMembersInjector =
          ProductInfoFragment_MembersInjector.create(
              productDetailViewModelFactoryProvider);
    }

    @Override
    public void inject(ProductInfoFragment fragment) {
      productInfoFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class ProductInfoFragmentSubcomponentBuilder
      extends
          ActivityFragmentBuilder_BindProductInfoFragment
              .ProductInfoFragmentSubcomponent.Builder {
    private ProductInfoFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindProductInfoFragment
            .ProductInfoFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ProductInfoFragment.class.getCanonicalName() + " must be set");
      }
      return new ProductInfoFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProductInfoFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
