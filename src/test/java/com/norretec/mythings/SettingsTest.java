package com.norretec.mythings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.passcode.activity.VerifyPasscodeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.norretec.mythings.application")
public class SettingsTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("norretec_preferences", 0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Job 4: more than two minutes in the background brings up the lock. */
    @Test public void lockAfterTwoMinutesInBackground() {
        Application app = RuntimeEnvironment.getApplication();
        prefs().edit().putBoolean("passcodeStatus", true).putString("passcode", "1234").commit();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle(1000);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        home.pause().stop();
        System.out.println("stamp " + prefs().getLong("timeSinceLastActivity", -1) + " now " + System.currentTimeMillis());
        idle(121_000);
        System.out.println("now " + System.currentTimeMillis());
        home.restart().resume();
        idle(600);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VerifyPasscodeActivity.class.getName(), next.getComponent().getClassName());
    }
}
