/*
 * Wires the app's dependency graph with Dagger providers: a root component, created by Builder
 * from an Application, and one subcomponent per injectable activity and fragment. The root holds
 * app-wide providers (context, preferences, HTTP client and API, Room database and its DAOs, user
 * repositories), most wrapped in DoubleCheck so each object is made once per component.
 * inject(NorretecApplication) gives the application a dispatching injector keyed by activity
 * class, and each activity subcomponent is built on demand from a fresh builder seeded with that
 * activity. Seven activity subcomponents also build a 32-entry fragment map over the root's
 * fragment builder providers. Subcomponents read the root's provider fields when they are
 * constructed, so the root must finish initialize and initialize2 first.
 */
package com.norretec.mythings.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import com.norretec.mythings.application.FetchUserDetailsHelper;
import com.norretec.mythings.application.NorretecApplication;
import com.norretec.mythings.application.NorretecApplicationCallbacks;
import com.norretec.mythings.application.NorretecApplication_MembersInjector;
import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.CheckListDao;
import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.db.local.dao.ItemInfoDao;
import com.norretec.mythings.db.local.dao.LendingInfoDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.db.local.dao.PhotoDao;
import com.norretec.mythings.db.local.dao.ProductInfoDao;
import com.norretec.mythings.db.local.dao.SearchDao;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.db.local.dao.TagNodeDao;
import com.norretec.mythings.db.local.dao.UserDao;
import com.norretec.mythings.features.account.activity.GuestAccountActivity;
import com.norretec.mythings.features.account.activity.GuestAccountActivity_MembersInjector;
import com.norretec.mythings.features.account.activity.PurchaseSubscriptionActivity;
import com.norretec.mythings.features.account.activity.PurchaseSubscriptionActivity_MembersInjector;
import com.norretec.mythings.features.account.activity.SubscriptionExpiredActivity;
import com.norretec.mythings.features.account.activity.SubscriptionExpiredActivity_MembersInjector;
import com.norretec.mythings.features.account.fragment.AccountsFragment;
import com.norretec.mythings.features.account.fragment.AccountsFragment_MembersInjector;
import com.norretec.mythings.features.account.fragment.GuestAccountFragment;
import com.norretec.mythings.features.account.fragment.GuestAccountFragment_MembersInjector;
import com.norretec.mythings.features.account.viewmodel.factory.AccountFactory;
import com.norretec.mythings.features.account.viewmodel.factory.AccountFactory_Factory;
import com.norretec.mythings.features.account.viewmodel.factory.PurchaseExpiredFactory;
import com.norretec.mythings.features.account.viewmodel.factory.PurchaseExpiredFactory_Factory;
import com.norretec.mythings.features.account.viewmodel.factory.PurchaseSubscriptionFactory;
import com.norretec.mythings.features.account.viewmodel.factory.PurchaseSubscriptionFactory_Factory;
import com.norretec.mythings.features.additem.activity.AddItemFolderActivity;
import com.norretec.mythings.features.additem.activity.AddItemFolderActivity_MembersInjector;
import com.norretec.mythings.features.additem.activity.ImagePreviewActivity;
import com.norretec.mythings.features.additem.activity.ImagePreviewActivity_MembersInjector;
import com.norretec.mythings.features.additem.activity.ItemDetailActivity;
import com.norretec.mythings.features.additem.activity.ItemDetailActivity_MembersInjector;
import com.norretec.mythings.features.additem.di.AddItemModule;
import com.norretec.mythings.features.additem.di.AddItemModule_ProvideLibraryLocalRepositoryFactory;
import com.norretec.mythings.features.additem.fragments.CameraFragment;
import com.norretec.mythings.features.additem.fragments.CameraFragment_MembersInjector;
import com.norretec.mythings.features.additem.fragments.DefaultIconFragment;
import com.norretec.mythings.features.additem.fragments.DefaultIconFragment_MembersInjector;
import com.norretec.mythings.features.additem.fragments.ItemDetailFragment;
import com.norretec.mythings.features.additem.fragments.ItemDetailFragment_MembersInjector;
import com.norretec.mythings.features.additem.fragments.ItemGridImageFragment;
import com.norretec.mythings.features.additem.fragments.ItemGridImageFragment_MembersInjector;
import com.norretec.mythings.features.additem.fragments.ItemPreviewFragment;
import com.norretec.mythings.features.additem.fragments.ItemPreviewFragment_MembersInjector;
import com.norretec.mythings.features.additem.fragments.LibraryDetailFragment;
import com.norretec.mythings.features.additem.fragments.LibraryDetailFragment_MembersInjector;
import com.norretec.mythings.features.additem.fragments.LibraryFragment;
import com.norretec.mythings.features.additem.fragments.LibraryFragment_MembersInjector;
import com.norretec.mythings.features.additem.fragments.ProductInfoFragment;
import com.norretec.mythings.features.additem.fragments.ProductInfoFragment_MembersInjector;
import com.norretec.mythings.features.additem.viewmodel.DefaultIconViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.DefaultIconViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.LibraryViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.LibraryViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.ProductDetailViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.ProductDetailViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.AddItemFolderViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.AddItemFolderViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.ImagePreviewViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.ImagePreviewViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.ItemGridImageViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.ItemGridImageViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.LendingInfoViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.LendingInfoViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory_Factory;
import com.norretec.mythings.features.additem.viewmodel.factory.ProductInfoModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.ProductInfoModelFactory_Factory;
import com.norretec.mythings.features.addtag.activity.AddTagActivity;
import com.norretec.mythings.features.addtag.activity.AddTagActivity_MembersInjector;
import com.norretec.mythings.features.addtag.viewmodel.factory.TagViewModelFactory;
import com.norretec.mythings.features.addtag.viewmodel.factory.TagViewModelFactory_Factory;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.base.BaseActivity_MembersInjector;
import com.norretec.mythings.features.cloudlog.fragment.CloudActivityLogFragment;
import com.norretec.mythings.features.cloudlog.fragment.CloudActivityLogFragment_MembersInjector;
import com.norretec.mythings.features.cloudlog.viewmodel.factory.CloudLogViewModelFactory;
import com.norretec.mythings.features.cloudlog.viewmodel.factory.CloudLogViewModelFactory_Factory;
import com.norretec.mythings.features.dashboard.fragment.DashboardFragment;
import com.norretec.mythings.features.dashboard.fragment.DashboardFragment_MembersInjector;
import com.norretec.mythings.features.dashboard.fragment.ItemsInfoFragment;
import com.norretec.mythings.features.dashboard.fragment.ItemsInfoFragment_MembersInjector;
import com.norretec.mythings.features.dashboard.viewmodel.factory.DashBoardViewModelFactory;
import com.norretec.mythings.features.dashboard.viewmodel.factory.DashBoardViewModelFactory_Factory;
import com.norretec.mythings.features.dashboard.viewmodel.factory.ItemInfoViewModelFactory;
import com.norretec.mythings.features.dashboard.viewmodel.factory.ItemInfoViewModelFactory_Factory;
import com.norretec.mythings.features.export.fragment.ExportFragment;
import com.norretec.mythings.features.export.fragment.ExportFragment_MembersInjector;
import com.norretec.mythings.features.export.fragment.ExportOutputFragment;
import com.norretec.mythings.features.export.fragment.ExportOutputFragment_MembersInjector;
import com.norretec.mythings.features.export.viewmodel.factory.ExportViewModelFactory;
import com.norretec.mythings.features.export.viewmodel.factory.ExportViewModelFactory_Factory;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.home.activity.HomeActivity_MembersInjector;
import com.norretec.mythings.features.home.fragment.ItemsFragment;
import com.norretec.mythings.features.home.fragment.ItemsFragment_MembersInjector;
import com.norretec.mythings.features.linkqrcode.activity.ScanQrCodeActivity;
import com.norretec.mythings.features.linkqrcode.activity.ScanQrCodeActivity_MembersInjector;
import com.norretec.mythings.features.linkqrcode.fragment.ScanQrCodeFragment;
import com.norretec.mythings.features.linkqrcode.fragment.ScanQrCodeFragment_MembersInjector;
import com.norretec.mythings.features.linkqrcode.viewmodel.factory.ScanQrCodeViewModelFactory;
import com.norretec.mythings.features.linkqrcode.viewmodel.factory.ScanQrCodeViewModelFactory_Factory;
import com.norretec.mythings.features.moreoptions.features.export.ExportOptionsFragment;
import com.norretec.mythings.features.moreoptions.features.export.ExportOptionsFragment_MembersInjector;
import com.norretec.mythings.features.moreoptions.features.settings.fragment.SettingsFragment;
import com.norretec.mythings.features.moreoptions.features.settings.fragment.SettingsFragment_MembersInjector;
import com.norretec.mythings.features.moreoptions.features.settings.viewmodel.factory.SettingsModelFactory;
import com.norretec.mythings.features.moreoptions.features.settings.viewmodel.factory.SettingsModelFactory_Factory;
import com.norretec.mythings.features.move.activity.MoveActivity;
import com.norretec.mythings.features.move.activity.MoveActivity_MembersInjector;
import com.norretec.mythings.features.movingchecklist.fragment.CheckListDetailFragment;
import com.norretec.mythings.features.movingchecklist.fragment.CheckListDetailFragment_MembersInjector;
import com.norretec.mythings.features.movingchecklist.fragment.MovingCheckListFragment;
import com.norretec.mythings.features.movingchecklist.fragment.MovingCheckListFragment_MembersInjector;
import com.norretec.mythings.features.movingchecklist.viewmodel.factory.CheckListModelFactory;
import com.norretec.mythings.features.movingchecklist.viewmodel.factory.CheckListModelFactory_Factory;
import com.norretec.mythings.features.passcode.activity.VerifyPasscodeActivity;
import com.norretec.mythings.features.passcode.activity.VerifyPasscodeActivity_MembersInjector;
import com.norretec.mythings.features.passcode.fragment.PasscodeFragment;
import com.norretec.mythings.features.passcode.fragment.PasscodeFragment_MembersInjector;
import com.norretec.mythings.features.passcode.fragment.ResetPasscodeFragment;
import com.norretec.mythings.features.passcode.fragment.ResetPasscodeFragment_MembersInjector;
import com.norretec.mythings.features.passcode.viewmodel.factory.PasscodeRecoveryViewModelFactory;
import com.norretec.mythings.features.passcode.viewmodel.factory.PasscodeRecoveryViewModelFactory_Factory;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity_MembersInjector;
import com.norretec.mythings.features.qrcodegeneration.fragment.GenerateLabelFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.GenerateLabelFragment_MembersInjector;
import com.norretec.mythings.features.qrcodegeneration.fragment.NorretecQrLabelsFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.NorretecQrLabelsFragment_MembersInjector;
import com.norretec.mythings.features.qrcodegeneration.fragment.SelectPrintersFragment;
import com.norretec.mythings.features.qrcodegeneration.fragment.SelectPrintersFragment_MembersInjector;
import com.norretec.mythings.features.qrcodegeneration.viewmodel.factory.QrCodeViewModelFactory;
import com.norretec.mythings.features.qrcodegeneration.viewmodel.factory.QrCodeViewModelFactory_Factory;
import com.norretec.mythings.features.quickjump.fragment.QuickJumpFragment;
import com.norretec.mythings.features.quickjump.fragment.QuickJumpFragment_MembersInjector;
import com.norretec.mythings.features.search.activity.SearchItemDetailActivity;
import com.norretec.mythings.features.search.activity.SearchItemDetailActivity_MembersInjector;
import com.norretec.mythings.features.search.fragment.SearchFragment;
import com.norretec.mythings.features.search.fragment.SearchFragment_MembersInjector;
import com.norretec.mythings.features.search.viewmodel.factory.SearchViewModelFactory;
import com.norretec.mythings.features.search.viewmodel.factory.SearchViewModelFactory_Factory;
import com.norretec.mythings.features.settingsanddiagnostic.SettingsAndDiagnosticFragment;
import com.norretec.mythings.features.settingsanddiagnostic.SettingsAndDiagnosticFragment_MembersInjector;
import com.norretec.mythings.features.settingsanddiagnostic.updatepassword.UpdatePasswordFragment;
import com.norretec.mythings.features.settingsanddiagnostic.updatepassword.UpdatePasswordFragment_MembersInjector;
import com.norretec.mythings.features.settingsanddiagnostic.viewmodel.factory.UpdatePasswordViewModelFactory;
import com.norretec.mythings.features.settingsanddiagnostic.viewmodel.factory.UpdatePasswordViewModelFactory_Factory;
import com.norretec.mythings.features.signin.activity.ResetPasswordActivity;
import com.norretec.mythings.features.signin.activity.ResetPasswordActivity_MembersInjector;
import com.norretec.mythings.features.signin.activity.SignInActivity;
import com.norretec.mythings.features.signin.activity.SignInActivity_MembersInjector;
import com.norretec.mythings.features.signin.activity.SignUpActivity;
import com.norretec.mythings.features.signin.activity.SignUpActivity_MembersInjector;
import com.norretec.mythings.features.signin.viewmodel.factory.LoginViewModelFactory;
import com.norretec.mythings.features.signin.viewmodel.factory.LoginViewModelFactory_Factory;
import com.norretec.mythings.features.signin.viewmodel.factory.ResetPasswordViewModelFactory;
import com.norretec.mythings.features.signin.viewmodel.factory.ResetPasswordViewModelFactory_Factory;
import com.norretec.mythings.features.signin.viewmodel.factory.SignupViewModelFactory;
import com.norretec.mythings.features.signin.viewmodel.factory.SignupViewModelFactory_Factory;
import com.norretec.mythings.features.splash.activity.GetStartedActivity;
import com.norretec.mythings.features.splash.activity.GetStartedActivity_MembersInjector;
import com.norretec.mythings.features.splash.activity.SplashActivity;
import com.norretec.mythings.features.splash.activity.SplashActivity_MembersInjector;
import com.norretec.mythings.features.splash.fragment.SplashFragment;
import com.norretec.mythings.features.splash.fragment.SplashFragment_MembersInjector;
import com.norretec.mythings.features.splash.viewmodel.factory.SplashViewModelFactory;
import com.norretec.mythings.features.splash.viewmodel.factory.SplashViewModelFactory_Factory;
import com.norretec.mythings.features.tags.fragment.TagDetailFragment;
import com.norretec.mythings.features.tags.fragment.TagDetailFragment_MembersInjector;
import com.norretec.mythings.features.tags.viewmodel.factory.TagDetailViewModelFactory;
import com.norretec.mythings.features.tags.viewmodel.factory.TagDetailViewModelFactory_Factory;
import com.norretec.mythings.features.tags.viewmodel.factory.TagNodeViewModelFactory;
import com.norretec.mythings.features.tags.viewmodel.factory.TagNodeViewModelFactory_Factory;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.api.RecoveryPasscodeApi;
import com.norretec.mythings.network.request.RequestInterceptor;
import com.norretec.mythings.respository.local.CheckListRepository;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.ItemInfoRepository;
import com.norretec.mythings.respository.local.LendingInfoLocalRepository;
import com.norretec.mythings.respository.local.LibraryLocalRepository;
import com.norretec.mythings.respository.local.MarkDeleteRepository;
import com.norretec.mythings.respository.local.MarkDeleteRepository_Factory;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.NodeLocalRepository_Factory;
import com.norretec.mythings.respository.local.PhotoLocalRepository;
import com.norretec.mythings.respository.local.ProductInfoRepository;
import com.norretec.mythings.respository.local.SearchLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.respository.local.TagRepository;
import com.norretec.mythings.respository.local.TagRepository_Factory;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.ClientCredentialsRepository;
import com.norretec.mythings.respository.remote.CloudLogRepository;
import com.norretec.mythings.respository.remote.DropboxRepository;
import com.norretec.mythings.respository.remote.EvernoteRepository;
import com.norretec.mythings.respository.remote.ExportRepository;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;
import com.norretec.mythings.respository.remote.LoginRepository;
import com.norretec.mythings.respository.remote.PostQrCodeRepository;
import com.norretec.mythings.respository.remote.QrCodeRepository;
import com.norretec.mythings.respository.remote.RecoverPasscodeRepository;
import com.norretec.mythings.respository.remote.ResetPasswordRepository;
import com.norretec.mythings.respository.remote.ScanBarCodeRepository;
import com.norretec.mythings.respository.remote.SignupRepository;
import com.norretec.mythings.respository.remote.SubscriptionRepository;
import com.norretec.mythings.respository.remote.UpdatePasswordRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.AppExecutors;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;
import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import java.util.Map;
import javax.inject.Provider;

/**
 * Holds one Provider per binding. Every field is assigned once, in initialize, and each is read
 * only through get(), so nothing is built until something asks for it.
 *
 * <p>The provider and members-injector wiring passes generic types through factory create() calls
 * whose unchecked and raw uses would otherwise produce warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Fragment builder providers such as this one are assigned once in initialize and are not in the
  // root activity map. The seven activity subcomponents that inject fragments cast them into their
  // own 32-entry fragment maps, so all of those activities share these same provider objects.
  private Provider<ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.Builder> accountsFragmentSubcomponentBuilderProvider;

  // Each get() returns a new AddItemFolderActivitySubcomponentBuilder. The same object is stored,
  // cast, as bindAndroidInjectorFactoryProvider4 and keyed by AddItemFolderActivity.class in the
  // activity map.
  private Provider<ActivityFragmentBuilder_BindAddItemFolderActivity.AddItemFolderActivitySubcomponent.Builder> addItemFolderActivitySubcomponentBuilderProvider;

  // Same object as bindAndroidInjectorFactoryProvider6, the AddTagActivity entry of the activity
  // map.
  private Provider<ActivityFragmentBuilder_BindAddTagActivity.AddTagActivitySubcomponent.Builder> addTagActivitySubcomponentBuilderProvider;

  // An InstanceFactory around the Application passed to Builder.application, so every get()
  // returns that one instance. Several view-model factories, such as
  // ItemGridImageViewModelFactory, SettingsModelFactory and ScanQrCodeViewModelFactory, take it
  // directly instead of going through provideContextProvider.
  private Provider<Application> applicationProvider;

  // Its type comes from ActivityFragmentBuilder_BindResetActivity, but the subcomponent it builds
  // injects BaseActivity. It is stored, cast, as bindAndroidInjectorFactoryProvider14 under
  // BaseActivity.class.
  private Provider<ActivityFragmentBuilder_BindResetActivity.BaseActivitySubcomponent.Builder> baseActivitySubcomponentBuilderProvider;

  // The numbered factory providers are the activity builder providers viewed as
  // AndroidInjector.Factory. The suffix gives the put position in the activity map, not the
  // declaration order. This unsuffixed one is first and serves GetStartedActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider;

  // Position 10 in the activity map, serving NorretecQrLabelsActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider10;

  // Position 11 in the activity map, serving SignUpActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider11;

  // Position 12 in the activity map, serving VerifyPasscodeActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider12;

  // Position 13 in the activity map, serving ScanQrCodeActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider13;

  // Position 14 in the activity map, serving BaseActivity through the builder provider typed by
  // ActivityFragmentBuilder_BindResetActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider14;

  // Position 15 in the activity map, serving PurchaseSubscriptionActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider15;

  // Position 16 in the activity map, serving SubscriptionExpiredActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider16;

  // Position 17 in the activity map, serving GuestAccountActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider17;

  // Position 18 in the activity map, serving ResetPasswordActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider18;

  // Position 19, the last activity map entry, serving ImagePreviewActivity. The map builder is
  // sized for exactly these 19 entries.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider19;

  // Position 2 in the activity map, serving ItemDetailActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider2;

  // Position 3 in the activity map, serving SplashActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider3;

  // Position 4 in the activity map, serving AddItemFolderActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider4;

  // Position 5 in the activity map, serving HomeActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider5;

  // Position 6 in the activity map, serving AddTagActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider6;

  // Position 7 in the activity map, serving SignInActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider7;

  // Position 8 in the activity map, serving MoveActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider8;

  // Position 9 in the activity map, serving SearchItemDetailActivity.
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider9;

  // Slot 22 of every activity-level fragment map. Each get() yields a fresh
  // CameraFragmentSubcomponentBuilder, whose subcomponent needs only the preferences provider.
  private Provider<ActivityFragmentBuilder_BindCameraFragment.CameraFragmentSubcomponent.Builder> cameraFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindCheckListDetailFragment.CheckListDetailFragmentSubcomponent.Builder> checkListDetailFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindCloudActivityLogFragment.CloudActivityLogFragmentSubcomponent.Builder> cloudActivityLogFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.Builder> dashboardFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindDefaultIconFragment.DefaultIconFragmentSubcomponent.Builder> defaultIconFragmentSubcomponentBuilderProvider;

  // Built over the activity map. NorretecApplication_MembersInjector receives this provider, which
  // is how activities reach their subcomponents. It is not wrapped in DoubleCheck, so nothing in
  // this class caches the DispatchingAndroidInjector it returns.
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private Provider<ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent.Builder> exportFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent.Builder> exportOptionsFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent.Builder> exportOutputFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindGenerateLabelFragment.GenerateLabelFragmentSubcomponent.Builder> generateLabelFragmentSubcomponentBuilderProvider;

  // DoubleCheck-wrapped executor holder with no inputs. The product-info and lending-info
  // repositories in the ItemDetailFragment and SearchItemDetailActivity subcomponents both take
  // it, so they share one AppExecutors instance.
  private Provider<AppExecutors> getExecutorProvider;

  private Provider<ActivityFragmentBuilder_BindGetStartedActivity.GetStartedActivitySubcomponent.Builder> getStartedActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindGuestAccountActivity.GuestAccountActivitySubcomponent.Builder> guestAccountActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindGuestAccountFragment.GuestAccountFragmentSubcomponent.Builder> guestAccountFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindHomeActivity.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder> imagePreviewActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemDetailActivity.ItemDetailActivitySubcomponent.Builder> itemDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemDetailFragment.ItemDetailFragmentSubcomponent.Builder> itemDetailFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemGridItemFragment.ItemGridImageFragmentSubcomponent.Builder> itemGridImageFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemPreviewFragment.ItemPreviewFragmentSubcomponent.Builder> itemPreviewFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemsFragment.ItemsFragmentSubcomponent.Builder> itemsFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindItemsInfoFragment.ItemsInfoFragmentSubcomponent.Builder> itemsInfoFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindLibraryDetailFragment.LibraryDetailFragmentSubcomponent.Builder> libraryDetailFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindLibraryFragment.LibraryFragmentSubcomponent.Builder> libraryFragmentSubcomponentBuilderProvider;

  // Maps activity class to factory provider, 19 entries. Only dispatchingAndroidInjectorProvider
  // reads it. The values are providers, so no subcomponent builder exists until an activity of
  // that class is injected.
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  private Provider<ActivityFragmentBuilder_BindMoveActivity.MoveActivitySubcomponent.Builder> moveActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindMovingCheckListFragment.MovingCheckListFragmentSubcomponent.Builder> movingCheckListFragmentSubcomponentBuilderProvider;

  // Built once in initialize from thirteen providers. inject(NorretecApplication) is its only user
  // in this class.
  private MembersInjector<NorretecApplication> norretecApplicationMembersInjector;

  private Provider<ActivityFragmentBuilder_BindNorretecQrLabelActivity.NorretecQrLabelsActivitySubcomponent.Builder> norretecQrLabelsActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindNorretecQrLabelsFragment.NorretecQrLabelsFragmentSubcomponent.Builder> norretecQrLabelsFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindPasscodeFragment.PasscodeFragmentSubcomponent.Builder> passcodeFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindProductInfoFragment.ProductInfoFragmentSubcomponent.Builder> productInfoFragmentSubcomponentBuilderProvider;

  // Read when the MovingCheckListFragment, CheckListDetailFragment and SplashActivity
  // subcomponents build their CheckListRepository provider. Because it is cached, all of them work
  // over one CheckListDao.
  private Provider<CheckListDao> provideCheckListDaoProvider;

  // Cached repository built from the delete DAO and preferences. It goes to most activity
  // injectors and to the AccountsFragment injector.
  private Provider<ClearDataRepository> provideClearDataRepositoryProvider;

  // Context derived from the Application. DoubleCheck stores the first result, and preferences,
  // the interceptor, the database, the network error handler and the analytics handler are all
  // built from it.
  private Provider<Context> provideContextProvider;

  private Provider<DeleteDao> provideDeleteDaoProvider;

  // Cached analytics handler built from the context. Fragment and activity injectors across the
  // file take this single provider, so they share one handler instance.
  private Provider<FirebaseAnalyticsEventHandler> provideFirebaseAnalyticsEventHondlerProvider;

  private Provider<ItemInfoDao> provideItemInfoDaoProvider;

  private Provider<LendingInfoDao> provideLendingInfoDaoProvider;

  private Provider<MarkDeleteDao> provideMarkDeleteDaoProvider;

  // Cached handler built from the context. The login, signup, account, purchase-expired and
  // purchase-subscription factories take it.
  private Provider<NetworkErrorHandler> provideNetworkErrorHandlerProvider;

  private Provider<NodeDao> provideNodeDaoProvider;

  // Cached API built on the OkHttp client. Every remote repository in the subcomponents is built
  // from this one provider, so they share one API instance: export, QR code, barcode, cloud log,
  // signup, login, update-password, reset-password, Dropbox-module and Evernote repositories.
  private Provider<NorretecApi> provideNorretecApiProvider;

  // Cached client built from the request interceptor. In this class only the Norretec API provider
  // uses it.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<PhotoDao> providePhotoDaoProvider;

  // Cached PreferenceUtils built from the context and the most widely shared provider. The
  // interceptor, the user-details helper, the clear-data repository and nearly every injector and
  // view-model factory read it.
  private Provider<PreferenceUtils> providePreferenceUtilsProvider;

  private Provider<ProductInfoDao> provideProductInfoDaoProvider;

  // Cached recovery API created with no inputs. Only VerifyPasscodeActivity's recovery repository
  // uses it.
  private Provider<RecoveryPasscodeApi> provideRecoveryEmailApiProvider;

  // Cached interceptor built from preferences and context; it feeds the OkHttp client.
  private Provider<RequestInterceptor> provideRequestInterceptorProvider;

  // Cached Room database built from the context. Every DAO provider reads it, so all DAOs come
  // from one NorretecDb instance per component.
  private Provider<NorretecDb> provideRoomDataBaseProvider;

  private Provider<SearchDao> provideSearchDaoProvider;

  private Provider<TagDao> provideTagDaoProvider;

  private Provider<TagNodeDao> provideTagNodeDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  // Not wrapped in DoubleCheck. It combines the remote and local user repositories with
  // preferences, and nothing here caches what each get() returns.
  private Provider<FetchUserDetailsHelper> providesFetchUserDetailsHelperProvider;

  // Also not cached here. It is built from the helper provider and preferences, and is handed to
  // the application injector.
  private Provider<NorretecApplicationCallbacks> providesNorretecApplicationCallbacksProvider;

  // Cached local user repository over the user DAO. Most activity injectors and several view-model
  // factories take it.
  private Provider<UserLocalRepository> providesUserLocalRepositoryProvider;

  // Cached remote user repository over the API. It is used by the user-details helper, the
  // settings factory and the login, signup and purchase flows.
  private Provider<UserRemoteRepository> providesUserRepositoryProvider;

  private Provider<ActivityFragmentBuilder_BindPurchaseSubscriptionActivity.PurchaseSubscriptionActivitySubcomponent.Builder> purchaseSubscriptionActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindQuickJumpFragment.QuickJumpFragmentSubcomponent.Builder> quickJumpFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindResetPasscodeFragment.ResetPasscodeFragmentSubcomponent.Builder> resetPasscodeFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindResetPasswordActivity.ResetPasswordActivitySubcomponent.Builder> resetPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindScanQrCodeActivity.ScanQrCodeActivitySubcomponent.Builder> scanQrCodeActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindScanQrCodeFragment.ScanQrCodeFragmentSubcomponent.Builder> scanQrCodeFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindSearchFragment.SearchFragmentSubcomponent.Builder> searchFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindSearchItemDetailActivity.SearchItemDetailActivitySubcomponent.Builder> searchItemDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindSelectPrinterFragment.SelectPrintersFragmentSubcomponent.Builder> selectPrintersFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindSettingsDianosticFragment.SettingsAndDiagnosticFragmentSubcomponent.Builder> settingsAndDiagnosticFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindSignInActivity.SignInActivitySubcomponent.Builder> signInActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindSignUpActivity.SignUpActivitySubcomponent.Builder> signUpActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent.Builder> splashFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindSubscriptionExpiredActivity.SubscriptionExpiredActivitySubcomponent.Builder> subscriptionExpiredActivitySubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindTagDetailFragment.TagDetailFragmentSubcomponent.Builder> tagDetailFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindResetPasswordFragment.UpdatePasswordFragmentSubcomponent.Builder> updatePasswordFragmentSubcomponentBuilderProvider;

  private Provider<ActivityFragmentBuilder_BindVerifyPasscodeActivity.VerifyPasscodeActivitySubcomponent.Builder> verifyPasscodeActivitySubcomponentBuilderProvider;

  // Runs initialize before initialize2 because initialize2 reads provideRoomDataBaseProvider; in
  // the other order the item-info DAO factory would capture null. Only Builder.build calls this,
  // after it has checked the application and filled in default modules.
  private DaggerAppComponent(Builder builder) {
    // A plain Java assert is evaluated only when assertions are enabled at runtime, so it adds no
    // check of its own beyond what Builder.build already does.
    assert builder != null;
    initialize(builder);
    initialize2(builder);
  }

  // Entry point for callers. It returns a new Builder; the application must be set before build(),
  // and build() supplies the modules itself.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Wires the activity injector factories, the fragment subcomponent builders and the app-level providers.
  private void initialize(final DaggerAppComponent.Builder builder) {
    // Anonymous factory that returns a new builder on every get(). Each builder holds one seeded
    // instance, so every injection gets its own builder and therefore its own subcomponent.
    this.getStartedActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindGetStartedActivity.GetStartedActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindGetStartedActivity.GetStartedActivitySubcomponent.Builder get() {
        return new GetStartedActivitySubcomponentBuilder();
      }
    };
    // The double cast goes through raw Provider because Java generics will not convert
    // Provider<Builder> to Provider<Factory<? extends Activity>>. In dagger.android a subcomponent
    // Builder is also an AndroidInjector.Factory whose create(instance) seeds the instance and
    // then calls build(), so one provider object serves as both.
    this.bindAndroidInjectorFactoryProvider = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) getStartedActivitySubcomponentBuilderProvider;
    // ItemDetailActivity builder provider. Its subcomponent is one of the seven that also build a
    // 32-entry fragment map.
    this.itemDetailActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindItemDetailActivity.ItemDetailActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindItemDetailActivity.ItemDetailActivitySubcomponent.Builder get() {
        return new ItemDetailActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider2 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) itemDetailActivitySubcomponentBuilderProvider;
    // SplashActivity builder provider. Its builder fills in NodeModule and CheckListModule before
    // creating the subcomponent.
    this.splashActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider3 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) splashActivitySubcomponentBuilderProvider;
    // AddItemFolderActivity builder provider. Its subcomponent also injects fragments, through its
    // own fragment map.
    this.addItemFolderActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindAddItemFolderActivity.AddItemFolderActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindAddItemFolderActivity.AddItemFolderActivitySubcomponent.Builder get() {
        return new AddItemFolderActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider4 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) addItemFolderActivitySubcomponentBuilderProvider;
    // HomeActivity builder provider. Beyond the fragment map, its subcomponent adds search and
    // node view-model factories.
    this.homeActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindHomeActivity.HomeActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindHomeActivity.HomeActivitySubcomponent.Builder get() {
        return new HomeActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider5 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) homeActivitySubcomponentBuilderProvider;
    // AddTagActivity builder provider. Its builder defaults TagModule, TagNodeModule and
    // NodeModule.
    this.addTagActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindAddTagActivity.AddTagActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindAddTagActivity.AddTagActivitySubcomponent.Builder get() {
        return new AddTagActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider6 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) addTagActivitySubcomponentBuilderProvider;
    // SignInActivity builder provider. Its builder defaults a LoginModule for the login and
    // client-credentials repositories.
    this.signInActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSignInActivity.SignInActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSignInActivity.SignInActivitySubcomponent.Builder get() {
        return new SignInActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider7 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) signInActivitySubcomponentBuilderProvider;
    // MoveActivity builder provider. Its builder defaults a NodeModule for the node repository.
    this.moveActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindMoveActivity.MoveActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindMoveActivity.MoveActivitySubcomponent.Builder get() {
        return new MoveActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider8 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) moveActivitySubcomponentBuilderProvider;
    // SearchItemDetailActivity builder provider. It has the widest wiring of the activities: Node,
    // TagNode and Barcode modules, six view-model or repository chains and a fragment map.
    this.searchItemDetailActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSearchItemDetailActivity.SearchItemDetailActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSearchItemDetailActivity.SearchItemDetailActivitySubcomponent.Builder get() {
        return new SearchItemDetailActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider9 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) searchItemDetailActivitySubcomponentBuilderProvider;
    // NorretecQrLabelsActivity builder provider. Its subcomponent holds a fragment map and the
    // analytics handler.
    this.norretecQrLabelsActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindNorretecQrLabelActivity.NorretecQrLabelsActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindNorretecQrLabelActivity.NorretecQrLabelsActivitySubcomponent.Builder get(
          ) {
        return new NorretecQrLabelsActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider10 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) norretecQrLabelsActivitySubcomponentBuilderProvider;
    // SignUpActivity builder provider. One SignupModule in its builder yields four remote
    // repositories.
    this.signUpActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSignUpActivity.SignUpActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSignUpActivity.SignUpActivitySubcomponent.Builder get() {
        return new SignUpActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider11 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) signUpActivitySubcomponentBuilderProvider;
    // VerifyPasscodeActivity builder provider. Its builder defaults a RecoveryPasscodeModule,
    // which is used with the recovery API rather than the Norretec API.
    this.verifyPasscodeActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindVerifyPasscodeActivity.VerifyPasscodeActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindVerifyPasscodeActivity.VerifyPasscodeActivitySubcomponent.Builder get(
          ) {
        return new VerifyPasscodeActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider12 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) verifyPasscodeActivitySubcomponentBuilderProvider;
    // ScanQrCodeActivity builder provider. Its subcomponent's injector takes only the fragment
    // dispatching injector.
    this.scanQrCodeActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindScanQrCodeActivity.ScanQrCodeActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindScanQrCodeActivity.ScanQrCodeActivitySubcomponent.Builder get(
          ) {
        return new ScanQrCodeActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider13 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) scanQrCodeActivitySubcomponentBuilderProvider;
    // Builder provider for the BaseActivity subcomponent, whose injector receives just the four
    // common activity providers.
    this.baseActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindResetActivity.BaseActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindResetActivity.BaseActivitySubcomponent.Builder get() {
        return new BaseActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider14 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) baseActivitySubcomponentBuilderProvider;
    // PurchaseSubscriptionActivity builder provider. Its builder defaults a SignupModule of its
    // own, separate from SignUpActivity's.
    this.purchaseSubscriptionActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindPurchaseSubscriptionActivity.PurchaseSubscriptionActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindPurchaseSubscriptionActivity.PurchaseSubscriptionActivitySubcomponent.Builder get(
          ) {
        return new PurchaseSubscriptionActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider15 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) purchaseSubscriptionActivitySubcomponentBuilderProvider;
    // SubscriptionExpiredActivity builder provider. Its builder defaults a DropboxModule.
    this.subscriptionExpiredActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSubscriptionExpiredActivity.SubscriptionExpiredActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSubscriptionExpiredActivity.SubscriptionExpiredActivitySubcomponent.Builder get(
          ) {
        return new SubscriptionExpiredActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider16 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) subscriptionExpiredActivitySubcomponentBuilderProvider;
    // GuestAccountActivity builder provider. Its subcomponent carries the 32-entry fragment map.
    this.guestAccountActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindGuestAccountActivity.GuestAccountActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindGuestAccountActivity.GuestAccountActivitySubcomponent.Builder get(
          ) {
        return new GuestAccountActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider17 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) guestAccountActivitySubcomponentBuilderProvider;
    // ResetPasswordActivity builder provider. Its builder defaults a ForgotPasswordModule.
    this.resetPasswordActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindResetPasswordActivity.ResetPasswordActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindResetPasswordActivity.ResetPasswordActivitySubcomponent.Builder get(
          ) {
        return new ResetPasswordActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider18 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) resetPasswordActivitySubcomponentBuilderProvider;
    // ImagePreviewActivity builder provider. Its subcomponent builds a photo repository and an
    // image-preview view-model factory.
    this.imagePreviewActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindImagePreviewActivity.ImagePreviewActivitySubcomponent.Builder get(
          ) {
        return new ImagePreviewActivitySubcomponentBuilder();
      }
    };
    this.bindAndroidInjectorFactoryProvider19 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) imagePreviewActivitySubcomponentBuilderProvider;
    // The argument 19 is the expected entry count and equals the number of put calls. Building
    // this map provider calls get() on none of its values. Adding an activity means a new builder
    // provider, a factory field, a put here and raising the count.
    this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(19)
        .put(GetStartedActivity.class, bindAndroidInjectorFactoryProvider)
        .put(ItemDetailActivity.class, bindAndroidInjectorFactoryProvider2)
        .put(SplashActivity.class, bindAndroidInjectorFactoryProvider3)
        .put(AddItemFolderActivity.class, bindAndroidInjectorFactoryProvider4)
        .put(HomeActivity.class, bindAndroidInjectorFactoryProvider5)
        .put(AddTagActivity.class, bindAndroidInjectorFactoryProvider6)
        .put(SignInActivity.class, bindAndroidInjectorFactoryProvider7)
        .put(MoveActivity.class, bindAndroidInjectorFactoryProvider8)
        .put(SearchItemDetailActivity.class, bindAndroidInjectorFactoryProvider9)
        .put(NorretecQrLabelsActivity.class, bindAndroidInjectorFactoryProvider10)
        .put(SignUpActivity.class, bindAndroidInjectorFactoryProvider11)
        .put(VerifyPasscodeActivity.class, bindAndroidInjectorFactoryProvider12)
        .put(ScanQrCodeActivity.class, bindAndroidInjectorFactoryProvider13)
        .put(BaseActivity.class, bindAndroidInjectorFactoryProvider14)
        .put(PurchaseSubscriptionActivity.class, bindAndroidInjectorFactoryProvider15)
        .put(SubscriptionExpiredActivity.class, bindAndroidInjectorFactoryProvider16)
        .put(GuestAccountActivity.class, bindAndroidInjectorFactoryProvider17)
        .put(ResetPasswordActivity.class, bindAndroidInjectorFactoryProvider18)
        .put(ImagePreviewActivity.class, bindAndroidInjectorFactoryProvider19)
        .build();
    // In dagger.android, inject(activity) looks up activity.getClass() in this map and fails with
    // IllegalArgumentException when the exact class has no entry. Only the 19 classes listed above
    // can be injected through it.
    this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
    // builder.application is non-null here because build() threw otherwise. InstanceFactory hands
    // this same object to every consumer, including the context provider on the next line.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck makes the first get() ask AppModule for the context and later calls return the
    // cached one. Every context-based provider below depends on this.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(applicationProvider));
    // The steps from here to the Norretec API run in dependency order: context, then preferences,
    // then request interceptor, then OkHttp client, then API. Each create captures the provider
    // assigned just before it. Moving a step above its input would hand the factory a null
    // provider.
    this.providePreferenceUtilsProvider = DoubleCheck.provider(AppModule_ProvidePreferenceUtilsFactory.create(provideContextProvider));
    // The interceptor reads both preferences and context, so both providers must be assigned above
    // this line.
    this.provideRequestInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideRequestInterceptorFactory.create(providePreferenceUtilsProvider, provideContextProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(provideRequestInterceptorProvider));
    // Client, interceptor and API are all DoubleCheck-wrapped. The whole chain is therefore built
    // once, on the first API request, and shared by every remote repository in the subcomponents.
    this.provideNorretecApiProvider = DoubleCheck.provider(ApiModule_ProvideNorretecApiFactory.create(provideOkHttpClientProvider));
    // DoubleCheck defers the database factory until some DAO is first requested, and from then on
    // keeps one NorretecDb for this component.
    this.provideRoomDataBaseProvider = DoubleCheck.provider(AppModule_ProvideRoomDataBaseFactory.create(provideContextProvider));
    // Each DAO factory reads the same cached database. Some receive builder.appModule, while the
    // photo and node DAO factories below receive only the database provider.
    this.provideTagDaoProvider = DoubleCheck.provider(AppModule_ProvideTagDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    this.provideMarkDeleteDaoProvider = DoubleCheck.provider(AppModule_ProvideMarkDeleteDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    this.providePhotoDaoProvider = DoubleCheck.provider(AppModule_ProvidePhotoDaoFactory.create(provideRoomDataBaseProvider));
    this.provideNodeDaoProvider = DoubleCheck.provider(AppModule_ProvideNodeDaoFactory.create(provideRoomDataBaseProvider));
    this.provideTagNodeDaoProvider = DoubleCheck.provider(AppModule_ProvideTagNodeDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    this.provideProductInfoDaoProvider = DoubleCheck.provider(AppModule_ProvideProductInfoDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    this.provideLendingInfoDaoProvider = DoubleCheck.provider(AppModule_ProvideLendingInfoDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    // The remote user repository is built on the Norretec API provider. It does not use the
    // database.
    this.providesUserRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesUserRepositoryFactory.create(builder.appModule, provideNorretecApiProvider));
    // The user DAO must be assigned before providesUserLocalRepositoryProvider on the next line,
    // which captures it.
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    this.providesUserLocalRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesUserLocalRepositoryFactory.create(builder.appModule, provideUserDaoProvider));
    // Left without DoubleCheck, so each get() runs the factory again. It needs the remote user
    // repository above, the local one and preferences, all already assigned.
    this.providesFetchUserDetailsHelperProvider = ApplicationCallbackModule_ProvidesFetchUserDetailsHelperFactory.create(builder.applicationCallbackModule, providesUserRepositoryProvider, providesUserLocalRepositoryProvider, providePreferenceUtilsProvider);
    // Also left without DoubleCheck. It captures the helper provider, so this line must stay below
    // it.
    this.providesNorretecApplicationCallbacksProvider = ApplicationCallbackModule_ProvidesNorretecApplicationCallbacksFactory.create(builder.applicationCallbackModule, providesFetchUserDetailsHelperProvider, providePreferenceUtilsProvider);
    // Gathers thirteen providers for NorretecApplication. All of them, including the dispatching
    // injector and the callbacks, must be assigned before this call, because the injector keeps
    // the references it is given here.
    this.norretecApplicationMembersInjector = NorretecApplication_MembersInjector.create(dispatchingAndroidInjectorProvider, provideNorretecApiProvider, provideTagDaoProvider, provideMarkDeleteDaoProvider, providePhotoDaoProvider, provideNodeDaoProvider, provideTagNodeDaoProvider, provideProductInfoDaoProvider, provideLendingInfoDaoProvider, providePreferenceUtilsProvider, providesUserRepositoryProvider, providesUserLocalRepositoryProvider, providesNorretecApplicationCallbacksProvider);
    // The delete DAO comes after the application injector because that injector does not take it.
    // It only has to precede the clear-data repository on the next line.
    this.provideDeleteDaoProvider = DoubleCheck.provider(AppModule_ProvideDeleteDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    this.provideClearDataRepositoryProvider = DoubleCheck.provider(AppModule_ProvideClearDataRepositoryFactory.create(builder.appModule, provideDeleteDaoProvider, providePreferenceUtilsProvider));
    // Cached analytics handler built from the context. Fragment and activity subcomponents read
    // it; the application injector does not.
    this.provideFirebaseAnalyticsEventHondlerProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsEventHondlerFactory.create(builder.appModule, provideContextProvider));
    // The 32 fragment builder providers are assigned in the same order as the fragment map slots:
    // SplashFragment is slot 1, held in the unsuffixed bindAndroidInjectorFactoryProvider of each
    // activity subcomponent, and ItemPreviewFragment is slot 32. Only activity subcomponents use
    // them.
    this.splashFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent.Builder get() {
        return new SplashFragmentSubcomponentBuilder();
      }
    };
    // Slot 2. LibraryFragment's subcomponent builds its repository from AddItemModule alone, with
    // no DAO.
    this.libraryFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindLibraryFragment.LibraryFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindLibraryFragment.LibraryFragmentSubcomponent.Builder get() {
        return new LibraryFragmentSubcomponentBuilder();
      }
    };
    // Slot 3. LibraryDetailFragment is wired the same way as LibraryFragment, through its own
    // AddItemModule.
    this.libraryDetailFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindLibraryDetailFragment.LibraryDetailFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindLibraryDetailFragment.LibraryDetailFragmentSubcomponent.Builder get(
          ) {
        return new LibraryDetailFragmentSubcomponentBuilder();
      }
    };
    // Slot 4. ItemDetailFragment's subcomponent is the largest fragment one: four modules and
    // eight view-model factories.
    this.itemDetailFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindItemDetailFragment.ItemDetailFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindItemDetailFragment.ItemDetailFragmentSubcomponent.Builder get(
          ) {
        return new ItemDetailFragmentSubcomponentBuilder();
      }
    };
    // Slot 5. ItemsFragment's builder defaults a NodeModule.
    this.itemsFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindItemsFragment.ItemsFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindItemsFragment.ItemsFragmentSubcomponent.Builder get() {
        return new ItemsFragmentSubcomponentBuilder();
      }
    };
    // Slot 6. MovingCheckListFragment's builder defaults a CheckListModule.
    this.movingCheckListFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindMovingCheckListFragment.MovingCheckListFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindMovingCheckListFragment.MovingCheckListFragmentSubcomponent.Builder get(
          ) {
        return new MovingCheckListFragmentSubcomponentBuilder();
      }
    };
    // Slot 7. CheckListDetailFragment's builder defaults its own CheckListModule.
    this.checkListDetailFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindCheckListDetailFragment.CheckListDetailFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindCheckListDetailFragment.CheckListDetailFragmentSubcomponent.Builder get(
          ) {
        return new CheckListDetailFragmentSubcomponentBuilder();
      }
    };
    // Slot 8. ProductInfoFragment's view-model factory is built from the Application only.
    this.productInfoFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindProductInfoFragment.ProductInfoFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindProductInfoFragment.ProductInfoFragmentSubcomponent.Builder get(
          ) {
        return new ProductInfoFragmentSubcomponentBuilder();
      }
    };
    // Slot 9. DefaultIconFragment's view-model factory is also built from the Application only.
    this.defaultIconFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindDefaultIconFragment.DefaultIconFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindDefaultIconFragment.DefaultIconFragmentSubcomponent.Builder get(
          ) {
        return new DefaultIconFragmentSubcomponentBuilder();
      }
    };
    // Slot 10. SearchFragment's repository comes from the search DAO with no module instance.
    this.searchFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSearchFragment.SearchFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSearchFragment.SearchFragmentSubcomponent.Builder get() {
        return new SearchFragmentSubcomponentBuilder();
      }
    };
    // Slot 11. DashboardFragment combines node and tag repositories.
    this.dashboardFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.Builder get(
          ) {
        return new DashboardFragmentSubcomponentBuilder();
      }
    };
    // Slot 12. QuickJumpFragment uses a node view-model factory.
    this.quickJumpFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindQuickJumpFragment.QuickJumpFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindQuickJumpFragment.QuickJumpFragmentSubcomponent.Builder get(
          ) {
        return new QuickJumpFragmentSubcomponentBuilder();
      }
    };
    // Slot 13. CloudActivityLogFragment's builder holds a CloudLogModule.
    this.cloudActivityLogFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindCloudActivityLogFragment.CloudActivityLogFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindCloudActivityLogFragment.CloudActivityLogFragmentSubcomponent.Builder get(
          ) {
        return new CloudActivityLogFragmentSubcomponentBuilder();
      }
    };
    // Slot 14. GenerateLabelFragment's builder holds a QrCodeGenerationModule.
    this.generateLabelFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindGenerateLabelFragment.GenerateLabelFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindGenerateLabelFragment.GenerateLabelFragmentSubcomponent.Builder get(
          ) {
        return new GenerateLabelFragmentSubcomponentBuilder();
      }
    };
    // Slot 15. SettingsFragment needs no module.
    this.settingsFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Builder get() {
        return new SettingsFragmentSubcomponentBuilder();
      }
    };
    // Slot 16. AccountsFragment's builder defaults AccountModule and NodeModule.
    this.accountsFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.Builder get(
          ) {
        return new AccountsFragmentSubcomponentBuilder();
      }
    };
    this.norretecQrLabelsFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindNorretecQrLabelsFragment.NorretecQrLabelsFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindNorretecQrLabelsFragment.NorretecQrLabelsFragmentSubcomponent.Builder get(
          ) {
        return new NorretecQrLabelsFragmentSubcomponentBuilder();
      }
    };
    // Slot 18. SettingsAndDiagnosticFragment, with a type from
    // ActivityFragmentBuilder_BindSettingsDianosticFragment, needs only preferences.
    this.settingsAndDiagnosticFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSettingsDianosticFragment.SettingsAndDiagnosticFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSettingsDianosticFragment.SettingsAndDiagnosticFragmentSubcomponent.Builder get(
          ) {
        return new SettingsAndDiagnosticFragmentSubcomponentBuilder();
      }
    };
    // Slot 19. PasscodeFragment needs only preferences.
    this.passcodeFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindPasscodeFragment.PasscodeFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindPasscodeFragment.PasscodeFragmentSubcomponent.Builder get(
          ) {
        return new PasscodeFragmentSubcomponentBuilder();
      }
    };
    // Slot 20. TagDetailFragment's builder defaults TagModule and TagNodeModule.
    this.tagDetailFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindTagDetailFragment.TagDetailFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindTagDetailFragment.TagDetailFragmentSubcomponent.Builder get(
          ) {
        return new TagDetailFragmentSubcomponentBuilder();
      }
    };
    // Slot 21. ItemsInfoFragment's builder defaults ItemInfoModule and TagNodeModule.
    this.itemsInfoFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindItemsInfoFragment.ItemsInfoFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindItemsInfoFragment.ItemsInfoFragmentSubcomponent.Builder get(
          ) {
        return new ItemsInfoFragmentSubcomponentBuilder();
      }
    };
    // Slot 22. CameraFragment needs only preferences.
    this.cameraFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindCameraFragment.CameraFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindCameraFragment.CameraFragmentSubcomponent.Builder get() {
        return new CameraFragmentSubcomponentBuilder();
      }
    };
    // Slot 23. ExportFragment's builder defaults a NodeModule.
    this.exportFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent.Builder get() {
        return new ExportFragmentSubcomponentBuilder();
      }
    };
    // Slot 24. ExportOutputFragment's builder defaults an ExportModule.
    this.exportOutputFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent.Builder get(
          ) {
        return new ExportOutputFragmentSubcomponentBuilder();
      }
    };
    // Slot 25. ScanQrCodeFragment's builder defaults Node, TagNode and Barcode modules.
    this.scanQrCodeFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindScanQrCodeFragment.ScanQrCodeFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindScanQrCodeFragment.ScanQrCodeFragmentSubcomponent.Builder get(
          ) {
        return new ScanQrCodeFragmentSubcomponentBuilder();
      }
    };
    // Slot 26. ResetPasscodeFragment needs only preferences.
    this.resetPasscodeFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindResetPasscodeFragment.ResetPasscodeFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindResetPasscodeFragment.ResetPasscodeFragmentSubcomponent.Builder get(
          ) {
        return new ResetPasscodeFragmentSubcomponentBuilder();
      }
    };
    // Slot 27. GuestAccountFragment needs preferences and the analytics handler.
    this.guestAccountFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindGuestAccountFragment.GuestAccountFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindGuestAccountFragment.GuestAccountFragmentSubcomponent.Builder get(
          ) {
        return new GuestAccountFragmentSubcomponentBuilder();
      }
    };
    // Slot 28. Its type comes from ActivityFragmentBuilder_BindResetPasswordFragment, but it
    // builds the UpdatePasswordFragment subcomponent.
    this.updatePasswordFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindResetPasswordFragment.UpdatePasswordFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindResetPasswordFragment.UpdatePasswordFragmentSubcomponent.Builder get(
          ) {
        return new UpdatePasswordFragmentSubcomponentBuilder();
      }
    };
    // Slot 29. ExportOptionsFragment needs only preferences.
    this.exportOptionsFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent.Builder get(
          ) {
        return new ExportOptionsFragmentSubcomponentBuilder();
      }
    };
    // Slot 30. SelectPrintersFragment's type comes from
    // ActivityFragmentBuilder_BindSelectPrinterFragment, and it needs only the analytics handler.
    this.selectPrintersFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindSelectPrinterFragment.SelectPrintersFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindSelectPrinterFragment.SelectPrintersFragmentSubcomponent.Builder get(
          ) {
        return new SelectPrintersFragmentSubcomponentBuilder();
      }
    };
    // Slot 31. Its type comes from ActivityFragmentBuilder_BindItemGridItemFragment, and it serves
    // ItemGridImageFragment.
    this.itemGridImageFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindItemGridItemFragment.ItemGridImageFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindItemGridItemFragment.ItemGridImageFragmentSubcomponent.Builder get(
          ) {
        return new ItemGridImageFragmentSubcomponentBuilder();
      }
    };
    // Slot 32, the last one, serving ItemPreviewFragment.
    this.itemPreviewFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<ActivityFragmentBuilder_BindItemPreviewFragment.ItemPreviewFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentBuilder_BindItemPreviewFragment.ItemPreviewFragmentSubcomponent.Builder get(
          ) {
        return new ItemPreviewFragmentSubcomponentBuilder();
      }
    };
    // These DAO providers sit after the fragment builders, which is safe: fragment subcomponents
    // read them only when constructed, long after this constructor returns.
    this.provideCheckListDaoProvider = DoubleCheck.provider(AppModule_ProvideCheckListDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    this.provideSearchDaoProvider = DoubleCheck.provider(AppModule_ProvideSearchDaoFactory.create(builder.appModule, provideRoomDataBaseProvider));
    // Cached network error handler built from the context.
    this.provideNetworkErrorHandlerProvider = DoubleCheck.provider(AppModule_ProvideNetworkErrorHandlerFactory.create(builder.appModule, provideContextProvider));
    // Cached executor holder; its factory takes no inputs.
    this.getExecutorProvider = DoubleCheck.provider(AppModule_GetExecutorFactory.create());
    // Created with no arguments as well. Unlike the Norretec API, the recovery email API is not
    // built on the shared OkHttp client provider.
    this.provideRecoveryEmailApiProvider = DoubleCheck.provider(ApiModule_ProvideRecoveryEmailApiFactory.create());
  }

  // initialize2 assigns only the item-info DAO. It runs after initialize, whose
  // provideRoomDataBaseProvider it reads. The ItemsInfoFragment subcomponent is the only reader of
  // this DAO in this class.
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    this.provideItemInfoDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideItemInfoDaoFactory.create(
                builder.appModule, provideRoomDataBaseProvider));
  }

  // The root's only injection entry point. It fills NorretecApplication's fields, including the
  // activity dispatching injector, so activities can be injected only after this call.
  @Override
  public void inject(NorretecApplication app) {
    norretecApplicationMembersInjector.injectMembers(app);
  }

  // Collects the inputs for one DaggerAppComponent. Only the application can be set from outside;
  // the two module fields are private and have no setters here, so build() always creates them.
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    private ApplicationCallbackModule applicationCallbackModule;

    /**
     * Rejects null at once with a NullPointerException from Preconditions.checkNotNull, and
     * returns this for chaining. Calling it twice keeps the last application.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Fills in defaults, then validates. Each call creates a separate component with its own
     * DoubleCheck caches, so building twice gives, for example, two database providers, each
     * caching its own database.
     */
    @Override
    public AppComponent build() {
      // No setter exists for appModule, so this branch always runs.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // As with appModule, nothing sets applicationCallbackModule, so a new one is always made
      // here.
      if (applicationCallbackModule == null) {
        this.applicationCallbackModule = new ApplicationCallbackModule();
      }
      // Checked after the module defaults. A missing application fails with
      // "android.app.Application must be set", and no component is created.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Hands this builder to the constructor, which reads application, appModule and
      // applicationCallbackModule from its fields.
      return new DaggerAppComponent(this);
    }
  }

  // Wiring for one ExportOutputFragment. Three remote repositories from the builder's ExportModule
  // and the shared API feed ExportViewModelFactory. None of these providers is DoubleCheck-wrapped
  // here.
  private final class ExportOutputFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent {
    private Provider<ExportRepository> provideExportRepositoryProvider;

    private Provider<DropboxRepository> providesDropboxRepositoryProvider;

    private Provider<JobIdPoolingRepository> providePoolingRepositoryProvider;

    private Provider<ExportViewModelFactory> exportViewModelFactoryProvider;

    private MembersInjector<ExportOutputFragment> exportOutputFragmentMembersInjector;

    /**
     * Only ExportOutputFragmentSubcomponentBuilder.build calls this. initialize reads the root's
     * provider fields now, and they are assigned once the root constructor has returned.
     */
    private ExportOutputFragmentSubcomponentImpl(ExportOutputFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExportOutputFragmentSubcomponentBuilder builder) {
      // The three repositories come first because ExportViewModelFactory_Factory.create below
      // captures their provider references; assigning them later would hand it null.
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

      // Arguments follow the factory's parameter order: export repository, preferences, Dropbox
      // repository, pooling repository.
      this.exportViewModelFactoryProvider =
          ExportViewModelFactory_Factory.create(
              provideExportRepositoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              providesDropboxRepositoryProvider,
              providePoolingRepositoryProvider);

      // The fragment receives both the view-model factory and preferences.
      this.exportOutputFragmentMembersInjector =
          ExportOutputFragment_MembersInjector.create(
              exportViewModelFactoryProvider, DaggerAppComponent.this.providePreferenceUtilsProvider);
    }

    /**
     * Fills the fragment's injected members through the injector built in initialize; each call
     * reuses that same injector.
     */
    @Override
    public void inject(ExportOutputFragment arg0) {
      exportOutputFragmentMembersInjector.injectMembers(arg0);
    }
  }

  // ExportOptionsFragment needs only preferences, so this subcomponent builds no module or
  // repository.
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

  // Holds only the seed; with no module fields, build() just checks that seedInstance was called.
  private final class ExportOptionsFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent
          .Builder {
    private ExportOptionsFragment seedInstance;

    /**
     * Null fails at once with a NullPointerException. The stored fragment is only used for the
     * check in build.
     */
    @Override
    public void seedInstance(ExportOptionsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    /**
     * Throws IllegalStateException if never seeded, with the fragment's canonical class name
     * followed by " must be set".
     */
    @Override
    public ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ExportOptionsFragment.class.getCanonicalName() + " must be set");
      }
      return new ExportOptionsFragmentSubcomponentImpl(this);
    }
  }

  // SelectPrintersFragment gets only the analytics handler, so nothing is built from modules.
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

  // Seed-only builder for SelectPrintersFragment; its subcomponent has no module to default.
  private final class SelectPrintersFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindSelectPrinterFragment.SelectPrintersFragmentSubcomponent
          .Builder {
    private SelectPrintersFragment seedInstance;

    @Override
    public void seedInstance(SelectPrintersFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    /**
     * Fails with IllegalStateException when seedInstance was never called; otherwise each build()
     * returns a new subcomponent.
     */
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

  // Wiring for ItemGridImageFragment: one view-model factory and its injector.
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
      // Built from the Application alone; no repository or DAO is involved.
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

  // Seed-only builder; build() checks the seed and creates the subcomponent.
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

  // Uses the same ItemGridImageViewModelFactory type as ItemGridImageFragment but its own
  // provider, so the two fragments share no provider object.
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
      // The Application is the only input, the same as in the ItemGridImageFragment subcomponent.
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

  // Seed-only builder for ItemPreviewFragment.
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
    /**
     * Repository provider from the builder's UpdatePasswordModule over the root API provider.
     */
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

      // Combines the repository with preferences, and so must follow the repository assignment
      // above.
      this.updatePasswordViewModelFactoryProvider =
          UpdatePasswordViewModelFactory_Factory.create(
              provideUpdatePasswordRepositoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider);

      // The fragment gets only the view-model factory.
      this.updatePasswordFragmentMembersInjector =
          UpdatePasswordFragment_MembersInjector.create(updatePasswordViewModelFactoryProvider);
    }

    @Override
    public void inject(UpdatePasswordFragment arg0) {
      updatePasswordFragmentMembersInjector.injectMembers(arg0);
    }
  }

  // Holds the seed and an UpdatePasswordModule that build() fills in.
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
      // No setter for updatePasswordModule exists, so build always creates one before checking the
      // seed.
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

  // Wiring for ScanQrCodeFragment: node, tag-node and barcode repositories feed
  // ScanQrCodeViewModelFactory.
  private final class ScanQrCodeFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindScanQrCodeFragment.ScanQrCodeFragmentSubcomponent {
    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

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
      // NodeModule's local repository takes three DAOs: node, mark-delete and delete. All three
      // are cached in the root, so every repository built this way works over the same DAO
      // instances.
      this.provideLocalRepositoryProvider =
          NodeModule_ProvideLocalRepositoryFactory.create(
              builder.nodeModule,
              DaggerAppComponent.this.provideNodeDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider,
              DaggerAppComponent.this.provideDeleteDaoProvider);

      // The 2 suffix marks the second local repository in this class, here the tag-node one. The
      // same suffixes stand for different repository types in other subcomponents.
      this.provideLocalRepositoryProvider2 =
          TagNodeModule_ProvideLocalRepositoryFactory.create(
              builder.tagNodeModule,
              DaggerAppComponent.this.provideTagNodeDaoProvider);

      // Barcode repository from BarcodeModule and the shared API.
      this.provideScanBarcodeRepositoryProvider =
          BarcodeModule_ProvideScanBarcodeRepositoryFactory.create(
              builder.barcodeModule,
              DaggerAppComponent.this.provideNorretecApiProvider);

      // Argument order is Application, node repository, tag-node repository, barcode repository.
      // The same order recurs in the ItemDetailFragment and SearchItemDetailActivity
      // subcomponents.
      this.scanQrCodeViewModelFactoryProvider =
          ScanQrCodeViewModelFactory_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              provideLocalRepositoryProvider,
              provideLocalRepositoryProvider2,
              provideScanBarcodeRepositoryProvider);

      // Arguments in order: preferences, view-model factory, analytics handler.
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

  // Holds the seed and three modules, none of which has a setter here.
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

    /**
     * Defaults the modules in the order Node, TagNode, Barcode, then checks the seed; a missing
     * seed throws after the modules are made, and no subcomponent is returned.
     */
    @Override
    public ActivityFragmentBuilder_BindScanQrCodeFragment.ScanQrCodeFragmentSubcomponent build() {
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

  // ResetPasscodeFragment needs only preferences.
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

  // Seed-only builder for ResetPasscodeFragment.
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

  // GuestAccountFragment needs preferences and the analytics handler, both from the root.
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

  // Seed-only builder for GuestAccountFragment.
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

  // AccountModule supplies the Evernote repository and NodeModule the local node repository;
  // build() creates both.
  private final class AccountsFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.Builder {
    private AccountModule accountModule;

    private NodeModule nodeModule;

    private AccountsFragment seedInstance;

    /**
     * Defaults AccountModule and then NodeModule, then requires the seed set through seedInstance
     * below.
     */
    @Override
    public ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent build() {
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (nodeModule == null) {
        this.nodeModule = new NodeModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            AccountsFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountsFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  // Holds TagModule and TagNodeModule. There is no NodeModule because the subcomponent builds its
  // node repository with NodeLocalRepository_Factory directly.
  private final class TagDetailFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindTagDetailFragment.TagDetailFragmentSubcomponent.Builder {
    private TagModule tagModule;

    private TagNodeModule tagNodeModule;

    private TagDetailFragment seedInstance;

    /**
     * Defaults both modules, then checks the seed.
     */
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

  // Holds ItemInfoModule and TagNodeModule. The search repository needs no module instance, so
  // none is held for it.
  private final class ItemsInfoFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindItemsInfoFragment.ItemsInfoFragmentSubcomponent.Builder {
    private ItemInfoModule itemInfoModule;

    private TagNodeModule tagNodeModule;

    private ItemsInfoFragment seedInstance;

    /**
     * Defaults ItemInfoModule then TagNodeModule, then checks the seed.
     */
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

  // Seed-only builder for CameraFragment.
  private final class CameraFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindCameraFragment.CameraFragmentSubcomponent.Builder {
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

  // Holds a NodeModule for the export fragment's node repository.
  private final class ExportFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent.Builder {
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

  // Holds an ExportModule, shared by the three repositories built in the subcomponent.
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

  // Seed-only builder for PasscodeFragment.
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

  // Seed-only builder for NorretecQrLabelsFragment.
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

  // Seed-only builder for SettingsAndDiagnosticFragment.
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

  // Wiring for AccountsFragment: an Evernote repository and a node repository feed AccountFactory,
  // and the injector adds five root providers.
  private final class AccountsFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent {
    private Provider<EvernoteRepository> providesEvernoteRepositoryProvider;

    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

    private Provider<AccountFactory> accountFactoryProvider;

    private MembersInjector<AccountsFragment> accountsFragmentMembersInjector;

    private AccountsFragmentSubcomponentImpl(AccountsFragmentSubcomponentBuilder builder) {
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
      // Node repository from this builder's NodeModule over the root's node, mark-delete and
      // delete DAOs.
      this.provideLocalRepositoryProvider =
          NodeModule_ProvideLocalRepositoryFactory.create(
              builder.nodeModule,
              DaggerAppComponent.this.provideNodeDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider,
              DaggerAppComponent.this.provideDeleteDaoProvider);
      // Arguments in order: Evernote repository, node repository, network error handler,
      // preferences. Both local providers must already be assigned above.
      this.accountFactoryProvider =
          AccountFactory_Factory.create(
              providesEvernoteRepositoryProvider,
              provideLocalRepositoryProvider,
              DaggerAppComponent.this.provideNetworkErrorHandlerProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider);
      // Seven providers, five of them from the root. The API provider is passed directly here,
      // besides reaching the Evernote repository.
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
      accountsFragmentMembersInjector.injectMembers(fragment);
    }
  }

  // Wiring for TagDetailFragment: tag, tag-node and node repositories feed
  // TagDetailViewModelFactory.
  private final class TagDetailFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindTagDetailFragment.TagDetailFragmentSubcomponent {
    private Provider<TagRepository> provideLocalRepositoryProvider;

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
      // Tag repository built from the tag DAO and the mark-delete DAO.
      this.provideLocalRepositoryProvider =
          TagModule_ProvideLocalRepositoryFactory.create(
              builder.tagModule,
              DaggerAppComponent.this.provideTagDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider);
      this.provideLocalRepositoryProvider2 =
          TagNodeModule_ProvideLocalRepositoryFactory.create(
              builder.tagNodeModule, DaggerAppComponent.this.provideTagNodeDaoProvider);
      // Built by NodeLocalRepository_Factory rather than NodeModule, so no module instance is
      // needed. It takes the same three DAOs as the NodeModule route.
      this.nodeLocalRepositoryProvider =
          NodeLocalRepository_Factory.create(
              DaggerAppComponent.this.provideNodeDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider,
              DaggerAppComponent.this.provideDeleteDaoProvider);
      // Argument order is tag repository, tag-node repository, node repository, matching the three
      // assignments above.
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

  // Wiring for ItemsInfoFragment: item-info, tag-node and search repositories feed
  // ItemInfoViewModelFactory.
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
      // Reads provideItemInfoDaoProvider, the one root field set in initialize2. Root construction
      // finishes both methods before any subcomponent exists.
      this.provideItemInfoRepositoryProvider =
          ItemInfoModule_ProvideItemInfoRepositoryFactory.create(
              builder.itemInfoModule, DaggerAppComponent.this.provideItemInfoDaoProvider);
      this.provideLocalRepositoryProvider =
          TagNodeModule_ProvideLocalRepositoryFactory.create(
              builder.tagNodeModule, DaggerAppComponent.this.provideTagNodeDaoProvider);
      // SearchModule's factory takes only the search DAO provider and no module instance.
      this.provideProductRepositoryProvider =
          SearchModule_ProvideProductRepositoryFactory.create(
              DaggerAppComponent.this.provideSearchDaoProvider);
      // Arguments in order: Application, item-info repository, tag-node repository, search
      // repository.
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

  // CameraFragment needs only preferences.
  private final class CameraFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindCameraFragment.CameraFragmentSubcomponent {
    private MembersInjector<CameraFragment> cameraFragmentMembersInjector;

    private CameraFragmentSubcomponentImpl(CameraFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CameraFragmentSubcomponentBuilder builder) {
      this.cameraFragmentMembersInjector =
          CameraFragment_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider);
    }

    @Override
    public void inject(CameraFragment fragment) {
      cameraFragmentMembersInjector.injectMembers(fragment);
    }
  }

  // Wiring for ExportFragment: a node repository feeds NodeViewModelFactory.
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
      // NodeViewModelFactory pairs the node repository with preferences. The Items, QuickJump,
      // ItemDetail, Splash, Move, Home and SearchItemDetail wiring use the same pairing.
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

  // PasscodeFragment needs only preferences.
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

  // NorretecQrLabelsFragment needs preferences and the analytics handler.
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

  // SettingsAndDiagnosticFragment needs only preferences.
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
      this.settingsAndDiagnosticFragmentMembersInjector =
          SettingsAndDiagnosticFragment_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider);
    }

    @Override
    public void inject(SettingsAndDiagnosticFragment fragment) {
      settingsAndDiagnosticFragmentMembersInjector.injectMembers(fragment);
    }
  }

  // Wiring for SettingsFragment: a settings view-model factory plus preferences.
  private final class SettingsFragmentSubcomponentImpl
      implements
          ActivityFragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent {
    private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

    private Provider<SettingsModelFactory> settingsModelFactoryProvider;

    private SettingsFragmentSubcomponentImpl(
        SettingsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsFragmentSubcomponentBuilder builder) {
      // Arguments in order: Application, preferences, remote user repository. All come from the
      // root, so no module is needed.
      this.settingsModelFactoryProvider =
          SettingsModelFactory_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.providesUserRepositoryProvider);
      // The factory must be assigned before this line, which captures it.
      this.settingsFragmentMembersInjector =
          SettingsFragment_MembersInjector.create(
              settingsModelFactoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      settingsFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class SettingsFragmentSubcomponentBuilder
      extends
          ActivityFragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent
              .Builder {
    private SettingsFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Fields are declared in a different order from their assignments; only the assignment order in
  // initialize matters.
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
      // Arguments in order: QR code repository, pooling repository, post repository. All three are
      // assigned just above.
      this.qrCodeViewModelFactoryProvider =
          QrCodeViewModelFactory_Factory.create(
              provideQrCodeRepositoryProvider,
              providePoolingRepositoryProvider,
              providePostQrCodeRepositoryProvider);
      // Arguments in order: view-model factory, preferences, analytics handler.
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

  // Holds the QrCodeGenerationModule shared by the three QR repositories.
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
      // No setter exists for the module, so build always creates it.
      if (qrCodeGenerationModule == null) {
        this.qrCodeGenerationModule = new QrCodeGenerationModule();
      }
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

  // Wiring for CloudActivityLogFragment: one repository, one view-model factory.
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
      // Built from this builder's CloudLogModule and the root API provider.
      this.provideCloudLogRepositoryProvider =
          CloudLogModule_ProvideCloudLogRepositoryFactory.create(
              builder.cloudLogModule,
              DaggerAppComponent.this.provideNorretecApiProvider);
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

  // Holds a CloudLogModule that build() fills in.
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

  // Wiring for QuickJumpFragment: a node repository feeds NodeViewModelFactory.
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
      this.quickJumpFragmentMembersInjector =
          QuickJumpFragment_MembersInjector.create(nodeViewModelFactoryProvider);
    }

    @Override
    public void inject(QuickJumpFragment fragment) {
      quickJumpFragmentMembersInjector.injectMembers(fragment);
    }
  }

  // Holds a NodeModule that build() fills in.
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

  // Wiring for DashboardFragment: node and tag repositories plus preferences.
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
      // TagRepository_Factory is used directly with the tag and mark-delete DAOs, which is why the
      // builder holds no TagModule.
      this.tagRepositoryProvider =
          TagRepository_Factory.create(
              DaggerAppComponent.this.provideTagDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider);
      // Arguments in order: node repository, tag repository, preferences.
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

  // Holds only a NodeModule; the tag repository needs none.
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

  // Wiring for SearchFragment: a search repository feeds SearchViewModelFactory.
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
      // The search repository depends only on the root's cached search DAO.
      this.provideProductRepositoryProvider =
          SearchModule_ProvideProductRepositoryFactory.create(
              DaggerAppComponent.this.provideSearchDaoProvider);
      this.searchViewModelFactoryProvider =
          SearchViewModelFactory_Factory.create(
              provideProductRepositoryProvider);
      // Arguments in order: view-model factory, preferences, analytics handler.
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

  // Seed-only builder; the search wiring needs no module.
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

  // Wiring for DefaultIconFragment: a view-model factory from the Application.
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

  // Seed-only builder for DefaultIconFragment.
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

  // ProductDetailViewModelFactory here is built from the Application only. It differs from the
  // ProductInfoModelFactory that ItemDetailFragment builds over a repository.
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

  // Seed-only builder for ProductInfoFragment.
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

  // Holds the four modules the item detail wiring needs: Node, TagNode, Tag and Barcode.
  private final class ItemDetailFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindItemDetailFragment.ItemDetailFragmentSubcomponent.Builder {
    private NodeModule nodeModule;

    private TagNodeModule tagNodeModule;

    private TagModule tagModule;

    private BarcodeModule barcodeModule;

    private ItemDetailFragment seedInstance;

    /**
     * Defaults the modules in the order Node, TagNode, Tag, Barcode, then checks the seed.
     */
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
      if (seedInstance == null) {
        throw new IllegalStateException(
            ItemDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new ItemDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ItemDetailFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Holds a CheckListModule for the moving checklist repository.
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

  // Holds its own CheckListModule, separate from MovingCheckListFragment's.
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

  // Holds a NodeModule for the items list.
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

  // Holds an AddItemModule, the only input to the library repository.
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

  // Wiring for ItemDetailFragment: eight view-model factories over node, photo, product, lending,
  // tag-node, tag and barcode repositories.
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

    private Provider<TagNodeRepository> provideLocalRepositoryProvider2;

    private Provider<TagNodeViewModelFactory> tagNodeViewModelFactoryProvider;

    private Provider<TagRepository> provideLocalRepositoryProvider3;

    private Provider<TagViewModelFactory> tagViewModelFactoryProvider;

    private Provider<ScanBarCodeRepository> provideScanBarcodeRepositoryProvider;

    private Provider<ScanQrCodeViewModelFactory> scanQrCodeViewModelFactoryProvider;

    private MembersInjector<ItemDetailFragment> itemDetailFragmentMembersInjector;

    private ItemDetailFragmentSubcomponentImpl(ItemDetailFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ItemDetailFragmentSubcomponentBuilder builder) {
      // This node repository provider is shared by three factories below: the node view-model, tag
      // view-model and scan view-model factories.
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
      // PhotoModule's factory takes no module instance, only the photo and mark-delete DAOs.
      this.providePhotoRepositoryProvider =
          PhotoModule_ProvidePhotoRepositoryFactory.create(
              DaggerAppComponent.this.providePhotoDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider);
      this.photoModelFactoryProvider =
          PhotoModelFactory_Factory.create(providePhotoRepositoryProvider);
      // Product repository built from the product DAO and the shared executor.
      this.provideProductRepositoryProvider =
          ProductInfoModule_ProvideProductRepositoryFactory.create(
              DaggerAppComponent.this.provideProductInfoDaoProvider,
              DaggerAppComponent.this.getExecutorProvider);
      this.productInfoModelFactoryProvider =
          ProductInfoModelFactory_Factory.create(provideProductRepositoryProvider);
      // Lending repository built from the lending DAO and the same executor.
      this.provideLendingRepositoryProvider =
          LendingInfoModule_ProvideLendingRepositoryFactory.create(
              DaggerAppComponent.this.provideLendingInfoDaoProvider,
              DaggerAppComponent.this.getExecutorProvider);
      this.lendingInfoViewModelFactoryProvider =
          LendingInfoViewModelFactory_Factory.create(provideLendingRepositoryProvider);
      // Needs no repository: Application, preferences and the analytics handler.
      this.addItemFolderViewModelFactoryProvider =
          AddItemFolderViewModelFactory_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider);
      // The tag-node repository is reused by the tag-node, tag and scan view-model factories.
      this.provideLocalRepositoryProvider2 =
          TagNodeModule_ProvideLocalRepositoryFactory.create(
              builder.tagNodeModule, DaggerAppComponent.this.provideTagNodeDaoProvider);
      this.tagNodeViewModelFactoryProvider =
          TagNodeViewModelFactory_Factory.create(provideLocalRepositoryProvider2);
      // The 3 suffix here is the tag repository, built with the tag and mark-delete DAOs.
      this.provideLocalRepositoryProvider3 =
          TagModule_ProvideLocalRepositoryFactory.create(
              builder.tagModule,
              DaggerAppComponent.this.provideTagDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider);
      // Argument order is tag, tag-node, node, that is suffixes 3, 2 and unsuffixed.
      // AddTagActivity passes the same order.
      this.tagViewModelFactoryProvider =
          TagViewModelFactory_Factory.create(
              provideLocalRepositoryProvider3,
              provideLocalRepositoryProvider2,
              provideLocalRepositoryProvider);
      // Barcode repository from the builder's BarcodeModule and the root API.
      this.provideScanBarcodeRepositoryProvider =
          BarcodeModule_ProvideScanBarcodeRepositoryFactory.create(
              builder.barcodeModule, DaggerAppComponent.this.provideNorretecApiProvider);
      // Reuses the node and tag-node repositories above rather than building new ones.
      this.scanQrCodeViewModelFactoryProvider =
          ScanQrCodeViewModelFactory_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              provideLocalRepositoryProvider,
              provideLocalRepositoryProvider2,
              provideScanBarcodeRepositoryProvider);
      // Ten arguments in the injector's parameter order, with the two root providers last.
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
      itemDetailFragmentMembersInjector.injectMembers(arg0);
    }
  }

  // Wiring for MovingCheckListFragment: a checklist repository feeds CheckListModelFactory.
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
      this.provideCheckListRepositoryProvider =
          CheckListModule_ProvideCheckListRepositoryFactory.create(
              builder.checkListModule, DaggerAppComponent.this.provideCheckListDaoProvider);
      // Repository first and Application second, the reverse of the ScanQr and ItemInfo factories.
      // The order is positional and set by the factory.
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

  // Wiring for CheckListDetailFragment, the same as the moving checklist plus the analytics
  // handler.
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
      // Adds the analytics handler after the view-model factory.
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

  // Wiring for ItemsFragment: a node repository feeds NodeViewModelFactory.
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
      // Arguments in order: view-model factory, preferences.
      this.itemsFragmentMembersInjector =
          ItemsFragment_MembersInjector.create(
              nodeViewModelFactoryProvider, DaggerAppComponent.this.providePreferenceUtilsProvider);
    }

    @Override
    public void inject(ItemsFragment arg0) {
      itemsFragmentMembersInjector.injectMembers(arg0);
    }
  }

  // Wiring for LibraryDetailFragment: an AddItemModule repository feeds LibraryViewModelFactory.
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
      // The module is the factory's only input; no DAO or API is involved.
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

  // Wiring for LibraryFragment, the same as LibraryDetailFragment but with its own providers.
  private final class LibraryFragmentSubcomponentImpl
      implements ActivityFragmentBuilder_BindLibraryFragment.LibraryFragmentSubcomponent {
    private Provider<LibraryLocalRepository> provideLibraryLocalRepositoryProvider;

    private Provider<LibraryViewModelFactory> libraryViewModelFactoryProvider;

    private MembersInjector<LibraryFragment> libraryFragmentMembersInjector;

    private LibraryFragmentSubcomponentImpl(LibraryFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LibraryFragmentSubcomponentBuilder builder) {
      this.provideLibraryLocalRepositoryProvider =
          AddItemModule_ProvideLibraryLocalRepositoryFactory.create(builder.addItemModule);
      this.libraryViewModelFactoryProvider =
          LibraryViewModelFactory_Factory.create(provideLibraryLocalRepositoryProvider);
      this.libraryFragmentMembersInjector =
          LibraryFragment_MembersInjector.create(libraryViewModelFactoryProvider);
    }

    @Override
    public void inject(LibraryFragment arg0) {
      libraryFragmentMembersInjector.injectMembers(arg0);
    }
  }

  // Wiring for ImagePreviewActivity: a photo repository feeds ImagePreviewViewModelFactory.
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
      // The unqualified DAO names resolve to the root's fields, since this inner class declares no
      // fields with those names.
      this.providePhotoRepositoryProvider =
          PhotoModule_ProvidePhotoRepositoryFactory.create(
              providePhotoDaoProvider, provideMarkDeleteDaoProvider);
      // Arguments in order: Application, photo repository.
      this.imagePreviewViewModelFactoryProvider =
          ImagePreviewViewModelFactory_Factory.create(applicationProvider, providePhotoRepositoryProvider);
      // The first four arguments are the set most activity injectors take first: preferences,
      // local user repository, clear-data repository, analytics handler. The view-model factory
      // comes last.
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

  // Wiring for GuestAccountActivity: a 32-entry fragment map and a dispatching injector.
  private final class GuestAccountActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindGuestAccountActivity.GuestAccountActivitySubcomponent {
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

    private GuestAccountActivitySubcomponentImpl(
        GuestAccountActivitySubcomponentBuilder builder) {

      assert builder != null;

      initialize(builder);
    }

    private void initialize(final GuestAccountActivitySubcomponentBuilder builder) {
      // This class declares its own bindAndroidInjectorFactoryProvider fields, which hide the
      // root's activity fields of the same names. These assignments therefore never touch the
      // root's activity entries, and they copy the root's fragment builder providers by reference.
      bindAndroidInjectorFactoryProvider = (Provider) splashFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider2 = (Provider) libraryFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider3 =
          (Provider) libraryDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider4 = (Provider) itemDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider5 = (Provider) itemsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider6 =
          (Provider) movingCheckListFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider7 =
          (Provider) checkListDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider8 =
          (Provider) productInfoFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider9 =
          (Provider) defaultIconFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider10 = (Provider) searchFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider11 =
          (Provider) dashboardFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider12 =
          (Provider) quickJumpFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider13 =
          (Provider) cloudActivityLogFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider14 =
          (Provider) generateLabelFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider15 = (Provider) settingsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider16 = (Provider) accountsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider17 =
          (Provider) norretecQrLabelsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider18 =
          (Provider) settingsAndDiagnosticFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider19 = (Provider) passcodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider20 =
          (Provider) tagDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider21 =
          (Provider) itemsInfoFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider22 = (Provider) cameraFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider23 = (Provider) exportFragmentSubcomponentBuilderProvider;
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
      // Thirty-two entries, in the same slot order as the root's fragment builder assignments.
      mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(32)
              .put(SplashFragment.class, (Provider) bindAndroidInjectorFactoryProvider)
              .put(LibraryFragment.class, (Provider) bindAndroidInjectorFactoryProvider2)
              .put(LibraryDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider3)
              .put(ItemDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider4)
              .put(ItemsFragment.class, (Provider) bindAndroidInjectorFactoryProvider5)
              .put(MovingCheckListFragment.class, (Provider) bindAndroidInjectorFactoryProvider6)
              .put(CheckListDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider7)
              .put(ProductInfoFragment.class, (Provider) bindAndroidInjectorFactoryProvider8)
              .put(DefaultIconFragment.class, (Provider) bindAndroidInjectorFactoryProvider9)
              .put(SearchFragment.class, (Provider) bindAndroidInjectorFactoryProvider10)
              .put(DashboardFragment.class, (Provider) bindAndroidInjectorFactoryProvider11)
              .put(QuickJumpFragment.class, (Provider) bindAndroidInjectorFactoryProvider12)
              .put(CloudActivityLogFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider13)
              .put(GenerateLabelFragment.class, (Provider) bindAndroidInjectorFactoryProvider14)
              .put(SettingsFragment.class, (Provider) bindAndroidInjectorFactoryProvider15)
              .put(AccountsFragment.class, (Provider) bindAndroidInjectorFactoryProvider16)
              .put(NorretecQrLabelsFragment.class, (Provider) bindAndroidInjectorFactoryProvider17)
              .put(SettingsAndDiagnosticFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider18)
              .put(PasscodeFragment.class, (Provider) bindAndroidInjectorFactoryProvider19)
              .put(TagDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider20)
              .put(ItemsInfoFragment.class, (Provider) bindAndroidInjectorFactoryProvider21)
              .put(CameraFragment.class, (Provider) bindAndroidInjectorFactoryProvider22)
              .put(ExportFragment.class, (Provider) bindAndroidInjectorFactoryProvider23)
              .put(ExportOutputFragment.class, (Provider) bindAndroidInjectorFactoryProvider24)
              .put(ScanQrCodeFragment.class, (Provider) bindAndroidInjectorFactoryProvider25)
              .put(ResetPasscodeFragment.class, (Provider) bindAndroidInjectorFactoryProvider26)
              .put(GuestAccountFragment.class, (Provider) bindAndroidInjectorFactoryProvider27)
              .put(UpdatePasswordFragment.class, (Provider) bindAndroidInjectorFactoryProvider28)
              .put(ExportOptionsFragment.class, (Provider) bindAndroidInjectorFactoryProvider29)
              .put(SelectPrintersFragment.class, (Provider) bindAndroidInjectorFactoryProvider30)
              .put(ItemGridImageFragment.class, (Provider) bindAndroidInjectorFactoryProvider31)
              .put(ItemPreviewFragment.class, (Provider) bindAndroidInjectorFactoryProvider32)
              .build();

      // Wraps this subcomponent's fragment map. The field likewise hides the root's activity
      // dispatching injector.
      dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

      // The four common providers come first and the fragment dispatching injector last.
      guestAccountActivityMembersInjector =
          GuestAccountActivity_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.providesUserLocalRepositoryProvider,
              DaggerAppComponent.this.provideClearDataRepositoryProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
              dispatchingAndroidInjectorProvider);
    }

    @Override
    public void inject(GuestAccountActivity activity) {
      guestAccountActivityMembersInjector.injectMembers(activity);
    }

  }

  // Holds an AddItemModule that build() fills in.
  private final class LibraryFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindLibraryFragment.LibraryFragmentSubcomponent.Builder {
    private AddItemModule addItemModule;

    private LibraryFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindLibraryFragment.LibraryFragmentSubcomponent build() {
      if (addItemModule == null) {
        this.addItemModule = new AddItemModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LibraryFragment.class.getCanonicalName() + " must be set");
      }
      return new LibraryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LibraryFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Wiring for SplashFragment: node and photo view-model factories.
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
      // The unqualified names are the root's DAO fields; builder.nodeModule comes from this
      // subcomponent's builder.
      this.provideLocalRepositoryProvider =
          NodeModule_ProvideLocalRepositoryFactory.create(
              builder.nodeModule,
              provideNodeDaoProvider,
              provideMarkDeleteDaoProvider,
              provideDeleteDaoProvider);
      this.nodeViewModelFactoryProvider =
          NodeViewModelFactory_Factory.create(
              provideLocalRepositoryProvider, providePreferenceUtilsProvider);
      this.providePhotoRepositoryProvider =
          PhotoModule_ProvidePhotoRepositoryFactory.create(
              providePhotoDaoProvider, provideMarkDeleteDaoProvider);
      this.photoModelFactoryProvider =
          PhotoModelFactory_Factory.create(providePhotoRepositoryProvider);
      // Arguments in order: node view-model factory, photo view-model factory.
      this.splashFragmentMembersInjector =
          SplashFragment_MembersInjector.create(nodeViewModelFactoryProvider, photoModelFactoryProvider);
    }

    @Override
    public void inject(SplashFragment arg0) {
      splashFragmentMembersInjector.injectMembers(arg0);
    }
  }

  // Holds a NodeModule that build() fills in.
  private final class SplashFragmentSubcomponentBuilder
      extends ActivityFragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent.Builder {
    private NodeModule nodeModule;

    private SplashFragment seedInstance;

    @Override
    public ActivityFragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent build() {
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

  // Seed-only builder for ImagePreviewActivity.
  private final class ImagePreviewActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindImagePreviewActivity.ImagePreviewActivitySubcomponent
          .Builder {
    private ImagePreviewActivity seedInstance;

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
    /**
     * Repository provider from the builder's ForgotPasswordModule.
     */
    private Provider<ResetPasswordRepository> provideResetPasswordRepositoryProvider;

    private Provider<ResetPasswordViewModelFactory> resetPasswordViewModelFactoryProvider;

    private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

    private ResetPasswordActivitySubcomponentImpl(ResetPasswordActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ResetPasswordActivitySubcomponentBuilder builder) {
      // The unqualified API name resolves to the root's field.
      this.provideResetPasswordRepositoryProvider =
          ForgotPasswordModule_ProvideResetPasswordRepositoryFactory.create(
              builder.forgotPasswordModule, provideNorretecApiProvider);
      // The repository is the factory's only input.
      this.resetPasswordViewModelFactoryProvider =
          ResetPasswordViewModelFactory_Factory.create(provideResetPasswordRepositoryProvider);
      // Arguments in order: preferences, view-model factory.
      this.resetPasswordActivityMembersInjector =
          ResetPasswordActivity_MembersInjector.create(
              providePreferenceUtilsProvider, resetPasswordViewModelFactoryProvider);
    }

    @Override
    public void inject(ResetPasswordActivity arg0) {
      resetPasswordActivityMembersInjector.injectMembers(arg0);
    }
  }

  // Holds a ForgotPasswordModule that build() always creates.
  private final class ResetPasswordActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindResetPasswordActivity.ResetPasswordActivitySubcomponent
          .Builder {
    private ForgotPasswordModule forgotPasswordModule;

    private ResetPasswordActivity seedInstance;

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

    @Override
    public void seedInstance(ResetPasswordActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Seed-only builder. The fragment map in its subcomponent needs no module.
  private final class GuestAccountActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindGuestAccountActivity
          .GuestAccountActivitySubcomponent.Builder {
    private GuestAccountActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindGuestAccountActivity.GuestAccountActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            GuestAccountActivity.class.getCanonicalName() + " must be set");
      }
      return new GuestAccountActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GuestAccountActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Wiring for SubscriptionExpiredActivity: Dropbox and job-pooling repositories feed
  // PurchaseExpiredFactory.
  private final class SubscriptionExpiredActivitySubcomponentImpl implements
      ActivityFragmentBuilder_BindSubscriptionExpiredActivity
          .SubscriptionExpiredActivitySubcomponent {
    private Provider<PurchaseExpiredFactory> purchaseExpiredFactoryProvider;

    private MembersInjector<SubscriptionExpiredActivity>
        subscriptionExpiredActivityMembersInjector;

    private Provider<DropboxRepository> providesDropboxRepositoryProvider;

    private Provider<JobIdPoolingRepository> providesJobIdPoolingRepositoryProvider;

    private SubscriptionExpiredActivitySubcomponentImpl(
        SubscriptionExpiredActivitySubcomponentBuilder builder) {

      assert builder != null;

      initialize(builder);
    }

    private void initialize(final SubscriptionExpiredActivitySubcomponentBuilder builder) {
      // Both repository providers share the builder's DropboxModule instance and the
      // component-wide NorretecApi provider. They must exist before purchaseExpiredFactoryProvider,
      // which takes them as arguments.
      this.providesDropboxRepositoryProvider =
          DropboxModule_ProvidesDropboxRepositoryFactory.create(
              builder.dropboxModule, DaggerAppComponent.this.provideNorretecApiProvider);
      this.providesJobIdPoolingRepositoryProvider =
          DropboxModule_ProvidesJobIdPoolingRepositoryFactory.create(
              builder.dropboxModule, DaggerAppComponent.this.provideNorretecApiProvider);

      // Six arguments in order: local user repository, remote user repository, network error
      // handler, Dropbox repository, pooling repository, preferences.
      this.purchaseExpiredFactoryProvider = PurchaseExpiredFactory_Factory.create(
          DaggerAppComponent.this.providesUserLocalRepositoryProvider,
          DaggerAppComponent.this.providesUserRepositoryProvider,
          DaggerAppComponent.this.provideNetworkErrorHandlerProvider,
          providesDropboxRepositoryProvider,
          providesJobIdPoolingRepositoryProvider,
          DaggerAppComponent.this.providePreferenceUtilsProvider);
      // The four common activity providers come first and the purchase-expired factory last.
      this.subscriptionExpiredActivityMembersInjector = SubscriptionExpiredActivity_MembersInjector
              .create(DaggerAppComponent.this.providePreferenceUtilsProvider,
                      DaggerAppComponent.this.providesUserLocalRepositoryProvider,
                      DaggerAppComponent.this.provideClearDataRepositoryProvider,
                      DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
                      purchaseExpiredFactoryProvider);
    }

    @Override
    public void inject(SubscriptionExpiredActivity activity) {
      subscriptionExpiredActivityMembersInjector.injectMembers(activity);
    }
  }

  // Holds a DropboxModule that build() always creates.
  private final class SubscriptionExpiredActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindSubscriptionExpiredActivity
          .SubscriptionExpiredActivitySubcomponent.Builder {
    private DropboxModule dropboxModule;

    private SubscriptionExpiredActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindSubscriptionExpiredActivity
        .SubscriptionExpiredActivitySubcomponent build() {
      if (dropboxModule == null) {
        this.dropboxModule = new DropboxModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SubscriptionExpiredActivity.class.getCanonicalName() + " must be set");
      }
      return new SubscriptionExpiredActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SubscriptionExpiredActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Wiring for PurchaseSubscriptionActivity: a subscription repository feeds
  // PurchaseSubscriptionFactory.
  private final class PurchaseSubscriptionActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindPurchaseSubscriptionActivity
              .PurchaseSubscriptionActivitySubcomponent {
    private Provider<SubscriptionRepository> providesSubscriptionRepositoryProvider;

    private Provider<PurchaseSubscriptionFactory>
        purchaseSubscriptionFactoryProvider;

    private MembersInjector<PurchaseSubscriptionActivity>
        purchaseSubscriptionActivityMembersInjector;

    private PurchaseSubscriptionActivitySubcomponentImpl(
        PurchaseSubscriptionActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final PurchaseSubscriptionActivitySubcomponentBuilder builder) {
      // Built from this builder's signupModule, so each subcomponent instance gets its own
      // repository provider fed by the shared NorretecApi provider.
      this.providesSubscriptionRepositoryProvider =
          SignupModule_ProvidesSubscriptionRepositoryFactory.create(
              builder.signupModule, provideNorretecApiProvider);
      // Five arguments in order: subscription repository, preferences, local user repository,
      // network error handler, remote user repository.
      this.purchaseSubscriptionFactoryProvider =
          PurchaseSubscriptionFactory_Factory.create(
              providesSubscriptionRepositoryProvider,
              providePreferenceUtilsProvider,
              providesUserLocalRepositoryProvider,
              provideNetworkErrorHandlerProvider,
              providesUserRepositoryProvider);
      // The four common activity providers come first and the factory last.
      this.purchaseSubscriptionActivityMembersInjector =
          PurchaseSubscriptionActivity_MembersInjector.create(
              providePreferenceUtilsProvider,
              providesUserLocalRepositoryProvider,
              provideClearDataRepositoryProvider,
              provideFirebaseAnalyticsEventHondlerProvider,
              purchaseSubscriptionFactoryProvider);
    }

    @Override
    public void inject(PurchaseSubscriptionActivity arg0) {
      purchaseSubscriptionActivityMembersInjector.injectMembers(arg0);
    }
  }

  // Holds its own SignupModule, separate from the one SignUpActivity's builder makes.
  private final class PurchaseSubscriptionActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindPurchaseSubscriptionActivity
              .PurchaseSubscriptionActivitySubcomponent.Builder {
    private SignupModule signupModule;

    private PurchaseSubscriptionActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindPurchaseSubscriptionActivity
            .PurchaseSubscriptionActivitySubcomponent
        build() {
      if (signupModule == null) {
        this.signupModule = new SignupModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            PurchaseSubscriptionActivity.class.getCanonicalName() + " must be set");
      }
      return new PurchaseSubscriptionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PurchaseSubscriptionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // BaseActivity gets only the four common activity providers.
  private final class BaseActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindResetActivity.BaseActivitySubcomponent {
    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private BaseActivitySubcomponentImpl(BaseActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseActivitySubcomponentBuilder builder) {
      this.baseActivityMembersInjector =
          BaseActivity_MembersInjector.create(
              providePreferenceUtilsProvider,
              providesUserLocalRepositoryProvider,
              provideClearDataRepositoryProvider,
              provideFirebaseAnalyticsEventHondlerProvider);
    }

    @Override
    public void inject(BaseActivity arg0) {
      baseActivityMembersInjector.injectMembers(arg0);
    }
  }

  // Seed-only builder. Its message reads "com.norretec.mythings.features.base.BaseActivity must be
  // set" when unseeded.
  private final class BaseActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindResetActivity.BaseActivitySubcomponent.Builder {
    private BaseActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindResetActivity.BaseActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BaseActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Wiring for ScanQrCodeActivity: a fragment map and dispatching injector only.
  private final class ScanQrCodeActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindScanQrCodeActivity.ScanQrCodeActivitySubcomponent {
    private Provider<
            Map<
                Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>>
        dispatchingAndroidInjectorProvider;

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

    private MembersInjector<ScanQrCodeActivity> scanQrCodeActivityMembersInjector;

    private ScanQrCodeActivitySubcomponentImpl(
        ScanQrCodeActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    // Wires every fragment subcomponent builder into the fragment injector map.
    @SuppressWarnings("unchecked")
    private void initialize(final ScanQrCodeActivitySubcomponentBuilder builder) {
      // Qualified with DaggerAppComponent.this because this class's own numbered fields hide the
      // root's fields of the same names.
      bindAndroidInjectorFactoryProvider = (Provider) DaggerAppComponent.this.splashFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider2 = (Provider) DaggerAppComponent.this.libraryFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider3 = (Provider) DaggerAppComponent.this.libraryDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider4 = (Provider) DaggerAppComponent.this.itemDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider5 = (Provider) DaggerAppComponent.this.itemsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider6 = (Provider) DaggerAppComponent.this.movingCheckListFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider7 = (Provider) DaggerAppComponent.this.checkListDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider8 = (Provider) DaggerAppComponent.this.productInfoFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider9 = (Provider) DaggerAppComponent.this.defaultIconFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider10 = (Provider) DaggerAppComponent.this.searchFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider11 = (Provider) DaggerAppComponent.this.dashboardFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider12 = (Provider) DaggerAppComponent.this.quickJumpFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider13 = (Provider) DaggerAppComponent.this.cloudActivityLogFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider14 = (Provider) DaggerAppComponent.this.generateLabelFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider15 = (Provider) DaggerAppComponent.this.settingsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider16 = (Provider) DaggerAppComponent.this.accountsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider17 = (Provider) DaggerAppComponent.this.norretecQrLabelsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider18 = (Provider) DaggerAppComponent.this.settingsAndDiagnosticFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider19 = (Provider) DaggerAppComponent.this.passcodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider20 = (Provider) DaggerAppComponent.this.tagDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider21 = (Provider) DaggerAppComponent.this.itemsInfoFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider22 = (Provider) DaggerAppComponent.this.cameraFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider23 = (Provider) DaggerAppComponent.this.exportFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider24 = (Provider) DaggerAppComponent.this.exportOutputFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider25 = (Provider) DaggerAppComponent.this.scanQrCodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider26 = (Provider) DaggerAppComponent.this.resetPasscodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider27 = (Provider) DaggerAppComponent.this.guestAccountFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider28 = (Provider) DaggerAppComponent.this.updatePasswordFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider29 = (Provider) DaggerAppComponent.this.exportOptionsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider30 = (Provider) DaggerAppComponent.this.selectPrintersFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider31 = (Provider) DaggerAppComponent.this.itemGridImageFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider32 = (Provider) DaggerAppComponent.this.itemPreviewFragmentSubcomponentBuilderProvider;
      // The raw MapProviderFactory.builder call drops the type arguments, so the result is cast to
      // Provider to fit the typed field.
      mapOfClassOfAndProviderOfFactoryOfProvider = (Provider) MapProviderFactory.builder(32)
          .put(SplashFragment.class, (Provider) bindAndroidInjectorFactoryProvider)
          .put(LibraryFragment.class, (Provider) bindAndroidInjectorFactoryProvider2)
          .put(LibraryDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider3)
          .put(ItemDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider4)
          .put(ItemsFragment.class, (Provider) bindAndroidInjectorFactoryProvider5)
          .put(MovingCheckListFragment.class, (Provider) bindAndroidInjectorFactoryProvider6)
          .put(CheckListDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider7)
          .put(ProductInfoFragment.class, (Provider) bindAndroidInjectorFactoryProvider8)
          .put(DefaultIconFragment.class, (Provider) bindAndroidInjectorFactoryProvider9)
          .put(SearchFragment.class, (Provider) bindAndroidInjectorFactoryProvider10)
          .put(DashboardFragment.class, (Provider) bindAndroidInjectorFactoryProvider11)
          .put(QuickJumpFragment.class, (Provider) bindAndroidInjectorFactoryProvider12)
          .put(CloudActivityLogFragment.class, (Provider) bindAndroidInjectorFactoryProvider13)
          .put(GenerateLabelFragment.class, (Provider) bindAndroidInjectorFactoryProvider14)
          .put(SettingsFragment.class, (Provider) bindAndroidInjectorFactoryProvider15)
          .put(AccountsFragment.class, (Provider) bindAndroidInjectorFactoryProvider16)
          .put(NorretecQrLabelsFragment.class, (Provider) bindAndroidInjectorFactoryProvider17)
          .put(
              SettingsAndDiagnosticFragment.class,
              (Provider) bindAndroidInjectorFactoryProvider18)
          .put(PasscodeFragment.class, (Provider) bindAndroidInjectorFactoryProvider19)
          .put(TagDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider20)
          .put(ItemsInfoFragment.class, (Provider) bindAndroidInjectorFactoryProvider21)
          .put(CameraFragment.class, (Provider) bindAndroidInjectorFactoryProvider22)
          .put(ExportFragment.class, (Provider) bindAndroidInjectorFactoryProvider23)
          .put(ExportOutputFragment.class, (Provider) bindAndroidInjectorFactoryProvider24)
          .put(ScanQrCodeFragment.class, (Provider) bindAndroidInjectorFactoryProvider25)
          .put(ResetPasscodeFragment.class, (Provider) bindAndroidInjectorFactoryProvider26)
          .put(GuestAccountFragment.class, (Provider) bindAndroidInjectorFactoryProvider27)
          .put(UpdatePasswordFragment.class, (Provider) bindAndroidInjectorFactoryProvider28)
          .put(ExportOptionsFragment.class, (Provider) bindAndroidInjectorFactoryProvider29)
          .put(SelectPrintersFragment.class, (Provider) bindAndroidInjectorFactoryProvider30)
          .put(ItemGridImageFragment.class, (Provider) bindAndroidInjectorFactoryProvider31)
          .put(ItemPreviewFragment.class, (Provider) bindAndroidInjectorFactoryProvider32)
          .build();
      // This subcomponent's own fragment dispatching injector; it is the injector's only input.
      dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // The activity injector takes nothing else.
      scanQrCodeActivityMembersInjector =
          ScanQrCodeActivity_MembersInjector.create(dispatchingAndroidInjectorProvider);
    }

    @Override
    public void inject(ScanQrCodeActivity activity) {
      scanQrCodeActivityMembersInjector.injectMembers(activity);
    }

  }

  // Seed-only builder for ScanQrCodeActivity.
  private final class ScanQrCodeActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindScanQrCodeActivity.ScanQrCodeActivitySubcomponent
          .Builder {
    private ScanQrCodeActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindScanQrCodeActivity.ScanQrCodeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ScanQrCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new ScanQrCodeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ScanQrCodeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Wiring for VerifyPasscodeActivity: a recovery repository feeds
  // PasscodeRecoveryViewModelFactory.
  private final class VerifyPasscodeActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindVerifyPasscodeActivity.VerifyPasscodeActivitySubcomponent {
    private Provider<RecoverPasscodeRepository> provideRecoveryEmailRepositoryProvider;

    private Provider<PasscodeRecoveryViewModelFactory> passcodeRecoveryViewModelFactoryProvider;

    private MembersInjector<VerifyPasscodeActivity> verifyPasscodeActivityMembersInjector;

    private VerifyPasscodeActivitySubcomponentImpl(
        VerifyPasscodeActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VerifyPasscodeActivitySubcomponentBuilder builder) {
      // Uses the root's recovery API provider, not provideNorretecApiProvider.
      this.provideRecoveryEmailRepositoryProvider =
          RecoveryPasscodeModule_ProvideRecoveryEmailRepositoryFactory.create(
              builder.recoveryPasscodeModule, DaggerAppComponent.this.provideRecoveryEmailApiProvider);
      // Arguments in order: recovery repository, preferences.
      this.passcodeRecoveryViewModelFactoryProvider =
          PasscodeRecoveryViewModelFactory_Factory.create(
              provideRecoveryEmailRepositoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider);
      // The four common providers come first and the recovery factory last.
      this.verifyPasscodeActivityMembersInjector =
          VerifyPasscodeActivity_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.providesUserLocalRepositoryProvider,
              DaggerAppComponent.this.provideClearDataRepositoryProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
              passcodeRecoveryViewModelFactoryProvider);
    }

    @Override
    public void inject(VerifyPasscodeActivity activity) {
      verifyPasscodeActivityMembersInjector.injectMembers(activity);
    }
  }

  // Holds a RecoveryPasscodeModule that build() always creates.
  private final class VerifyPasscodeActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindVerifyPasscodeActivity.VerifyPasscodeActivitySubcomponent
          .Builder {
    private RecoveryPasscodeModule recoveryPasscodeModule;

    private VerifyPasscodeActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindVerifyPasscodeActivity.VerifyPasscodeActivitySubcomponent
        build() {
      if (recoveryPasscodeModule == null) {
        this.recoveryPasscodeModule = new RecoveryPasscodeModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            VerifyPasscodeActivity.class.getCanonicalName() + " must be set");
      }
      return new VerifyPasscodeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VerifyPasscodeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This collects the NorretecQrLabelsActivity instance that its subcomponent is built for. A
   * builder is expected to be seeded once and then built.
   */
  private final class NorretecQrLabelsActivitySubcomponentBuilder
      extends
          ActivityFragmentBuilder_BindNorretecQrLabelActivity
                  .NorretecQrLabelsActivitySubcomponent.Builder {
    /**
     * Set once through seedInstance and read only by the check in build.
     */
    private NorretecQrLabelsActivity seedInstance;

    /**
     * Throws IllegalStateException when unseeded; otherwise returns a new subcomponent with its
     * own fragment map.
     */
    @Override
    public ActivityFragmentBuilder_BindNorretecQrLabelActivity.NorretecQrLabelsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            NorretecQrLabelsActivity.class.getCanonicalName() + " must be set");
      }
      return new NorretecQrLabelsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NorretecQrLabelsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Holds a SignupModule that build() always creates.
  private final class SignUpActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindSignUpActivity.SignUpActivitySubcomponent.Builder {
    private SignupModule signupModule;

    private SignUpActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindSignUpActivity.SignUpActivitySubcomponent build() {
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

  // Wiring for SignUpActivity: four repositories from one SignupModule feed
  // SignupViewModelFactory.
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
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SignUpActivitySubcomponentBuilder builder) {
      // All four repositories use the same builder.signupModule and root API provider.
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
      // Nine arguments in the factory's parameter order, mixing this class's repositories with
      // root providers.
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
      // The four common providers come first and the signup factory last.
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
      signUpActivityMembersInjector.injectMembers(arg0);
    }
  }

  // Wiring for NorretecQrLabelsActivity: a fragment map, a dispatching injector and the analytics
  // handler.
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

    /**
     * Hides the root field of the same name; it wraps this subcomponent's fragment map.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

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

    @SuppressWarnings("unchecked")
    private void initialize(final NorretecQrLabelsActivitySubcomponentBuilder builder) {
      // The unqualified right-hand names are root fields, while the assigned names are this
      // class's own fields.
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
      // No casts are needed on put because the fields already have the value type.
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
      // Built after the map above, which it captures.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Arguments in order: dispatching injector, analytics handler.
      this.norretecQrLabelsActivityMembersInjector =
          NorretecQrLabelsActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider);
    }

    @Override
    public void inject(NorretecQrLabelsActivity arg0) {
      norretecQrLabelsActivityMembersInjector.injectMembers(arg0);
    }
  }

  // Wiring for SearchItemDetailActivity: node, photo, product, lending, tag-node and scan
  // factories, plus a fragment map.
  private final class SearchItemDetailActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindSearchItemDetailActivity.SearchItemDetailActivitySubcomponent {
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

    private Provider<
            Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

    private Provider<PhotoLocalRepository> providePhotoRepositoryProvider;

    private Provider<TagNodeRepository> provideLocalRepositoryProvider2;

    private Provider<ScanBarCodeRepository> provideScanBarcodeRepositoryProvider;

    private Provider<LendingInfoLocalRepository> provideLendingRepositoryProvider;

    private Provider<ProductInfoRepository> provideProductRepositoryProvider;

    private Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

    private Provider<LendingInfoViewModelFactory> lendingInfoViewModelFactoryProvider;

    private Provider<PhotoModelFactory> photoModelFactoryProvider;

    private Provider<ScanQrCodeViewModelFactory> scanQrCodeViewModelFactoryProvider;

    private Provider<ProductInfoModelFactory> productInfoModelFactoryProvider;
    private MembersInjector<SearchItemDetailActivity> searchItemDetailActivityMembersInjector;

    private Provider<TagNodeViewModelFactory> tagNodeViewModelFactoryProvider;

    private SearchItemDetailActivitySubcomponentImpl(
        SearchItemDetailActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchItemDetailActivitySubcomponentBuilder builder) {
      // The node repository is used by both the node view-model and the scan view-model factories.
      provideLocalRepositoryProvider =
          NodeModule_ProvideLocalRepositoryFactory.create(
              builder.nodeModule,
              DaggerAppComponent.this.provideNodeDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider,
              DaggerAppComponent.this.provideDeleteDaoProvider);
      nodeViewModelFactoryProvider =
          NodeViewModelFactory_Factory.create(
              provideLocalRepositoryProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider);
      providePhotoRepositoryProvider =
          PhotoModule_ProvidePhotoRepositoryFactory.create(
              DaggerAppComponent.this.providePhotoDaoProvider,
              DaggerAppComponent.this.provideMarkDeleteDaoProvider);
      photoModelFactoryProvider =
          PhotoModelFactory_Factory.create(providePhotoRepositoryProvider);
      provideProductRepositoryProvider =
          ProductInfoModule_ProvideProductRepositoryFactory.create(
              DaggerAppComponent.this.provideProductInfoDaoProvider,
              DaggerAppComponent.this.getExecutorProvider);
      productInfoModelFactoryProvider =
          ProductInfoModelFactory_Factory.create(provideProductRepositoryProvider);
      provideLendingRepositoryProvider =
          LendingInfoModule_ProvideLendingRepositoryFactory.create(
              DaggerAppComponent.this.provideLendingInfoDaoProvider,
              DaggerAppComponent.this.getExecutorProvider);
      lendingInfoViewModelFactoryProvider =
          LendingInfoViewModelFactory_Factory.create(provideLendingRepositoryProvider);
      // The tag-node repository serves the tag-node and scan view-model factories.
      provideLocalRepositoryProvider2 =
          TagNodeModule_ProvideLocalRepositoryFactory.create(
              builder.tagNodeModule, DaggerAppComponent.this.provideTagNodeDaoProvider);
      this.tagNodeViewModelFactoryProvider =
          TagNodeViewModelFactory_Factory.create(provideLocalRepositoryProvider2);
      // The fragment slots follow the same order as in the other six activity subcomponents.
      bindAndroidInjectorFactoryProvider =
          (Provider) DaggerAppComponent.this.splashFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider2 =
          (Provider) DaggerAppComponent.this.libraryFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider3 =
          (Provider) DaggerAppComponent.this.libraryDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider4 =
          (Provider) DaggerAppComponent.this.itemDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider5 =
          (Provider) DaggerAppComponent.this.itemsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider6 =
          (Provider) DaggerAppComponent.this.movingCheckListFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider7 =
          (Provider) DaggerAppComponent.this.checkListDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider8 =
          (Provider) DaggerAppComponent.this.productInfoFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider9 =
          (Provider) DaggerAppComponent.this.defaultIconFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider10 =
          (Provider) DaggerAppComponent.this.searchFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider11 =
          (Provider) DaggerAppComponent.this.dashboardFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider12 =
          (Provider) DaggerAppComponent.this.quickJumpFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider13 =
          (Provider) DaggerAppComponent.this.cloudActivityLogFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider14 =
          (Provider) DaggerAppComponent.this.generateLabelFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider15 =
          (Provider) DaggerAppComponent.this.settingsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider16 =
          (Provider) DaggerAppComponent.this.accountsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider17 =
          (Provider) DaggerAppComponent.this.norretecQrLabelsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider18 =
          (Provider) DaggerAppComponent.this.settingsAndDiagnosticFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider19 =
          (Provider) DaggerAppComponent.this.passcodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider20 =
          (Provider) DaggerAppComponent.this.tagDetailFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider21 =
          (Provider) DaggerAppComponent.this.itemsInfoFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider22 =
          (Provider) DaggerAppComponent.this.cameraFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider23 =
          (Provider) DaggerAppComponent.this.exportFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider24 =
          (Provider) DaggerAppComponent.this.exportOutputFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider25 =
          (Provider) DaggerAppComponent.this.scanQrCodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider26 =
          (Provider) DaggerAppComponent.this.resetPasscodeFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider27 =
          (Provider) DaggerAppComponent.this.guestAccountFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider28 =
          (Provider) DaggerAppComponent.this.updatePasswordFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider29 =
          (Provider) DaggerAppComponent.this.exportOptionsFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider30 =
          (Provider) DaggerAppComponent.this.selectPrintersFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider31 =
          (Provider) DaggerAppComponent.this.itemGridImageFragmentSubcomponentBuilderProvider;
      bindAndroidInjectorFactoryProvider32 =
          (Provider) DaggerAppComponent.this.itemPreviewFragmentSubcomponentBuilderProvider;
      // Thirty-two entries, built only after all slots above are assigned.
      mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(32)
              .put(SplashFragment.class, (Provider) bindAndroidInjectorFactoryProvider)
              .put(LibraryFragment.class, (Provider) bindAndroidInjectorFactoryProvider2)
              .put(LibraryDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider3)
              .put(ItemDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider4)
              .put(ItemsFragment.class, (Provider) bindAndroidInjectorFactoryProvider5)
              .put(MovingCheckListFragment.class, (Provider) bindAndroidInjectorFactoryProvider6)
              .put(CheckListDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider7)
              .put(ProductInfoFragment.class, (Provider) bindAndroidInjectorFactoryProvider8)
              .put(DefaultIconFragment.class, (Provider) bindAndroidInjectorFactoryProvider9)
              .put(SearchFragment.class, (Provider) bindAndroidInjectorFactoryProvider10)
              .put(DashboardFragment.class, (Provider) bindAndroidInjectorFactoryProvider11)
              .put(QuickJumpFragment.class, (Provider) bindAndroidInjectorFactoryProvider12)
              .put(CloudActivityLogFragment.class, (Provider) bindAndroidInjectorFactoryProvider13)
              .put(GenerateLabelFragment.class, (Provider) bindAndroidInjectorFactoryProvider14)
              .put(SettingsFragment.class, (Provider) bindAndroidInjectorFactoryProvider15)
              .put(AccountsFragment.class, (Provider) bindAndroidInjectorFactoryProvider16)
              .put(NorretecQrLabelsFragment.class, (Provider) bindAndroidInjectorFactoryProvider17)
              .put(
                  SettingsAndDiagnosticFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider18)
              .put(PasscodeFragment.class, (Provider) bindAndroidInjectorFactoryProvider19)
              .put(TagDetailFragment.class, (Provider) bindAndroidInjectorFactoryProvider20)
              .put(ItemsInfoFragment.class, (Provider) bindAndroidInjectorFactoryProvider21)
              .put(CameraFragment.class, (Provider) bindAndroidInjectorFactoryProvider22)
              .put(ExportFragment.class, (Provider) bindAndroidInjectorFactoryProvider23)
              .put(ExportOutputFragment.class, (Provider) bindAndroidInjectorFactoryProvider24)
              .put(ScanQrCodeFragment.class, (Provider) bindAndroidInjectorFactoryProvider25)
              .put(ResetPasscodeFragment.class, (Provider) bindAndroidInjectorFactoryProvider26)
              .put(GuestAccountFragment.class, (Provider) bindAndroidInjectorFactoryProvider27)
              .put(UpdatePasswordFragment.class, (Provider) bindAndroidInjectorFactoryProvider28)
              .put(ExportOptionsFragment.class, (Provider) bindAndroidInjectorFactoryProvider29)
              .put(SelectPrintersFragment.class, (Provider) bindAndroidInjectorFactoryProvider30)
              .put(ItemGridImageFragment.class, (Provider) bindAndroidInjectorFactoryProvider31)
              .put(ItemPreviewFragment.class, (Provider) bindAndroidInjectorFactoryProvider32)
              .build();
      // Wraps this class's fragment map; the injector below receives it.
      dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);
      // Placed after the map, which is fine: it only has to precede the scan factory on the next
      // assignment.
      provideScanBarcodeRepositoryProvider =
          BarcodeModule_ProvideScanBarcodeRepositoryFactory.create(
              builder.barcodeModule, DaggerAppComponent.this.provideNorretecApiProvider);
      // Reuses the node and tag-node repositories built earlier in this method.
      scanQrCodeViewModelFactoryProvider =
          ScanQrCodeViewModelFactory_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              provideLocalRepositoryProvider,
              provideLocalRepositoryProvider2,
              provideScanBarcodeRepositoryProvider);
      // Eleven arguments: the four common providers, five view-model factories, the dispatching
      // injector, then the scan factory.
      this.searchItemDetailActivityMembersInjector =
          SearchItemDetailActivity_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.providesUserLocalRepositoryProvider,
              DaggerAppComponent.this.provideClearDataRepositoryProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
              nodeViewModelFactoryProvider,
              photoModelFactoryProvider,
              productInfoModelFactoryProvider,
              lendingInfoViewModelFactoryProvider,
              tagNodeViewModelFactoryProvider,
              dispatchingAndroidInjectorProvider,
              scanQrCodeViewModelFactoryProvider);
    }

    @Override
    public void inject(SearchItemDetailActivity arg0) {
      searchItemDetailActivityMembersInjector.injectMembers(arg0);
    }
  }

  // Its fields are declared in a different order from the defaults in build; only the build order
  // matters.
  private final class SearchItemDetailActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindSearchItemDetailActivity
          .SearchItemDetailActivitySubcomponent.Builder {
    private BarcodeModule barcodeModule;

    private NodeModule nodeModule;

    private SearchItemDetailActivity seedInstance;

    private TagNodeModule tagNodeModule;

    @Override
    public ActivityFragmentBuilder_BindSearchItemDetailActivity.SearchItemDetailActivitySubcomponent
        build() {
      // Defaults the modules in the order Node, TagNode, Barcode, then checks the seed.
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
            SearchItemDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchItemDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchItemDetailActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Wiring for HomeActivity: a fragment map plus search and node view-model factories.
  private final class HomeActivitySubcomponentImpl
            implements ActivityFragmentBuilder_BindHomeActivity.HomeActivitySubcomponent {
    private MembersInjector<HomeActivity> homeActivityMembersInjector;

    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

    private Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

    private Provider<SearchLocalRepository> provideProductRepositoryProvider;

    private Provider<SearchViewModelFactory> searchViewModelFactoryProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
            mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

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
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeActivitySubcomponentBuilder builder) {
      // Fields are qualified-read from the root; this class's own numbered fields hide the root's.
      this.bindAndroidInjectorFactoryProvider =
          (Provider) DaggerAppComponent.this.splashFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider2 =
          (Provider) DaggerAppComponent.this.libraryFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider3 =
          (Provider) DaggerAppComponent.this.libraryDetailFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider4 =
          (Provider) DaggerAppComponent.this.itemDetailFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider5 =
          (Provider) DaggerAppComponent.this.itemsFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider6 =
          (Provider) DaggerAppComponent.this.movingCheckListFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider7 =
          (Provider) DaggerAppComponent.this.checkListDetailFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider8 =
          (Provider) DaggerAppComponent.this.productInfoFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider9 =
          (Provider) DaggerAppComponent.this.defaultIconFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider10 =
          (Provider) DaggerAppComponent.this.searchFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider11 =
          (Provider) DaggerAppComponent.this.dashboardFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider12 =
          (Provider) DaggerAppComponent.this.quickJumpFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider13 =
          (Provider) DaggerAppComponent.this.cloudActivityLogFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider14 =
          (Provider) DaggerAppComponent.this.generateLabelFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider15 =
          (Provider) DaggerAppComponent.this.settingsFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider16 =
          (Provider) DaggerAppComponent.this.accountsFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider17 =
          (Provider) DaggerAppComponent.this.norretecQrLabelsFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider18 =
          (Provider)
              DaggerAppComponent.this.settingsAndDiagnosticFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider19 =
          (Provider) DaggerAppComponent.this.passcodeFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider20 =
          (Provider) DaggerAppComponent.this.tagDetailFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider21 =
          (Provider) DaggerAppComponent.this.itemsInfoFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider22 =
          (Provider) DaggerAppComponent.this.cameraFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider23 =
          (Provider) DaggerAppComponent.this.exportFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider24 =
          (Provider) DaggerAppComponent.this.exportOutputFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider25 =
          (Provider) DaggerAppComponent.this.scanQrCodeFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider26 =
          (Provider) DaggerAppComponent.this.resetPasscodeFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider27 =
          (Provider) DaggerAppComponent.this.guestAccountFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider28 =
          (Provider) DaggerAppComponent.this.updatePasswordFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider29 =
          (Provider) DaggerAppComponent.this.exportOptionsFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider30 =
          (Provider) DaggerAppComponent.this.selectPrintersFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider31 =
          (Provider) DaggerAppComponent.this.itemGridImageFragmentSubcomponentBuilderProvider;
      this.bindAndroidInjectorFactoryProvider32 =
          (Provider) DaggerAppComponent.this.itemPreviewFragmentSubcomponentBuilderProvider;
      // Keyed by the fragment's concrete class, so a fragment type with no entry here has no
      // factory to inject it. The suffix on each slot matches its put position: 32 entries, the
      // unsuffixed slot first and bindAndroidInjectorFactoryProvider32 last, so slot 17 serves
      // NorretecQrLabelsFragment. Adding a fragment means a new slot, a new put, and raising the
      // builder(32) size to match.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends Fragment>,
                  AndroidInjector.Factory<? extends Fragment>>
              builder(32)
              .put(
                  SplashFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider)
              .put(
                  LibraryFragment.class, (Provider) bindAndroidInjectorFactoryProvider2)
              .put(
                  LibraryDetailFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider3)
              .put(
                  ItemDetailFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider4)
              .put(ItemsFragment.class, (Provider) bindAndroidInjectorFactoryProvider5)
              .put(
                  MovingCheckListFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider6)
              .put(
                  CheckListDetailFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider7)
              .put(
                  ProductInfoFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider8)
              .put(
                  DefaultIconFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider9)
              .put(
                  SearchFragment.class, (Provider) bindAndroidInjectorFactoryProvider10)
              .put(
                  DashboardFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider11)
              .put(
                  QuickJumpFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider12)
              .put(
                  CloudActivityLogFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider13)
              .put(
                  GenerateLabelFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider14)
              .put(
                  SettingsFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider15)
              .put(
                  AccountsFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider16)
              .put(
                  NorretecQrLabelsFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider17)
              .put(
                  SettingsAndDiagnosticFragment
                      .class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider18)
              .put(
                  PasscodeFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider19)
              .put(
                  TagDetailFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider20)
              .put(
                  ItemsInfoFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider21)
              .put(
                  CameraFragment.class, (Provider) bindAndroidInjectorFactoryProvider22)
              .put(
                  ExportFragment.class, (Provider) bindAndroidInjectorFactoryProvider23)
              .put(
                  ExportOutputFragment.class, (Provider) bindAndroidInjectorFactoryProvider24)
              .put(
                  ScanQrCodeFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider25)
              .put(
                  ResetPasscodeFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider26)
              .put(
                  GuestAccountFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider27)
              .put(
                  UpdatePasswordFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider28)
              .put(
                  ExportOptionsFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider29)
              .put(
                  SelectPrintersFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider30)
              .put(
                  ItemGridImageFragment.class,
                  (Provider)
                      bindAndroidInjectorFactoryProvider31)
              .put(
                  ItemPreviewFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider32)
              .build();

      // Wraps the map above; the injector gets it as its fifth argument.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);
      // The search repository is built from the root's search DAO only.
      this.provideProductRepositoryProvider =
          SearchModule_ProvideProductRepositoryFactory.create(
              DaggerAppComponent.this.provideSearchDaoProvider);
      this.searchViewModelFactoryProvider =
          SearchViewModelFactory_Factory.create(provideProductRepositoryProvider);
      // Node repository from this builder's NodeModule.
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
      // Seven arguments: the four common providers, then dispatching injector, search factory and
      // node factory.
      this.homeActivityMembersInjector =
          HomeActivity_MembersInjector.create(
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.providesUserLocalRepositoryProvider,
              DaggerAppComponent.this.provideClearDataRepositoryProvider,
              DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
              dispatchingAndroidInjectorProvider,
              searchViewModelFactoryProvider,
              nodeViewModelFactoryProvider);
    }

    @Override
    public void inject(HomeActivity instance) {
      homeActivityMembersInjector.injectMembers(instance);
    }
  }

  // Holds a NodeModule that build() always creates.
  private final class MoveActivitySubcomponentBuilder
            extends ActivityFragmentBuilder_BindMoveActivity.MoveActivitySubcomponent.Builder {
    private NodeModule nodeModule;

    private MoveActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindMoveActivity.MoveActivitySubcomponent build() {
      if (nodeModule == null) {
        this.nodeModule = new NodeModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MoveActivity.class.getCanonicalName() + " must be set");
      }
      return new MoveActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoveActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Wiring for MoveActivity: a node view-model factory plus the search DAO.
  private final class MoveActivitySubcomponentImpl
            implements ActivityFragmentBuilder_BindMoveActivity.MoveActivitySubcomponent {
    private MembersInjector<MoveActivity> moveActivityMembersInjector;

    private Provider<NodeLocalRepository> provideLocalRepositoryProvider;

    private Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

    private MoveActivitySubcomponentImpl(MoveActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MoveActivitySubcomponentBuilder builder) {

      this.provideLocalRepositoryProvider =
              NodeModule_ProvideLocalRepositoryFactory.create(
                      builder.nodeModule,
                      DaggerAppComponent.this.provideNodeDaoProvider,
                      DaggerAppComponent.this.provideMarkDeleteDaoProvider,
                      DaggerAppComponent.this.provideDeleteDaoProvider);

      this.nodeViewModelFactoryProvider =
              NodeViewModelFactory_Factory.create(
                      provideLocalRepositoryProvider, DaggerAppComponent.this.providePreferenceUtilsProvider);

      // Passes the root's search DAO provider straight to the injector, without a repository.
      this.moveActivityMembersInjector =
              MoveActivity_MembersInjector.create(nodeViewModelFactoryProvider,DaggerAppComponent.this.provideSearchDaoProvider);
    }

    @Override
    public void inject(MoveActivity arg0) {
      moveActivityMembersInjector.injectMembers(arg0);
    }
  }

  // Holds a LoginModule that build() always creates.
  private final class SignInActivitySubcomponentBuilder extends ActivityFragmentBuilder_BindSignInActivity.SignInActivitySubcomponent.Builder
  {
    private LoginModule loginModule;

    private SignInActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindSignInActivity.SignInActivitySubcomponent build() {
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

  // Wiring for SignInActivity: login and client-credentials repositories feed
  // LoginViewModelFactory.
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

    private void initialize(final SignInActivitySubcomponentBuilder builder) {

      // Both remote repositories share the same LoginModule instance and the same outer NorretecApi
      // provider.
      this.provideLoginRepositoryProvider =
              LoginModule_ProvideLoginRepositoryFactory.create(
                      builder.loginModule, DaggerAppComponent.this.provideNorretecApiProvider);

      this.providesClientCredentialsRepositoryProvider =
              LoginModule_ProvidesClientCredentialsRepositoryFactory.create(
                      builder.loginModule, DaggerAppComponent.this.provideNorretecApiProvider);

      // Six arguments in order: login repository, preferences, network error handler, remote user
      // repository, local user repository, client-credentials repository.
      this.loginViewModelFactoryProvider =
              LoginViewModelFactory_Factory.create(
                      provideLoginRepositoryProvider,
                      DaggerAppComponent.this.providePreferenceUtilsProvider,
                      DaggerAppComponent.this.provideNetworkErrorHandlerProvider,
                      DaggerAppComponent.this.providesUserRepositoryProvider,
                      DaggerAppComponent.this.providesUserLocalRepositoryProvider,
                      providesClientCredentialsRepositoryProvider);

      // The four common providers come first and the login factory last.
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

  // Holds Tag, TagNode and Node modules, all created in build.
  private final class AddTagActivitySubcomponentBuilder
            extends ActivityFragmentBuilder_BindAddTagActivity.AddTagActivitySubcomponent.Builder {
    private TagModule tagModule;

    private TagNodeModule tagNodeModule;

    private NodeModule nodeModule;

    private AddTagActivity seedInstance;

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

  // Wiring for AddTagActivity: tag, tag-node and node repositories feed TagViewModelFactory.
  private final class AddTagActivitySubcomponentImpl
            implements ActivityFragmentBuilder_BindAddTagActivity.AddTagActivitySubcomponent {
    private MembersInjector<AddTagActivity> addTagActivityMembersInjector;

    private Provider<TagRepository> provideLocalRepositoryProvider;

    private Provider<TagNodeRepository> provideLocalRepositoryProvider2;

    private Provider<NodeLocalRepository> provideLocalRepositoryProvider3;

    private Provider<TagViewModelFactory> tagViewModelFactoryProvider;

    private AddTagActivitySubcomponentImpl(AddTagActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final AddTagActivitySubcomponentBuilder builder) {

      this.provideLocalRepositoryProvider =
              TagModule_ProvideLocalRepositoryFactory.create(
                      builder.tagModule,
                      DaggerAppComponent.this.provideTagDaoProvider,
                      DaggerAppComponent.this.provideMarkDeleteDaoProvider);

      this.provideLocalRepositoryProvider2 =
              TagNodeModule_ProvideLocalRepositoryFactory.create(
                      builder.tagNodeModule, DaggerAppComponent.this.provideTagNodeDaoProvider);

      this.provideLocalRepositoryProvider3 =
              NodeModule_ProvideLocalRepositoryFactory.create(
                      builder.nodeModule,
                      DaggerAppComponent.this.provideNodeDaoProvider,
                      DaggerAppComponent.this.provideMarkDeleteDaoProvider,
                      DaggerAppComponent.this.provideDeleteDaoProvider);

      // Order is tag, tag-node, node, the same as ItemDetailFragment's tag factory.
      this.tagViewModelFactoryProvider =
              TagViewModelFactory_Factory.create(
                      provideLocalRepositoryProvider,
                      provideLocalRepositoryProvider2,
                      provideLocalRepositoryProvider3);

      // The tag view-model factory is the injector's only input.
      this.addTagActivityMembersInjector = AddTagActivity_MembersInjector.create(tagViewModelFactoryProvider);
    }

    @Override
    public void inject(AddTagActivity arg0) {
      addTagActivityMembersInjector.injectMembers(arg0);
    }
  }

  // Holds a NodeModule that build() always creates.
  private final class HomeActivitySubcomponentBuilder
      extends ActivityFragmentBuilder_BindHomeActivity.HomeActivitySubcomponent.Builder {
    private NodeModule nodeModule;

    private HomeActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindHomeActivity.HomeActivitySubcomponent build() {
      // No setter exists for nodeModule, so this branch always runs.
      if (nodeModule == null) {
        this.nodeModule = new NodeModule();
      }
      if (seedInstance == null) {
        // The message is the canonical class name followed by " must be set", for example
        // "com.norretec.mythings.features.home.activity.HomeActivity must be set".
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Wiring for AddItemFolderActivity: a fragment map and the four common providers.
  private final class AddItemFolderActivitySubcomponentImpl
      implements ActivityFragmentBuilder_BindAddItemFolderActivity.AddItemFolderActivitySubcomponent {
    private MembersInjector<AddItemFolderActivity> addItemFolderActivityMembersInjector;

    /**
     * The numbered fields are declared in text order (1, 10–19, 2, 20–29, 3, 30–32, 4–9); the
     * assignments follow slot order.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider;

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
        bindAndroidInjectorFactoryProvider2;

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
        bindAndroidInjectorFactoryProvider3;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider30;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider31;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bindAndroidInjectorFactoryProvider32;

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

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private AddItemFolderActivitySubcomponentImpl(AddItemFolderActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

        /**
         * The parameter is not final here, but the method reads the builder only for identity; the
         * slots come from root fields.
         */
        private void initialize(AddItemFolderActivitySubcomponentBuilder builder) {
            bindAndroidInjectorFactoryProvider = (Provider) DaggerAppComponent.this.splashFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider2 = (Provider) DaggerAppComponent.this.libraryFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider3 = (Provider) DaggerAppComponent.this.libraryDetailFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider4 = (Provider) DaggerAppComponent.this.itemDetailFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider5 = (Provider) DaggerAppComponent.this.itemsFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider6 = (Provider) DaggerAppComponent.this.movingCheckListFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider7 = (Provider) DaggerAppComponent.this.checkListDetailFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider8 = (Provider) DaggerAppComponent.this.productInfoFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider9 = (Provider) DaggerAppComponent.this.defaultIconFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider10 = (Provider) DaggerAppComponent.this.searchFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider11 = (Provider) DaggerAppComponent.this.dashboardFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider12 = (Provider) DaggerAppComponent.this.quickJumpFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider13 = (Provider) DaggerAppComponent.this.cloudActivityLogFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider14 = (Provider) DaggerAppComponent.this.generateLabelFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider15 = (Provider) DaggerAppComponent.this.settingsFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider16 = (Provider) DaggerAppComponent.this.accountsFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider17 = (Provider) DaggerAppComponent.this.norretecQrLabelsFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider18 = (Provider) DaggerAppComponent.this.settingsAndDiagnosticFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider19 = (Provider) DaggerAppComponent.this.passcodeFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider20 = (Provider) DaggerAppComponent.this.tagDetailFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider21 = (Provider) DaggerAppComponent.this.itemsInfoFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider22 = (Provider) DaggerAppComponent.this.cameraFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider23 = (Provider) DaggerAppComponent.this.exportFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider24 = (Provider) DaggerAppComponent.this.exportOutputFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider25 = (Provider) DaggerAppComponent.this.scanQrCodeFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider26 = (Provider) DaggerAppComponent.this.resetPasscodeFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider27 = (Provider) DaggerAppComponent.this.guestAccountFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider28 = (Provider) DaggerAppComponent.this.updatePasswordFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider29 = (Provider) DaggerAppComponent.this.exportOptionsFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider30 = (Provider) DaggerAppComponent.this.selectPrintersFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider31 = (Provider) DaggerAppComponent.this.itemGridImageFragmentSubcomponentBuilderProvider;
            bindAndroidInjectorFactoryProvider32 = (Provider) DaggerAppComponent.this.itemPreviewFragmentSubcomponentBuilderProvider;

            // No casts are needed on put because the fields are typed as factory providers.
            mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(32)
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

            // Wraps this subcomponent's fragment map.
            dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

            // The four common providers come first and the dispatching injector last.
            addItemFolderActivityMembersInjector = AddItemFolderActivity_MembersInjector.create(
                    DaggerAppComponent.this.providePreferenceUtilsProvider,
                    DaggerAppComponent.this.providesUserLocalRepositoryProvider,
                    DaggerAppComponent.this.provideClearDataRepositoryProvider,
                    DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider,
                    dispatchingAndroidInjectorProvider);
        }

        @Override
        public void inject(AddItemFolderActivity arg0) {
            addItemFolderActivityMembersInjector.injectMembers(arg0);
        }
  }

    // Wiring for SplashActivity: node, checklist, splash and photo factories plus a mark-delete
    // repository.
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
            assert builder != null;

            initialize(builder);
        }

        private void initialize(final SplashActivitySubcomponentBuilder builder) {
            // Node repository from this builder's NodeModule and the three root DAOs.
            this.provideLocalRepositoryProvider = NodeModule_ProvideLocalRepositoryFactory.create(builder.nodeModule, DaggerAppComponent.this.provideNodeDaoProvider,
                    DaggerAppComponent.this.provideMarkDeleteDaoProvider,
                    DaggerAppComponent.this.provideDeleteDaoProvider
            );
            this.nodeViewModelFactoryProvider = NodeViewModelFactory_Factory.create(provideLocalRepositoryProvider, DaggerAppComponent.this.providePreferenceUtilsProvider);
            // Checklist repository from this builder's CheckListModule and the root checklist DAO.
            this.provideCheckListRepositoryProvider = CheckListModule_ProvideCheckListRepositoryFactory.create(builder.checkListModule, DaggerAppComponent.this.provideCheckListDaoProvider);
            this.checkListModelFactoryProvider = CheckListModelFactory_Factory.create(provideCheckListRepositoryProvider, DaggerAppComponent.this.applicationProvider);
            // Arguments in order: Application, preferences, analytics handler.
            this.splashViewModelFactoryProvider = SplashViewModelFactory_Factory.create(DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.providePreferenceUtilsProvider, DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider);
            this.providePhotoRepositoryProvider = PhotoModule_ProvidePhotoRepositoryFactory.create(DaggerAppComponent.this.providePhotoDaoProvider,DaggerAppComponent.this.provideMarkDeleteDaoProvider);
            this.photoModelFactoryProvider = PhotoModelFactory_Factory.create(providePhotoRepositoryProvider);
            // MarkDeleteRepository_Factory is used directly with the mark-delete DAO, without a
            // module.
            this.markDeleteRepositoryProvider = MarkDeleteRepository_Factory.create(DaggerAppComponent.this.provideMarkDeleteDaoProvider);

            // Nine arguments: the four common providers, four view-model factories, then the
            // mark-delete repository.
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

        @Override
        public void inject(SplashActivity arg0) {
            splashActivityMembersInjector.injectMembers(arg0);
        }

    }

    // Holds CheckListModule and NodeModule, both created in build.
    private final class SplashActivitySubcomponentBuilder extends ActivityFragmentBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder {
        private CheckListModule checkListModule;

        private NodeModule nodeModule;

        private SplashActivity seedInstance;

        @Override
        public ActivityFragmentBuilder_BindSplashActivity.SplashActivitySubcomponent build() {
            // Defaults NodeModule then CheckListModule, then checks the seed.
            if (this.nodeModule == null) {
                this.nodeModule = new NodeModule();
            }
            if (this.checkListModule == null) {
                this.checkListModule = new CheckListModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SplashActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    // Wiring for ItemDetailActivity: a fragment map and the four common providers.
    private final class ItemDetailActivitySubcomponentImpl implements ActivityFragmentBuilder_BindItemDetailActivity.ItemDetailActivitySubcomponent {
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

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private MembersInjector<ItemDetailActivity> itemDetailActivityMembersInjector;

    private ItemDetailActivitySubcomponentImpl(ItemDetailActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ItemDetailActivitySubcomponentBuilder builder) {
      // Unqualified root fields on the right, this class's own fields on the left.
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
      // The same 32 entries in slot order, written on one line.
      this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(32).put(SplashFragment.class, bindAndroidInjectorFactoryProvider).put(LibraryFragment.class, bindAndroidInjectorFactoryProvider2).put(LibraryDetailFragment.class, bindAndroidInjectorFactoryProvider3).put(ItemDetailFragment.class, bindAndroidInjectorFactoryProvider4).put(ItemsFragment.class, bindAndroidInjectorFactoryProvider5).put(MovingCheckListFragment.class, bindAndroidInjectorFactoryProvider6).put(CheckListDetailFragment.class, bindAndroidInjectorFactoryProvider7).put(ProductInfoFragment.class, bindAndroidInjectorFactoryProvider8).put(DefaultIconFragment.class, bindAndroidInjectorFactoryProvider9).put(SearchFragment.class, bindAndroidInjectorFactoryProvider10).put(DashboardFragment.class, bindAndroidInjectorFactoryProvider11).put(QuickJumpFragment.class, bindAndroidInjectorFactoryProvider12).put(CloudActivityLogFragment.class, bindAndroidInjectorFactoryProvider13).put(GenerateLabelFragment.class, bindAndroidInjectorFactoryProvider14).put(SettingsFragment.class, bindAndroidInjectorFactoryProvider15).put(AccountsFragment.class, bindAndroidInjectorFactoryProvider16).put(NorretecQrLabelsFragment.class, bindAndroidInjectorFactoryProvider17).put(SettingsAndDiagnosticFragment.class, bindAndroidInjectorFactoryProvider18).put(PasscodeFragment.class, bindAndroidInjectorFactoryProvider19).put(TagDetailFragment.class, bindAndroidInjectorFactoryProvider20).put(ItemsInfoFragment.class, bindAndroidInjectorFactoryProvider21).put(CameraFragment.class, bindAndroidInjectorFactoryProvider22).put(ExportFragment.class, bindAndroidInjectorFactoryProvider23).put(ExportOutputFragment.class, bindAndroidInjectorFactoryProvider24).put(ScanQrCodeFragment.class, bindAndroidInjectorFactoryProvider25).put(ResetPasscodeFragment.class, bindAndroidInjectorFactoryProvider26).put(GuestAccountFragment.class, bindAndroidInjectorFactoryProvider27).put(UpdatePasswordFragment.class, bindAndroidInjectorFactoryProvider28).put(ExportOptionsFragment.class, bindAndroidInjectorFactoryProvider29).put(SelectPrintersFragment.class, bindAndroidInjectorFactoryProvider30).put(ItemGridImageFragment.class, bindAndroidInjectorFactoryProvider31).put(ItemPreviewFragment.class, bindAndroidInjectorFactoryProvider32).build();
      // The explicit <Fragment> type argument fixes the injector's type.
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.<Fragment>create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // The four common providers come first and the dispatching injector last.
      this.itemDetailActivityMembersInjector = ItemDetailActivity_MembersInjector.create(DaggerAppComponent.this.providePreferenceUtilsProvider, DaggerAppComponent.this.providesUserLocalRepositoryProvider, DaggerAppComponent.this.provideClearDataRepositoryProvider, DaggerAppComponent.this.provideFirebaseAnalyticsEventHondlerProvider, dispatchingAndroidInjectorProvider);
    }

    @Override
    public void inject(ItemDetailActivity arg0) {
      itemDetailActivityMembersInjector.injectMembers(arg0);
    }
  }

    // Seed-only builder for AddItemFolderActivity.
    private final class AddItemFolderActivitySubcomponentBuilder extends ActivityFragmentBuilder_BindAddItemFolderActivity.AddItemFolderActivitySubcomponent.Builder {
        private AddItemFolderActivity seedInstance;

        @Override
        public ActivityFragmentBuilder_BindAddItemFolderActivity.AddItemFolderActivitySubcomponent build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(AddItemFolderActivity.class.getCanonicalName() + " must be set");
            }
            return new AddItemFolderActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddItemFolderActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

  // Seed-only builder for GetStartedActivity.
  private final class GetStartedActivitySubcomponentBuilder extends ActivityFragmentBuilder_BindGetStartedActivity.GetStartedActivitySubcomponent.Builder {
    private GetStartedActivity seedInstance;

    @Override
    public ActivityFragmentBuilder_BindGetStartedActivity.GetStartedActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GetStartedActivity.class.getCanonicalName() + " must be set");
      }
      return new GetStartedActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GetStartedActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  // Wiring for GetStartedActivity: the four common providers plus the API.
  private final class GetStartedActivitySubcomponentImpl implements ActivityFragmentBuilder_BindGetStartedActivity.GetStartedActivitySubcomponent {
    private MembersInjector<GetStartedActivity> getStartedActivityMembersInjector;

    private GetStartedActivitySubcomponentImpl(GetStartedActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final GetStartedActivitySubcomponentBuilder builder) {
      // Unlike most activity injectors, this one also receives the root API provider directly.
      this.getStartedActivityMembersInjector = GetStartedActivity_MembersInjector.create(providePreferenceUtilsProvider, providesUserLocalRepositoryProvider, provideClearDataRepositoryProvider, provideFirebaseAnalyticsEventHondlerProvider, provideNorretecApiProvider);
    }

    @Override
    public void inject(GetStartedActivity arg0) {
      getStartedActivityMembersInjector.injectMembers(arg0);
    }
  }

  // Seed-only builder for ItemDetailActivity.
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
}
