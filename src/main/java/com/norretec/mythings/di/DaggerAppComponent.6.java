package com.norretec.mythings.di;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;
import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.db.local.dao.PhotoDao;
import com.norretec.mythings.features.account.activity.GuestAccountActivity;
import com.norretec.mythings.features.additem.activity.ImagePreviewActivity;
import com.norretec.mythings.features.additem.activity.ImagePreviewActivity_MembersInjector;
import com.norretec.mythings.features.additem.di.AddItemModule;
import com.norretec.mythings.features.additem.di.AddItemModule_ProvideLibraryLocalRepositoryFactory;
import com.norretec.mythings.features.additem.fragments.LibraryFragment;
import com.norretec.mythings.features.additem.fragments.LibraryFragment_MembersInjector;
import com.norretec.mythings.features.additem.viewmodel.LibraryViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.LibraryViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.ImagePreviewViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.ImagePreviewViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory_Factory;
import com.norretec.mythings.features.signin.activity.ResetPasswordActivity;
import com.norretec.mythings.features.signin.activity.ResetPasswordActivity_MembersInjector;
import com.norretec.mythings.features.signin.viewmodel.factory.ResetPasswordViewModelFactory;
import com.norretec.mythings.features.signin.viewmodel.factory.ResetPasswordViewModelFactory_Factory;
import com.norretec.mythings.features.splash.fragment.SplashFragment;
import com.norretec.mythings.features.splash.fragment.SplashFragment_MembersInjector;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.LibraryLocalRepository;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.PhotoLocalRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.ResetPasswordRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root object graph. Its providers are fields so every per-screen subcomponent below can read
 * them, and objects built inside a subcomponent can reach the application-wide ones.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application-level providers are shared by every subcomponent instance. Only the providers
   * created inside a subcomponent's initialize belong to that subcomponent.
   */
  private Provider<Application> applicationProvider;

  private Provider<PreferenceUtils> providePreferenceUtilsProvider;

  private Provider<UserLocalRepository> providesUserLocalRepositoryProvider;

  private Provider<ClearDataRepository> provideClearDataRepositoryProvider;

  private Provider<FirebaseAnalyticsEventHandler> provideFirebaseAnalyticsEventHondlerProvider;

  private Provider<NodeDao> provideNodeDaoProvider;

  private Provider<MarkDeleteDao> provideMarkDeleteDaoProvider;

  private Provider<DeleteDao> provideDeleteDaoProvider;

  private Provider<PhotoDao> providePhotoDaoProvider;

  private Provider<NorretecApi> provideNorretecApiProvider;

  /**
   * Injector factories for activities. The numeric suffixes only keep the field names distinct and
   * carry no ordering.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider;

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

  /**
   * Wires injection for one LibraryFragment. Its repository comes from AddItemModule alone and
   * takes none of the outer DAO providers.
   */
  private final class LibraryFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindLibraryFragment.LibraryFragmentSubcomponent {
    private Provider<LibraryLocalRepository> provideLibraryLocalRepositoryProvider;

    private Provider<LibraryViewModelFactory> libraryViewModelFactoryProvider;

    private MembersInjector<LibraryFragment> libraryFragmentMembersInjector;

    /**
     * The assert only runs when assertions are enabled. Every builder in this file passes itself,
     * so the argument is never null here.
     */
    private LibraryFragmentSubcomponentImpl(LibraryFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * Each provider must be assigned before the next one that takes it. create() stores the
     * reference it is given, so swapping these steps would bake a null into the chain.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LibraryFragmentSubcomponentBuilder builder) {
      // Uses the builder's module, which build() has already filled in with a default if none was
      // given.
      this.provideLibraryLocalRepositoryProvider =
          AddItemModule_ProvideLibraryLocalRepositoryFactory.create(builder.addItemModule);
      this.libraryViewModelFactoryProvider =
          LibraryViewModelFactory_Factory.create(provideLibraryLocalRepositoryProvider);
      this.libraryFragmentMembersInjector =
          LibraryFragment_MembersInjector.create(libraryViewModelFactoryProvider);
    }

    /**
     * Each call pulls fresh values from the providers wired in initialize. The instance passed in
     * is injected regardless of which seed the builder held.
     */
    @Override
    public void inject(LibraryFragment arg0) {
      libraryFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Wires injection for one ImagePreviewActivity, combining the shared preference, user,
   * clear-data and analytics providers with its own view model factory.
   */
  private final class ImagePreviewActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindImagePreviewActivity.ImagePreviewActivitySubcomponent {
    private Provider<PhotoLocalRepository> providePhotoRepositoryProvider;

    private Provider<ImagePreviewViewModelFactory> imagePreviewViewModelFactoryProvider;

    private MembersInjector<ImagePreviewActivity> imagePreviewActivityMembersInjector;

    private ImagePreviewActivitySubcomponentImpl(ImagePreviewActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ImagePreviewActivitySubcomponentBuilder builder) {
      // This photo repository provider is private to this subcomponent instance.
      // SplashFragmentSubcomponentImpl builds its own from the same two DAO providers.
      this.providePhotoRepositoryProvider =
          PhotoModule_ProvidePhotoRepositoryFactory.create(
              providePhotoDaoProvider, provideMarkDeleteDaoProvider);
      // Needs the application provider plus the repository provider created just above, so it must
      // come after that step.
      this.imagePreviewViewModelFactoryProvider =
          ImagePreviewViewModelFactory_Factory.create(applicationProvider, providePhotoRepositoryProvider);
      // The argument order must match the parameter order of
      // ImagePreviewActivity_MembersInjector.create. All four providers have distinct types except
      // none, so a swap would fail to compile rather than mis-wire.
      this.imagePreviewActivityMembersInjector =
          ImagePreviewActivity_MembersInjector.create(
              providePreferenceUtilsProvider,
              providesUserLocalRepositoryProvider,
              provideClearDataRepositoryProvider,
              provideFirebaseAnalyticsEventHondlerProvider,
              imagePreviewViewModelFactoryProvider);
    }

    @Override
    public void inject(ImagePreviewActivity arg0) {
      imagePreviewActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Per-GuestAccountActivity graph holding a set of fragment injector factories and a dispatching
   * injector over them.
   */
  private final class GuestAccountActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindGuestAccountActivity.GuestAccountActivitySubcomponent {
    /**
     * Maps each Fragment class to a provider of its injector factory. The dispatching injector
     * below looks up fragments by their class.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider2;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider3;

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

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private MembersInjector<GuestAccountActivity> guestAccountActivityMembersInjector;

    /**
     * Same builder contract as the other subcomponents: the builder is never null when reached
     * from shown code.
     */
    private GuestAccountActivitySubcomponentImpl(GuestAccountActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

  }

  /**
   * Collects the module and the LibraryFragment instance before build().
   */
  private final class LibraryFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindLibraryFragment.LibraryFragmentSubcomponent.Builder {
    private AddItemModule addItemModule;

    private LibraryFragment seedInstance;

    /**
     * The module is optional and defaults to a new instance. The seed instance is mandatory.
     */
    @Override
    public ActivityFragmentBuilder_BindLibraryFragment.LibraryFragmentSubcomponent build() {
      if (addItemModule == null) {
        this.addItemModule = new AddItemModule();
      }
      // Failing here names the missing type, for example "…LibraryFragment must be set", instead
      // of surfacing later as a null during injection.
      if (seedInstance == null) {
        throw new IllegalStateException(LibraryFragment.class.getCanonicalName() + " must be set");
      }
      return new LibraryFragmentSubcomponentImpl(this);
    }

    /**
     * A null argument throws immediately from checkNotNull, so a null seed can never reach
     * build().
     */
    @Override
    public void seedInstance(LibraryFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Wires injection for one SplashFragment, which needs both node and photo view model factories.
   */
  private final class SplashFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent {
    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

    private Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

    private Provider<PhotoLocalRepository> providePhotoRepositoryProvider;

    private Provider<PhotoModelFactory> photoModelFactoryProvider;

    private MembersInjector<SplashFragment> splashFragmentMembersInjector;

    private SplashFragmentSubcomponentImpl(SplashFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashFragmentSubcomponentBuilder builder) {
      // The node repository combines the builder's NodeModule with three outer DAO providers:
      // node, mark-delete and delete. All four must already be assigned.
      this.provideLocalRepositoryProvider =
          NodeModule_ProvideLocalRepositoryFactory.create(
              builder.nodeModule,
              provideNodeDaoProvider,
              provideMarkDeleteDaoProvider,
              provideDeleteDaoProvider);
      this.nodeViewModelFactoryProvider =
          NodeViewModelFactory_Factory.create(
              provideLocalRepositoryProvider, providePreferenceUtilsProvider);
      // This is a separate provider instance from the one in ImagePreviewActivitySubcomponentImpl,
      // even though it is built from the same DAOs.
      this.providePhotoRepositoryProvider =
          PhotoModule_ProvidePhotoRepositoryFactory.create(
              providePhotoDaoProvider, provideMarkDeleteDaoProvider);
      this.photoModelFactoryProvider =
          PhotoModelFactory_Factory.create(providePhotoRepositoryProvider);
      // Must run last, because it takes both view model factory providers assigned above.
      this.splashFragmentMembersInjector =
          SplashFragment_MembersInjector.create(nodeViewModelFactoryProvider, photoModelFactoryProvider);
    }

    @Override
    public void inject(SplashFragment arg0) {
      splashFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Same contract as the library builder: NodeModule defaults if absent, and the seed is required.
   */
  private final class SplashFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent.Builder {
    private NodeModule nodeModule;

    private SplashFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent build() {
      // A default module is created only when none was set, so a caller-supplied module is kept as
      // is.
      if (nodeModule == null) {
        this.nodeModule = new NodeModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
      }
      return new SplashFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * This builder has no module to default, so build() only checks the seed.
   */
  private final class ImagePreviewActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindImagePreviewActivity.ImagePreviewActivitySubcomponent
          .Builder {
    private ImagePreviewActivity seedInstance;

    /**
     * Throws IllegalStateException when seedInstance was never called. A second seedInstance call
     * simply replaces the first.
     */
    @Override
    public ActivityFragmentBuilder_BindImagePreviewActivity.ImagePreviewActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ImagePreviewActivity.class.getCanonicalName() + " must be set");
      }
      return new ImagePreviewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImagePreviewActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Wires injection for one ResetPasswordActivity. Its repository depends on the outer NorretecApi
   * provider.
   */
  private final class ResetPasswordActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindResetPasswordActivity.ResetPasswordActivitySubcomponent {
    private Provider<ResetPasswordRepository> provideResetPasswordRepositoryProvider;

    private Provider<ResetPasswordViewModelFactory> resetPasswordViewModelFactoryProvider;

    private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

    private ResetPasswordActivitySubcomponentImpl(ResetPasswordActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ResetPasswordActivitySubcomponentBuilder builder) {
      // Takes the builder's ForgotPasswordModule, which build() has already defaulted, and the
      // shared API provider.
      this.provideResetPasswordRepositoryProvider =
          ForgotPasswordModule_ProvideResetPasswordRepositoryFactory.create(
              builder.forgotPasswordModule, provideNorretecApiProvider);
      this.resetPasswordViewModelFactoryProvider =
          ResetPasswordViewModelFactory_Factory.create(provideResetPasswordRepositoryProvider);
      this.resetPasswordActivityMembersInjector =
          ResetPasswordActivity_MembersInjector.create(
              providePreferenceUtilsProvider, resetPasswordViewModelFactoryProvider);
    }

    @Override
    public void inject(ResetPasswordActivity arg0) {
      resetPasswordActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * ForgotPasswordModule is optional and defaults in build(). The activity seed is required.
   */
  private final class ResetPasswordActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindResetPasswordActivity.ResetPasswordActivitySubcomponent
          .Builder {
    private ForgotPasswordModule forgotPasswordModule;

    private ResetPasswordActivity seedInstance;

    /**
     * The module default is applied before the seed check, so a missing seed still throws and
     * never returns a half-built component.
     */
    @Override
    public ActivityFragmentBuilder_BindResetPasswordActivity.ResetPasswordActivitySubcomponent
        build() {
      if (forgotPasswordModule == null) {
        this.forgotPasswordModule = new ForgotPasswordModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            ResetPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new ResetPasswordActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null immediately, keeping the null check in build() only for the case where
     * seedInstance was never called.
     */
    @Override
    public void seedInstance(ResetPasswordActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }
}
