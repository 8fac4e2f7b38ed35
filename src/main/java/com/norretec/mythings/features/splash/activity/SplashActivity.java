/*
 * Shows the splash layout, records an app-open analytics event, prepares view models and runs
 * start-up work. After one second it opens either the get-started screen or the home screen and
 * finishes. The delayed navigation is posted through a Handler and removed again in onDestroy. A
 * stored app version below the current one triggers deletion of records without a cloud ID before
 * the new version is saved.
 */
package com.norretec.mythings.features.splash.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.norretec.mythings.R;
import com.norretec.mythings.currency.Currency;
import com.norretec.mythings.features.additem.viewmodel.NodeViewModel;
import com.norretec.mythings.features.additem.viewmodel.PhotoViewModel;
import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.movingchecklist.viewmodel.CheckListViewModel;
import com.norretec.mythings.features.movingchecklist.viewmodel.factory.CheckListModelFactory;
import com.norretec.mythings.features.splash.viewmodel.SplashViewModel;
import com.norretec.mythings.features.splash.viewmodel.factory.SplashViewModelFactory;
import com.norretec.mythings.respository.local.MarkDeleteRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {

    private SplashViewModel splashViewModel;
    private PhotoViewModel photoViewModel;

    private final Handler handler = new Handler();
    /**
     * One Runnable instance is kept so onDestroy can remove exactly the callback posted in
     * onCreate.
     */
    private final Runnable navigateRunnable = this::navigateToScreenAsRequired;

    @Inject SplashViewModelFactory splashViewModelFactory;

    @Inject PhotoModelFactory photoModelFactory;

    @Inject NodeViewModelFactory nodeViewModelFactory;

    @Inject CheckListModelFactory checkListModelFactory;

    @Inject MarkDeleteRepository markDeleteRepository;

    @Inject PreferenceUtils preferenceUtils;

    @Inject FirebaseAnalyticsEventHandler analyticsEventHandler;

    @Override protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        analyticsEventHandler.recordFirebaseEvent("M_App_Opened", null);

        splashViewModel =
                ViewModelProviders.of(this, splashViewModelFactory).get(SplashViewModel.class);

        // photoViewModel is fetched before initFreshStart, which passes it on.
        photoViewModel = ViewModelProviders.of(this, photoModelFactory)
                .get(PhotoViewModel.class);

        initFreshStart();

        // Clean up records without cloud id when the app was updated from an older version
        int oldAppVersion = preferenceUtils.getIntPreference("app_version");
        // The stored version is overwritten right after, so this clean-up runs once when upgrading
        // from a lower version and not on later launches.
        if (oldAppVersion < 123002) {
            runStartUpDoctor();
        }
        preferenceUtils.setIntPreference("app_version", 123002);

        // The callback runs on the main thread after 1000 ms, unless the activity is destroyed
        // meanwhile.
        handler.postDelayed(navigateRunnable, 1000);
    }

    @Override protected void onDestroy() {
        // Removing the callback stops navigation from starting after the activity is destroyed,
        // for example when the user leaves during the one-second wait.
        handler.removeCallbacks(navigateRunnable);
        super.onDestroy();
    }

    private void navigateToScreenAsRequired() {
        // Get started is shown only when all four conditions hold: a non-EU locale per Currency,
        // the shown flag not yet set by GetStartedActivity, no stored access token and no stored
        // email. For example, a non-EU user who already has a stored email goes straight to
        // HomeActivity.
        if (Currency.isNonEULocale() && !preferenceUtils.getBooleanPreference(
                "is_get_started_shown") && TextUtils.isEmpty(
                preferenceUtils.getAccessToken()) && TextUtils.isEmpty(
                preferenceUtils.getEmailId())) {
            Intent getStartedIntent = new Intent(this, GetStartedActivity.class);
            startActivity(getStartedIntent);

            overridePendingTransition(R.anim.no_animation, R.anim.slide_up_animation);
        } else {
            Intent mainIntent = new Intent(this, HomeActivity.class);
            startActivity(mainIntent);

            overridePendingTransition(R.anim.right_to_left_start, R.anim.right_to_left_end);
        }

        // Finishing in both branches keeps the splash screen off the back stack.
        finish();
    }

    public void runStartUpDoctor() {
       markDeleteRepository.deleteRecordsWithoutCloudID();
    }
    /**
     * Start Fresh
     */

    private void initFreshStart() {
        // Both view models are obtained through their factories and handed, together with
        // photoViewModel, to SplashViewModel.initFreshStart.
        final NodeViewModel nodeViewModel =
                ViewModelProviders.of(this, nodeViewModelFactory).get(NodeViewModel.class);
        final CheckListViewModel checkListViewModel =
                ViewModelProviders.of(this, checkListModelFactory).get(CheckListViewModel.class);

        splashViewModel.initFreshStart(nodeViewModel, checkListViewModel, photoViewModel);
    }
}
