/*
 * Checks the app's startup under Robolectric. One test builds the splash activity and then polls
 * the on-disk database through a helper until seeded rows appear. It then advances the main looper
 * so the splash's next launch is recorded, tries the get-started form, and reruns the splash with
 * a stored currency code. The helper opens the database file read-only on each try, so rows are
 * read without the app's own data layer. The currency preference is written before the second
 * splash is built.
 */
package com.norretec.mythings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;

import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.splash.activity.GetStartedActivity;
import com.norretec.mythings.features.splash.activity.SplashActivity;
import com.norretec.mythings.utils.PreferenceUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The splash seeds the folders and checklist, then get-started refuses an empty email; an EU currency goes home. */
    @Test public void splashSeedsThenOpensGetStarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();

        // A minimum of 3 keeps the helper polling until all three folders are readable, so the
        // exact string comparison never sees a partly seeded list.
        List<String> folders = rows("SELECT name FROM NodeEntity WHERE level = 100 ORDER BY customSort", 3);
        assertEquals("[Home, Work, Move]", folders.toString());
        // A minimum of 1 waits only for the first checklist row, so the count is whatever had been
        // written by then.
        assertEquals(app.getResources().getStringArray(R.array.checklist).length,
                rows("SELECT title FROM CheckListEntity", 1).size());

        // Idling for 1000 ms of virtual time runs tasks posted with delays up to that amount, so a
        // delayed launch from the splash gets recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // getNextStartedActivity consumes the recorded intent, so the final check sees only what
        // the second splash started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GetStartedActivity.class.getName(), next.getComponent().getClassName());

        GetStartedActivity getStarted = Robolectric.buildActivity(GetStartedActivity.class, next)
                .setup().get();
        getStarted.findViewById(R.id.personal_use_checkbox).performClick();
        getStarted.findViewById(R.id.get_started_button).performClick();
        TextInputLayout email = getStarted.findViewById(R.id.email_text_input_layout);
        assertNotNull(email.getError());
        assertEquals(app.getString(R.string.email_empty_error_message), email.getError().toString());

        // The euro's first row is Monaco's, yet the euro counts as EU: the splash goes home.
        PreferenceUtils.sharedInstance.setStringPreference("currencyCode", "EUR");
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Waits for the background inserts until the query gives at least {@code min} rows. */
    static List<String> rows(String sql, int min) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        List<String> out = new ArrayList<>();
        // The helper polls at most 100 times, 50 ms apart, and returns the last read even if it is
        // still below min. The list is cleared each pass, so rows are not counted twice.
        for (int i = 0; i < 100 && out.size() < min; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            out.clear();
            String path = app.getDatabasePath("norretec_db.db").getPath();
            // Room creates the file and tables on its first use, on a background thread.
            if (!new java.io.File(path).exists()) continue;
            SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
            // Querying a table that does not exist yet throws, which leaves the list empty and
            // lets the loop try again.
            try (Cursor c = db.rawQuery(sql, null)) {
                while (c.moveToNext()) out.add(c.getString(0));
            } catch (RuntimeException tableNotYetThere) {
                // retried
            } finally {
                db.close();
            }
        }
        return out;
    }
}
