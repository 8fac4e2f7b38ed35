/*
 * Robolectric tests that drive the app's screens by clicking and typing into real views, then
 * check the outcome in the views, in the intents a screen starts, in shared preferences, in the
 * SQLite database file, in scheduled alarms and in posted notifications. Because the app finishes
 * its work on background threads, tap and type end with settle, which sleeps and then advances the
 * main looper. Checks wait through until or rows, and each of those polls up to 100 times before
 * it gives up. home and homeFolderId run the splash screen to seed the database when no folder
 * named Home exists yet, so tests that need that folder call one of them first. text finds a view
 * by its exact visible text, looking in an open dialog before the activity.
 */
package com.norretec.mythings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norretec.mythings.features.additem.activity.AddItemFolderActivity;
import com.norretec.mythings.features.additem.activity.ImagePreviewActivity;
import com.norretec.mythings.features.additem.activity.ItemDetailActivity;
import com.norretec.mythings.features.additem.fragments.DefaultIconFragment;
import com.norretec.mythings.features.additem.fragments.LendingInfoFragment;
import com.norretec.mythings.features.additem.fragments.PreviewFragment;
import com.norretec.mythings.features.additem.fragments.ProductInfoFragment;
import com.norretec.mythings.features.addtag.activity.AddTagActivity;
import com.norretec.mythings.features.addtag.model.TagEntityModel;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.splash.activity.SplashActivity;
import com.norretec.mythings.features.tags.fragment.TagDetailFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, browsing, adding items and folders, photos, tags, reminders and the entry limit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class InventoryTest {

    /** Job 13: the FAB menu's "add item" opens the add screen for an item; tabs and More entries switch screens. */
    @Test public void shellFabMenuAndTabs() throws Exception {
        HomeActivity home = home();
        // The menu has to be open before its add-item button can be reached, and the next
        // assertion checks that the container became visible.
        tap(home.findViewById(R.id.fabMenu));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fabContainer).getVisibility());
        tap(home.findViewById(R.id.fabAddItem));
        // getNextStartedActivity only hands back the queued intent; Robolectric does not launch
        // the screen, so the test inspects the intent's target and extras.
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(AddItemFolderActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("mtype", -1)); // 1 = an item (isLeafItem)
        tap(home.findViewById(R.id.navigation_more));
        // "Tags" is found by its visible text in the More list, and the tap replaces the fragment
        // in fragment_container.
        tap(text(home, "Tags"));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TagDetailFragment);
        tap(home.findViewById(R.id.navigation_items));
        // Polls because the root list fills asynchronously after the Items tab is selected again.
        assertNotNull(until(() -> text(home, "Work")));
    }

    /** Job 14: a folder opens and back returns to the root; grid is kept; select mode shows its bar; quick jump opens a folder. */
    @Test public void browseFolderGridAndSelect() throws Exception {
        HomeActivity home = home();
        // Tapping the root's Home entry opens that folder, so the title shows its name.
        tap(until(() -> text(home, "Home")));
        TextView title = home.findViewById(R.id.tv_title);
        assertEquals("Home", title.getText().toString());
        home.onBackPressed();
        settle();
        // Back from a first-level folder returns to the root, where the title is empty.
        assertEquals("", title.getText().toString());
        // The toggle swaps the RecyclerView to a GridLayoutManager and stores the choice under
        // isGridView; the second tap switches back so the later steps run in list mode.
        tap(home.findViewById(R.id.iv_grid_or_list));
        assertTrue(((RecyclerView) home.findViewById(R.id.rv_items)).getLayoutManager()
                instanceof android.support.v7.widget.GridLayoutManager);
        assertTrue(prefs().getBoolean("isGridView", false));
        tap(home.findViewById(R.id.iv_grid_or_list));
        // Select mode shows the contextual bar, and iv_close hides it again with GONE rather than
        // INVISIBLE.
        tap(home.findViewById(R.id.iv_select));
        assertEquals(View.VISIBLE, home.findViewById(R.id.container_action_bar_contextual).getVisibility());
        tap(home.findViewById(R.id.iv_close));
        assertEquals(View.GONE, home.findViewById(R.id.container_action_bar_contextual).getVisibility());
        // Quick jump lists folders by name; tapping one opens it and sets the title.
        tap(home.findViewById(R.id.iv_quick_jump));
        tap(until(() -> text(home, "Work")));
        assertEquals("Work", title.getText().toString());
    }

    /** Job 15: a camera shot goes on to the details screen; the preview deletes a shot; the default icons page opens. */
    @Test public void cameraShotGoesToDetails() throws Exception {
        // mtype 1 asks for an item, and level 100 matches the level that homeFolderId expects for
        // the root folder.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddItemFolderActivity.class)
                .putExtra("mtype", 1).putExtra("level", 100);
        AddItemFolderActivity add = Robolectric.buildActivity(AddItemFolderActivity.class, intent).setup().get();
        settle();
        // Two taps take two shots; the counter text reaches "2" only after the async capture work
        // runs, hence the wait.
        tap(add.findViewById(R.id.camera_click_img));
        tap(add.findViewById(R.id.camera_click_img));
        until(() -> "2".contentEquals(((TextView) add.findViewById(R.id.txt_count)).getText()));
        // Opening the image area shows the preview, and delete_img removes the shown shot, so the
        // counter drops to "1".
        tap(add.findViewById(R.id.images_rl));
        tap(add.findViewById(R.id.delete_img));
        until(() -> "1".contentEquals(((TextView) add.findViewById(R.id.txt_count)).getText()));
        // close_img lives inside the fragment currently in the container, so it is looked up on
        // that fragment's view rather than on the activity.
        tap(add.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.close_img));
        assertFalse(add.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PreviewFragment);
        tap(add.findViewById(R.id.add_photo_default_img));
        assertTrue(add.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DefaultIconFragment);
        // Pops the default-icon page so that txt_next on the add screen becomes reachable again.
        add.getSupportFragmentManager().popBackStackImmediate();
        tap(add.findViewById(R.id.txt_next));
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("mtype", -1));
        // Only the one remaining shot is passed on in images_list.
        assertEquals(1, next.getStringArrayListExtra("images_list").size());
    }

    /** Job 16: name, quantity and price typed on the details screen are saved in the folder. */
    @Test public void itemSavedWithQuantityAndPrice() throws Exception {
        // The Home folder's id serves as parentId, and level 200 is one level below the root's
        // 100.
        String homeId = homeFolderId();
        ItemDetailActivity detail = details(1, 200, homeId, new ArrayList<>());
        type(detail, R.id.edt_description, "Drill");
        type(detail, R.id.quantity, "2");
        type(detail, R.id.price1_txt_dec, "40");
        tap(detail.findViewById(R.id.txt_save));
        // SQLite concatenation yields one string per row; a REAL price of 40 prints as 40.0. rows
        // waits for at least one matching row because the save writes in the background.
        assertEquals("[Drill 2 40.0 " + homeId + "]", rows("SELECT name || ' ' || quantity || ' ' || price"
                + " || ' ' || parentId FROM NodeEntity WHERE name = 'Drill'", 1).toString());
        // A successful save finishes the screen, and until waits for that.
        until(detail::isFinishing);
    }

    /** An empty name with no photo leaves Save dimmed and without effect; Close leaves the screen. */
    @Test public void emptyNameIsNotSaved() throws Exception {
        // mtype 0 at root level with no parent and no photo, so the name field alone decides
        // whether Save works.
        ItemDetailActivity detail = details(0, 100, null, new ArrayList<>());
        View save = detail.findViewById(R.id.txt_save);
        // An alpha of 0.5 is the dimmed state of the Save button.
        assertEquals(0.5f, save.getAlpha(), 0.01f);
        // A min of 3 only sets how long rows waits: with fewer rows it returns what it has after
        // its 100 tries, and the test only compares the before and after counts.
        int before = rows("SELECT id FROM NodeEntity", 3).size();
        tap(save);
        settle();
        assertEquals(before, rows("SELECT id FROM NodeEntity", 3).size());
        assertFalse(detail.isFinishing());
        // Close leaves at once, without the save path.
        tap(detail.findViewById(R.id.back));
        assertTrue(detail.isFinishing());
    }

    /** Job 25: a tag made on the tag screen is stored and returned to the item. */
    @Test public void newTagReturnedToItem() throws Exception {
        AddTagActivity tags = Robolectric.buildActivity(AddTagActivity.class).setup().get();
        settle();
        // The menu entry is fired directly with a RoboMenuItem rather than by tapping a toolbar
        // view.
        tags.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_add_tag));
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_tag_name)).setText("tools");
        tap(dialog.findViewById(R.id.tv_dialog_add));
        // The tag row is written as soon as the dialog's add is tapped.
        assertEquals("[tools]", rows("SELECT tagName FROM TagEntity WHERE tagName = 'tools'", 1).toString());
        until(() -> !dialog.isShowing());
        // Leaving with back sets the result intent, whose addedTags list carries the new tag
        // model.
        tags.onBackPressed();
        List<TagEntityModel> added = shadowOf(tags).getResultIntent().getParcelableArrayListExtra("addedTags");
        assertEquals("tools", added.get(0).getTagName());
    }

    /** Job 17: lending and return reminders are set; the lending one, after the lent date, becomes an alarm whose receiver posts the notification. */
    @Test public void lendingReminderNotifies() throws Exception {
        ItemDetailActivity detail = details(1, 100, null, new ArrayList<>());
        type(detail, R.id.edt_description, "Saw");
        // The lending form is shown as a fragment over the detail screen.
        detail.addFragment(LendingInfoFragment.newInstance(new Bundle()));
        settle();
        type(detail, R.id.edt_borrower_name, "Ann");
        tap(detail.findViewById(R.id.img_date_picker));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Turning the switch on enables the reminder, and txt_get_back opens the interval sheet;
        // its done button keeps the default interval.
        tap(detail.findViewById(R.id.lent_switch));
        tap(detail.findViewById(R.id.txt_get_back));   // the interval sheet opens on its default
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_lending_info_reminder_bottom_sheet_done));
        // txt_done closes the lending form before the product form is added.
        tap(detail.findViewById(R.id.txt_done));
        detail.addFragment(ProductInfoFragment.newInstance(new Bundle()));
        settle();
        RecyclerView product = detail.findViewById(R.id.product_rv);
        // The adapter row at position 4 holds the return-by date; the picker's preset date is
        // accepted again.
        tap(product.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.product_date_txt_dec));   // return by
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle();
        // product_remind turns on the return reminder for that date.
        tap(product.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.product_remind));
        tap(detail.findViewById(R.id.txt_done));
        tap(detail.findViewById(R.id.txt_save));
        // The comparison yields 1 when the reminder date lies after the lent date, so the expected
        // row is the borrower name followed by 1.
        assertEquals("[Ann 1]", rows("SELECT borrowerName || ' ' || (expiryRemindDate > lentDate) FROM LendingInfoEntity", 1).toString());
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        // Two alarms are expected, one for lending and one for return.
        assertEquals(2, alarms.getScheduledAlarms().size());   // lending and return
        // Each alarm's PendingIntent is sent directly instead of advancing the clock, which
        // delivers it to the receiver that posts the notification.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) alarm.operation.send();
        settle();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, posted.size());
        // Only the first posted notification's channel is checked.
        assertEquals("norretec_channel_id", posted.get(0).getChannelId());
        // At least one notification text names the borrower.
        assertTrue(posted.stream().anyMatch(n -> shadowOf(n).getContentText().toString().contains("Ann")));
    }

    /** Job 18: tapping an item's photo opens the viewer on that item's photos. */
    @Test public void photoViewerShowsItemPhoto() throws Exception {
        // A real 8x8 JPEG is written into the app's files folder so that the saved photo path
        // points to a file that can be decoded.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "drill.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        ArrayList<String> images = new ArrayList<>();
        images.add(photo.getPath());
        ItemDetailActivity detail = details(1, 200, homeFolderId(), images);
        type(detail, R.id.edt_description, "Drill");
        tap(detail.findViewById(R.id.txt_save));
        // Waits until the photo row exists before the home screen reads it.
        rows("SELECT id FROM PhotoEntity", 1);
        HomeActivity home = home();
        tap(until(() -> text(home, "Home")));
        View row = until(() -> text(home, "Drill"));
        // The text's grandparent is the list row, and its itemType image opens the photo viewer.
        tap(((View) row.getParent().getParent()).findViewById(R.id.itemType));
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The viewer is built from the captured intent, and its pager should hold exactly the
        // item's one photo.
        ImagePreviewActivity viewer = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        ViewPager pager = viewer.findViewById(R.id.vpPreview);
        until(() -> pager.getAdapter().getCount() == 1);
    }

    /** The item form's photo preview deletes the shown photo; the form keeps its one add-photo page. */
    @Test public void itemPreviewDeletesShownPhoto() throws Exception {
        // Two paths without real files; the form only needs them as pager entries.
        ArrayList<String> images = new ArrayList<>(java.util.Arrays.asList("a.jpg", "b.jpg"));
        ItemDetailActivity detail = details(1, 200, homeFolderId(), images);
        ViewPager pager = detail.findViewById(R.id.view_pager_item);
        tap(AppDriver.shownPage(pager));
        tap(detail.findViewById(R.id.deleteImg));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtOk));
        // A count of 2 is the one photo left plus the form's add-photo page.
        until(() -> pager.getAdapter().getCount() == 2);
        settle();
        // Re-reads the pager after further settling to check that the count holds.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.view_pager_item)).getAdapter().getCount());
    }

    /** Section 5.5: a guest at 110 entries is refused the 111th with the subscription alert. */
    @Test public void guestRefusedPastEntryLimit() throws Exception {
        // Seeds the database so that it exists before it is opened directly.
        homeFolderId();
        Application app = RuntimeEnvironment.getApplication();
        // Flag 0 opens the app's database read-write, outside the app's own data layer.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("norretec_db.db").getPath(), null, 0);
        // The loop starts from the current row count so the table ends with exactly 110 rows: with
        // 3 seeded rows, ids limit-3 through limit-109 are added, which is 107 rows.
        for (int i = rows("SELECT id FROM NodeEntity", 3).size(); i < 110; i++) {
            ContentValues v = new ContentValues();
            v.put("id", "limit-" + i);
            v.put("name", "Box " + i);
            // Each listed column gets 0, so the raw insert supplies a value for every one of them.
            for (String c : new String[] {"isLeafItem", "level", "price", "quantity", "totalValue", "itemCount",
                    "folderCount", "cloudId", "parentCloudId", "isChanged", "customSort"}) v.put(c, 0);
            // insertOrThrow makes a rejected row fail the test instead of going by silently.
            db.insertOrThrow("NodeEntity", null, v);
        }
        db.close();
        ItemDetailActivity detail = details(0, 100, null, new ArrayList<>());
        type(detail, R.id.edt_description, "Garage");
        tap(detail.findViewById(R.id.txt_save));
        settle();
        // The alert text is looked up by its raw resource id and has to be visible on the detail
        // screen or in its dialog.
        assertNotNull(text(detail, app.getString(2131755424)));
        // With a min of 0, rows still polls a dozen times, so a late background write of the
        // refused folder would show up here.
        assertEquals(0, rows("SELECT id FROM NodeEntity WHERE name = 'Garage'", 0).size());
    }

    // ---- helpers ----

    /** Seeds the database as the splash does and opens the main screen. */
    private static HomeActivity home() throws InterruptedException {
        // Seeding comes before the home screen is built, so its first load reads a populated
        // database.
        homeFolderId();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    /**
     * Runs the splash screen only when no Home folder is found, then waits for Home at level 100;
     * get(0) throws if it never appears within rows' tries.
     */
    private static String homeFolderId() throws InterruptedException {
        if (rows("SELECT id FROM NodeEntity WHERE name = 'Home'", 0).isEmpty()) {
            Robolectric.buildActivity(SplashActivity.class).setup();
        }
        return rows("SELECT id FROM NodeEntity WHERE name = 'Home' AND level = 100", 1).get(0);
    }

    /**
     * Builds the detail screen from the extras the add screen passes on; parentId may be null and
     * images may be empty.
     */
    private static ItemDetailActivity details(int mtype, int level, String parentId, ArrayList<String> images)
            throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class)
                .putExtra("mtype", mtype).putExtra("level", level).putExtra("parentId", parentId)
                .putStringArrayListExtra("images_list", images);
        ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
        settle();
        return detail;
    }

    /**
     * Mode 0 is MODE_PRIVATE on the preferences file where the grid choice is read back.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("norretec_preferences", 0);
    }

    /**
     * Focus is requested before the text is set, as a user's typing would be, and settle lets any
     * async reaction to the text run.
     */
    private static void type(Activity activity, int id, String text) throws InterruptedException {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
        settle();
    }

    private static void tap(View view) throws InterruptedException {
        // A missing view fails as a clear assertion rather than a NullPointerException in
        // performClick.
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /** Lets background Rx work and the main looper run for a moment. */
    private static void settle() throws InterruptedException {
        // Six rounds of 50 ms real sleep for background threads and 100 ms of looper time, about
        // 300 ms of wall time and 600 ms of main-thread time in all.
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Returns the first value that is neither null nor Boolean.FALSE; 100 tries at 50 ms each give
     * roughly five seconds before the AssertionError.
     */
    private static <T> T until(java.util.function.Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            T t = found.get();
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        throw new AssertionError("never came");
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        // false is turned into null so that the generic loop keeps waiting until the condition
        // holds.
        until(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }

    /** The visible view (of the open dialog first) showing exactly this text, or its clickable parent. */
    static View text(Activity activity, String text) {
        // An open dialog is searched first, so text inside it wins over the same text on the
        // screen behind it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View found = find(dialog.getWindow().getDecorView(), text);
            if (found != null) return found;
        }
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals needs the whole text to match exactly; a partial or trimmed match does not
        // count.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            return c.isClickable() ? c : v;
        }
        // Depth-first search in child order, so the first match found wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for background writes until the query gives at least {@code min} rows. */
    private static List<String> rows(String sql, int min) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // Each try sleeps 20 ms for background writes and then runs every task queued on the
            // main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            out.clear();
            String path = app.getDatabasePath("norretec_db.db").getPath();
            // The database file appears only after the first write, so earlier tries are skipped.
            if (!new File(path).exists()) continue;
            // The file is reopened read-only on each try, and the catch below turns a query on a
            // table that does not exist yet into another try.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
            try (Cursor c = db.rawQuery(sql, null)) {
                while (c.moveToNext()) out.add(c.getString(0));
            } catch (RuntimeException tableNotYetThere) {
                // retried
            } finally {
                db.close();
            }
            // With min above 0 the loop stops once enough rows are read; with min 0 it runs at
            // least 12 tries, i from 0 to 11, before accepting an empty result. After 100 tries
            // the last result is returned even when it has fewer than min rows.
            if (out.size() >= min && (min > 0 || i > 10)) break;
        }
        return out;
    }
}
