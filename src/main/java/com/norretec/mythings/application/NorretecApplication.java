/*
 * Sets up the app process: Dagger fills the fields in onCreate, which then registers lifecycle
 * callbacks, gives JobManager a sync job creator built from the DAOs, installs an RxJava error
 * handler and starts Crashlytics. A second lifecycle callback counts started activities. When that
 * count falls to zero it stores the time in seconds. When a non-splash activity later resumes more
 * than 120 seconds after that, with the passcode enabled, it opens the passcode screen after 500
 * ms. isPasscodeScreenShown and the PasscodeStatus singleton keep that screen from being stacked
 * again.
 */
package com.norretec.mythings.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.arch.persistence.room.Room;
import android.support.v7.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;
import com.evernote.android.job.JobManager;
import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.LendingInfoDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.db.local.dao.PhotoDao;
import com.norretec.mythings.db.local.dao.ProductInfoDao;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.db.local.dao.TagNodeDao;
import com.norretec.mythings.di.DaggerAppComponent;
import com.norretec.mythings.features.passcode.activity.VerifyPasscodeActivity;
import com.norretec.mythings.features.passcode.helper.PasscodeStatus;
import com.norretec.mythings.features.splash.activity.SplashActivity;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.sync.SyncJobCreator;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import io.fabric.sdk.android.Fabric;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import timber.log.Timber;

public class NorretecApplication extends Application implements HasActivityInjector {

  @Inject DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;
  @Inject NorretecApi norretecApi;
  @Inject TagDao tagDao;
  @Inject MarkDeleteDao markDeleteDao;
  @Inject PhotoDao photoDao;
  @Inject NodeDao nodeDao;
  @Inject TagNodeDao tagNodeDao;
  @Inject ProductInfoDao productInfoDao;
  @Inject LendingInfoDao lendingInfoDao;
  @Inject PreferenceUtils preferenceUtils;
  @Inject UserRemoteRepository userRemoteRepository;
  @Inject UserLocalRepository userLocalRepository;
  @Inject NorretecApplicationCallbacks norretecApplicationCallbacks;

  /**
   * Set when the passcode launch runs and cleared only when the app fully leaves the foreground,
   * so later resumes in the same session do not ask again.
   */
  private boolean isPasscodeScreenShown;
  /**
   * Assigned at the start of onCreate and null before it, so instance() is usable only once the
   * Application has been created.
   */
  private static NorretecApplication instance;
  private NorretecDb database;

  /** The running application: the newer generation's helpers reach the older program through it. */
  public static NorretecApplication instance() {
    return instance;
  }

  public NorretecApi norretecApi() {
    return norretecApi;
  }

  public PreferenceUtils preferenceUtils() {
    return preferenceUtils;
  }

  /** The Room database for the newer generation's helpers, built as AppModule builds it. */
  public synchronized NorretecDb database() {
    // Built on the first call only; synchronized, so concurrent first calls share one instance.
    // fallbackToDestructiveMigration makes Room drop and recreate the tables when no migration
    // path matches.
    if (database == null) {
      database = Room.databaseBuilder(this, NorretecDb.class, "norretec_db.db")
          .fallbackToDestructiveMigration()
          .build();
    }
    return database;
  }

  /** Sends the device's push token to the backend, which sends this device's messages with it. */
  public void registerPushToken(String token) {
    // The body is {"push_token":{"token":token}}. The callback ignores status, reply and error, so
    // the caller never learns whether registration worked.
    zi.ActivityUtils.INSTANCE.api().call(1, "/api/v2/user/push_tokens",
        new org.json.JSONObject(java.util.Collections.singletonMap("push_token", java.util.Collections.singletonMap("token", token))),
        (status, json, error) -> kotlin.Unit.INSTANCE);
  }

  @Override public void onCreate() {
    super.onCreate();
    // Set before anything else so code triggered later in onCreate can already use instance().
    instance = this;
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    // Must come before every read of the @Inject fields below; the sync builder and both callback
    // registrations use them.
    DaggerAppComponent.builder().application(this).build().inject(this);
    Timber.plant(new Timber.DebugTree());
    registerActivityLifecycleCallbacks(norretecApplicationCallbacks);
    SyncJobCreator syncJobCreator =
        new SyncJobCreator.Builder().norretecApi(norretecApi)
            .tagDao(tagDao)
            .markDeleteDao(markDeleteDao)
            .photoDao(photoDao)
            .nodeDao(nodeDao)
            .productInfo(productInfoDao)
            .tagNodeDao(tagNodeDao)
            .lendingInfo(lendingInfoDao)
            .preferenceUtils(preferenceUtils)
            .build();

    JobManager jobManager = JobManager.create(this);
    // Without this registration JobManager could not create the scheduled sync jobs that use these
    // DAOs.
    jobManager.addJobCreator(syncJobCreator);

    // Only OnErrorNotImplementedException is logged; other undeliverable errors are dropped.
    // Because a handler is installed, RxJava no longer rethrows them on the thread.
    RxJavaPlugins.setErrorHandler(throwable -> {
      if (throwable instanceof OnErrorNotImplementedException) {
        Timber.e(throwable, "OnErrorNotImplementedException handler reported");
      }
    });

    Fabric.with(this, new Crashlytics());

    final WeakReference<NorretecApplication> weakSelf = new WeakReference<>(this);

    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      // Counts start calls minus stop calls; zero means no activity of the app is visible.
      private int numberOfActivitiesStarted;

      @Override public void onActivityCreated(Activity activity, Bundle bundle) {

      }

      @Override public void onActivityStarted(Activity activity) {
        numberOfActivitiesStarted++;
      }

      @Override public void onActivityResumed(Activity activity) {
        // The splash screen is skipped so the passcode never appears over the launch screen.
        if (activity instanceof SplashActivity) return;
        final NorretecApplication self = weakSelf.get();
        if (self != null) {
          long secondsSinceLastActive =
              preferenceUtils.getLongPreference("timeSinceLastActivity");
          // Both values are epoch seconds. With a stored value of 1000, a resume at 1121 gives 121
          // > 120 and the passcode is requested, while a resume at 1120 is not.
          long currentSeconds = System.currentTimeMillis() / 1000L;
          boolean isPassCodeEnabled =
              self.preferenceUtils.getBooleanPreference("passcodeStatus");
          // Ask for the passcode again after more than two minutes in the background
          if ((currentSeconds - secondsSinceLastActive) > 120L &&
              !isPasscodeScreenShown && isPassCodeEnabled) {
            // new Handler() binds to the calling thread's Looper, the main thread for lifecycle
            // callbacks. The flag is set only when the runnable runs, just before launching.
            new Handler().postDelayed(new Runnable() {
              @Override public void run() {
                self.isPasscodeScreenShown = true;
                self.launchPasscodeActivity(activity);
              }
            }, 500);
          }
        }
      }

      @Override public void onActivityPaused(Activity activity) {

      }

      @Override public void onActivityStopped(Activity activity) {
        numberOfActivitiesStarted--;
        // Reached when the last visible activity stops, i.e. the whole app went to the background.
        if (numberOfActivitiesStarted == 0) {
          final NorretecApplication self = weakSelf.get();
          boolean isPasscodeScreenVisible =
              PasscodeStatus.getInstance().isPasscodeActivityStatus();
          // If the passcode screen itself is showing, the stored time and the flag are left as
          // they are, so the earlier timeout still applies on return.
          if (self != null && !isPasscodeScreenVisible) {
            long nowSeconds = System.currentTimeMillis() / 1000L;
            Timber.d("On Terminate", "onTerminate: " + nowSeconds);
            self.isPasscodeScreenShown = false;
            preferenceUtils.setLongPreference("timeSinceLastActivity",
                nowSeconds);
          }
        }
      }

      @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

      }

      @Override public void onActivityDestroyed(Activity activity) {

      }
    });

    // Initializes the shared preferences singleton
    PreferenceUtils.initializeSharedInstance(this, "norretec_preferences");
  }

  /**
   * dagger.android asks for this injector when injecting each activity.
   */
  @Override public AndroidInjector<Activity> activityInjector() {
    return activityDispatchingAndroidInjector;
  }

  private void launchPasscodeActivity(Activity currentActivity) {
    Intent verifyPasscodeIntent = new Intent(currentActivity, VerifyPasscodeActivity.class);
    // NEW_TASK is required because startActivity is called on the Application context. CLEAR_TOP
    // with SINGLE_TOP reuses an existing passcode activity in the task instead of stacking
    // another.
    verifyPasscodeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
        Intent.FLAG_ACTIVITY_CLEAR_TOP |
        Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(verifyPasscodeIntent);
    // Marked visible so onActivityStopped does not overwrite the background time while the
    // passcode screen is up.
    PasscodeStatus.getInstance().setPasscodeActivityStatus(true);
  }
}
