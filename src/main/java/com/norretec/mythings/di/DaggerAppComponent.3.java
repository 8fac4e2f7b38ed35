package com.norretec.mythings.di;

import android.app.Application;
import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.db.local.dao.ItemInfoDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.db.local.dao.SearchDao;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.db.local.dao.TagNodeDao;
import com.norretec.mythings.features.account.fragment.AccountsFragment;
import com.norretec.mythings.features.account.fragment.AccountsFragment_MembersInjector;
import com.norretec.mythings.features.account.viewmodel.factory.AccountFactory;
import com.norretec.mythings.features.account.viewmodel.factory.AccountFactory_Factory;
import com.norretec.mythings.features.additem.fragments.CameraFragment;
import com.norretec.mythings.features.additem.fragments.CameraFragment_MembersInjector;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory_Factory;
import com.norretec.mythings.features.dashboard.fragment.ItemsInfoFragment;
import com.norretec.mythings.features.dashboard.fragment.ItemsInfoFragment_MembersInjector;
import com.norretec.mythings.features.dashboard.viewmodel.factory.ItemInfoViewModelFactory;
import com.norretec.mythings.features.dashboard.viewmodel.factory.ItemInfoViewModelFactory_Factory;
import com.norretec.mythings.features.export.fragment.ExportFragment;
import com.norretec.mythings.features.export.fragment.ExportFragment_MembersInjector;
import com.norretec.mythings.features.export.fragment.ExportOutputFragment;
import com.norretec.mythings.features.passcode.fragment.PasscodeFragment;
import com.norretec.mythings.features.passcode.fragment.PasscodeFragment_MembersInjector;
import com.norretec.mythings.features.qrcodegeneration.fragment.NorretecQrLabelsFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.NorretecQrLabelsFragment_MembersInjector;
import com.norretec.mythings.features.settingsanddiagnostic.SettingsAndDiagnosticFragment;
import com.norretec.mythings.features.settingsanddiagnostic.SettingsAndDiagnosticFragment_MembersInjector;
import com.norretec.mythings.features.tags.fragment.TagDetailFragment;
import com.norretec.mythings.features.tags.fragment.TagDetailFragment_MembersInjector;
import com.norretec.mythings.features.tags.viewmodel.factory.TagDetailViewModelFactory;
import com.norretec.mythings.features.tags.viewmodel.factory.TagDetailViewModelFactory_Factory;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.ItemInfoRepository;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.NodeLocalRepository_Factory;
import com.norretec.mythings.respository.local.SearchLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.respository.local.TagRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.EvernoteRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are shared by every fragment subcomponent below. Each initialize reads their
   * current values into its factories, so they must be set before any subcomponent is built.
   */
  private Provider<FirebaseAnalyticsEventHandler> provideFirebaseAnalyticsEventHondlerProvider;

  private Provider<UserLocalRepository> providesUserLocalRepositoryProvider;

  private Provider<NodeDao> provideNodeDaoProvider;

  private Provider<TagNodeDao> provideTagNodeDaoProvider;

  private Provider<TagDao> provideTagDaoProvider;

  private Provider<ItemInfoDao> provideItemInfoDaoProvider;

  private Provider<SearchDao> provideSearchDaoProvider;

  private Provider<PreferenceUtils> providePreferenceUtilsProvider;

  private Provider<MarkDeleteDao> provideMarkDeleteDaoProvider;

  private Provider<DeleteDao> provideDeleteDaoProvider;

  private Provider<Application> applicationProvider;

  private Provider<NetworkErrorHandler> provideNetworkErrorHandlerProvider;

  private Provider<ClearDataRepository> provideClearDataRepositoryProvider;

  private Provider<NorretecApi> provideNorretecApiProvider;

  private final class AccountsFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.Builder {
    private AccountModule accountModule;

    private NodeModule nodeModule;

    private AccountsFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent build() {
      // Modules left unset fall back to a fresh default instance, so callers only need to supply a
      // module to replace it.
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (nodeModule == null) {
        this.nodeModule = new NodeModule();
      }
      // The fragment is the one required input. Building without seedInstance fails here with
      // IllegalStateException naming the fragment class, before any provider is created.
      if (seedInstance == null) {
        throw new IllegalStateException(
            AccountsFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountsFragment seedInstance) {
      // Null is rejected at once by checkNotNull, so build() only reaches its own null check when
      // seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class TagDetailFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindTagDetailFragment.TagDetailFragmentSubcomponent.Builder {
    private TagModule tagModule;

    private TagNodeModule tagNodeModule;

    private TagDetailFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindTagDetailFragment.TagDetailFragmentSubcomponent build() {
      if (tagModule == null) {
        this.tagModule = new TagModule();
      }
      if (tagNodeModule == null) {
        this.tagNodeModule = new TagNodeModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            TagDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new TagDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TagDetailFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class ItemsInfoFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindItemsInfoFragment.ItemsInfoFragmentSubcomponent.Builder {
    private ItemInfoModule itemInfoModule;

    private TagNodeModule tagNodeModule;

    private ItemsInfoFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindItemsInfoFragment.ItemsInfoFragmentSubcomponent build() {
      if (itemInfoModule == null) {
        this.itemInfoModule = new ItemInfoModule();
      }
      if (tagNodeModule == null) {
        this.tagNodeModule = new TagNodeModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            ItemsInfoFragment.class.getCanonicalName() + " must be set");
      }
      return new ItemsInfoFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ItemsInfoFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class CameraFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindCameraFragment.CameraFragmentSubcomponent.Builder {
    /**
     * This fragment needs no module: everything it gets comes from app-wide providers, so the
     * builder only holds the fragment.
     */
    private CameraFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindCameraFragment.CameraFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CameraFragment.class.getCanonicalName() + " must be set");
      }
      return new CameraFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CameraFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class ExportFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent.Builder {
    /**
     * Only NodeModule is needed here. The view-model factory takes the node repository plus the
     * shared preference provider.
     */
    private NodeModule nodeModule;

    private ExportFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent build() {
      if (nodeModule == null) {
        this.nodeModule = new NodeModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            ExportFragment.class.getCanonicalName() + " must be set");
      }
      return new ExportFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExportFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class ExportOutputFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent.Builder {
    private ExportModule exportModule;

    private ExportOutputFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent build() {
      if (exportModule == null) {
        this.exportModule = new ExportModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            ExportOutputFragment.class.getCanonicalName() + " must be set");
      }
      return new ExportOutputFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExportOutputFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class PasscodeFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindPasscodeFragment.PasscodeFragmentSubcomponent.Builder {
    private PasscodeFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindPasscodeFragment.PasscodeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            PasscodeFragment.class.getCanonicalName() + " must be set");
      }
      return new PasscodeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PasscodeFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class NorretecQrLabelsFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindNorretecQrLabelsFragment.NorretecQrLabelsFragmentSubcomponent.Builder {
    private NorretecQrLabelsFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindNorretecQrLabelsFragment.NorretecQrLabelsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            NorretecQrLabelsFragment.class.getCanonicalName() + " must be set");
      }
      return new NorretecQrLabelsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NorretecQrLabelsFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class SettingsAndDiagnosticFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindSettingsDianosticFragment.SettingsAndDiagnosticFragmentSubcomponent.Builder {
    private SettingsAndDiagnosticFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindSettingsDianosticFragment.SettingsAndDiagnosticFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SettingsAndDiagnosticFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsAndDiagnosticFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsAndDiagnosticFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class AccountsFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent {
    private Provider<EvernoteRepository> providesEvernoteRepositoryProvider;

    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

    private Provider<AccountFactory> accountFactoryProvider;

    private MembersInjector<AccountsFragment> accountsFragmentMembersInjector;

    private AccountsFragmentSubcomponentImpl(AccountsFragmentSubcomponentBuilder builder) {
      // This check runs only when Java assertions are enabled. build() is the only caller shown,
      // and it always passes itself.
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountsFragmentSubcomponentBuilder builder) {
      // The Evernote repository is built from this subcomponent's AccountModule, but its NorretecApi
      // provider is the app-wide one.
      this.providesEvernoteRepositoryProvider =
          AccountModule_ProvidesEvernoteRepositoryFactory.create(
              builder.accountModule, DaggerAppComponent.this.provideNorretecApiProvider);
      // The DAO arguments are positional: node, mark-delete, then delete. Swapping two of them
      // would still compile only if their types matched, so keep this order.
      this.provideLocalRepositoryProvider =
          NodeModule_ProvideLocalRepositoryFactory.create(
              builder.nodeModule,
              DaggerAppComponent.this.provideNodeDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider,
              DaggerAppComponent.this.provideDeleteDaoProvider);
      // This factory reads the two providers assigned just above, so they must be set first.
      // Moving this statement above them would pass null in their place.
      this.accountFactoryProvider =
          AccountFactory_Factory.create(
              providesEvernoteRepositoryProvider,
              provideLocalRepositoryProvider,
              DaggerAppComponent.this.provideNetworkErrorHandlerProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider);
      // Each fragment subcomponent reaches the app-wide providers through DaggerAppComponent.this,
      // so the fragment gets the same provider objects as every other subcomponent. Only the
      // Evernote, node-repository and account-factory providers are built per subcomponent.
      this.accountsFragmentMembersInjector =
          AccountsFragment_MembersInjector.create(
              DaggerAppComponent.this.providesUserLocalRepositoryProvider,
              DaggerAppComponent.this.providesUserRepositoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              accountFactoryProvider,
              DaggerAppComponent.this.provideClearDataRepositoryProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
              DaggerAppComponent.this.provideNorretecApiProvider);
    }

    @Override
    public void inject(AccountsFragment fragment) {
      // The members are injected from providers created once per subcomponent in initialize().
      // Calling inject again on the same subcomponent reuses those providers.
      accountsFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class TagDetailFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindTagDetailFragment.TagDetailFragmentSubcomponent {
    private Provider<TagRepository> provideLocalRepositoryProvider;

    /**
     * The suffix 2 keeps this field apart from provideLocalRepositoryProvider, since TagModule and
     * TagNodeModule both supply a local repository and the two would otherwise share a name.
     */
    private Provider<TagNodeRepository> provideLocalRepositoryProvider2;

    private Provider<NodeLocalRepository> nodeLocalRepositoryProvider;

    private Provider<TagDetailViewModelFactory> tagDetailViewModelFactoryProvider;

    private MembersInjector<TagDetailFragment> tagDetailFragmentMembersInjector;

    private TagDetailFragmentSubcomponentImpl(TagDetailFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TagDetailFragmentSubcomponentBuilder builder) {
      // The tag repository needs both the tag DAO and the mark-delete DAO. The mark-delete DAO is
      // the same app-wide provider the node repository below uses.
      this.provideLocalRepositoryProvider =
          TagModule_ProvideLocalRepositoryFactory.create(
              builder.tagModule,
              DaggerAppComponent.this.provideTagDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider);
      this.provideLocalRepositoryProvider2 =
          TagNodeModule_ProvideLocalRepositoryFactory.create(
              builder.tagNodeModule, DaggerAppComponent.this.provideTagNodeDaoProvider);
      // This node repository comes from NodeLocalRepository_Factory, not NodeModule, so this
      // builder keeps no NodeModule. It still gets the same three DAO providers, in the same node,
      // mark-delete, delete order.
      this.nodeLocalRepositoryProvider =
          NodeLocalRepository_Factory.create(
              DaggerAppComponent.this.provideNodeDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider,
              DaggerAppComponent.this.provideDeleteDaoProvider);
      // The arguments are positional: the tag repository, then the tag-node repository, then the
      // node repository. All three are built above and must be assigned before this line.
      this.tagDetailViewModelFactoryProvider =
          TagDetailViewModelFactory_Factory.create(
              provideLocalRepositoryProvider,
              provideLocalRepositoryProvider2,
              nodeLocalRepositoryProvider);
      this.tagDetailFragmentMembersInjector =
          TagDetailFragment_MembersInjector.create(tagDetailViewModelFactoryProvider);
    }

    @Override
    public void inject(TagDetailFragment fragment) {
      tagDetailFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class ItemsInfoFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindItemsInfoFragment.ItemsInfoFragmentSubcomponent {
    private Provider<ItemInfoRepository> provideItemInfoRepositoryProvider;

    private Provider<TagNodeRepository> provideLocalRepositoryProvider;

    private Provider<SearchLocalRepository> provideProductRepositoryProvider;

    private Provider<ItemInfoViewModelFactory> itemInfoViewModelFactoryProvider;

    private MembersInjector<ItemsInfoFragment> itemsInfoFragmentMembersInjector;

    private ItemsInfoFragmentSubcomponentImpl(ItemsInfoFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ItemsInfoFragmentSubcomponentBuilder builder) {
      // The item-info repository is built from this subcomponent's ItemInfoModule, which build()
      // always fills in before this runs.
      this.provideItemInfoRepositoryProvider =
          ItemInfoModule_ProvideItemInfoRepositoryFactory.create(
              builder.itemInfoModule, DaggerAppComponent.this.provideItemInfoDaoProvider);
      // The tag-node repository is built the same way as in the TagDetail subcomponent, but each
      // subcomponent creates its own provider from its own TagNodeModule.
      this.provideLocalRepositoryProvider =
          TagNodeModule_ProvideLocalRepositoryFactory.create(
              builder.tagNodeModule, DaggerAppComponent.this.provideTagNodeDaoProvider);
      // No SearchModule instance is passed here, so the ItemsInfo builder holds no SearchModule
      // field and only the search DAO provider is needed.
      this.provideProductRepositoryProvider =
          SearchModule_ProvideProductRepositoryFactory.create(
              DaggerAppComponent.this.provideSearchDaoProvider);
      // Application is the app-wide instance, while the three repository providers are built for
      // this subcomponent just above. All four must be assigned before this call.
      this.itemInfoViewModelFactoryProvider =
          ItemInfoViewModelFactory_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              provideItemInfoRepositoryProvider,
              provideLocalRepositoryProvider,
              provideProductRepositoryProvider);
      this.itemsInfoFragmentMembersInjector =
          ItemsInfoFragment_MembersInjector.create(itemInfoViewModelFactoryProvider);
    }

    @Override
    public void inject(ItemsInfoFragment fragment) {
      itemsInfoFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class CameraFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindCameraFragment.CameraFragmentSubcomponent {
    private MembersInjector<CameraFragment> cameraFragmentMembersInjector;

    private CameraFragmentSubcomponentImpl(CameraFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CameraFragmentSubcomponentBuilder builder) {
      // The camera fragment only receives preference access, so this subcomponent creates no
      // providers of its own.
      this.cameraFragmentMembersInjector =
          CameraFragment_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider);
    }

    @Override
    public void inject(CameraFragment fragment) {
      cameraFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class ExportFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent {
    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

    private Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

    private MembersInjector<ExportFragment> exportFragmentMembersInjector;

    private ExportFragmentSubcomponentImpl(ExportFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExportFragmentSubcomponentBuilder builder) {
      this.provideLocalRepositoryProvider =
          NodeModule_ProvideLocalRepositoryFactory.create(
              builder.nodeModule,
              DaggerAppComponent.this.provideNodeDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider,
              DaggerAppComponent.this.provideDeleteDaoProvider);
      // The node repository provider comes from this subcomponent's own NodeModule, so it must be
      // assigned above. The preference provider is shared app-wide.
      this.nodeViewModelFactoryProvider =
          NodeViewModelFactory_Factory.create(
              provideLocalRepositoryProvider, DaggerAppComponent.this.providePreferenceUtilsProvider);
      this.exportFragmentMembersInjector =
          ExportFragment_MembersInjector.create(nodeViewModelFactoryProvider);
    }

    @Override
    public void inject(ExportFragment fragment) {
      exportFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class PasscodeFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindPasscodeFragment.PasscodeFragmentSubcomponent {
    private MembersInjector<PasscodeFragment> passcodeFragmentMembersInjector;

    private PasscodeFragmentSubcomponentImpl(PasscodeFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PasscodeFragmentSubcomponentBuilder builder) {
      this.passcodeFragmentMembersInjector =
          PasscodeFragment_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider);
    }

    @Override
    public void inject(PasscodeFragment fragment) {
      passcodeFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class NorretecQrLabelsFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindNorretecQrLabelsFragment.NorretecQrLabelsFragmentSubcomponent {
    private MembersInjector<NorretecQrLabelsFragment> norretecQrLabelsFragmentMembersInjector;

    private NorretecQrLabelsFragmentSubcomponentImpl(
        NorretecQrLabelsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NorretecQrLabelsFragmentSubcomponentBuilder builder) {
      // The QR labels fragment receives the shared preference provider and the shared analytics
      // provider, in that order.
      this.norretecQrLabelsFragmentMembersInjector =
          NorretecQrLabelsFragment_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider);
    }

    @Override
    public void inject(NorretecQrLabelsFragment fragment) {
      norretecQrLabelsFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class SettingsAndDiagnosticFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindSettingsDianosticFragment.SettingsAndDiagnosticFragmentSubcomponent {
    private MembersInjector<SettingsAndDiagnosticFragment> settingsAndDiagnosticFragmentMembersInjector;

    private SettingsAndDiagnosticFragmentSubcomponentImpl(
        SettingsAndDiagnosticFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsAndDiagnosticFragmentSubcomponentBuilder builder) {
      // Settings and diagnostics only receive the shared preference provider, so nothing here
      // depends on a module.
      this.settingsAndDiagnosticFragmentMembersInjector =
          SettingsAndDiagnosticFragment_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider);
    }

    @Override
    public void inject(SettingsAndDiagnosticFragment fragment) {
      settingsAndDiagnosticFragmentMembersInjector.injectMembers(fragment);
    }
  }
}
