/*
 * Drives the app end to end under Robolectric against a local backend that AccountTest starts
 * before the class and stops after it. The splash fills NodeEntity with three folders, then a new
 * account signs in and the home screen's sync pushes them to the server. The test logs out through
 * the account tab's confirm dialog and signs in again. A manual sync must then bring the same
 * three folders back. Each waitFor polls a condition, and the polls that need the sync to advance
 * also run the scheduled jobs.
 */
package com.norretec.mythings;

import static com.norretec.mythings.AccountTest.*;

import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.splash.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Background sync against the backend stand-in. It has a class (so a JVM) of its own: android-job's
 * JobManager and the sync flag are made once per JVM, for the first test's application.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    @BeforeClass public static void startServer() throws Exception {
        AccountTest.startServer();
    }

    @AfterClass public static void stopServer() {
        AccountTest.stopServer();
    }

    /** Jobs 39 and 11: device folders reach the cloud, log out wipes them, sign in brings them back. */
    @Test public void syncThenLogoutAndBack() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> rows("SELECT name FROM NodeEntity").size() == 3);
        String email = account(true);
        String token = signIn(email, "secret123");
        HomeActivity home = home();   // the items tab starts a sync when it shows
        waitFor(() -> {
            // Pending jobs run on every poll, so the sync keeps advancing between checks of the
            // server's first page of nodes.
            AppDriver.runScheduledJobs();
            return http("GET", "/api/v1/nodes?page=1&per_page=100", token, null).contains("\"name\": \"Move\"");
        });
        home.findViewById(R.id.navigation_account).performClick();
        waitFor(() -> home.findViewById(R.id.logout_account_txt) != null);
        idleFor(3000);   // the account tab offers once to merge the device's data
        // The merge offer may not appear, so it is answered only when it is the dialog shown.
        if (dialogTitled(home.getString(R.string.merge_data))) latestDialogView(R.id.allowTxt).performClick();
        home.findViewById(R.id.logout_account_txt).performClick();
        waitFor(() -> dialogTitled(home.getString(R.string.warning_string)));
        latestDialogView(R.id.allowTxt).performClick();
        // Logout counts as finished only when both the local folders and the stored token are
        // gone; a missing token reads as cleared.
        waitFor(() -> rows("SELECT name FROM NodeEntity").isEmpty() && prefs().getString("access_token", "").isEmpty());
        signIn(email, "secret123");
        com.norretec.mythings.network.sync.SyncJob.startSync();
        waitFor(() -> {
            AppDriver.runScheduledJobs();
            // Logout emptied the table, so only rows the sync brought back carry a cloudId; three
            // is the count the splash made.
            return rows("SELECT name FROM NodeEntity WHERE cloudId IS NOT NULL").size() == 3;
        });
    }

}
