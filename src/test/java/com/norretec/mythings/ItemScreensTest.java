/*
 * Exercises the item screens one at a time in Robolectric. Each test writes its folders and items
 * through the app's own DAO. It then hands a screen its input the way the opening screen would:
 * through an intent extra, or through a shared INSTANCE object set before the activity is built.
 * Finally it drives the screen and polls the database, the backend or the views for the result.
 * Writes go through save() on a worker thread, reads through rows() and nodeData(), and waits
 * through AccountTest's waitFor. Account, HTTP and server helpers also come from AccountTest,
 * whose server runs once around the whole class.
 */
package com.norretec.mythings;

import static com.norretec.mythings.AccountTest.account;
import static com.norretec.mythings.AccountTest.http;
import static com.norretec.mythings.AccountTest.signIn;
import static com.norretec.mythings.AccountTest.text;
import static com.norretec.mythings.AccountTest.waitFor;
import static com.norretec.mythings.AccountTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norretec.mythings.application.NorretecApplication;
import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.db.local.entity.PhotoEntity;
import com.norretec.mythings.features.tabs.common.scanner.ScanViewActivity;
import com.norretec.mythings.features.tabs.item.activity.alert.AlertsActivity;
import com.norretec.mythings.features.tabs.item.activity.alert.SetAlertActivity;
import com.norretec.mythings.features.tabs.item.activity.changequantity.AdjustQuantityViewActivity;
import com.norretec.mythings.features.tabs.item.activity.changequantity.BulkUpdateQuantityActivity;
import com.norretec.mythings.features.tabs.item.activity.clone.CloneActivity;
import com.norretec.mythings.features.tabs.item.activity.move.MoveNodeActivity;
import com.norretec.mythings.features.tabs.item.activity.preview.AttachmentPreviewActivity;
import com.norretec.mythings.features.tabs.item.activity.preview.PhotoPreviewActivity;
import com.norretec.mythings.features.tabs.item.inputscreen.activity.AddItemOrFolderActivity;
import com.norretec.mythings.features.tabs.item.inputscreen.choosephotos.ChoosePhotosActivity;
import com.norretec.mythings.features.tabs.tags.activity.AddTagsActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The newer generation's item screens, started by intent as the host starts them, on folders and
 * items in the app's database. Screens that take their input from a hand-off (QuantityFlow,
 * MoveState, AlertDraft, ...) get it from the test, as the screen opening them would give it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ItemScreensTest {

    /**
     * The AccountTest server is started once for the class; the sign-in, attachment and alert
     * tests send requests to it.
     */
    @BeforeClass public static void startServer() throws Exception {
        AccountTest.startServer();
    }

    /**
     * Stopped after every test of the class has run.
     */
    @AfterClass public static void stopServer() {
        AccountTest.stopServer();
    }

    // ------------------------------------------------------------------ quantities

    /** A new total entered on the quantity screen is written to the item. */
    @Test public void adjustQuantityChangesTheItem() throws Exception {
        // Worked example: the item holds 10; entering a new total of 7 shows the change as -3 in
        // the adjust field, and saving writes 7.
        NodeEntity drill = save(node("Drill", null, true, 10));
        // Must come before the activity is built, because the screen is started without intent
        // extras, so its item can only come from this call.
        nf.QuantityFlow.INSTANCE.start(new gj.Node(new fj.NodeModelData(drill)),
                vi.AnalyticsTracker.Properties.Source.ItemCard, null);
        Activity a = Robolectric.buildActivity(AdjustQuantityViewActivity.class).setup().get();
        ((ui.QuantityInputLayout) a.findViewById(R.id.quantityInputLayout)).getEdtInput().setText("7");
        assertEquals("-3", ((EditText) a.findViewById(R.id.adjustQuantityEditText)).getText().toString());
        a.findViewById(R.id.saveButton).performClick();
        waitFor(() -> rows("SELECT quantity FROM NodeEntity WHERE name = 'Drill'").equals(Collections.singletonList("7")));
    }

    /** A change that takes the total below 0 is refused: the error shows and Save stays off. */
    @Test public void adjustQuantityRefusesATotalBelowZero() throws Exception {
        NodeEntity drill = save(node("Drill", null, true, 10));
        nf.QuantityFlow.INSTANCE.start(new gj.Node(new fj.NodeModelData(drill)),
                vi.AnalyticsTracker.Properties.Source.ItemCard, null);
        Activity a = Robolectric.buildActivity(AdjustQuantityViewActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.adjustQuantityEditText)).setText("-20");
        TextView error = a.findViewById(R.id.quantityErrorText);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Quantity can't be lower than 0.", error.getText().toString());
        assertFalse(a.findViewById(R.id.saveButton).isEnabled());
    }

    /** The bulk screen changes every item handed to it by the same amount. */
    @Test public void bulkUpdateChangesEveryItem() throws Exception {
        NodeEntity drill = save(node("Drill", null, true, 2));
        NodeEntity saw = save(node("Saw", null, true, 5));
        // The nodes are set before the screen is built. Worked example: adding 3 takes Drill from
        // 2 to 5 and Saw from 5 to 8, read back by name as "Drill5", "Saw8".
        BulkUpdateQuantityActivity.PendingState.INSTANCE.setNodes(Arrays.asList(new model.Node(drill), new model.Node(saw)));
        Activity a = Robolectric.buildActivity(BulkUpdateQuantityActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.bulkQuantityInput)).setText("3");
        a.findViewById(R.id.bulkQuantitySave).performClick();
        waitFor(() -> rows("SELECT name || quantity FROM NodeEntity ORDER BY name").equals(Arrays.asList("Drill5", "Saw8")));
    }

    /** Taking 3 from an item holding 2 is refused: the error shows and Save stays off. */
    @Test public void bulkUpdateRefusesGoingBelowZero() throws Exception {
        NodeEntity drill = save(node("Drill", null, true, 2));
        BulkUpdateQuantityActivity.PendingState.INSTANCE.setNodes(Collections.singletonList(new model.Node(drill)));
        Activity a = Robolectric.buildActivity(BulkUpdateQuantityActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.bulkQuantityInput)).setText("-3");
        assertEquals("Quantity can't be lower than 0.", ((TextView) a.findViewById(R.id.bulkQuantityError)).getText().toString());
        assertFalse(a.findViewById(R.id.bulkQuantitySave).isEnabled());
    }

    // ------------------------------------------------------------------ move, clone, add

    /** The move screen puts the selected item in the folder chosen. */
    @Test public void moveNodePutsAnItemInAnotherFolder() throws Exception {
        // Folders get quantity -1 and no parent, so node() gives them level 100.
        NodeEntity garage = save(node("Garage", null, false, -1));
        NodeEntity shed = save(node("Shed", null, false, -1));
        save(node("Drill", garage.getId(), true, 2));
        // Drill is read back through nodeData, so the selection carries the id the database holds.
        state.MoveState.INSTANCE.select(Collections.singletonList(nodeData("Drill")), "test");
        Activity a = Robolectric.buildActivity(MoveNodeActivity.class).setup().get();
        // The folder list loads asynchronously, so "Shed" is waited for before it is tapped.
        waitFor(() -> textView(a, "Shed") != null);
        textView(a, "Shed").performClick();
        a.findViewById(R.id.moveButton).performClick();
        waitFor(() -> rows("SELECT parentId FROM NodeEntity WHERE name = 'Drill'").equals(Collections.singletonList(shed.getId())));
    }

    /** Of two items moved, the part entered of the first moves as a new item, the second moves whole. */
    @Test public void bulkMoveMovesPartOfAnItem() throws Exception {
        NodeEntity garage = save(node("Garage", null, false, -1));
        NodeEntity shed = save(node("Shed", null, false, -1));
        save(node("Nails", garage.getId(), true, 5));
        save(node("Saw", garage.getId(), true, 2));
        state.MoveState.INSTANCE.select(Arrays.asList(nodeData("Nails"), nodeData("Saw")), "test");
        Activity a = Robolectric.buildActivity(MoveNodeActivity.class).setup().get();
        // The quantity input found is the first selected item's, Nails, and it is focused before
        // the text is set.
        EditText nails = ((ui.QuantityInputLayout) a.findViewById(R.id.quantityInput)).getEdtInput();
        nails.requestFocus();
        nails.setText("3");
        waitFor(() -> textView(a, "Shed") != null);
        textView(a, "Shed").performClick();
        a.findViewById(R.id.moveButton).performClick();
        // Worked example: of 5 Nails, 3 move as a new item into Shed and 2 stay in Garage, while
        // Saw moves whole. The query appends 1 when parentId is Shed's id, giving "Nails2@0",
        // "Nails3@1", "Saw2@1", ordered by name then quantity.
        waitFor(() -> rows("SELECT name || quantity || '@' || (parentId = '" + shed.getId() + "') FROM NodeEntity "
                + "WHERE isLeafItem = 1 ORDER BY name, quantity").equals(Arrays.asList("Nails2@0", "Nails3@1", "Saw2@1")));
    }

    /** The clone screen copies the item it is started for beside it, under the name entered. */
    @Test public void cloneCopiesAnItem() throws Exception {
        NodeEntity garage = save(node("Garage", null, false, -1));
        NodeEntity drill = node("Drill", garage.getId(), true, 3);
        // The clone screen is given NodeId 9, so the item is saved with cloud id 9 first.
        drill.setCloudId(9);
        save(drill);
        Activity a = Robolectric.buildActivity(CloneActivity.class, new Intent().putExtra("NodeId", 9L)).setup().get();
        // Waiting for the prefilled name shows the item has loaded before the name is replaced.
        waitFor(() -> "Drill".equals(((EditText) a.findViewById(R.id.cloneNameInput)).getText().toString()));
        ((EditText) a.findViewById(R.id.cloneNameInput)).setText("Drill 2");
        a.findViewById(R.id.cloneSaveButton).performClick();
        // Worked example: the original Drill (quantity 3) and the copy "Drill 2" (quantity 3)
        // concatenate to "Drill3" and "Drill 23"; "Drill" sorts before "Drill 2".
        waitFor(() -> rows("SELECT name || quantity FROM NodeEntity WHERE parentId = '" + garage.getId() + "' ORDER BY name")
                .equals(Arrays.asList("Drill3", "Drill 23")));
    }

    /** The input screen makes a folder, then an item in it. */
    @Test public void addItemOrFolderMakesAFolderAndAnItem() throws Exception {
        Activity folder = Robolectric.buildActivity(AddItemOrFolderActivity.class,
                new Intent().putExtra("InputKind", "Folder")).setup().get();
        ((EditText) folder.findViewById(R.id.nodeNameInput)).setText("Garage");
        folder.findViewById(R.id.nodeSaveButton).performClick();
        // isLeafItem 0 marks Garage as a folder.
        waitFor(() -> rows("SELECT isLeafItem FROM NodeEntity WHERE name = 'Garage'").equals(Collections.singletonList("0")));
        NodeEntity garage = nodeData("Garage").getEntity();
        // The item screen is told its folder by NodeId 21, so Garage is given cloud id 21 and
        // saved again before that screen is started.
        garage.setCloudId(21);
        save(garage);
        Activity item = Robolectric.buildActivity(AddItemOrFolderActivity.class,
                new Intent().putExtra("InputKind", "Item").putExtra("NodeId", 21L)).setup().get();
        // Waits for "in Garage", which shows the folder has loaded before the item is filled in.
        waitFor(() -> text(item.getWindow().getDecorView()).contains("in Garage"));
        ((EditText) item.findViewById(R.id.nodeNameInput)).setText("Drill");
        ((EditText) item.findViewById(R.id.nodeQuantityInput)).setText("2");
        item.findViewById(R.id.nodeSaveButton).performClick();
        // Worked example: quantity 2 followed by 1 for the parent match gives "21", which is
        // unrelated to the cloud id 21.
        waitFor(() -> rows("SELECT quantity || (parentId = '" + garage.getId() + "') FROM NodeEntity WHERE name = 'Drill'")
                .equals(Collections.singletonList("21")));
    }

    // ------------------------------------------------------------------ photos, attachments

    /**
     * The camera tab takes photos (the camera stand-in draws them) for an item of the input screen;
     * the older item detail, opened as Home opens it, shows both.
     */
    @Test public void choosePhotosTakesAPhotoWithTheCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity item = Robolectric.buildActivity(AddItemOrFolderActivity.class,
                new Intent().putExtra("InputKind", "Item")).setup().get();
        ((EditText) item.findViewById(R.id.nodeNameInput)).setText("Drill");
        // The input screen's add-photos button is tapped, but the photo screen is built directly
        // with the same InputKind, since started activities are only recorded.
        item.findViewById(R.id.nodeAddPhotosButton).performClick();
        Activity a = Robolectric.buildActivity(ChoosePhotosActivity.class, new Intent().putExtra("InputKind", "Item"))
                .setup().get();
        for (String count : new String[] {"1", "2"}) {
            a.findViewById(R.id.choosePhotosCapture).performClick();
            // count is fixed per pass, so each wait checks its own expected value, "1" then "2".
            waitFor(() -> count.contentEquals(((TextView) a.findViewById(R.id.txt_count)).getText()));
        }
        // The first cached photo's file must be non-empty, so a real image was written.
        String path = photocache.PhotoCacheManager.INSTANCE.photos().get(0).path();
        assertTrue(new File(path).length() > 0);
        a.findViewById(R.id.choosePhotosDone).performClick();
        item.findViewById(R.id.nodeSaveButton).performClick();
        // Saving the item must store both photos.
        waitFor(() -> rows("SELECT count(*) FROM PhotoEntity").equals(Collections.singletonList("2")));
        // The older add screen in edit mode for Drill starts ItemDetailActivity; that recorded
        // intent is then built into the detail screen.
        Activity edit = Robolectric.buildActivity(com.norretec.mythings.features.additem.activity.AddItemFolderActivity.class,
                new Intent().putExtra("is_from_edit", true).putExtra("node_id", nodeData("Drill").getEntity().getId())
                        .putExtra("level", 100).putExtra("mtype", 1)).setup().get();
        Activity detail = Robolectric.buildActivity(com.norretec.mythings.features.additem.activity.ItemDetailActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.findViewById(R.id.view_pager_item) != null);
        // Only BitmapDrawables are counted, so this waits until both photos are decoded and shown,
        // not placeholders.
        waitFor(() -> photosShown(detail.findViewById(R.id.view_pager_item)) == 2);
    }

    /** The photo preview shows one page per photo, and a thumbnail tap turns to its page. */
    @Test public void photoPreviewPagesThroughPhotos() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getFilesDir();
        PhotoEntity one = photo(new File(folder, "one.jpg"));
        PhotoEntity two = photo(new File(folder, "two.jpg"));
        // The two photos go into the cache before the preview opens, since the screen is given
        // only the isFromPreviewer flag.
        hg.PhotoCacheManager.INSTANCE.saveNodePhotos(Arrays.asList(one, two));
        Activity a = Robolectric.buildActivity(PhotoPreviewActivity.class, new Intent().putExtra("isFromPreviewer", true))
                .setup().get();
        ViewPager pager = a.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        androidx.recyclerview.widget.RecyclerView thumbnails = a.findViewById(R.id.thumbnailList);
        // Thumbnails are laid out asynchronously, so the wait ensures the second child exists.
        waitFor(() -> thumbnails.getChildCount() >= 2);
        // Tapping the second thumbnail must turn the pager to index 1.
        thumbnails.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    /** The attachment screen downloads the file from the backend and hands its path on. */
    @Test public void attachmentPreviewDownloadsTheFile() throws Exception {
        String email = account(false);
        signIn(email, "secret123");
        // The debug endpoint stores an attachment for this account, with content the test checks
        // after the download.
        String seeded = http("POST", "/_debug/attachments", null,
                "{\"email\":\"" + email + "\",\"file_name\":\"Manual.pdf\",\"content\":\"%PDF-1.4 manual\"}");
        // The regex keeps the digits after "id": followed by a space, and (?s) lets .* span line
        // breaks. For example, a reply containing "id": 42 yields 42.
        long id = Long.parseLong(seeded.replaceAll("(?s).*\"id\": (\\d+).*", "$1"));
        AtomicReference<String> downloaded = new AtomicReference<>();
        // The callback records the path it is given and returns Unit, as the Kotlin function type
        // requires.
        vf.AttachmentStore.INSTANCE.show(new fj.Attachment(id, "Manual", "Manual.pdf"), (name, path) -> {
            downloaded.set(path);
            return kotlin.Unit.INSTANCE;
        });
        Activity a = Robolectric.buildActivity(AttachmentPreviewActivity.class).setup().get();
        assertEquals("Manual.pdf", ((TextView) a.findViewById(R.id.titleView)).getText().toString());
        a.findViewById(R.id.actionButton).performClick();
        waitFor(() -> downloaded.get() != null);
        // The downloaded file's bytes must equal the content seeded above.
        assertEquals("%PDF-1.4 manual", new String(Files.readAllBytes(new File(downloaded.get()).toPath())));
    }

    // ------------------------------------------------------------------ alerts, tags, scan

    /** A stock alert set on an item is kept by the backend; opened again, the item's alert can be removed. */
    @Test public void setAlertSavesAStockAlert() throws Exception {
        signIn(account(false), "secret123");
        // The session's user id is set asynchronously after sign-in, so it is waited for before an
        // alert is saved.
        waitFor(() -> zi.ActivityUtils.INSTANCE.session().getUserId() != null);
        NodeEntity drill = save(node("Drill", null, true, 4));
        AlertsActivity alerts = openQuantityAlert(drill);
        waitFor(() -> alerts.findViewById(R.id.alertThresholdInput) != null);
        ((EditText) alerts.findViewById(R.id.alertThresholdInput)).setText("2");
        alerts.findViewById(R.id.saveAlertButton).performClick();
        // The access token is read from preferences so the test can query the backend directly.
        String token = AccountTest.prefs().getString("access_token", "");
        // Polls the backend until the alert stored for this item's id has threshold 2; the match
        // relies on the reply's spacing and trailing comma.
        waitFor(() -> http("GET", "/api/v1/alerts?node_id=" + drill.getId(), token, null).contains("\"threshold\": 2,"));
        // Opening the screens again loads the stored alert, which shows as the "Remove alert"
        // entry.
        AlertsActivity again = openQuantityAlert(drill);
        waitFor(() -> textView(again, "Remove alert") != null);
    }

    /**
     * The tags screen started for an item gives it the tags checked, new ones made on the way; the
     * older edit screen shows each of them.
     */
    @Test public void addTagsTagsAnItem() throws Exception {
        NodeEntity drill = node("Drill", null, true, 1);
        // Cloud id 5 matches the NodeId the tags screen is started with.
        drill.setCloudId(5);
        save(drill);
        Activity a = Robolectric.buildActivity(AddTagsActivity.class, new Intent().putExtra("NodeId", 5L)).setup().get();
        // The title names the item once it has loaded.
        waitFor(() -> ((TextView) a.findViewById(R.id.titleView)).getText().toString().equals("Tags for Drill"));
        // Each name is typed and added in turn, making two new tags before Save.
        for (String tag : Arrays.asList("Tools", "Carving")) {
            ((EditText) a.findViewById(R.id.tagNameInput)).setText(tag);
            a.findViewById(R.id.tagAddButton).performClick();
        }
        a.findViewById(R.id.tagsSaveButton).performClick();
        waitFor(a::isFinishing);
        // Worked example: the tags column keeps the order added, "Tools,Carving", while the join
        // query sorts by name, giving Carving then Tools.
        assertEquals(Collections.singletonList("Tools,Carving"), rows("SELECT tags FROM NodeEntity WHERE name = 'Drill'"));
        assertEquals(Arrays.asList("Carving", "Tools"), rows("SELECT t.tagName FROM TagNodeEntity n JOIN TagEntity t "
                + "ON t.id = n.tagId WHERE n.nodeId = '" + drill.getId() + "' ORDER BY t.tagName"));
        // The older edit screen is opened directly with its edit extras and an empty photo list.
        Intent edit = new Intent().putExtra("mtype", 1).putExtra("level", 100).putExtra("is_from_edit", true)
                .putExtra("node_id", drill.getId()).putStringArrayListExtra("images_list", new java.util.ArrayList<>());
        Activity detail = Robolectric.buildActivity(
                com.norretec.mythings.features.additem.activity.ItemDetailActivity.class, edit).setup().get();
        waitFor(() -> textView(detail, "Tools") != null);
        assertTrue(textView(detail, "Carving") != null);
    }

    /** A code the camera reads finds the item linked to it. */
    @Test public void scanFindsTheItemByItsCode() throws Exception {
        NodeEntity drill = node("Drill", null, true, 2);
        // The label URL and uuid are set to match the code fed to the scanner below.
        drill.setLabelUrl("sy://r1/M1/0/1/abc0f0/Garage");
        drill.setUuid("abc0f0");
        save(drill);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanViewActivity a = Robolectric.buildActivity(ScanViewActivity.class).setup().get();
        // Idles so the scanner fragment is attached before it is looked up.
        AccountTest.idleFor(500);
        gg.ScanFragment scanner = (gg.ScanFragment) a.getSupportFragmentManager().findFragmentById(R.id.scanViewFrameLayout);
        // Feeds the QR text straight to handleResult, as a camera read would.
        scanner.handleResult(new com.google.zxing.Result("sy://r1/M1/0/1/abc0f0/Garage", null, null,
                com.google.zxing.BarcodeFormat.QR_CODE));
        // The results list is polled until its text shows the item's name and quantity lines.
        waitFor(() -> text(a.findViewById(R.id.recyclerView)).contains("Drill\nQuantity: 2"));
    }

    /** A code nothing carries is offered as a new label to link. */
    @Test public void scanOfAnUnknownCodeOffersANewLabel() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanViewActivity a = Robolectric.buildActivity(ScanViewActivity.class).setup().get();
        AccountTest.idleFor(500);
        gg.ScanFragment scanner = (gg.ScanFragment) a.getSupportFragmentManager().findFragmentById(R.id.scanViewFrameLayout);
        // No saved node carries this code.
        scanner.handleResult(new com.google.zxing.Result("sy://r1/M1/0/1/ffffff/Attic", null, null,
                com.google.zxing.BarcodeFormat.QR_CODE));
        waitFor(() -> textView(a, "Scanned New Label") != null);
    }

    /** View options: the sort picked is stored, and it alone stays ticked. */
    @Test public void viewOptionsTickOnlyThePickedSort() throws Exception {
        // sortConstant 3 is stored before the screen opens, so a different sort starts ticked.
        AccountTest.prefs().edit().putInt("sortConstant", 3).commit();  // "Newest first", as the splash stores it
        Activity a = Robolectric.buildActivity(
                com.norretec.mythings.features.tabs.item.activity.viewoptions.activity.ItemViewOptionsActivity.class).setup().get();
        waitFor(() -> textView(a, "Name: Z to A") != null);
        textView(a, "Name: Z to A").performClick();
        // Picking "Name: Z to A" stores 2 at once, without a save step.
        assertEquals(2, AccountTest.prefs().getInt("sortConstant", 0));
        // The radio group is the text's parent; exactly one checked button means the sort ticked
        // before was cleared.
        android.widget.RadioGroup sorts = (android.widget.RadioGroup) textView(a, "Name: Z to A").getParent();
        int ticked = 0;
        for (int i = 0; i < sorts.getChildCount(); i++) ticked += ((android.widget.RadioButton) sorts.getChildAt(i)).isChecked() ? 1 : 0;
        assertEquals(1, ticked);
    }

    // ------------------------------------------------------------------ helpers

    /** The screens under the one on top, kept as the activity stack keeps them. */
    private static final java.util.List<Activity> below = new java.util.ArrayList<>();

    /** Starts the alert screens for the item's quantity, as SetAlertActivity's caller would. */
    private static AlertsActivity openQuantityAlert(NodeEntity item) throws Exception {
        // The item is handed to AlertDraft before SetAlertActivity is built; the other three
        // arguments are left null.
        lf.AlertDraft.INSTANCE.start(Collections.singletonList(new fj.NodeModelData(item)), null, null, null);
        SetAlertActivity set = Robolectric.buildActivity(SetAlertActivity.class).setup().get();
        below.add(set);
        waitFor(() -> textView(set, "Quantity") != null);
        // The text itself does not take taps, so tapRow climbs to the row.
        tapRow(textView(set, "Quantity"));
        AtomicReference<Intent> next = new AtomicReference<>();
        // The next screen is polled from the application's record of started activities, and
        // AlertsActivity is built from that intent once it appears.
        waitFor(() -> {
            next.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return next.get() != null;
        });
        AlertsActivity alerts = Robolectric.buildActivity(AlertsActivity.class, next.get()).setup().get();
        AccountTest.idle();
        return alerts;
    }

    private static NodeEntity node(String name, String parentId, boolean item, long quantity) {
        NodeEntity node = new NodeEntity();
        node.setName(name);
        node.setParentId(parentId);
        // Level 100 for a node without a parent and 200 under one, the levels the older screens
        // use.
        node.setLevel(parentId == null ? 100 : 200);
        node.setIsLeafItem(item ? 1 : 0);
        node.setQuantity(quantity);
        // Every node is saved with price -1.
        node.setPrice(-1f);
        return node;
    }

    /** Writes the node (new or changed) to the app's database, off the main thread as Room wants. */
    private static NodeEntity save(NodeEntity node) throws InterruptedException {
        // Room refuses main-thread database access by default, so the write runs on its own
        // thread; join() makes it complete before save() returns.
        Thread thread = new Thread(() -> NorretecApplication.instance().database().getNodeDao().createNode(node));
        thread.start();
        thread.join();
        return node;
    }

    /** The node of that name, read from the app's database. */
    private static nodes.NodeModelData nodeData(String name) throws InterruptedException {
        // The id is found by SQL, then the entity is loaded through the DAO on a worker thread,
        // with blockingGet waiting for it.
        String id = StartTest.rows("SELECT id FROM NodeEntity WHERE name = '" + name + "'", 1).get(0);
        AtomicReference<NodeEntity> found = new AtomicReference<>();
        Thread thread = new Thread(() -> found.set(NorretecApplication.instance().database().getNodeDao().getNode(id).blockingGet()));
        thread.start();
        thread.join();
        return new nodes.NodeModelData(found.get());
    }

    private static PhotoEntity photo(File file) throws Exception {
        // A real 8x8 JPEG is written so the photo can be decoded when shown.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        PhotoEntity photo = new PhotoEntity();
        // Only the local path is set on the entity.
        photo.setLocalUrl(file.getPath());
        return photo;
    }

    /** How many of the images under v show a picture (not a placeholder colour). */
    private static int photosShown(View v) {
        if (v instanceof android.widget.ImageView) {
            // Placeholder colours are not BitmapDrawables, so only decoded pictures count.
            return ((android.widget.ImageView) v).getDrawable() instanceof android.graphics.drawable.BitmapDrawable ? 1 : 0;
        }
        int n = 0;
        // The loop condition makes any view that is neither an ImageView nor a ViewGroup count 0.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) n += photosShown(((ViewGroup) v).getChildAt(i));
        return n;
    }

    /** Taps the row a text is in (the list row, not the text itself, hears taps). */
    private static void tapRow(View view) {
        View row = view;
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
    }

    /** The shown view whose text is exactly that, or null. */
    private static View textView(Activity a, String text) {
        // Only the activity's window is searched, not a showing dialog.
        return find(a.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // Returns the text view itself without climbing, so callers that need the row use tapRow.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
