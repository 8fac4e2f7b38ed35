package com.norretec.mythings.di;

import android.app.Activity;
import android.support.v4.app.Fragment;
import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.db.local.dao.SearchDao;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.db.local.dao.TagNodeDao;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory_Factory;
import com.norretec.mythings.features.addtag.activity.AddTagActivity;
import com.norretec.mythings.features.addtag.activity.AddTagActivity_MembersInjector;
import com.norretec.mythings.features.addtag.viewmodel.factory.TagViewModelFactory;
import com.norretec.mythings.features.addtag.viewmodel.factory.TagViewModelFactory_Factory;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.move.activity.MoveActivity;
import com.norretec.mythings.features.move.activity.MoveActivity_MembersInjector;
import com.norretec.mythings.features.search.viewmodel.factory.SearchViewModelFactory;
import com.norretec.mythings.features.signin.activity.SignInActivity;
import com.norretec.mythings.features.signin.activity.SignInActivity_MembersInjector;
import com.norretec.mythings.features.signin.viewmodel.factory.LoginViewModelFactory;
import com.norretec.mythings.features.signin.viewmodel.factory.LoginViewModelFactory_Factory;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.SearchLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.respository.local.TagRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.ClientCredentialsRepository;
import com.norretec.mythings.respository.remote.LoginRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component: holds the app-wide providers and builds one subcomponent per activity type, and
 * each subcomponent reads the providers it needs from these fields.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<PreferenceUtils> providePreferenceUtilsProvider;

  private Provider<SearchDao> provideSearchDaoProvider;

  private Provider<UserLocalRepository> providesUserLocalRepositoryProvider;

  private Provider<ClearDataRepository> provideClearDataRepositoryProvider;

  private Provider<FirebaseAnalyticsEventHandler> provideFirebaseAnalyticsEventHondlerProvider;

  private Provider<TagDao> provideTagDaoProvider;

  private Provider<TagNodeDao> provideTagNodeDaoProvider;

  private Provider<NorretecApi> provideNorretecApiProvider;

  private Provider<NetworkErrorHandler> provideNetworkErrorHandlerProvider;

  private Provider<UserRemoteRepository> providesUserRepositoryProvider;

  private Provider<MarkDeleteDao> provideMarkDeleteDaoProvider;

  private Provider<NodeDao> provideNodeDaoProvider;

  private Provider<DeleteDao> provideDeleteDaoProvider;

  /**
   * Injector for activities, backed by the activity-class map declared next.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  /**
   * Keys are activity classes, and each value is a provider for that activity's injector factory.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
          mapOfClassOfAndProviderOfFactoryOfProvider;

  /**
   * One numbered factory provider per activity binding; the number carries no meaning beyond
   * telling the fields apart.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider2;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider3;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider4;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider5;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider6;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider7;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider8;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider9;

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

  /**
   * Subcomponent for HomeActivity; unlike the other activity subcomponents here, it also carries
   * its own injector for fragments.
   */
  private final class HomeActivitySubcomponentImpl
            implements ActivityFragmentBuilder_BindHomeActivity.HomeActivitySubcomponent {
    private MembersInjector<HomeActivity> homeActivityMembersInjector;

    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

    private Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

    private Provider<SearchLocalRepository> provideProductRepositoryProvider;

    private Provider<SearchViewModelFactory> searchViewModelFactoryProvider;

    /**
     * The key type is the support-library Fragment, so only subclasses of
     * android.support.v4.app.Fragment can be looked up in this map.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
            mapOfClassOfAndProviderOfFactoryOfProvider;

    /**
     * Fragment-level injector for HomeActivity, backed by the fragment map declared above.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    /**
     * Thirty-two fragment factory providers follow, one per fragment binding, numbered only to
     * keep the names apart.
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

    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {
      // Java assertions run only when enabled at runtime; with them off, this check does nothing.
      assert builder != null;
      initialize(builder);
    }
  }

  /**
   * Collects NodeModule and the MoveActivity before a MoveActivitySubcomponentImpl is built.
   */
  private final class MoveActivitySubcomponentBuilder
            extends ActivityFragmentBuilder_BindMoveActivity.MoveActivitySubcomponent.Builder {
    private NodeModule nodeModule;

    private MoveActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindMoveActivity.MoveActivitySubcomponent build() {
      // A module left unset falls back to a default instance, so callers only need to supply the
      // activity.
      if (nodeModule == null) {
        this.nodeModule = new NodeModule();
      }
      // The activity is the one required input; building without it fails with
      // IllegalStateException instead of yielding a subcomponent with no seed.
      if (seedInstance == null) {
        throw new IllegalStateException(MoveActivity.class.getCanonicalName() + " must be set");
      }
      return new MoveActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoveActivity arg0) {
      // A null activity is refused right here with a NullPointerException, so a seed that is set
      // is never null.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Holds the providers for one MoveActivity; each built instance gets its own provider objects.
   */
  private final class MoveActivitySubcomponentImpl
            implements ActivityFragmentBuilder_BindMoveActivity.MoveActivitySubcomponent {
    private MembersInjector<MoveActivity> moveActivityMembersInjector;

    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

    private Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

    private MoveActivitySubcomponentImpl(MoveActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * The order of assignments is fixed by data flow: repository, then view-model factory, then
     * members injector.
     */
    private void initialize(final MoveActivitySubcomponentBuilder builder) {

      // These reads of DaggerAppComponent.this fields take whatever the outer fields hold at the
      // moment initialize runs, so the outer providers must already be assigned before any
      // subcomponent is built; an unassigned one would be captured as null.
      this.provideLocalRepositoryProvider =
              NodeModule_ProvideLocalRepositoryFactory.create(
                      builder.nodeModule,
                      DaggerAppComponent.this.provideNodeDaoProvider,
                      DaggerAppComponent.this.provideMarkDeleteDaoProvider,
                      DaggerAppComponent.this.provideDeleteDaoProvider);

      // Must come after provideLocalRepositoryProvider is assigned, because the field's current
      // value is passed in; reordering these statements would hand a null provider to the factory.
      this.nodeViewModelFactoryProvider =
              NodeViewModelFactory_Factory.create(
                      provideLocalRepositoryProvider, DaggerAppComponent.this.providePreferenceUtilsProvider);

      // Assigned last because it consumes nodeViewModelFactoryProvider; inject() depends on this
      // field being set by the constructor.
      this.moveActivityMembersInjector =
              MoveActivity_MembersInjector.create(nodeViewModelFactoryProvider,DaggerAppComponent.this.provideSearchDaoProvider);
    }

    /**
     * Works only on an instance built through the constructor, which always assigns
     * moveActivityMembersInjector.
     */
    @Override
    public void inject(MoveActivity arg0) {
      moveActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Collects LoginModule and the SignInActivity before a SignInActivitySubcomponentImpl is built.
   */
  private final class SignInActivitySubcomponentBuilder extends ActivityFragmentBuilder_BindSignInActivity.SignInActivitySubcomponent.Builder
  {
    private LoginModule loginModule;

    private SignInActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindSignInActivity.SignInActivitySubcomponent build() {
      // Only LoginModule is defaulted; every other dependency of this subcomponent comes from the
      // outer component.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SignInActivity.class.getCanonicalName() + " must be set");
      }
      return new SignInActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignInActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Holds the sign-in providers, which are built from LoginModule and from the outer component's
   * fields.
   */
  private final class SignInActivitySubcomponentImpl
            implements ActivityFragmentBuilder_BindSignInActivity.SignInActivitySubcomponent {
    private MembersInjector<SignInActivity> signInActivityMembersInjector;

    private Provider<LoginRepository> provideLoginRepositoryProvider;

    private Provider<ClientCredentialsRepository> providesClientCredentialsRepositoryProvider;

    private Provider<LoginViewModelFactory> loginViewModelFactoryProvider;

    private SignInActivitySubcomponentImpl(SignInActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * Each provider below is used by the ones after it, so the statements cannot be reordered
     * freely.
     */
    private void initialize(final SignInActivitySubcomponentBuilder builder) {

      // Both remote repositories share the same LoginModule instance and the same outer NorretecApi
      // provider.
      this.provideLoginRepositoryProvider =
              LoginModule_ProvideLoginRepositoryFactory.create(
                      builder.loginModule, DaggerAppComponent.this.provideNorretecApiProvider);

      this.providesClientCredentialsRepositoryProvider =
              LoginModule_ProvidesClientCredentialsRepositoryFactory.create(
                      builder.loginModule, DaggerAppComponent.this.provideNorretecApiProvider);

      // The two repository providers assigned above must exist before this line; the other four
      // inputs come from the outer component and must be assigned there first.
      this.loginViewModelFactoryProvider =
              LoginViewModelFactory_Factory.create(
                      provideLoginRepositoryProvider,
                      DaggerAppComponent.this.providePreferenceUtilsProvider,
                      DaggerAppComponent.this.provideNetworkErrorHandlerProvider,
                      DaggerAppComponent.this.providesUserRepositoryProvider,
                      DaggerAppComponent.this.providesUserLocalRepositoryProvider,
                      providesClientCredentialsRepositoryProvider);

      // Assigned last because it consumes loginViewModelFactoryProvider along with four outer
      // providers; the argument order must match what SignInActivity_MembersInjector.create
      // expects.
      this.signInActivityMembersInjector =
              SignInActivity_MembersInjector.create(
                      DaggerAppComponent.this.providePreferenceUtilsProvider,
                      DaggerAppComponent.this.providesUserLocalRepositoryProvider,
                      DaggerAppComponent.this.provideClearDataRepositoryProvider,
                      DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
                      loginViewModelFactoryProvider);
    }

    @Override
    public void inject(SignInActivity arg0) {
      signInActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Collects the three modules and the AddTagActivity before an AddTagActivitySubcomponentImpl is
   * built.
   */
  private final class AddTagActivitySubcomponentBuilder
            extends ActivityFragmentBuilder_BindAddTagActivity.AddTagActivitySubcomponent.Builder {
    private TagModule tagModule;

    private TagNodeModule tagNodeModule;

    private NodeModule nodeModule;

    private AddTagActivity seedInstance;

    /**
     * All three modules are defaulted independently, so a caller may supply any subset of them
     * before build().
     */
    @Override
    public ActivityFragmentBuilder_BindAddTagActivity.AddTagActivitySubcomponent build() {
      if (tagModule == null) {
        this.tagModule = new TagModule();
      }
      if (tagNodeModule == null) {
        this.tagNodeModule = new TagNodeModule();
      }
      if (nodeModule == null) {
        this.nodeModule = new NodeModule();
      }
      // Checked after the modules are defaulted, so a missing activity still fails even when every
      // module was supplied.
      if (seedInstance == null) {
        throw new IllegalStateException(AddTagActivity.class.getCanonicalName() + " must be set");
      }
      return new AddTagActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddTagActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Holds the providers for one AddTagActivity.
   */
  private final class AddTagActivitySubcomponentImpl
            implements ActivityFragmentBuilder_BindAddTagActivity.AddTagActivitySubcomponent {
    private MembersInjector<AddTagActivity> addTagActivityMembersInjector;

    /**
     * The numbered suffixes only tell apart same-named bindings from TagModule, TagNodeModule and
     * NodeModule; the three fields hold different types.
     */
    private Provider<TagRepository> provideLocalRepositoryProvider;

    private Provider<TagNodeRepository> provideLocalRepositoryProvider2;

    private Provider<NodeLocalRepository> provideLocalRepositoryProvider3;

    private Provider<TagViewModelFactory> tagViewModelFactoryProvider;

    private AddTagActivitySubcomponentImpl(AddTagActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * The three repository providers must all be assigned before the tag view-model factory that
     * takes them.
     */
    private void initialize(final AddTagActivitySubcomponentBuilder builder) {

      this.provideLocalRepositoryProvider =
              TagModule_ProvideLocalRepositoryFactory.create(
                      builder.tagModule,
                      DaggerAppComponent.this.provideTagDaoProvider,
                      DaggerAppComponent.this.provideMarkDeleteDaoProvider);

      this.provideLocalRepositoryProvider2 =
              TagNodeModule_ProvideLocalRepositoryFactory.create(
                      builder.tagNodeModule, DaggerAppComponent.this.provideTagNodeDaoProvider);

      // This AddTag subcomponent builds its own NodeLocalRepository provider from its own
      // NodeModule, separate from the one any Move subcomponent builds, though both draw on the
      // same three outer DAO providers.
      this.provideLocalRepositoryProvider3 =
              NodeModule_ProvideLocalRepositoryFactory.create(
                      builder.nodeModule,
                      DaggerAppComponent.this.provideNodeDaoProvider,
                      DaggerAppComponent.this.provideMarkDeleteDaoProvider,
                      DaggerAppComponent.this.provideDeleteDaoProvider);

      // The three repository providers are positional here: tag, tag-node, then node. Swapping the
      // numbered fields changes which repository lands in which slot.
      this.tagViewModelFactoryProvider =
              TagViewModelFactory_Factory.create(
                      provideLocalRepositoryProvider,
                      provideLocalRepositoryProvider2,
                      provideLocalRepositoryProvider3);

      // The activity receives only the tag view-model factory; the repositories reach it only
      // through that factory.
      this.addTagActivityMembersInjector = AddTagActivity_MembersInjector.create(tagViewModelFactoryProvider);
    }

    @Override
    public void inject(AddTagActivity arg0) {
      addTagActivityMembersInjector.injectMembers(arg0);
    }
  }

}
