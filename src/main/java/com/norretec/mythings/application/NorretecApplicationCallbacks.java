/*
 * As activity lifecycle callbacks, it counts started activities and fetches user details when the
 * count rises from 0 to 1, that is, on launch or when the app returns from the background. Only
 * the start and stop callbacks do anything; the others are empty.
 */
package com.norretec.mythings.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.norretec.mythings.utils.PreferenceUtils;

/**
 * Refreshes the signed-in user's details each time the app comes to the foreground.
 */
public class NorretecApplicationCallbacks implements Application.ActivityLifecycleCallbacks {

    private FetchUserDetailsHelper fetchUserDetailsHelper;
    private PreferenceUtils preferenceUtils;
    // Activities started minus stopped; 0 means the app is in the background.
    private int numberOfActivitiesStarted;

    public NorretecApplicationCallbacks(FetchUserDetailsHelper fetchUserDetailsHelper,
                                        PreferenceUtils preferenceUtils) {
        this.fetchUserDetailsHelper = fetchUserDetailsHelper;
        this.preferenceUtils = preferenceUtils;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Moving from activity A to B starts B before A stops, so the count goes 1, 2, 1 and no
        // fetch runs. Only a return from 0 reaches 1.
        numberOfActivitiesStarted++;
        // Only a user's own token can fetch the current user; guests and temporary tokens skip it.
        if (numberOfActivitiesStarted == 1
                && !TextUtils.isEmpty(preferenceUtils.getAccessToken())
                && !preferenceUtils.isTempAccessToken()) {
            fetchUserDetailsHelper.getUserDetailsAndSave();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Paired with onActivityStarted so the count stays at the number of started activities.
        numberOfActivitiesStarted--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
