/*
 * Starts single screens by intent under Robolectric and checks what they show and what they send,
 * against the local HTTP test server that AccountTest starts once for the class. Server data is
 * created through its API and debug endpoints with http, and device data through the app's NodeDao
 * on a helper thread. launch builds and sets up the activity named by an intent's component.
 * screen flattens all visible text for contains checks. byText finds a view by its exact text and
 * climbs to the nearest clickable ancestor, so that performClick reaches the row's listener.
 * Filter screens are tested through the static stores and callbacks they read from and report to,
 * which each test sets before launching.
 */
package com.norretec.mythings;

import static com.norretec.mythings.AccountTest.account;
import static com.norretec.mythings.AccountTest.http;
import static com.norretec.mythings.AccountTest.idle;
import static com.norretec.mythings.AccountTest.nextActivity;
import static com.norretec.mythings.AccountTest.prefs;
import static com.norretec.mythings.AccountTest.signIn;
import static com.norretec.mythings.AccountTest.text;
import static com.norretec.mythings.AccountTest.type;
import static com.norretec.mythings.AccountTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import com.norretec.mythings.activityhistory.HistoryActivity;
import com.norretec.mythings.application.NorretecApplication;
import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.export.ExportActivity;
import com.norretec.mythings.features.tabs.alert.AlertsFilterActivity;
import com.norretec.mythings.features.tabs.alert.filter.AlertFilterViewModel;
import com.norretec.mythings.features.tabs.menu.activity.PlanAndBillingActivity;
import com.norretec.mythings.features.tabs.menu.manageteam.activity.EditTeamUserActivity;
import com.norretec.mythings.features.tabs.menu.reports.transactions.activity.AllTransactionsActivity;
import com.norretec.mythings.features.tabs.notifications.NotificationsFiltersActivity;
import com.norretec.mythings.sortlylabels.generation.activity.GenerateLabelActivity;
import com.norretec.mythings.transactions.TransactionsFiltersActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import kotlin.Unit;

/**
 * The newer generation's menu, report, filter, history, export and label screens, started by intent
 * as the host starts them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReportScreensTest {

    @BeforeClass public static void startServer() throws Exception {
        // Shared server for all tests of the class, started before the first one runs.
        AccountTest.startServer();
    }

    @AfterClass public static void stopServer() {
        AccountTest.stopServer();
    }

    /** EditTeamUserActivity: a member gets view-only access to a folder, and the stand-in keeps it. */
    @Test public void editTeamUserSavesFolderAccess() throws Exception {
        String owner = account(false);
        String token = signIn(owner, "secret123");
        // The new folder's server id is read from the create response and is later expected in the
        // member's access list.
        long garage = nodeId(http("POST", "/api/v1/nodes", token, "{\"node\":{\"name\":\"Garage\",\"is_item\":false}}"));
        // The debug endpoint adds a Member to the owner's team. Its "user" object is handed to the
        // editor as a JSON string extra, as the team list would pass it.
        String carol = http("POST", "/_debug/team_users", null, "{\"owner\":\"" + owner
                + "\",\"email\":\"carol@example.com\",\"first_name\":\"Carol\",\"last_name\":\"Jones\",\"role\":\"Member\"}");
        Activity a = launch(EditTeamUserActivity.class, new Intent()
                .putExtra("user", new JSONObject(carol).getJSONObject("user").toString()));
        // The folder list is loaded from the server, so the test waits until Garage appears.
        waitFor(() -> text(a.getWindow().getDecorView()).contains("Garage"));
        assertTrue(text(a.getWindow().getDecorView()).contains("Carol Jones"));

        // Tapping the folder row opens a list dialog of permissions.
        byText(a.getWindow().getDecorView(), "Garage").performClick();
        pickInDialog(1);   // View Only
        a.findViewById(R.id.saveButton).performClick();
        waitFor(a::isFinishing);
        String team = http("GET", "/_debug/team_users?owner=" + owner, null, null);
        // The exact substring requires the member's list to hold that one folder with view_only,
        // in the server's own JSON spacing.
        assertTrue(team, team.contains("\"members\": [{\"id\": " + garage + ", \"permission\": \"view_only\"}]"));
    }

    /** EditTeamUserActivity: the stand-in refuses to make a member the owner, and the editor says why. */
    @Test public void editTeamUserShowsTheRefusal() throws Exception {
        String owner = account(false);
        signIn(owner, "secret123");
        String team = http("GET", "/_debug/team_users?owner=" + owner, null, null);
        String self = new JSONObject(team).getJSONArray("users").getJSONObject(0).toString();   // the owner
        // Changing "Owner" to "Admin" in the owner's own record makes the save a role change,
        // which the server refuses.
        Activity a = launch(EditTeamUserActivity.class, new Intent().putExtra("user", self.replace("\"Owner\"", "\"Admin\"")));
        a.findViewById(R.id.saveButton).performClick();
        waitFor(() -> text(a.getWindow().getDecorView()).contains("The owner's role can't be changed"));
        // A refused save leaves the editor open.
        assertFalse(a.isFinishing());
    }

    /** AllTransactionsActivity and DateRangeFilterActivity: the ledger of the items, narrowed to the last 7 days. */
    @Test public void transactionsListAndFilterByDate() throws Exception {
        String email = account(false);
        String token = signIn(email, "secret123");
        long drill = nodeId(http("POST", "/api/v1/nodes", token, "{\"node\":{\"name\":\"Drill\",\"is_item\":true,\"quantity\":2}}"));
        // Ages the existing ledger entries by 30 days, so the creation falls outside a 7-day range
        // while the update that follows stays inside it.
        http("POST", "/_debug/ledger_age", null, "{\"email\":\"" + email + "\",\"days\":30}");
        // Going from 2 to 5 is logged as "+3 (now 5)".
        http("PUT", "/api/v1/nodes/" + drill, token, "{\"node\":{\"quantity\":5}}");

        AllTransactionsActivity a = (AllTransactionsActivity) launch(AllTransactionsActivity.class, new Intent());
        waitFor(() -> screen(a).contains("Created with quantity 2"));
        assertTrue(screen(a).contains("Quantity changed +3 (now 5)"));

        a.findViewById(R.id.folderButton).performClick();
        // The button only starts the date filter. Robolectric does not run it, so the started
        // intent is built into a screen by hand.
        Activity dates = launch(nextActivity());
        byText(dates.getWindow().getDecorView(), "Last 7 Days").performClick();
        dates.findViewById(R.id.applyButton).performClick();
        // The 30-day-old creation disappears once the 7-day range is applied.
        waitFor(() -> !screen(a).contains("Created with quantity 2"));
        assertTrue(screen(a).contains("Quantity changed +3 (now 5)"));
        // The chosen range label is shown on the list afterwards.
        assertTrue(screen(a).contains("Last 7 Days"));
    }

    /** AllTransactionsFilterActivity: only the picked type of change is listed. */
    @Test public void transactionsFilterByType() throws Exception {
        String token = signIn(account(false), "secret123");
        long drill = nodeId(http("POST", "/api/v1/nodes", token, "{\"node\":{\"name\":\"Drill\",\"is_item\":true,\"quantity\":2}}"));
        // Going from 2 to 1 is logged as "-1 (now 1)", the only entry of the picked type.
        http("PUT", "/api/v1/nodes/" + drill, token, "{\"node\":{\"quantity\":1}}");
        AllTransactionsActivity a = (AllTransactionsActivity) launch(AllTransactionsActivity.class, new Intent());
        waitFor(() -> screen(a).contains("Created with quantity 2"));

        // levelButton opens the type filter, built by hand from the started intent as with the
        // date filter.
        a.findViewById(R.id.levelButton).performClick();
        Activity filters = launch(nextActivity());
        byText(filters.getWindow().getDecorView(), "Quantity changed").performClick();
        filters.findViewById(R.id.applyButton).performClick();
        waitFor(() -> !screen(a).contains("Created with quantity 2"));
        assertTrue(screen(a).contains("Quantity changed -1 (now 1)"));
    }

    /** AllTransactionsActivity with cloud sync switched off: the offline message, and no ledger. */
    @Test public void transactionsOfflineWhenSyncIsOff() throws Exception {
        signIn(account(false), "secret123");
        // The stored switch is read by the screen on start, so it is set before launching.
        prefs().edit().putBoolean("sync_disable", true).commit();
        AllTransactionsActivity a = (AllTransactionsActivity) launch(AllTransactionsActivity.class, new Intent());
        waitFor(() -> a.findViewById(R.id.offlineState).getVisibility() == View.VISIBLE);
        assertTrue(screen(a).contains("needs to be connected to the internet"));
        // The list itself is hidden while the offline panel shows.
        assertEquals(View.GONE, a.findViewById(R.id.swipeRefresh).getVisibility());
    }

    /** HistoryActivity: an item's changes, newest first. */
    @Test public void historyListsAnItemsChanges() throws Exception {
        String token = signIn(account(false), "secret123");
        long drill = nodeId(http("POST", "/api/v1/nodes", token, "{\"node\":{\"name\":\"Drill\",\"is_item\":true,\"quantity\":2}}"));
        http("PUT", "/api/v1/nodes/" + drill, token, "{\"node\":{\"quantity\":5,\"notes\":\"cordless\"}}");
        // A second item whose entries must not appear in Drill's history.
        http("POST", "/api/v1/nodes", token, "{\"node\":{\"name\":\"Saw\",\"is_item\":true,\"quantity\":1}}");

        // The extra is the server id of the item whose history is shown.
        Activity a = launch(HistoryActivity.class, new Intent().putExtra("nodeId", drill));
        waitFor(() -> screen(a).contains("Created with quantity 2"));
        String shown = screen(a);
        assertTrue(shown, shown.contains("History: Drill"));
        // The update comes before the creation in the text, which shows the newest-first order.
        assertTrue(shown.indexOf("Quantity changed +3 (now 5)") < shown.indexOf("Created with quantity 2"));
        assertTrue(shown.contains("Changed notes"));
        assertFalse(shown.contains("Saw"));
    }

    /** ExportActivity: a CSV of the folders in the cloud is asked for and mailed. */
    @Test public void exportStartsACsvExport() throws Exception {
        String email = account(false);
        String token = signIn(email, "secret123");
        long garage = nodeId(http("POST", "/api/v1/nodes", token, "{\"node\":{\"name\":\"Garage\",\"is_item\":false}}"));
        // The folder exists both on the server and on the device, linked by its cloud id, which
        // the export screen needs to list it.
        localFolder("Garage", garage);

        Activity a = launch(ExportActivity.class, new Intent());
        byText(a.getWindow().getDecorView(), "CSV file").performClick();
        // Lets the choice's click take effect before the folder summary is awaited.
        idle();
        waitFor(() -> screen(a).contains("1 folders: Garage"));
        byText(a.getWindow().getDecorView(), "Export").performClick();
        waitFor(() -> screen(a).contains("The CSV file of 1 folders is on its way to " + email));
        assertTrue(http("GET", "/_debug/mails", null, null).contains("\"to\": \"" + email + "\", \"subject\": \"CSV export ready\""));
    }

    /** ExportActivity without an account: the sign-in sheet instead of the export. */
    @Test public void exportAsksAGuestToSignIn() throws Exception {
        Activity a = launch(ExportActivity.class, new Intent());
        // With no stored account the sign-in sheet replaces the export choices.
        assertTrue(screen(a).contains("Sign in to export"));
        assertFalse(screen(a).contains("CSV file"));
    }

    /** GenerateLabelActivity: two sheets of "Garage" labels are asked of the stand-in. */
    @Test public void generateLabelsRequestsLabels() throws Exception {
        String token = signIn(account(false), "secret123");
        Activity a = launch(GenerateLabelActivity.class, new Intent());
        type(a, R.id.labelTitleEditText, "Garage");
        type(a, R.id.labelQuantityEditText, "2");
        a.findViewById(R.id.labelGenerateButton).performClick();
        // The request is confirmed by polling the server's activity feed with the account's token
        // until the entry turns up.
        waitFor(() -> http("GET", "/api/v1/activities", token, null).contains("60 QR labels requested"));
    }

    /** PlanAndBillingActivity: the free plan and its limits; nothing is bought. */
    @Test public void planShowsTheFreePlanAndStaysUnpaid() throws Exception {
        String token = signIn(account(false), "secret123");
        Activity a = launch(PlanAndBillingActivity.class, new Intent());
        // Waits for the usage line, which arrives from the server after launch.
        waitFor(() -> screen(a).contains("0 / 100"));
        String shown = screen(a);
        assertTrue(shown, shown.contains("Free Plan"));
        assertTrue(shown.contains("100 Entries"));
        assertTrue(shown.contains("1 User License"));
        assertEquals(View.GONE, a.findViewById(R.id.manageSubscriptionLayout).getVisibility());
        // A PUT with an empty body returns the current user, which still has no active
        // subscription, so nothing was bought.
        assertTrue(http("PUT", "/api/v1/user/current", token, "{}").contains("\"subscription_active\": false"));
    }

    /** AlertsFilterActivity: Apply hands the picked alert kind and order to the alerts list. */
    @Test public void alertsFilterAppliesKindAndOrder() throws Exception {
        List<AlertFilterViewModel> applied = new ArrayList<>();
        // The filter screen reads the current model and reports through the static callback, so
        // both are set before launch.
        AlertFilterViewModel.Companion.setCurrent(new AlertFilterViewModel());
        AlertFilterViewModel.Companion.setOnApplied(model -> {
            applied.add(model);
            return Unit.INSTANCE;
        });
        Activity a = launch(AlertsFilterActivity.class, new Intent());
        byText(a.getWindow().getDecorView(), "Low Stock").performClick();
        // The list rows reflect the new pick only after a layout pass, so the screen is laid out
        // again before the next tap.
        relayout(a);
        byText(a.getWindow().getDecorView(), "Oldest First").performClick();
        relayout(a);
        a.findViewById(R.id.applyButton).performClick();
        assertEquals(1, applied.size());
        assertEquals("Low Stock", applied.get(0).getSelectedFilters().get(0).getName());
        assertEquals(AlertFilterViewModel.SortOption.Oldest, applied.get(0).getSortOption());
        // After Apply the model handed to the callback is also the one held as current.
        assertEquals(applied.get(0), AlertFilterViewModel.Companion.getCurrent());
    }

    /** NotificationsFiltersActivity: Apply counts the picks and hands them to the opener. */
    @Test public void notificationsFilterAppliesPicks() throws Exception {
        List<String> picked = new ArrayList<>();
        models.FilterGroup kinds = new models.FilterGroup("Type", Arrays.asList(new models.FilterOption("Low Stock", "low"),
                new models.FilterOption("Date Reached", "date")), models.FilterGroup.Kind.Primary);
        // The store is opened with the two filter groups, an apply callback that collects the
        // titles of the primary picks, and a second callback that does nothing.
        filters.FilterStore.INSTANCE.open(Arrays.asList(kinds, filters.FilterStore.INSTANCE.dateRanges()), activity -> {
            for (models.FilterOption option : activity.getPrimarySelections()) picked.add(option.getTitle());
            return Unit.INSTANCE;
        }, activity -> Unit.INSTANCE);
        Activity a = launch(NotificationsFiltersActivity.class, new Intent());
        byText(a.getWindow().getDecorView(), "Date Reached").performClick();
        byText(a.getWindow().getDecorView(), "Last 7 Days").performClick();
        // The count covers both the type pick and the date range pick.
        assertEquals("Apply (2)", ((TextView) a.findViewById(R.id.applyButton)).getText().toString());
        a.findViewById(R.id.applyButton).performClick();
        // Only primary selections are collected, so the date range pick does not appear in the
        // list.
        assertEquals(Arrays.asList("Date Reached"), picked);
    }

    /** TransactionsFiltersActivity: Apply hands the picked transaction types to the opener. */
    @Test public void transactionsFiltersAppliesTypes() throws Exception {
        List<Object> picked = new ArrayList<>();
        // The transaction filter reports through this static callback, which collects each picked
        // option's value.
        filterconfig.FilterDefaults.INSTANCE.setApply(activity -> {
            for (filtermodel.FilterOption option : activity.getSelectedOptions()) picked.add(option.value());
            return Unit.INSTANCE;
        });
        try {
            Activity a = launch(TransactionsFiltersActivity.class, new Intent());
            // The default date range is no pick: each choice counts once.
            assertEquals("Apply", ((TextView) a.findViewById(R.id.applyButton)).getText().toString());
            byText(a.getWindow().getDecorView(), "Moved").performClick();
            assertEquals("Apply (1)", ((TextView) a.findViewById(R.id.applyButton)).getText().toString());
            byText(a.getWindow().getDecorView(), "Deleted").performClick();
            a.findViewById(R.id.applyButton).performClick();
            // The values arrive in the order they were picked.
            assertEquals(Arrays.asList(filtermodel.TransactionFilter.FilterType.Moved,
                    filtermodel.TransactionFilter.FilterType.Deleted), picked);
        } finally {
            // Resetting the static callback keeps this test's list out of later tests.
            filterconfig.FilterDefaults.INSTANCE.setApply(null);
        }
    }

    /** InventorySummaryActivity: the app's items with their total quantity and value; the low stock list keeps the empty ones. */
    @Test public void inventorySummaryListsItems() throws Exception {
        // A local-only folder, cloud id 0, as the parent of Drill.
        String garage = localFolder("Garage", 0);
        localItem("Drill", garage, 3, 40f);
        // Hammer has quantity 0, so its value is 0 and the totals are Drill's 3 × 40 = 120.00,
        // while it still counts as low stock.
        localItem("Hammer", null, 0, 15f);
        Activity a = launch(com.norretec.mythings.features.tabs.menu.reports.inventorysummary.activity.InventorySummaryActivity.class, new Intent());
        waitFor(() -> screen(a).contains("Hammer"));
        String shown = screen(a);
        assertTrue(shown, shown.contains("Total: 3 units · Value 120.00"));
        // Each row shows name, quantity and value, then the folder name.
        assertTrue(shown.contains("Drill\nQty 3 · Value 120.00\nGarage"));
        // A column picked again in the sort menu turns its order around.
        for (String first : new String[] {"Hammer", "Drill"}) {
            a.findViewById(R.id.summarySortButton).performClick();
            // The sort choices sit in a PopupWindow, found through the latest popup.
            byText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Quantity").performClick();
            // The first pick of Quantity puts Hammer (0) before Drill (3), and the second pick
            // reverses the order.
            waitFor(() -> screen(a).indexOf(first + "\n") < screen(a).indexOf((first.equals("Drill") ? "Hammer" : "Drill") + "\n"));
        }

        Activity low = launch(com.norretec.mythings.features.tabs.menu.reports.inventorysummary.activity.InventorySummaryActivity.class,
                new Intent().putExtra("isFromLowStockScreen", true));
        waitFor(() -> screen(low).contains("Hammer"));
        // Drill has stock, so the low stock list leaves it out.
        assertFalse(screen(low).contains("Drill"));
        assertTrue(screen(low).contains("Low Stock"));
    }

    /** InventorySummaryFiltersActivity: the summary gets the folder picked in place of all folders. */
    @Test public void inventoryFilterAppliesPickedFolder() throws Exception {
        localFolder("Garage", 0);
        localFolder("Attic", 0);
        List<options.InventoryViewOptions> applied = new ArrayList<>();
        // The store is static, so it is reset and given fresh view options before the screen reads
        // them.
        filters.InventoryFilterStore.INSTANCE.reset();
        filters.InventoryFilterStore.INSTANCE.setViewOptions(options.InventoryViewOptions.Companion.create(false));
        filters.InventoryFilterStore.INSTANCE.setOnApply(options -> {
            applied.add(options);
            return Unit.INSTANCE;
        });
        Activity a = launch(com.norretec.mythings.features.tabs.menu.reports.inventorysummary.activity.InventorySummaryFiltersActivity.class, new Intent());
        waitFor(() -> screen(a).contains("Garage"));
        // Turning All Folders off lets a single folder be picked.
        byText(a.getWindow().getDecorView(), "All Folders").performClick();
        relayout(a);
        byText(a.getWindow().getDecorView(), "Garage").performClick();
        a.findViewById(R.id.applyButton).performClick();
        assertEquals(1, applied.size());
        assertFalse(applied.get(0).isAllFolders());
        assertEquals("Garage", applied.get(0).getSelectedFolders().get(0).getName());
        // Exactly one folder was handed on, the one picked.
        assertEquals(1, applied.get(0).getSelectedFolders().size());
    }

    // ------------------------------------------------------------------ helpers

    private static Activity launch(Class<? extends Activity> screen, Intent intent) {
        // setClass fills in the component, which launch then uses to find the activity class.
        return launch(intent.setClass(RuntimeEnvironment.getApplication(), screen));
    }

    private static Activity launch(Intent intent) {
        // The class is taken from the intent's component, so intents captured from other screens
        // can be built the same way.
        Activity a = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        // Lets work posted during setup run before the caller reads the screen.
        idle();
        return a;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An intent naming a class that cannot be loaded fails the test instead of throwing a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    private static String screen(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    private static long nodeId(String json) {
        // Takes the first "id" in the response with the server's space after the colon, and fails
        // with the whole JSON if there is none.
        Matcher m = Pattern.compile("\"id\": (\\d+)").matcher(json);
        assertTrue(json, m.find());
        return Long.parseLong(m.group(1));
    }

    /** A top-level folder on the device (in the cloud as cloudId, 0 when not synced); its local id. */
    private static String localFolder(String name, long cloudId) throws Exception {
        NodeEntity folder = localNode(name, null, 0, 0f);
        folder.setCloudId(cloudId);
        // Written through the app's NodeDao on a helper thread, then the random local id is
        // returned so children can point at it.
        insert(folder);
        return folder.getId();
    }

    private static void localItem(String name, String parentId, long quantity, float price) throws Exception {
        NodeEntity item = localNode(name, parentId, quantity, price);
        // Marking the node as a leaf turns it from a folder into an item.
        item.setIsLeafItem(1);
        insert(item);
    }

    private static NodeEntity localNode(String name, String parentId, long quantity, float price) {
        NodeEntity folder = new NodeEntity();
        // A random id, so repeated calls with the same name never clash.
        folder.setId(java.util.UUID.randomUUID().toString());
        folder.setName(name);
        folder.setParentId(parentId);
        folder.setQuantity(quantity);
        folder.setPrice(price);
        // Same depth rule as elsewhere: 100 for a top-level node and 200 under a parent.
        folder.setLevel(parentId == null ? 100 : 200);
        folder.setCreatedAt(new java.util.Date());
        folder.setUpdatedAt(new java.util.Date());
        return folder;
    }

    private static void insert(NodeEntity node) throws InterruptedException {
        // Room refuses the main thread, so the write runs on its own thread and join waits for it.
        Thread insert = new Thread(() -> NorretecApplication.instance().database().getNodeDao().createNode(node));
        insert.start();
        insert.join();
    }

    /** Lays the screen out again at once, as the next frame would (a list's rows after a change). */
    private static void relayout(Activity a) {
        View decor = a.getWindow().getDecorView();
        // Measured at the window's current size with EXACTLY, then laid out at that size, which
        // makes list rows rebind at once.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
    }

    /** The first shown view whose text is [text]. */
    private static View byText(View v, String text) {
        // Only visible views are searched, and the text must match exactly. A view that is not
        // VISIBLE hides its whole subtree.
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                // A match found under a group is lifted to its nearest clickable ancestor, so the
                // tap reaches the row's listener. A clickable match is returned as it is.
                if (found != null) return found.isClickable() || !(found.getParent() instanceof View) ? found : clickable(found);
            }
        }
        // Null when no visible view carries the text, so the caller's performClick then throws.
        return null;
    }

    private static View clickable(View v) {
        // Walks up through the parents that are Views. When none is clickable, the view itself is
        // returned.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable()) return p;
        }
        return v;
    }

    private static void pickInDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = ((android.app.AlertDialog) dialog).getListView();
        // Builds the row through the dialog list's adapter and fires its item click, with the
        // position also used as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }
}
