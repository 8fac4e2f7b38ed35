/*
 * Robolectric tests of the guest upgrade, the account tab, renewal and the expired-subscription
 * lockout, run against the server that AccountTest starts and with BillingClient set up through
 * its test methods. seed registers users over HTTP. signedIn copies a session onto the device as
 * preferences plus the user row, written through Room into norretec_db.db. Tests then build
 * activities, tap views and idle in 50 ms steps so the main looper and background work can finish.
 * emptyStore runs before and after every test to reset the billing state and re-enable Butterknife
 * clicks.
 */
package com.norretec.mythings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.persistence.room.Room;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.features.account.activity.GuestAccountActivity;
import com.norretec.mythings.features.account.activity.PurchaseSubscriptionActivity;
import com.norretec.mythings.features.account.activity.SubscriptionExpiredActivity;
import com.norretec.mythings.features.account.activity.TermsofSubscriptionActivity;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.signin.activity.SignInActivity;
import com.norretec.mythings.network.response.currentuser.CurrentUser;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.PreferenceUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 31-34: guest upgrade, account screen, renew, expired lockout, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * Combined with the nanosecond clock, this makes every seeded email distinct. It is static, so
     * it keeps counting across the class's tests.
     */
    private static int users;

    @BeforeClass public static void startBackend() throws Exception {
        AccountTest.startServer();
    }

    @AfterClass public static void stopBackend() {
        AccountTest.stopServer();
    }

    /**
     * Runs on both sides of every test, so no store listing or queued payment from one test
     * reaches the next.
     */
    @Before @After public void emptyStore() throws Exception {
        BillingClient.testReset();
        // Butterknife blocks clicks until a posted runnable runs; a looper reset between tests drops it.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Job 31: the guest screen; the store lists nothing, so confirming buys nothing. */
    @Test public void guestUpgradeUnpaidStopsAtStore() {
        GuestAccountActivity guest = Robolectric.buildActivity(GuestAccountActivity.class).setup().get();
        // Lets the screen's store queries and layout settle. With nothing listed, the plan chooser
        // starts hidden.
        idle(300);
        View plans = guest.findViewById(R.id.choosePlan_modal_CV);
        assertEquals(View.GONE, plans.getVisibility());
        tap(guest.findViewById(R.id.id_start_trail_modal));
        assertEquals(View.VISIBLE, plans.getVisibility());
        // Confirming with an empty store starts nothing and leaves the selected plan empty.
        tap(guest.findViewById(R.id.id_confirm_btn));
        idle(300);
        assertNull(shadowOf(guest).getNextStartedActivity());
        assertEquals("", prefs().getSelectedPlan());

        tap(guest.findViewById(R.id.txtTermsAccount));
        assertEquals(TermsofSubscriptionActivity.class.getName(),
                shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // A tap on the root layout hides the plan chooser again.
        tap(guest.findViewById(R.id.rootView_GuestAccount_id));
        assertEquals(View.GONE, plans.getVisibility());
    }

    /** Job 31: a store that lists and pays shows prices, but the purchase fails verification (no key). */
    @Test public void guestPaidPurchaseIsRefusedByVerification() throws Exception {
        // The listing and the payment are queued before the screen is built, so its first store
        // queries already see them.
        listPlans();
        BillingClient.testPayNextFlow(purchase("plus.test.yearly.v1"));
        GuestAccountActivity guest = Robolectric.buildActivity(GuestAccountActivity.class).setup().get();
        idle(300);
        // Prices come from the listed SkuDetails, so monthly $4.99 is shown as its per-month text.
        assertEquals("$4.99 per month", text(guest, R.id.id_monthly_plan_desc_txt));
        assertEquals("Annual plan (save 20%)", text(guest, R.id.id_yearly_plan_title_txt));
        tap(guest.findViewById(R.id.id_start_trail_modal));
        // Choosing the yearly row before confirming makes the paid flow buy the yearly product
        // queued above. No plan may be recorded afterwards.
        tap(guest.findViewById(R.id.id_yearly_plan_relative));
        tap(guest.findViewById(R.id.id_confirm_btn));
        idle(300);
        assertNull(shadowOf(guest).getNextStartedActivity());
        assertEquals("", prefs().getSelectedPlan());
    }

    /** Job 31: signing in from the guest screen comes back to Home with the merge flags set. */
    @Test public void guestSignInReturnsHome() {
        GuestAccountActivity guest = Robolectric.buildActivity(GuestAccountActivity.class).setup().get();
        tap(guest.findViewById(R.id.id_signin_modal));
        Intent signIn = shadowOf(guest).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // receiveResult hands an OK result for the sign-in intent back to the guest screen.
        shadowOf(guest).receiveResult(signIn, Activity.RESULT_OK, null);
        Intent home = shadowOf(guest).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home must be told it came from a guest account, the renew merge flag must be set and
        // MERGE_DIALOG must stay false.
        assertTrue(home.getBooleanExtra("guestAccountStatus", false));
        assertTrue(prefs().getBooleanPreference("show_merge_dialog_after_renew_subscription"));
        assertFalse(prefs().getBooleanPreference("MERGE_DIALOG"));
        assertTrue(guest.isFinishing());
    }

    /** Job 32: an active subscriber's account tab; a paid plan switch is refused (the server keeps monthly); manage opens the store. */
    @Test public void accountShowsPlanAndSwitchNeedsVerifiedPurchase() throws Exception {
        // user holds email and token. null days leaves the server's expiry untouched.
        String[] user = signedInSubscriber(null);
        String email = user[0];
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle(500);
        // An active subscriber must not be sent anywhere from home.
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        Fragment account = openAccountTab(home.get());
        View view = account.getView();
        assertEquals(email, ((TextView) view.findViewById(R.id.account_email_txt)).getText().toString());
        // Monthly plan because seed subscribed the account to the monthly test product.
        assertEquals("Monthly plan", ((TextView) view.findViewById(R.id.sync_subscription_text)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.manage_subscription_btn).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.change_subscription_type_layout).getVisibility());

        listPlans();
        BillingClient.testPayNextFlow(purchase("plus.test.yearly.v1"));
        // The tap runs a paid yearly flow. Afterwards the server must still report
        // plus.monthly.v1, and no plan may be recorded locally.
        tap(view.findViewById(R.id.change_subscription_type_layout));
        idle(500);
        assertEquals("plus.monthly.v1", serverUser(user).get("subscription_type"));
        assertEquals("", prefs().getSelectedPlan());

        tap(view.findViewById(R.id.manage_subscription_btn));
        // Manage subscription starts a VIEW intent whose data is the playstore_link string
        // resource.
        Intent store = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(home.get().getString(R.string.playstore_link), store.getDataString());
    }

    /** Job 32 / BaseActivity gate: a signed-in user whose plan type is unknown is wiped on Home. */
    @Test public void unknownPlanWipesDataOnHome() throws Exception {
        // seed(null) posts no subscription, so the signed-in user has no plan type.
        signedIn(seed(null));
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Polls up to 60 times 100 ms for the first dialog. By then the wipe and the login-changed
        // dialog must both have happened.
        for (int i = 0; i < 60 && ShadowDialog.getLatestDialog() == null; i++) idle(100);
        assertEquals("", prefs().getEmailId());
        assertEquals("", prefs().getAccessToken());
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.title_login_has_changed)));
    }

    /** Job 33: renewing with an unpaying store keeps the screen open and posts nothing. */
    @Test public void renewWithoutPaymentStaysOpen() throws Exception {
        // -20.0 days is posted to the debug expiry route, so the server then reports the
        // subscription inactive.
        String[] user = signedInSubscriber(-20.0);
        listPlans();
        PurchaseSubscriptionActivity renew = Robolectric.buildActivity(PurchaseSubscriptionActivity.class).setup().get();
        idle(300);
        // Renew prices also come from the listing. No payment is queued, so confirm gets no
        // purchase.
        assertEquals("Billed monthly at $4.99", text(renew, R.id.monthlyDescTxt));
        tap(renew.findViewById(R.id.yearlyPlanRelative));
        tap(renew.findViewById(R.id.confirmBtn));
        idle(500);
        assertFalse(renew.isFinishing());
        assertEquals(Boolean.FALSE, serverUser(user).get("subscription_active"));
    }

    /** Job 34: Home locks an expired user out; refresh keeps them there until the server renews. */
    @Test public void expiredUserIsLockedOutUntilRenewed() throws Exception {
        String email = signedInSubscriber(-20.0)[0];
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent next = null;
        // Polls for about five seconds until home starts a screen. The first one started must be
        // the expired lockout.
        for (int i = 0; i < 50 && next == null; i++) {
            idle(100);
            next = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(SubscriptionExpiredActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent that home sent, so it receives the same extras.
        SubscriptionExpiredActivity expired = Robolectric.buildActivity(SubscriptionExpiredActivity.class, next).setup().get();
        // A refresh while still expired must start nothing.
        tap(expired.findViewById(R.id.refresh));
        idle(1500);
        assertNull(shadowOf(expired).getNextStartedActivity());

        // Thirty days on the server renews the account. The second refresh must then return to
        // home with the renew merge flag set.
        http("POST", "/_debug/expiry", null, "{\"email\":\"" + email + "\",\"days\":30}");
        tap(expired.findViewById(R.id.refresh));
        Intent back = null;
        for (int i = 0; i < 50 && back == null; i++) {
            idle(100);
            back = shadowOf(expired).getNextStartedActivity();
        }
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(prefs().getBooleanPreference("show_merge_dialog_after_renew_subscription"));
    }

    /** Job 34: logging out of the lockout wipes the account from the device. */
    @Test public void expiredLogoutWipes() throws Exception {
        signedInSubscriber(-20.0);
        SubscriptionExpiredActivity expired = Robolectric.buildActivity(SubscriptionExpiredActivity.class).setup().get();
        tap(expired.findViewById(R.id.logout));
        // Logout asks for confirmation, and allowTxt in that dialog accepts it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.allowTxt));
        // The wipe finishes in the background, so the stored email is polled for up to five
        // seconds before home is expected.
        for (int i = 0; i < 50 && !prefs().getEmailId().isEmpty(); i++) idle(100);
        assertEquals("", prefs().getEmailId());
        idle(200);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 34: with a Dropbox token stored, "export my data" runs the server's export-all job to success. */
    @Test public void expiredExportWithStoredDropboxToken() throws Exception {
        signedInSubscriber(-20.0);
        prefs().setDropboxAccessToken("dbx-token");
        SubscriptionExpiredActivity expired = Robolectric.buildActivity(SubscriptionExpiredActivity.class).setup().get();
        tap(expired.findViewById(R.id.exportData));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String sent = expired.getString(R.string.label_url_sent);
        // Up to 300 polls of 50 ms, about fifteen seconds, for the server's export job to finish
        // and the dialog to show the sent label.
        for (int i = 0; i < 300 && !hasText(dialog, sent); i++) idle(50);
        assertTrue(hasText(dialog, sent));
    }

    // ------------------------------------------------------------------ helpers

    private static boolean hasText(View v, String text) {
        // Depth-first search. A TextView matches only on exactly equal text, and otherwise every
        // child of a ViewGroup is searched.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void listPlans() throws Exception {
        // Only these two subscription products are listed, and the screens render their prices
        // from the price field.
        BillingClient.testSkuDetails(Arrays.asList(
                new SkuDetails("{\"productId\":\"plus.test.monthly.v1\",\"type\":\"subs\",\"price\":\"$4.99\",\"price_currency_code\":\"USD\"}"),
                new SkuDetails("{\"productId\":\"plus.test.yearly.v1\",\"type\":\"subs\",\"price\":\"$47.88\",\"price_currency_code\":\"USD\"}")));
    }

    private static Purchase purchase(String sku) throws Exception {
        // A minimal purchase whose token is tok- followed by the sku, paired with a fixed
        // signature string.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"tok-" + sku + "\"}", "c2lnbmF0dXJl");
    }

    /** A server account subscribed monthly, its expiry moved by {@code days} when given, signed in on the device. */
    private static String[] signedInSubscriber(Double days) throws Exception {
        String[] user = seed("{\"subscription\":{\"subscription_id\":\"plus.test.monthly.v1\",\"token\":\"t1\",\"package_name\":\"com.norretec.mythings\"}}");
        // When days is given, the expiry is moved on the server before the device sign-in copies
        // the session.
        if (days != null) {
            http("POST", "/_debug/expiry", null, "{\"email\":\"" + user[0] + "\",\"days\":" + days + "}");
        }
        signedIn(user);
        return user;
    }

    /** Registers a mail user (optionally posting a subscription); returns email and token. */
    private static String[] seed(String subscription) throws Exception {
        String email = "user" + (++users) + "-" + System.nanoTime() + "@example.com";
        // Registration needs a client-credentials token. The user's own token then comes from a
        // password grant with the same password.
        String client = (String) http("POST", "/oauth/token", null,
                "{\"grant_type\":\"client_credentials\",\"client_id\":\"c\",\"client_secret\":\"s\"}").get("access_token");
        http("POST", "/api/v1/user/register.json", client,
                "{\"user\":{\"email\":\"" + email + "\",\"password\":\"Secret123\"}}");
        String token = (String) http("POST", "/oauth/token", null, "{\"grant_type\":\"password\",\"username\":\""
                + email + "\",\"password\":\"Secret123\"}").get("access_token");
        if (subscription != null) {
            http("POST", "/api/v2/user/subscriptions/androids", token, subscription);
        }
        return new String[] {email, token};
    }

    /** What a sign-in leaves on the device: the session in the preferences and the user row. */
    private static void signedIn(String[] user) throws Exception {
        PreferenceUtils prefs = prefs();
        prefs.setEmailId(user[0]);
        prefs.setAccessToken(user[1]);
        prefs.setAccessTokenType("Bearer");
        prefs.setLoginType("mail");
        // The current user is fetched with the user's token and round-tripped through Gson into
        // CurrentUser, the type the repository stores.
        String json = new Gson().toJson(http("PUT", "/api/v1/user/current", user[1], "{}"));
        // Uses the app's database name. Main-thread queries and blockingGet make sure the row is
        // written before the test goes on, and the connection is closed afterwards.
        NorretecDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), NorretecDb.class, "norretec_db.db")
                .allowMainThreadQueries().build();
        new UserLocalRepository(db.getUserDao())
                .insertUserDetails(new Gson().fromJson(json, CurrentUser.class).getUser()).blockingGet();
        db.close();
    }

    private static Map<?, ?> serverUser(String[] user) throws Exception {
        // Returns the user object from the current-user response, read with that user's token.
        return (Map<?, ?>) http("PUT", "/api/v1/user/current", user[1], "{}").get("user");
    }

    private static Map<?, ?> http(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AccountTest.base + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // body must not be null, since every request writes it and each call here passes one.
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Status 400 and above reads the error stream, so error JSON parses into a map instead of
        // throwing.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        // The \A delimiter reads the whole stream as one token. An empty body parses as an empty
        // map.
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new Gson().fromJson(s.hasNext() ? s.next() : "{}", Map.class);
        }
    }

    private static Fragment openAccountTab(HomeActivity home) {
        tap(home.findViewById(R.id.navigation_account));
        idle(800);
        // Returns whatever fragment sits in the container after the tab tap and 800 ms of idling.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void tap(View view) {
        view.performClick();
        // Idles once so the click's main-thread work has run before tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PreferenceUtils prefs() {
        // Same preference file name as the app, opened anew on each call.
        return new PreferenceUtils(RuntimeEnvironment.getApplication(), "norretec_preferences");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the main looper and the Rx io threads work for about {@code ms}. */
    private static void idle(long ms) {
        // Each step sleeps 50 ms of real time for background threads, then advances the looper
        // clock by the same amount. Any positive ms under 50 still gives one step, because t
        // starts at 0.
        for (long t = 0; t < ms; t += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and goes on idling.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
