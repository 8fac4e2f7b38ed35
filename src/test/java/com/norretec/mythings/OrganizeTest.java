/*
 * Robolectric tests for moving, deleting, searching, tags, the dashboard and the moving checklist.
 * Test data comes either from running the splash screen or from inserting entities through the
 * application's own DAOs, which dao reads by reflection and which are called on a separate thread
 * that is joined before the test goes on. The screens are then built with Robolectric, and checks
 * run against views, started intents, popups and the database rows returned by the imported rows
 * helper. folder and item build NodeEntity values in which a node without a parent sits at level
 * 100 and any other at 200, and items carry notes that search can match. Taps are followed by
 * settle, and visible text is found with InventoryTest's text helper.
 */
package com.norretec.mythings;

import static com.norretec.mythings.InventoryTest.text;
import static com.norretec.mythings.StartTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norretec.mythings.application.NorretecApplication;
import com.norretec.mythings.db.local.dao.LendingInfoDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.db.local.dao.TagNodeDao;
import com.norretec.mythings.db.local.entity.LendingInfoEntity;
import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.db.local.entity.TagNodeEntity;
import com.norretec.mythings.features.account.activity.GuestAccountActivity;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.move.activity.MoveActivity;
import com.norretec.mythings.features.movingchecklist.fragment.CheckListDetailFragment;
import com.norretec.mythings.features.search.activity.SearchItemDetailActivity;
import com.norretec.mythings.features.search.model.SearchNodeModel;
import com.norretec.mythings.features.splash.activity.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Moving, deleting, searching, the item detail view, the dashboard, tags and the moving checklist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OrganizeTest {

    /** Ticking "Book the movers" done, after a rotation on its detail, stores state 2. */
    @Test public void checklistItemTickedDone() throws Exception {
        // The splash screen seeds the checklist, and more than two of its rows have to exist
        // before the home screen is built.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(rows("SELECT title FROM CheckListEntity", 2).size() > 2);
        // The controller is kept so the activity can be recreated later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        HomeActivity shown = controller.get();
        tap(shown, shown.findViewById(R.id.navigation_more));
        tap(shown, text(shown, "Moving Checklist"));
        until(() -> text(shown, "Book the movers") != null);
        tap(shown, text(shown, "Book the movers"));
        // recreate replaces the activity as a rotation would; the new instance is used from here
        // on, so views of the old one are no longer looked at.
        HomeActivity home = controller.recreate().get();
        settle();
        // The detail fragment has to be restored among the new activity's fragments; get() throws
        // if it was not.
        View detail = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CheckListDetailFragment).findFirst().get().getView();
        assertEquals("Book the movers", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());
        tap(home, detail.findViewById(R.id.done_button));
        // The filter on state 2 means a row comes back only after the tick has been stored.
        assertEquals("[2]", rows("SELECT state FROM CheckListEntity WHERE title = 'Book the movers' AND state = 2", 1).toString());
    }

    /** Tags are added, renamed and deleted from the tag screen of the More tab. */
    @Test public void tagAddedRenamedDeleted() throws Exception {
        // Unlike InventoryTest's helper, this home() does not seed, so the tag table starts empty.
        HomeActivity home = home();
        tap(home, home.findViewById(R.id.navigation_more));
        tap(home, text(home, "Tags"));
        addTag(home, "Kitchen");
        assertEquals("[Kitchen]", rows("SELECT tagName FROM TagEntity", 1).toString());
        // Edit mode makes a tap on a tag open the rename dialog.
        tap(home, home.findViewById(R.id.ivEdit));
        tap(home, text(home, "Kitchen"));
        typeInDialog(R.id.etTagName, "Garage");
        until(() -> text(home, "Garage") != null);
        assertEquals("[Garage]", rows("SELECT tagName FROM TagEntity WHERE tagName = 'Garage'", 1).toString());
        // Select-delete mode has to be entered before iv_delete removes the selection.
        tap(home, home.findViewById(R.id.iv_select_delete));
        tap(home, home.findViewById(R.id.iv_delete));
        until(() -> text(home, "Garage") == null);
        // COUNT(*) always yields one row, so "[0]" shows that the table is empty.
        assertEquals("[0]", rows("SELECT COUNT(*) FROM TagEntity", 1).toString());
    }

    /** A tag opens the list of the items carrying it. */
    @Test public void tagOpensItsItems() throws Exception {
        insert(folder("f1", "Garage", null), item("i1", "Drill", "f1", 1, 0, 0));
        // Both DAOs are the application's own instances, so the app reads the same rows.
        TagDao tagDao = dao("tagDao");
        TagNodeDao tagNodeDao = dao("tagNodeDao");
        Thread thread = new Thread(() -> {
            TagEntity tag = new TagEntity();
            tag.setTagName("tools");
            tag.setCreatedAt(new Date());
            TagNodeEntity link = new TagNodeEntity();
            // The value createTag returns is used as the link's tag id.
            link.setTagId(tagDao.createTag(tag));
            link.setNodeId("i1");
            tagNodeDao.createTagNode(link);
        });
        thread.start();
        // join makes sure both rows exist before the home screen loads.
        thread.join();
        HomeActivity home = home();
        // Opens the Tags screen directly instead of going through the More tab.
        home.launchNewFragmentByTitle("Tags");
        until(() -> text(home, "tools") != null);
        tap(home, text(home, "tools"));
        until(() -> text(home, "Drill") != null);
    }

    /** A second tag of the same name is refused on the dialog's field. */
    @Test public void duplicateTagNameRefused() throws Exception {
        HomeActivity home = home();
        home.launchNewFragmentByTitle("Tags");
        settle();
        addTag(home, "Attic");
        until(() -> text(home, "Attic") != null);
        // The second add of the same name leaves the dialog open, with the error set on its field.
        addTag(home, "Attic");
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.etTagName);
        until(() -> field.getError() != null);
        assertEquals("Tag Name Already Exists", field.getError().toString());
        // Only the first tag was stored.
        assertEquals("[1]", rows("SELECT COUNT(*) FROM TagEntity", 1).toString());
    }

    /** The dashboard counts folders and item quantities and sums their value; a guest gets Upgrade. */
    @Test public void dashboardCountsAndValue() throws Exception {
        // Two drills at 12.5 each: the item count counts quantity, giving 2, and the value is 2 ×
        // 12.5 = 25.00, with one folder.
        insert(folder("f1", "Garage", null), item("i1", "Drill", "f1", 2, 12.5f, 0));
        HomeActivity home = home();
        tap(home, home.findViewById(R.id.navigation_dashboard));
        until(() -> "2".contentEquals(((TextView) home.findViewById(R.id.tv_item_count)).getText()));
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_folder_count)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.tv_item_value)).getText().toString().contains("25.00"));
        assertNotNull(text(home, "2/100"));
        tap(home, home.findViewById(R.id.btn_upgrade));
        assertEquals(GuestAccountActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** In the lent items list each date has its own colour: the lent date has passed, the return date has not. */
    @Test public void lentItemsColourEachDate() throws Exception {
        insert(folder("f1", "Garage", null), item("i1", "Drill", "f1", 1, 0, 0));
        LendingInfoDao lendingInfoDao = dao("lendingInfoDao");
        LendingInfoEntity lending = new LendingInfoEntity("i1");
        lending.setBorrowerName("Ann");
        // 86400000 ms is one day, so the item was lent yesterday and is due back tomorrow.
        lending.setLentDate(new Date(System.currentTimeMillis() - 86400000L));
        lending.setExpiryRemindDate(new Date(System.currentTimeMillis() + 86400000L));
        Thread thread = new Thread(() -> lendingInfoDao.createLendingInfo(lending));
        thread.start();
        thread.join();
        HomeActivity home = home();
        tap(home, home.findViewById(R.id.navigation_dashboard));
        tap(home, text(home, "Lent Items"));
        until(() -> text(home, "Drill") != null);
        // The lent date's colour and the return date's colour are checked on the first row's text
        // views.
        assertEquals(home.getColor(R.color.color_theme_blue), ((TextView) home.findViewById(R.id.tv_primary_info)).getCurrentTextColor());
        assertEquals(home.getColor(R.color.color_text_dark), ((TextView) home.findViewById(R.id.tv_secondary_info)).getCurrentTextColor());
    }

    /** Notes are searched; the row opens the item's detail screen; guests get no "Scan to search". */
    @Test public void searchFindsItemByNotes() throws Exception {
        insert(folder("f1", "Garage", null), item("i1", "Drill", "f1", 1, 0, 0));
        HomeActivity home = home();
        tap(home, home.findViewById(R.id.navigation_search));
        // A guest gets no scan button, and it is GONE rather than hidden.
        assertEquals(View.GONE, home.findViewById(R.id.btn_scan_desc).getVisibility());
        ((EditText) home.findViewById(R.id.et_search_view_input_field)).setText("cordless");
        until(() -> text(home, "Drill") != null);
        tap(home, text(home, "Drill"));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The started detail intent carries the tapped row's node id.
        assertEquals("i1", ((SearchNodeModel) detail.getParcelableExtra("searchItem")).getNodeId());
    }

    /** The detail view shows the item and its folder; a guest's QR label action asks to log in; export opens. */
    @Test public void itemDetailShownQrNeedsAccount() throws Exception {
        insert(folder("f1", "Garage", null), item("i1", "Drill", "f1", 3, 0, 0));
        // Passing 0 matches the cloud id the item was inserted with.
        SearchItemDetailActivity detail = detail(0);
        until(() -> "Drill".contentEquals(((TextView) detail.findViewById(R.id.tvTitle)).getText()));
        assertEquals("Garage", ((TextView) detail.findViewById(R.id.tvParentFolder)).getText().toString());
        // The quantity of 3 is shown in tvFolderCount.
        assertEquals("3", ((TextView) detail.findViewById(R.id.tvFolderCount)).getText().toString());
        tap(detail, detail.findViewById(R.id.ivMore));
        // ivMore opens a popup window whose content view holds the actions.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(detail, popup.findViewById(R.id.tv_qr));
        assertNotNull(text(detail, detail.getString(R.string.to_perform_action_username_password_email_id_will_be_needed)));
        // For a guest the QR action only shows the message and starts no screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
        // Signed in, the item's export choice opens the CSV output screen over the detail view.
        RuntimeEnvironment.getApplication().getSharedPreferences("norretec_preferences", 0).edit()
                .putString("emailId", "local@example.com").putString("access_token", "local-token").commit();
        // With an email and token stored, the export choice opens the CSV output screen, whose
        // subfolder option becomes visible.
        tap(detail, detail.findViewById(R.id.ivMore));
        tap(detail, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_export));
        tap(detail, detail.findViewById(R.id.csvRelative));
        assertTrue(detail.findViewById(R.id.iv_include_subfolder).isShown());
    }

    /** Move from the detail view: the item goes into the chosen folder one level below it. */
    @Test public void itemMovedToOtherFolder() throws Exception {
        insert(folder("f1", "Garage", null), folder("f2", "Shed", null), item("i1", "Drill", "f1", 1, 0, 0));
        SearchItemDetailActivity detail = detail(0);
        tap(detail, detail.findViewById(R.id.ivMove));
        // The move screen is started for a result, so its intent is taken from the result queue
        // and used to build MoveActivity.
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        MoveActivity move = Robolectric.buildActivity(MoveActivity.class, intent).setup().get();
        until(() -> text(move, "Shed") != null);
        tap(move, text(move, "Shed"));
        tap(move, ShadowDialog.getLatestDialog().findViewById(R.id.tvMove));
        // The moved item takes the new parent, and the level stays 200 because the chosen folder
        // sits at 100.
        assertEquals("[f2 200]", rows("SELECT parentId || ' ' || level FROM NodeEntity WHERE id = 'i1' AND parentId = 'f2'", 1).toString());
        until(move::isFinishing);
        // The move screen finishes with RESULT_OK after the move.
        assertEquals(Activity.RESULT_OK, shadowOf(move).getResultCode());
    }

    /** Delete from the detail view removes the item and queues its cloud id for the cloud delete. */
    @Test public void itemDeletedAndCloudDeleteQueued() throws Exception {
        insert(folder("f1", "Garage", null), item("i1", "Drill", "f1", 1, 0, 77));
        // Passing 77 matches the item's cloud id, which the delete then queues in
        // MarkDeleteEntity.
        SearchItemDetailActivity detail = detail(77);
        tap(detail, detail.findViewById(R.id.ivDelete));
        tap(detail, ShadowDialog.getLatestDialog().findViewById(R.id.txtOk));
        assertEquals("[77]", rows("SELECT cloudId FROM MarkDeleteEntity", 1).toString());
        assertEquals("[0]", rows("SELECT COUNT(*) FROM NodeEntity WHERE id = 'i1'", 1).toString());
        assertTrue(detail.isFinishing());
        // The finishing screen returns a bundle whose operationType the caller reads.
        assertEquals(333, shadowOf(detail).getResultIntent().getBundleExtra("bundleObj").getInt("operationType"));
    }

    /** Opens the detail view of item i1 with the model a search row gives it. */
    private static SearchItemDetailActivity detail(long cloudId) {
        // The model mirrors item i1 as item() builds it: a leaf at level 200 inside f1.
        SearchNodeModel model = new SearchNodeModel();
        model.setCloudId(cloudId);
        model.setNodeId("i1");
        model.setName("Drill");
        model.setParentId("f1");
        model.setLevel(200);
        model.setIsLeafItem(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchItemDetailActivity.class);
        intent.putExtra("searchItem", model);
        SearchItemDetailActivity detail = Robolectric.buildActivity(SearchItemDetailActivity.class, intent).setup().get();
        idle();
        return detail;
    }

    /**
     * fabAdd opens the add dialog, which the tag's name is typed into and saved.
     */
    private static void addTag(HomeActivity home, String name) throws Exception {
        tap(home, home.findViewById(R.id.fabAdd));
        typeInDialog(R.id.etTagName, name);
    }

    /** Types into the open dialog's field and saves it. */
    private static void typeInDialog(int field, String value) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(value);
        // tvSave is clicked directly on the dialog, so only settle follows, not the tap helper.
        dialog.findViewById(R.id.tvSave).performClick();
        settle();
    }

    /**
     * A folder is a non-leaf node with quantity 0, and item() gives it a price of -1 and empty
     * notes.
     */
    private static NodeEntity folder(String id, String name, String parentId) {
        return item(id, name, parentId, 0, 0, 0, false);
    }

    private static NodeEntity item(String id, String name, String parentId, long quantity, float price, long cloudId) {
        return item(id, name, parentId, quantity, price, cloudId, true);
    }

    private static NodeEntity item(String id, String name, String parentId, long quantity, float price,
                                   long cloudId, boolean leaf) {
        NodeEntity node = new NodeEntity();
        node.setId(id);
        node.setName(name);
        node.setParentId(parentId);
        // No parent means the root level 100, and any parent means level 200, so only two levels
        // are built.
        node.setLevel(parentId == null ? 100 : 200);
        node.setIsLeafItem(leaf ? 1 : 0);
        node.setQuantity(quantity);
        node.setPrice(leaf ? price : -1);
        node.setCloudId(cloudId);
        // Only leaves get notes, which the notes search relies on.
        node.setNotes(leaf ? "A cordless one" : "");
        node.setCreatedAt(new Date());
        node.setUpdatedAt(new Date());
        return node;
    }

    /** Stores the nodes through the application's own NodeDao, off the main thread as Room asks. */
    private static void insert(NodeEntity... nodes) throws Exception {
        // createNode is called once per node, in argument order, on one worker thread, so parents
        // are written before their children.
        NodeDao nodeDao = dao("nodeDao");
        Thread thread = new Thread(() -> {
            for (NodeEntity node : nodes) nodeDao.createNode(node);
        });
        thread.start();
        thread.join();
    }

    private static HomeActivity home() {
        // Built without seeding, so only rows inserted by the test exist.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    private static void idle() {
        // Advances the main looper by 10 ms without sleeping, so background work may not be done
        // yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private static void tap(Activity activity, View view) throws InterruptedException {
        // A missing view fails as an assertion before the click.
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /** Lets background Rx work and the main looper run for a moment. */
    private static void settle() throws InterruptedException {
        // Six rounds of 50 ms sleep and 100 ms of looper time let background threads and
        // main-thread callbacks run.
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        // Stops early once the condition holds; at most 100 rounds of 50 ms.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Evaluates the condition once more, so a timeout fails as an assertion.
        assertTrue(condition.getAsBoolean());
    }

    /** One of the application's own DAOs. */
    @SuppressWarnings("unchecked")
    private static <T> T dao(String name) throws Exception {
        // The private field is read by its exact name; getDeclaredField throws
        // NoSuchFieldException if the name is not a field of NorretecApplication.
        Field field = NorretecApplication.class.getDeclaredField(name);
        field.setAccessible(true);
        // The cast is unchecked, so a wrong type surfaces as a ClassCastException where the caller
        // assigns the result.
        return (T) field.get(RuntimeEnvironment.getApplication());
    }
}
