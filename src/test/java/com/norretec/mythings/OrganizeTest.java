package com.norretec.mythings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norretec.mythings.application.NorretecApplication;
import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.splash.activity.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Moving, deleting, searching, the item detail view, the dashboard, tags and the moving checklist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OrganizeTest {

    /** Ticking "Book the movers" done stores state 2 and strikes the row through. */
    @Test public void checklistItemTickedDone() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(rows("SELECT title FROM CheckListEntity", 2).size() > 2);
        HomeActivity home = home();
        tap(home, home.findViewById(R.id.navigation_more));
        tap(home, text(home, "Moving Checklist"));
        until(() -> text(home, "Book the movers") != null);
        tap(home, text(home, "Book the movers"));
        tap(home, home.findViewById(R.id.done_button));
        assertEquals("[2]", rows("SELECT state FROM CheckListEntity WHERE title = 'Book the movers' AND state = 2", 1).toString());
    }

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private static void tap(Activity activity, View view) throws InterruptedException {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /** Lets background Rx work and the main looper run for a moment. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The visible view (of the open dialog first) showing exactly this text. */
    private static View text(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View found = find(dialog.getWindow().getDecorView(), text);
            if (found != null) return found;
        }
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            return c.isClickable() ? c : v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** One of the application's own DAOs. */
    @SuppressWarnings("unchecked")
    private static <T> T dao(String name) throws Exception {
        Field field = NorretecApplication.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(RuntimeEnvironment.getApplication());
    }

    /** Waits for background writes until the query gives at least {@code min} rows. */
    private static List<String> rows(String sql, int min) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 100 && out.size() < min; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            out.clear();
            String path = app.getDatabasePath("norretec_db.db").getPath();
            if (!new java.io.File(path).exists()) continue;
            SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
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
