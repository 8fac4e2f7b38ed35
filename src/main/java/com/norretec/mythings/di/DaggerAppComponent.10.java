package com.norretec.mythings.di;

import android.app.Activity;
import android.support.v4.app.Fragment;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity;
import com.norretec.mythings.features.signin.activity.SignUpActivity;
import com.norretec.mythings.features.signin.activity.SignUpActivity_MembersInjector;
import com.norretec.mythings.features.signin.viewmodel.factory.SignupViewModelFactory;
import com.norretec.mythings.features.signin.viewmodel.factory.SignupViewModelFactory_Factory;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.ClientCredentialsRepository;
import com.norretec.mythings.respository.remote.LoginRepository;
import com.norretec.mythings.respository.remote.SignupRepository;
import com.norretec.mythings.respository.remote.SubscriptionRepository;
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
 * This is the application-level component. Each field is a Provider for one binding. The
 * subcomponent classes are inner (non-static) so they can read these providers through
 * DaggerAppComponent.this instead of copying them.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<UserRemoteRepository> providesUserRepositoryProvider;
  private Provider<PreferenceUtils> providePreferenceUtilsProvider;
  private Provider<UserLocalRepository> providesUserLocalRepositoryProvider;
  private Provider<ClearDataRepository> provideClearDataRepositoryProvider;
  private Provider<FirebaseAnalyticsEventHandler> provideFirebaseAnalyticsEventHondlerProvider;
  private Provider<NorretecApi> provideNorretecApiProvider;
  private Provider<NetworkErrorHandler> provideNetworkErrorHandlerProvider;
  /**
   * This maps each Activity class to a provider of its injector factory.
   * DispatchingAndroidInjector looks an activity up here by its class, so an activity without an
   * entry cannot be injected through it.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;
  /**
   * The numbered factory providers feed the map above. Their suffixes carry no meaning beyond
   * keeping the fields distinct.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider;
  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider2;
  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider3;
  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider4;
  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider5;
  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider6;
  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider7;
  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider8;
  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider9;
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
  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider18;
  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider19;

  /**
   * This collects the NorretecQrLabelsActivity instance that its subcomponent is built for. A
   * builder is expected to be seeded once and then built.
   */
  private final class NorretecQrLabelsActivitySubcomponentBuilder
      extends
          ActivityFragmentBuilder_BindNorretecQrLabelActivity
                  .NorretecQrLabelsActivitySubcomponent.Builder {
    private NorretecQrLabelsActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindNorretecQrLabelActivity
            .NorretecQrLabelsActivitySubcomponent
        build() {
      // build() fails fast with IllegalStateException when seedInstance was never called.
      // seedInstance itself already rejects null, so this only catches the missing call.
      if (seedInstance == null) {
        throw new IllegalStateException(
            NorretecQrLabelsActivity.class.getCanonicalName()
                + " must be set");
      }
      return new NorretecQrLabelsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NorretecQrLabelsActivity arg0) {
      // Null is rejected at seeding time rather than at build time, so the error points at the
      // caller that passed it.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * This is like the QR labels builder, but it also carries the SignupModule whose provider
   * methods back the sign-up repositories.
   */
  private final class SignUpActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindSignUpActivity.SignUpActivitySubcomponent.Builder {
    private SignupModule signupModule;

    private SignUpActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindSignUpActivity.SignUpActivitySubcomponent build() {
      // SignupModule is optional and is created on demand, so each built subcomponent gets its own
      // module instance. The activity seed is mandatory and cannot be defaulted.
      if (signupModule == null) {
        this.signupModule = new SignupModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SignUpActivity.class.getCanonicalName() + " must be set");
      }
      return new SignUpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * This is the per-activity graph for SignUpActivity. Its bindings live as long as this
   * subcomponent instance and draw shared dependencies from the enclosing component.
   */
  private final class SignUpActivitySubcomponentImpl
      implements
      ActivityFragmentBuilder_BindSignUpActivity.SignUpActivitySubcomponent {
    private Provider<SignupRepository> provideSignupRepositoryProvider;

    private Provider<ClientCredentialsRepository> providesClientCredentialsRepositoryProvider;

    private Provider<LoginRepository> providesLoginRepositoryProvider;

    private Provider<SubscriptionRepository> providesSubscriptionRepositoryProvider;

    private Provider<SignupViewModelFactory> signupViewModelFactoryProvider;

    private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

    private SignUpActivitySubcomponentImpl(SignUpActivitySubcomponentBuilder builder) {
      // This check runs only when JVM assertions are enabled. Otherwise a null builder surfaces as
      // a NullPointerException inside initialize.
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SignUpActivitySubcomponentBuilder builder) {
      // The repository providers must be assigned before signupViewModelFactoryProvider, and that
      // before signUpActivityMembersInjector, because each create call captures the provider
      // references as they are at that moment. Moving a line earlier would pass in a still-null
      // field.
      this.provideSignupRepositoryProvider =
          SignupModule_ProvideSignupRepositoryFactory.create(
              builder.signupModule, DaggerAppComponent.this.provideNorretecApiProvider);
      this.providesClientCredentialsRepositoryProvider =
          SignupModule_ProvidesClientCredentialsRepositoryFactory.create(
              builder.signupModule, DaggerAppComponent.this.provideNorretecApiProvider);
      this.providesLoginRepositoryProvider =
          SignupModule_ProvidesLoginRepositoryFactory.create(
              builder.signupModule, DaggerAppComponent.this.provideNorretecApiProvider);
      this.providesSubscriptionRepositoryProvider =
          SignupModule_ProvidesSubscriptionRepositoryFactory.create(
              builder.signupModule, DaggerAppComponent.this.provideNorretecApiProvider);
      // The arguments are positional and must stay in the exact parameter order of
      // SignupViewModelFactory_Factory.create. The four repository providers are local to this
      // subcomponent; the other providers are shared from the enclosing component.
      this.signupViewModelFactoryProvider =
          SignupViewModelFactory_Factory.create(
              provideSignupRepositoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              providesClientCredentialsRepositoryProvider,
              DaggerAppComponent.this.provideNetworkErrorHandlerProvider,
              providesLoginRepositoryProvider,
              DaggerAppComponent.this.providesUserRepositoryProvider,
              providesSubscriptionRepositoryProvider,
              DaggerAppComponent.this.providesUserLocalRepositoryProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider);
      // The argument order must match SignUpActivity_MembersInjector.create. The view-model
      // factory provider passed last is the one built just above, so it shares this subcomponent's
      // repositories.
      this.signUpActivityMembersInjector =
          SignUpActivity_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.providesUserLocalRepositoryProvider,
              DaggerAppComponent.this.provideClearDataRepositoryProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
              signupViewModelFactoryProvider);
    }

    @Override
    public void inject(SignUpActivity arg0) {
      // Every inject call reuses the providers created once in initialize. Any scoping or reuse of
      // objects is decided by those providers, not here.
      signUpActivityMembersInjector.injectMembers(arg0);
    }
  }

  private final class NorretecQrLabelsActivitySubcomponentImpl
      implements
          ActivityFragmentBuilder_BindNorretecQrLabelActivity
                  .NorretecQrLabelsActivitySubcomponent {
    private MembersInjector<NorretecQrLabelsActivity> norretecQrLabelsActivityMembersInjector;

    /**
     * This is the fragment-level counterpart of the activity map. It lets fragments hosted in
     * NorretecQrLabelsActivity be injected through this subcomponent's DispatchingAndroidInjector.
     */
    private Provider<Map<Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    /**
     * As at the activity level, these numbered providers only populate the fragment map, and their
     * suffixes carry no meaning.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider;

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

    private NorretecQrLabelsActivitySubcomponentImpl(
        NorretecQrLabelsActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }
  }
}
