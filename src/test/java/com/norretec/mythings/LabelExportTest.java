/*
 * Drives the label, scanner and export screens under Robolectric against the local HTTP test
 * server that AccountTest starts once for the class and stops afterwards. Signed-in tests make a
 * fresh account with account(true) and sign in through AccountTest.signIn. The shop-link and
 * scan-link tests only write an email and token into the preferences. Every tap goes through
 * click, which asserts that the view exists and then drains the main looper. Work that finishes
 * later is awaited with waitFor. Results are read from started intents, dialog text, the WebView's
 * last loaded URL or the server's debug endpoints.
 */
package com.norretec.mythings;

import static com.norretec.mythings.AccountTest.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.norretec.mythings.features.account.activity.GuestAccountActivity;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.linkqrcode.activity.ScanQrCodeActivity;
import com.norretec.mythings.features.linkqrcode.fragment.ScanQrCodeFragment;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity;
import com.norretec.mythings.model.NorretecLabelModel;
import com.norretec.mythings.network.response.barcode.BarcodeApiResponse;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 27-30: QR labels, blank labels, scanning, export, against the backend stand-in on a free
 * port. Signed-in tests sign in through the sign-in screen with their own account; the label shop
 * and scan-link tests only need the stored email and token, set as the sign-in code sets them.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelExportTest {

    /**
     * Runs once before any test, so the server address in AccountTest.base, which the PDF URL
     * pattern quotes, is set before any test reads it.
     */
    @BeforeClass public static void startServer() throws Exception {
        AccountTest.startServer();
    }

    @AfterClass public static void stopServer() {
        AccountTest.stopServer();
    }

    /** Job 27: blank labels are ordered, the job is polled and its PDF opens in the viewer. */
    @Test public void printedLabelsOpenTheirPdf() throws Exception {
        // A new account for this test, signed in through the sign-in screen so that the token the
        // label job needs is stored.
        signIn();
        NorretecQrLabelsActivity a = Robolectric.buildActivity(NorretecQrLabelsActivity.class).setup().get();
        // Each click also idles the looper, so the next screen of the label flow is attached
        // before the following click looks up its id.
        click(a, R.id.tv_get_started_btn);
        click(a, R.id.tvNext);
        ((EditText) a.findViewById(R.id.et_label_title)).setText("Garage");
        ((EditText) a.findViewById(R.id.et_quantity)).setText("2");
        click(a, R.id.tv_generate_label);
        // The job is polled in the background and the confirming AlertDialog only appears once it
        // is done, hence the long bound of 30 seconds.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 30000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the positive button's handler run, so the WebView has been given its URL before the
        // next line reads it.
        idle();
        String url = shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
        // The viewer wraps the server's PDF address. Pattern.quote keeps the dots and colon of the
        // base address literal, and group 1 captures only the path, for example "/files/ab12.pdf",
        // which http then fetches from the same base.
        Matcher m = Pattern.compile("https://docs\\.google\\.com/gview\\?embedded=true&url="
                + Pattern.quote(AccountTest.base) + "(/files/\\w+\\.pdf)").matcher(url);
        assertTrue(url, m.matches());
        // Fetching the PDF with no token and no body and finding "Garage" in it proves that the
        // typed title reached the generated file.
        assertTrue(http("GET", m.group(1), null, null).contains("Garage"));
    }

    /** Job 27: a guest asking for blank labels is sent to the upgrade screen instead. */
    @Test public void guestIsSentToUpgradeForBlankLabels() {
        // Nothing is stored in the preferences here, so the screen starts in its guest state and
        // its start button carries the guest text.
        NorretecQrLabelsActivity a = Robolectric.buildActivity(NorretecQrLabelsActivity.class).setup().get();
        assertEquals(a.getString(R.string.get_started_qr_labels_guest_btn),
                ((TextView) a.findViewById(R.id.tv_get_started_btn)).getText().toString());
        click(a, R.id.tv_buy_blank_labels);
        // next reads the application-wide queue of started activities, so the upgrade screen is
        // found there rather than on the activity itself.
        assertEquals(GuestAccountActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** Job 28: the asset's link for the chosen size, printer and region opens outside the app. */
    @Test public void blankLabelsOpenTheShopLink() {
        // Only the preferences are written, because choosing a size, a printer and the shop link
        // needs no server call.
        storeAccount();
        NorretecQrLabelsActivity a = Robolectric.buildActivity(NorretecQrLabelsActivity.class).setup().get();
        click(a, R.id.tv_buy_blank_labels);
        click(a, R.id.rbMedium);
        // After Medium is picked, the label text ends with two product codes; picking the laser
        // printer below decides which one the link searches for.
        assertTrue(((TextView) a.findViewById(R.id.tvAveryLabel)).getText().toString().endsWith("QR-M-I,QR-M-L"));
        click(a, R.id.tvNext);
        click(a, R.id.cvLaserPrinter);
        click(a, R.id.tvOpenAmazon);
        // An ACTION_VIEW intent with an https address is handed to whatever app handles the web,
        // so the shop opens outside this app.
        Intent shop = next(a);
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://www.amazon.com/s?k=QR-M-L", shop.getDataString());
    }

    /** Job 29: a scanned pre label is parsed and handed back to the item it is linked to. */
    @Test public void scannedLabelIsLinkedToTheItem() throws Exception {
        storeAccount();
        // Passing "node-1" as the node_id extra puts the scanner in link mode for that item
        // instead of plain lookup.
        ScanQrCodeActivity a = scanner("node-1");
        // The code is delivered straight to the fragment's handleResult, so no camera is needed.
        scan(a, BarcodeFormat.QR_CODE, "sy://r1/M1/2/1/abc0f0/Garage");
        // No item carries the label yet, so after the local lookup it can be linked.
        waitFor(() -> a.findViewById(R.id.linear_layout_buttons).getVisibility() == View.VISIBLE, 10000);
        click(a, R.id.button_link);
        assertTrue(a.isFinishing());
        // The scanner sets its result intent before finishing, so it can still be read from the
        // finished activity.
        Intent result = shadowOf(a).getResultIntent();
        NorretecLabelModel label = result.getParcelableExtra("norretecLabel");
        assertEquals("sy://r1/M1/2/1/abc0f0/Garage", label.getQrUrl());
        // From this URL the assertions expect the whole text kept as the QR URL, the next-to-last
        // segment "abc0f0" as the unique id and its last three characters "0f0" as the colour.
        assertEquals("abc0f0", label.getUniqueId());
        assertEquals("0f0", label.getColorHex());
    }

    /** Job 29: any other barcode is looked up on the backend and returned to the caller. */
    @Test public void barcodeIsLookedUpOnTheBackend() throws Exception {
        String email = account(true);
        signIn(email);
        // The item is created directly through the API with a token taken from a separate password
        // login. Its label_url holds the EAN code, so the scanner's lookup of that code finds it.
        http("POST", "/api/v1/nodes", token(http("POST", "/oauth/token", null, login(email, "secret123"))), "{\"node\":{\"name\":\"Cordless drill\",\"is_item\":true,"
                + "\"label_url\":\"4006381333931\"}}");
        // With no node_id extra, the scanner looks the code up instead of linking it.
        ScanQrCodeActivity a = scanner(null);
        scan(a, BarcodeFormat.EAN_13, "4006381333931");
        // The scanner finishes only after the backend has answered, so finishing marks the end of
        // the lookup.
        waitFor(a::isFinishing, 10000);
        BarcodeApiResponse found = shadowOf(a).getResultIntent().getParcelableExtra("barcodeResponse");
        assertEquals("Cordless drill", found.getName());
    }

    /** Job 29: a guest gets the "get plus" panel and no scanner. */
    @Test public void guestScannerShowsGetPlus() {
        // No stored account, so the scanner opens in its guest state.
        ScanQrCodeActivity a = scanner(null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_layout_get_plus_user).getVisibility());
        click(a, R.id.button_get_plus);
        assertEquals(GuestAccountActivity.class.getName(), next(a).getComponent().getClassName());
    }

    /** Job 30: a PDF export of the picked folders is requested, polled until done, and reported. */
    @Test public void pdfExportIsPolledUntilDone() throws Exception {
        String email = account(true);
        signIn(email);
        HomeActivity home = export(R.id.pdfRelative);
        // The success message is searched for in the text of every shown dialog, because the
        // dialog that carries it is not known by id.
        waitFor(() -> dialogs().contains(home.getString(R.string.export_success)), 15000);
        // The debug mail list is matched by its exact JSON text, including the spaces after the
        // colons the server writes.
        assertTrue(http("GET", "/_debug/mails", null, null).contains("\"to\": \"" + email + "\", \"subject\": \"PDF export ready\""));
    }

    /** Job 30: with a stored Dropbox token the export goes to Dropbox without a new sign-in. */
    @Test public void dropboxExportUsesTheStoredToken() throws Exception {
        signIn();
        // Stored as ExportOutputViewModel stores it after the Dropbox sign-in.
        prefs().edit().putString("dropbox_access_token", "dropbox-token").commit();
        HomeActivity home = export(R.id.dropboxRelative);
        // Same check as the PDF export, with a longer bound of 45 seconds before timing out.
        waitFor(() -> dialogs().contains(home.getString(R.string.export_success)), 45000);
    }

    /** Job 30: without a Dropbox token the export starts the Dropbox sign-in first. */
    @Test public void dropboxExportStartsTheDropboxSignIn() throws Exception {
        signIn();
        // No Dropbox token is stored, so starting the export has to begin the Dropbox sign-in.
        export(R.id.dropboxRelative);
        assertDropboxSignIn();
    }

    /** Export output: a CSV for Dropbox needs no email; with no token the Dropbox sign-in starts. */
    @Test public void csvToDropboxStartsTheDropboxSignIn() throws Exception {
        signIn();
        HomeActivity home = exportOutput(R.id.csvRelative);
        EditText email = home.findViewById(R.id.et_email);
        // An emptied email field must not block a CSV export bound for Dropbox.
        email.setText("");
        click(home, R.id.iv_drop_box);
        click(home, R.id.tv_export);
        // No error on the field shows that the email check was skipped for the Dropbox
        // destination.
        assertNull(email.getError());
        assertDropboxSignIn();
    }

    /** Export output: its one Back returns to the folder list. */
    @Test public void outputBackReturnsToFolderList() throws Exception {
        signIn();
        HomeActivity home = exportOutput(R.id.csvRelative);
        // The output screen's own Back (the item list beneath has one with the same id).
        ((View) home.findViewById(R.id.tv_export).getParent()).findViewById(R.id.iv_back).performClick();
        idle();
        // The output screen's Export button is gone and the folder picker's Next is back, which
        // shows that Back returned one step.
        assertNull(home.findViewById(R.id.tv_export));
        assertNotNull(home.findViewById(R.id.tv_next));
    }

    /**
     * Pulls started activities off the application queue until the Dropbox AuthActivity turns up,
     * skipping any screens started before it. Each call removes one entry, and a null means the
     * queue ran out, which fails the assertion.
     */
    private static void assertDropboxSignIn() {
        Intent auth;
        do {
            auth = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (auth != null && !"com.dropbox.core.android.AuthActivity".equals(auth.getComponent().getClassName()));
        assertNotNull(auth);
    }

    /** Job 30: a guest sees the "+" marks and the export choices do nothing. */
    @Test public void guestExportChoicesAreRefused() {
        // A guest Home screen, since no account was stored.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.launchNewFragmentByTitle("Export");
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_pdf_plus).getVisibility());
        click(home, R.id.csvRelative);
        // No Next button means the folder picker never opened for the guest.
        assertNull(home.findViewById(R.id.tv_next));
    }

    /** Opens the export choice, picks every folder and starts the export. */
    private static HomeActivity export(int choice) throws Exception {
        // Export starts from the output screen that exportOutput leaves open, with every folder
        // already picked.
        HomeActivity home = exportOutput(choice);
        click(home, R.id.tv_export);
        return home;
    }

    /** Opens the export choice and picks every folder, up to the output screen. */
    private static HomeActivity exportOutput(int choice) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.launchNewFragmentByTitle("Export");
        idle();
        click(home, choice);
        // A real sleep gives the folder list's background load time to finish before the looper
        // delivers its result.
        Thread.sleep(1000);
        idle();
        // The picker's own select-all (the item list has one with the same id further down).
        View selectAll = ((View) home.findViewById(R.id.tv_next).getParent()).findViewById(R.id.iv_select_all);
        selectAll.performClick();
        idle();
        click(home, R.id.tv_next);
        // The output screen is built after Next, possibly later, so its Export button is waited
        // for.
        waitFor(() -> home.findViewById(R.id.tv_export) != null, 10000);
        click(home, R.id.iv_include_subfolder);   // picked folders only, without their subfolders
        return home;
    }

    private static ScanQrCodeActivity scanner(String nodeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanQrCodeActivity.class);
        // Only a non-null id is put in, so scanner(null) leaves the extra out entirely.
        if (nodeId != null) intent.putExtra("node_id", nodeId);
        ScanQrCodeActivity a = Robolectric.buildActivity(ScanQrCodeActivity.class, intent).setup().get();
        // Lets the fragment that the activity adds get attached, so scan can find it among the
        // fragments.
        idle();
        return a;
    }

    /** The camera's decoded code, handed to the scanner fragment as the scanner view does. */
    private static void scan(ScanQrCodeActivity a, BarcodeFormat format, String text) {
        // Every ScanQrCodeFragment present receives the result, built with no raw bytes and no
        // result points.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScanQrCodeFragment) ((ScanQrCodeFragment) f).handleResult(new Result(text, null, null, format));
        }
        idle();
    }

    private static String signIn() throws Exception {
        // A fresh account for each call, so tests never share server data.
        return signIn(account(true));
    }

    private static String signIn(String email) throws Exception {
        // Uses the same password that the label lookup test sends to the token endpoint.
        return AccountTest.signIn(email, "secret123");
    }

    /** The email and token as the sign-in code stores them, for flows that call no server. */
    private static void storeAccount() {
        // Fixed values under the keys that the sign-in code writes. No server checks them, so they
        // only suit flows that never call one.
        prefs().edit().putString("emailId", "local@example.com").putString("access_token", "local-token").commit();
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // The assertion message is the id's resource entry name, so a missing view is named in the
        // failure.
        assertNotNull(a.getResources().getResourceEntryName(id), v);
        v.performClick();
        idle();
    }

    private static Intent next(Activity a) {
        // Each call removes and returns the oldest started activity not yet read, or null when
        // none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String dialogs() {
        StringBuilder out = new StringBuilder();
        // Text of every dialog shown during the test, joined, so both waits and failure messages
        // can search it.
        for (Dialog d : ShadowDialog.getShownDialogs()) out.append(text(d));
        return out.toString();
    }

    private static String text(Dialog d) {
        StringBuilder out = new StringBuilder();
        // A dialog that has been dismissed adds nothing, so only dialogs still on screen count.
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Depth-first over the view tree, each TextView's text followed by a newline. Buttons
        // count too, since they are TextViews.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void idle() {
        // Runs only the tasks already due, without moving the looper's clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each round sleeps 50 ms of real time for background threads, then advances the looper clock
     * by 50 ms and tests the condition. A bound of 30000 gives 600 rounds, and the condition is
     * never tested before the first round.
     */
    private static void waitFor(Callable<Boolean> done, long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.call()) return;
        }
        // On timeout the message carries all shown dialog text and the latest toast, which is
        // usually where an error surfaced.
        throw new AssertionError("timed out; dialogs: " + dialogs()
                + " toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

}
