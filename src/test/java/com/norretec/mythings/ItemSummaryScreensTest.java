/*
 * Robolectric tests that create items through the app's own detail screen and then check what the
 * item summary, its filter screen and the item group summary show and store. Every test first
 * calls item(), which uses folder() to make sure the seeded folders exist before saving a Drill or
 * Saw under one of them. The test then opens a summary and drives it with toolbarIcon, pick,
 * filters and tap. Results are checked against NodeEntity rows through rows, and against screen
 * text with waitFor, because loads and saves finish after the click that starts them.
 */
package com.norretec.mythings;

import static com.norretec.mythings.AccountTest.waitFor;
import static com.norretec.mythings.StartTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import android.app.AlertDialog;

import com.norretec.mythings.customui.edittext.CustomTextInputLayout;
import com.norretec.mythings.features.additem.activity.ItemDetailActivity;
import com.norretec.mythings.features.additem.fragments.ItemDetailFragment;
import com.norretec.mythings.features.addtag.activity.AddTagActivity;
import com.norretec.mythings.features.itemgroupdetails.ItemGroupSummaryActivity;
import com.norretec.mythings.features.itemsummary.ItemSummaryActivity;
import com.norretec.mythings.features.itemsummary.SummaryFiltersActivity;
import com.norretec.mythings.features.splash.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The item summary, its filters and the item group summary, over items made in the app. */
@RunWith(RobolectricTestRunner.class)
public class ItemSummaryScreensTest {

    /** The summary of one thing stocked in two folders: its name, summed quantity, price, tags and photo. */
    @Test public void summaryShowsItemAcrossFolders() throws Exception {
        // The first Drill carries the tag and the photo and the second has neither, so any tag or
        // picture the header shows comes from the Home copy.
        item("Drill", "2", "40", folder("Home"), "tools", true);
        item("Drill", "3", "40", folder("Work"), null, false);
        ItemSummaryActivity summary = summary();

        assertEquals("Drill", field(summary, R.id.itemNameEditText));
        assertEquals("Work", field(summary, R.id.parentNameLabel));
        // Quantities are summed across both folders: 2 in Home plus 3 in Work gives 5.
        assertEquals("5", input(summary, R.id.quantityInputLayout));
        assertTrue(input(summary, R.id.priceInputLayout).contains("40.00"));
        // Each folder holds one Drill, so the count is of item rows, 2, not of the summed
        // quantity.
        assertEquals("2 items", field(summary, R.id.similarCountTextView));
        assertEquals("tools\n", AccountTest.text(summary.findViewById(R.id.addTagRecyclerView)));
        ViewGroup header = summary.findViewById(R.id.nameContainerView);
        // The header's last child is expected to be visible because the Home Drill was saved with
        // a photo.
        assertEquals(View.VISIBLE, header.getChildAt(header.getChildCount() - 1).getVisibility());
        // The header, then a heading and a row for each folder.
        androidx.recyclerview.widget.RecyclerView list = summary.findViewById(R.id.summaryListRecyclerView);
        // One header plus a heading and a row for each of the two folders gives 1 + 2 × 2 = 5.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    /** More, Update Quantity: two taps on + and Save store the new quantity, marked for the sync. */
    @Test public void quantityUpdateSaved() throws Exception {
        item("Drill", "2", "40", folder("Home"), null, false);
        ItemSummaryActivity summary = summary();
        // Icons are counted in tree order, so index 2 is the third icon_action view, which here
        // opens the menu that holds Update Quantity.
        toolbarIcon(summary, 2).performClick();
        pick("Update Quantity");
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        editor.findViewById(R.id.incrementButton).performClick();
        editor.findViewById(R.id.incrementButton).performClick();
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Starting from 2, two taps on + give 4, and isChanged 1 is the sync mark. The quantity
        // condition in the query means it only matches once the save has stored 4.
        assertEquals("[4 1]", rows("SELECT quantity || ' ' || isChanged FROM NodeEntity WHERE name = 'Drill'"
                + " AND quantity = 4", 1).toString());
        // The on-screen field refreshes after the save, so the test waits for it instead of
        // reading it at once.
        waitFor(() -> "4".equals(input(summary, R.id.quantityInputLayout)));
    }

    /** A change that would take the quantity below 0 is refused: the editor says so and Save keeps it. */
    @Test public void quantityBelowZeroNotSaved() throws Exception {
        item("Drill", "1", "40", folder("Home"), null, false);
        ItemSummaryActivity summary = summary();
        toolbarIcon(summary, 2).performClick();
        pick("Update Quantity");
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        // Starting from 1, two taps on − ask for −1, which brings up the error text checked next.
        editor.findViewById(R.id.decrementButton).performClick();
        editor.findViewById(R.id.decrementButton).performClick();
        TextView error = editor.findViewById(R.id.quantityErrorText);
        assertEquals("New quantity can't be lower than 0.", error.getText().toString());
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This gives any save the refused Save might start time to land before the row is read, so
        // a stored 1 really means nothing was written.
        AccountTest.idleFor(500);
        assertEquals("[1]", rows("SELECT quantity FROM NodeEntity WHERE name = 'Drill'", 1).toString());
    }

    /** The filters narrow the summary to the chosen folder: all folders off, Work on, Apply. */
    @Test public void filtersNarrowSummaryToChosenFolder() throws Exception {
        item("Drill", "2", "40", folder("Home"), null, false);
        item("Drill", "3", "40", folder("Work"), null, false);
        ItemSummaryActivity summary = summary();
        // On this toolbar index 0 is the icon that starts the filter screen.
        toolbarIcon(summary, 0).performClick();
        SummaryFiltersActivity filters = filters(summary);
        // Tapping All Folders turns every folder off, so the later tap on Work leaves Work as the
        // only chosen folder.
        tap(filters, "All Folders");
        tap(filters, "Work");
        filters.findViewById(R.id.applyButton).performClick();
        // Only the Work Drill is left, so the count drops to one and the quantity shown becomes
        // that item's 3.
        waitFor(() -> "1 item".equals(field(summary, R.id.similarCountTextView)));
        assertEquals("3", input(summary, R.id.quantityInputLayout));
    }

    /** The item group summary lists every item by folder, and its filters narrow it to one folder. */
    @Test public void groupSummaryListsAndFilters() throws Exception {
        item("Drill", "2", "40", folder("Home"), null, false);
        item("Saw", "1", "15", folder("Work"), null, false);
        // Unlike summary(), the group screen is opened with no extras and lists every item.
        ItemGroupSummaryActivity group = Robolectric.buildActivity(ItemGroupSummaryActivity.class).setup().get();
        waitFor(() -> field(group, R.id.totalsBar).startsWith("2 Items"));
        String list = AccountTest.text(group.findViewById(R.id.summaryListRecyclerView));
        assertTrue(list, list.contains("Home") && list.contains("Drill") && list.contains("Work") && list.contains("Saw"));
        toolbarIcon(group, 0).performClick();
        SummaryFiltersActivity filters = filters(group);
        tap(filters, "All Folders");
        tap(filters, "Home");
        filters.findViewById(R.id.applyButton).performClick();
        waitFor(() -> field(group, R.id.totalsBar).startsWith("1 Item \u00b7 Qty 2"));
    }

    /** Deleting the chosen items removes their rows, as the older list's delete does. */
    @Test public void deleteRemovesChosenItems() throws Exception {
        item("Drill", "2", "40", folder("Home"), null, false);
        ItemSummaryActivity summary = summary();
        toolbarIcon(summary, 2).performClick();
        pick("Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> AccountTest.rows("SELECT id FROM NodeEntity WHERE name = 'Drill'").isEmpty());
        // Once no Drill is left, the summary switches to its empty view.
        waitFor(() -> summary.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }

    /** The folder named so, with the splash's seeding done first. */
    private static String folder(String name) throws InterruptedException {
        // An existing Home row is taken as proof that seeding already ran, so the splash is built
        // only on the first call of a test.
        if (rows("SELECT id FROM NodeEntity WHERE name = 'Home'", 0).isEmpty()) {
            Robolectric.buildActivity(SplashActivity.class).setup();
        }
        // The level 100 condition limits the match to folder rows, so an item that shares a
        // folder's name is not returned.
        return rows("SELECT id FROM NodeEntity WHERE level = 100 AND name = '" + name + "'", 1).get(0);
    }

    /** Makes an item on the app's details screen, with a tag from the tag screen and a camera photo. */
    private static void item(String name, String quantity, String price, String parentId, String tag, boolean photo)
            throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The list is passed even when it is empty, so an item without a photo still gets an
        // images_list extra.
        ArrayList<String> images = new ArrayList<>();
        if (photo) {
            File file = new File(app.getFilesDir(), name + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // An 8×8 bitmap compressed as JPEG at quality 80 gives a real image file that the
                // details screen can load.
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
            }
            images.add(file.getPath());
        }
        // parentId places the new item inside the folder whose id folder() returned.
        Intent intent = new Intent(app, ItemDetailActivity.class).putExtra("mtype", 1).putExtra("level", 200)
                .putExtra("parentId", parentId).putStringArrayListExtra("images_list", images);
        ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
        // The screen is left to settle before typing so that the typed values are not overwritten
        // by its own setup.
        AccountTest.idleFor(300);
        AccountTest.type(detail, R.id.edt_description, name);
        AccountTest.type(detail, R.id.quantity, quantity);
        AccountTest.type(detail, R.id.price1_txt_dec, price);
        if (tag != null) {
            // The tag screen is built on its own, so nothing routes its result back. Its result
            // intent is therefore handed to the detail fragment by hand.
            AddTagActivity tags = Robolectric.buildActivity(AddTagActivity.class).setup().get();
            tags.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_add_tag));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.et_tag_name)).setText(tag);
            dialog.findViewById(R.id.tv_dialog_add).performClick();
            // The dialog closing is the sign that the tag was added before the screen is left.
            waitFor(() -> !dialog.isShowing());
            tags.onBackPressed();
            ItemDetailFragment fragment = (ItemDetailFragment) detail.getSupportFragmentManager().getFragments().get(0);
            // The intent read here is whatever the tag screen set as its result by the time it was
            // backed out of.
            fragment.onActivityResult(100, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        }
        detail.findViewById(R.id.txt_save).performClick();
        // This checks that a row now exists for this name under this exact folder, so a save that
        // went to the wrong folder shows up here.
        rows("SELECT id FROM NodeEntity WHERE name = '" + name + "' AND parentId = '" + parentId + "'", 1);
    }

    private static ItemSummaryActivity summary() throws Exception {
        // Every summary test opens by the name Drill, which is why all of them make items with
        // that name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemSummaryActivity.class).putExtra("sId", "Drill");
        ItemSummaryActivity summary = Robolectric.buildActivity(ItemSummaryActivity.class, intent).setup().get();
        // The name field fills in only once the summary has loaded, so returning earlier would let
        // tests read empty fields.
        waitFor(() -> "Drill".equals(field(summary, R.id.itemNameEditText)));
        return summary;
    }

    /** The filter screen the list started, once it lists its folders. */
    private static SummaryFiltersActivity filters(Activity list) throws Exception {
        // A list is used because the lambda cannot assign a local variable. Any other started
        // activities are popped and dropped until the filter screen's intent turns up.
        List<Intent> started = new ArrayList<>();
        waitFor(() -> {
            Intent next = shadowOf(list).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(SummaryFiltersActivity.class.getName())) started.add(next);
            return !started.isEmpty();
        });
        SummaryFiltersActivity filters = Robolectric.buildActivity(SummaryFiltersActivity.class, started.get(0)).setup().get();
        // Work showing up means the folder entries have been loaded. Both tests that call this
        // create a Work folder.
        waitFor(() -> InventoryTest.text(filters, "Work") != null);
        return filters;
    }

    private static void tap(Activity activity, String text) throws Exception {
        InventoryTest.text(activity, text).performClick();
        AccountTest.idleFor(200);
    }

    /** Picks an entry of the open menu. */
    private static void pick(String entry) throws Exception {
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = menu.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are matched by the toString of each adapter item, and every match is
            // clicked, not only the first.
            if (entry.equals(list.getAdapter().getItem(i).toString())) {
                // getView builds a fresh row view for the click, because the dialog's list may not
                // have laid out any rows yet.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        AccountTest.idleFor(200);
    }

    /** The toolbar's n-th icon action. */
    private static View toolbarIcon(Activity activity, int n) {
        List<View> icons = new ArrayList<>();
        collectIcons(activity.findViewById(R.id.toolbarContainer), icons);
        return icons.get(n);
    }

    private static void collectIcons(View v, List<View> out) {
        // A depth-first walk adds views in child order, and that order is what the index in
        // toolbarIcon counts.
        if ("icon_action".equals(v.getTag())) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectIcons(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static String field(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returning null for a missing view lets the waitFor lambdas compare with equals and get
        // false instead of throwing while the screen is still loading.
        return view == null ? null : view.getText().toString();
    }

    private static String input(Activity activity, int id) {
        CustomTextInputLayout layout = activity.findViewById(id);
        // The text lives in the layout's inner input field, not on the layout itself.
        return layout.getEdtInput().getText().toString();
    }
}
