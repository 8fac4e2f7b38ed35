/*
 * Robolectric tests for sign-in, sign-up, password and sync flows, plus the shared helpers that
 * AccountScreensTest imports. Class setup spawns the backend script with python3 on a free port
 * and publishes its address through the static base field and two system properties; every request
 * helper builds on base. Tests create accounts through the backend's API, drive screens by setting
 * text and clicking, and poll with waitFor. Between checks, waitFor advances the main looper so
 * that the app's callbacks get delivered. The static accounts counter numbers every generated
 * address, keeping accounts distinct within one run.
 */
package com.norretec.mythings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.signin.activity.ResetPasswordActivity;
import com.norretec.mythings.features.signin.activity.SignInActivity;
import com.norretec.mythings.features.signin.activity.SignUpActivity;
import com.norretec.mythings.features.splash.activity.GetStartedActivity;
import com.norretec.mythings.features.splash.activity.SplashActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Accounts and sync against the backend stand-in (stubs/server/backend.py), which each run starts
 * on a free port. Every test uses its own accounts, so the order does not matter.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The process handle is kept so stopServer can destroy it.
     */
    static Process server;
    static String base;
    /**
     * Shared by both test classes and pre-incremented, so the first generated address is numbered
     * 1.
     */
    static int accounts;

    @BeforeClass public static void startServer() throws Exception {
        int port;
        // Binding port 0 lets the OS pick a free port. The socket is closed before the backend
        // starts, so the backend can bind it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        server = new ProcessBuilder("python3", "stubs/server/backend.py", "--port", "" + port)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        base = "http://127.0.0.1:" + port;
        // Both the API and mail URL properties point at the same base.
        System.setProperty("norretec.api.url", base);
        System.setProperty("postmark.url", base);
        // Up to 100 attempts 50 ms apart, and the first request that gets any answer ends the
        // wait. Connection failures arrive as IOException and are retried; after the last one,
        // setup returns without an error.
        for (int i = 0; i < 100; i++) {
            try {
                http("GET", "/_debug/mails", null, null);
                return;
            } catch (java.io.IOException notYet) {
                Thread.sleep(50);
            }
        }
    }

    @AfterClass public static void stopServer() {
        server.destroy();
        System.clearProperty("norretec.api.url");
        System.clearProperty("postmark.url");
    }

    /** Job 3: get-started sends the email as a contact with a temporary token, then goes home. */
    @Test public void getStartedSendsContact() throws Exception {
        ActivityController<GetStartedActivity> c = Robolectric.buildActivity(GetStartedActivity.class).setup();
        GetStartedActivity a = c.get();
        type(a, R.id.edit_email, "carol@example.com");
        a.findViewById(R.id.business_use_checkbox).performClick();
        a.findViewById(R.id.get_started_button).performClick();
        // (?s) lets .* cross line breaks, so the pair can sit anywhere in the debug list.
        // business_use is the string 1 after the checkbox tap.
        waitFor(() -> http("GET", "/_debug/contacts", null, null)
                .matches("(?s).*\"business_use\": \"1\", \"email\": \"carol@example.com\".*"));
        // The answer reaches the screen on the main thread a moment after the stand-in saw it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // nextActivity consumes the intent that the poll above only peeked at.
        assertEquals(HomeActivity.class.getName(), nextActivity().getComponent().getClassName());
        // No access token is stored after get-started.
        assertEquals("", prefs().getString("access_token", ""));
    }

    /** Job 6: signing in with mail stores the token and the user. */
    @Test public void signInWithEmail() throws Exception {
        String email = account(false);
        signIn(email, "secret123");
        assertEquals("mail", prefs().getString("loginType", ""));
        assertEquals(email, prefs().getString("emailId", ""));
        // Exactly one UserEntity row must exist. rows() returns an empty list when the database
        // file or table is missing, which fails this check.
        assertEquals(1, rows("SELECT contactEmail FROM UserEntity").size());
    }

    /** Job 6: a wrong password gets the server's message and no token. */
    @Test public void wrongPasswordIsReported() throws Exception {
        String email = account(false);
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(a, R.id.et_signin_email, email);
        type(a, R.id.et_signin_password, "wrongpass1");
        a.findViewById(R.id.btn_signin).performClick();
        // The server's message arrives as a toast, and polling ends when the latest toast equals
        // it.
        waitFor(() -> "Invalid credentials".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing() && prefs().getString("access_token", "").isEmpty());
    }

    /** Job 7: forgot password mails a reset link to the account. */
    @Test public void forgotPasswordMailsResetLink() throws Exception {
        String email = account(false);
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(a, R.id.et_signin_email, email);
        a.findViewById(R.id.forgot_password).performClick();
        // Confirms the dialog that the forgot-password tap opens.
        latestDialogView(R.id.btn_ok).performClick();
        waitFor(() -> http("GET", "/_debug/mails", null, null).contains("\"to\": \"" + email + "\""));
        assertTrue(resetLink(email).contains("reset_password_token="));
        // Polled, because the status dialog is not yet showing right after the OK tap.
        waitFor(() -> latestDialogView(R.id.status_message) != null);
        assertEquals(a.getString(R.string.title_reset_your_password),
                ((TextView) latestDialogView(R.id.status_message)).getText().toString());
    }

    /** Job 8: the mailed link opens the reset screen, which sets the new password once both fields match. */
    @Test public void resetPasswordFromLink() throws Exception {
        String email = account(false);
        // The reset mail is requested directly through the API with a client token.
        http("POST", "/api/v2/user/password", clientToken(), "{\"email\":\"" + email + "\"}");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(resetLink(email)));
        // The link must resolve to ResetPasswordActivity through the package manager before the
        // screen is built with it.
        assertEquals(ResetPasswordActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class, link).setup().get();
        type(a, R.id.newPassword, "changed789");
        // The two values differ in their last character, so the first save must show the not-equal
        // toast.
        type(a, R.id.confirmPassword, "changed788");
        a.findViewById(R.id.save).performClick();
        assertEquals(a.getString(R.string.cloudlog_error_password_not_equal), ShadowToast.getTextOfLatestToast());
        // Lets work queued by the failed save run before the second attempt.
        idle();
        type(a, R.id.newPassword, "changed789");
        type(a, R.id.confirmPassword, "changed789");
        a.findViewById(R.id.save).performClick();
        waitFor(a::isFinishing);
        assertTrue(http("POST", "/oauth/token", null, login(email, "changed789")).contains("access_token"));
    }

    /** Job 9: sign-up registers the account; with no purchase the subscription is refused. */
    @Test public void signUpWithoutPurchase() throws Exception {
        // The prefix differs from account()'s, and the counter is shared, so this address never
        // matches one that account() made.
        String email = "new" + (++accounts) + "@example.com";
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(a, R.id.t_edt_signup_firstname, "Dana");
        type(a, R.id.t_edt_signup_lastname, "Lee");
        type(a, R.id.t_edt_signup_email, email);
        type(a, R.id.t_edt_signup_password, "secret123");
        a.findViewById(R.id.signup_btn).performClick();
        // The toast carries the refusal, yet the login below still succeeds, so registration
        // happened.
        waitFor(() -> "subscription_id and token are required".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(http("POST", "/oauth/token", null, login(email, "secret123")).contains("access_token"));
        // The screen stays open after the refusal.
        assertTrue(!a.isFinishing());
    }

    /** Job 10: change password from Sync & Diagnostics. */
    @Test public void changePassword() throws Exception {
        String email = account(true);
        signIn(email, "secret123");
        HomeActivity home = home();
        home.onAccountItemSelected(5002);
        idle();
        type(home, R.id.bw2_fragment_update_id_password_current, "secret123");
        type(home, R.id.bw2_fragment_update_id_password_new, "newsecret456");
        home.findViewById(R.id.bw2_fragment_update_id_password_save).performClick();
        // The update-password save button disappearing from the view tree marks the end of the
        // change.
        waitFor(() -> home.findViewById(R.id.bw2_fragment_update_id_password_save) == null);
        assertTrue(http("POST", "/oauth/token", null, login(email, "newsecret456")).contains("access_token"));
    }

    /** Job 38: the cloud activity log lists the account's activities. */
    @Test public void cloudActivityLog() throws Exception {
        String email = account(true);
        signIn(email, "secret123");
        HomeActivity home = home();
        home.onAccountItemSelected(5001);
        // At least three log rows are awaited; the list may not exist yet, so null is checked
        // first.
        waitFor(() -> {
            RecyclerView list = home.findViewById(R.id.rv_cloud_log);
            return list != null && list.getAdapter().getItemCount() >= 3;
        });
        RecyclerView list = home.findViewById(R.id.rv_cloud_log);
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound by calling the adapter directly, so rows off screen
            // are read too.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(row, i);
            shown.append(text(row.itemView));
        }
        // The joined text is the failure message.
        assertTrue(shown.toString(), shown.toString().contains("Signed in with mail"));
    }

    /** Job 12: with sync disabled the interceptor answers 403 itself; a 401 starts the soft logout. */
    @Test public void interceptorRules() throws Exception {
        String email = account(true);
        signIn(email, "secret123");
        HomeActivity home = home();
        // commit() writes synchronously, so the next request sees the flag.
        prefs().edit().putBoolean("sync_disable", true).commit();
        home.onAccountItemSelected(5001);
        waitFor(() -> "HTTP 403 SYNC DISABLED, Network call restricted".equals(ShadowToast.getTextOfLatestToast()));
        // With sync back on, an access token the backend never issued replaces the real one, and
        // the same menu entry is opened again.
        prefs().edit().putBoolean("sync_disable", false).putString("access_token", "revoked").commit();
        home.onAccountItemSelected(5001);
        waitFor(() -> {
            // peekNextStartedActivity leaves the intent queued; the check needs
            // shouldShowLogoutButton set to true.
            Intent next = shadowOf(home).peekNextStartedActivity();
            return next != null && next.getBooleanExtra("shouldShowLogoutButton", false);
        });
        // The token has been cleared from preferences.
        assertEquals("", prefs().getString("access_token", ""));
    }

    // ------------------------------------------------------------------ helpers

    /** A new account on the stand-in; a subscribed one has a monthly plan recorded on the server. */
    static String account(boolean subscribed) throws Exception {
        // Addresses are numbered from the shared counter in creation order across both classes;
        // every account's password is secret123.
        String email = "user" + (++accounts) + "@example.com";
        // Registration uses a client-credentials token, not a user token.
        http("POST", "/api/v1/user/register.json", clientToken(),
                "{\"user\":{\"email\":\"" + email + "\",\"password\":\"secret123\"}}");
        if (subscribed) {
            // For a subscribed account, the plan is recorded at once with the user's own token,
            // obtained by logging in.
            http("POST", "/api/v2/user/subscriptions/androids", token(http("POST", "/oauth/token", null,
                    login(email, "secret123"))), "{\"subscription\":{\"subscription_id\":\"plus.monthly.v1\","
                    + "\"token\":\"server-side-fixture\"}}");
        }
        return email;
    }

    /** Signs in through the sign-in screen; returns the stored token. */
    static String signIn(String email, String password) throws Exception {
        // Drives the sign-in screen and takes its finishing as success, then reads the token from
        // preferences. A failed sign-in keeps the screen open, so waitFor throws after about 30
        // seconds.
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(a, R.id.et_signin_email, email);
        type(a, R.id.et_signin_password, password);
        a.findViewById(R.id.btn_signin).performClick();
        waitFor(a::isFinishing);
        return prefs().getString("access_token", "");
    }

    static HomeActivity home() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    static String resetLink(String email) throws Exception {
        // Pattern.quote makes the address literal. .*? takes the nearest https URL after that to
        // field, ending at whitespace or a quote. Without (?s), . does not cross line breaks, so
        // the link must be on the same line.
        Matcher m = Pattern.compile("\"to\": \"" + Pattern.quote(email) + "\".*?(https://[^\\s\"]+)")
                .matcher(http("GET", "/_debug/mails", null, null));
        assertTrue(m.find());
        return m.group(1);
    }

    static String login(String email, String password) {
        // Builds a password-grant body; values go in unescaped and must contain no quotes or
        // backslashes.
        return "{\"grant_type\":\"password\",\"username\":\"" + email + "\",\"password\":\"" + password + "\"}";
    }

    static String clientToken() throws Exception {
        // A client-credentials grant with a fixed id and secret.
        return token(http("POST", "/oauth/token", null,
                "{\"grant_type\":\"client_credentials\",\"client_id\":\"t\",\"client_secret\":\"t\"}"));
    }

    static String token(String json) {
        // \w+ matches only letters, digits and underscores. A response without such a token fails
        // the assertion, with the whole response as the message.
        Matcher m = Pattern.compile("\"access_token\": \"(\\w+)\"").matcher(json);
        assertTrue(json, m.find());
        return m.group(1);
    }

    static String http(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Below 400 the body stream is read; at 400 and above the error stream is read, so callers
        // get the backend's error text instead of an exception.
        boolean ok = c.getResponseCode() < 400;
        return new String((ok ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static View latestDialogView(int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the latest one is dismissed; otherwise
        // findViewById's result, which may itself be null.
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
    }

    static boolean dialogTitled(String title) {
        View view = latestDialogView(R.id.notificationTitle);
        return view != null && title.equals(((TextView) view).getText().toString());
    }

    static Intent nextActivity() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next one,
        // and null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("norretec_preferences", 0);
    }

    static String text(View v) {
        // Each TextView's text is followed by a newline. Other views add their children's text
        // depth first, whether visible or not.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.append(text(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static void idleFor(long ms) throws InterruptedException {
        // Each step sleeps 50 ms and then advances the looper by 100 ms, so idleFor(300) takes six
        // steps.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            idle();
        }
    }

    static void idle() {
        // Advances the main looper's clock by 100 ms and runs whatever falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper while the app's background work goes on, until the check holds (30 s). */
    static void waitFor(Callable<Boolean> check) throws Exception {
        // Up to 600 rounds of idle, check, then a 50 ms sleep. The sleep gives background threads
        // real time, and idle delivers what they post to the main thread.
        for (int i = 0; i < 600; i++) {
            idle();
            if (check.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached");
    }

    static List<String> rows(String sql) {
        List<String> out = new ArrayList<>();
        File file = RuntimeEnvironment.getApplication().getDatabasePath("norretec_db.db");
        // A missing database yields an empty list instead of an error.
        if (!file.exists()) return out;
        // Opened read-only, so reading never changes the app's data.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) out.add(c.getString(0));
        } catch (RuntimeException noTableYet) {
            // retried by the caller
        } finally {
            // Closed whether the query succeeded or threw.
            db.close();
        }
        return out;
    }
}
