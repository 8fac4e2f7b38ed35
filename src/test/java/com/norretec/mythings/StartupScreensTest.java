/*
 * Robolectric tests that start each start-up screen directly by intent and drive it through its
 * views, against the HTTP server that AccountTest starts once for the class. Accounts, sign-ins,
 * HTTP calls and the polling waitFor come from helpers statically imported from AccountTest. The
 * local helpers read what a screen started or showed: next pops the next started intent,
 * dialogText reads the latest showing dialog, and row finds a recycler row by its text. Because
 * next consumes the intent it reads, each expected launch needs its own call. Calling it inside
 * waitFor retries until the wanted launch appears, dropping any other launches met on the way.
 */
package com.norretec.mythings;

import static com.norretec.mythings.AccountTest.account;
import static com.norretec.mythings.AccountTest.http;
import static com.norretec.mythings.AccountTest.idle;
import static com.norretec.mythings.AccountTest.login;
import static com.norretec.mythings.AccountTest.prefs;
import static com.norretec.mythings.AccountTest.text;
import static com.norretec.mythings.AccountTest.token;
import static com.norretec.mythings.AccountTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norretec.mythings.customui.edittext.CustomTextInputLayout;
import com.norretec.mythings.features.account.activity.PurchaseSubscriptionActivity;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.signin.activity.SignInActivity;
import com.norretec.mythings.features.signin.activity.SignUpActivity;
import com.norretec.mythings.features.startup.firsttimeux.login.DeviceLimitReachedActivity;
import com.norretec.mythings.features.startup.firsttimeux.login.ForgotPasswordActivity;
import com.norretec.mythings.features.startup.firsttimeux.login.LoginActivity;
import com.norretec.mythings.features.startup.firsttimeux.signup.ConnectedAccountActivity;
import com.norretec.mythings.features.startup.firsttimeux.signup.SocialSignUpViewActivity;
import com.norretec.mythings.features.startup.firsttimeux.welcome.WelcomeViewActivity;
import com.norretec.mythings.features.startup.forgotorsubscriptionexpired.ForbiddenErrorActivity;
import com.norretec.mythings.features.startup.forgotorsubscriptionexpired.PlanUsageExceededActivity;
import com.norretec.mythings.features.startup.forgotorsubscriptionexpired.RemovedFromCompanyActivity;
import com.norretec.mythings.features.startup.forgotorsubscriptionexpired.SubscriptionGraceActivity;
import com.norretec.mythings.features.startup.forgotorsubscriptionexpired.SuperAdminNotSupportedViewActivity;
import com.norretec.mythings.features.startup.forgotorsubscriptionexpired.requesttemporaryaccess.RequestTemporaryAccessActivity;
import com.norretec.mythings.features.startup.legaldocuments.LegalDocumentsActivity;
import com.norretec.mythings.features.startup.sessionexpired.SessionExpiredActivity;
import com.norretec.mythings.features.startup.startup.StartUpActivity;
import com.norretec.mythings.features.startup.unsupportedversion.UnsupportedVersionActivity;

import java.util.ArrayList;
import java.util.Arrays;

import models.ParcelableTag;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The newer start-up screens, each started by intent as the host starts it, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartupScreensTest {

    /**
     * Started once before the first test and stopped after the last, so every test in the class
     * talks to the same server.
     */
    @BeforeClass public static void startBackend() throws Exception {
        AccountTest.startServer();
    }

    @AfterClass public static void stopBackend() {
        AccountTest.stopServer();
    }

    /** Login signs an account of the stand-in in: the older program's token and user, then home. */
    @Test public void loginSignsInAndOpensHome() throws Exception {
        // The email from account(false) is signed in with secret123 throughout this class.
        String email = account(false);
        LoginActivity a = loginWith(email, "secret123");
        // The login answers asynchronously, so waitFor keeps calling next until the login screen
        // has started home.
        waitFor(() -> next(a, HomeActivity.class));
        // A successful login must leave a non-empty token, the mail login type and the email in
        // preferences, plus exactly one user row.
        assertFalse(prefs().getString("access_token", "").isEmpty());
        assertEquals("mail", prefs().getString("loginType", ""));
        assertEquals(email, prefs().getString("emailId", ""));
        assertEquals(1, AccountTest.rows("SELECT contactEmail FROM UserEntity").size());
    }

    /** A wrong password: the server's message, and no token. */
    @Test public void loginShowsServerMessageOnWrongPassword() throws Exception {
        // Same account, wrong password. The dialog is polled for the server's message text.
        LoginActivity a = loginWith(account(false), "wrongpass1");
        waitFor(() -> dialogText().contains("Invalid credentials"));
        // No token may be stored, and the login screen must stay open.
        assertTrue(prefs().getString("access_token", "").isEmpty());
        assertFalse(a.isFinishing());
    }

    /** A free account signed in elsewhere gets the device list; signing the other out revokes it, then home opens. */
    @Test public void deviceLimitListsDevicesAndSignsOneOut() throws Exception {
        String email = account(false);
        // Signing in over HTTP first opens a second session for the same email, and other keeps
        // that session's token for the revoke check below.
        String other = token(http("POST", "/oauth/token", null, login(email, "secret123")));
        loginWith(email, "secret123");
        // null makes next read the application's started queue, so the device-limit screen counts
        // whichever component started it.
        waitFor(() -> next(null, DeviceLimitReachedActivity.class));
        // Built without the started intent, so any extras the login put on it are not passed here.
        DeviceLimitReachedActivity list = Robolectric.buildActivity(DeviceLimitReachedActivity.class).setup().get();
        RecyclerView devices = list.findViewById(R.id.devicesRecyclerView);
        // Two devices: the session opened over HTTP and this login.
        assertEquals(2, devices.getAdapter().getItemCount());
        // row searches only children currently laid out, so the wanted row must already be on
        // screen.
        View row = row(devices, "Signed in");
        row.findViewById(R.id.deviceSignOutTextView).performClick();
        // The revoke is confirmed on the server side: a request with the other token must now
        // answer invalid_token.
        waitFor(() -> http("GET", "/api/v2/user/devices", other, null).contains("invalid_token"));
        // The adapter must then shrink to one row.
        waitFor(() -> devices.getAdapter().getItemCount() == 1);
        // Down to this device, the login goes on home.
        waitFor(() -> next(list, HomeActivity.class));
    }

    /** Forgot password sends the reset mail and says so. */
    @Test public void forgotPasswordSendsResetMail() throws Exception {
        String email = account(false);
        // Built without an intent. The email is typed straight into the edit text before the reset
        // click.
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.emailEditText)).setText(email);
        a.findViewById(R.id.resetPasswordButton).performClick();
        // The server's debug mail list must hold a mail to this account. The match relies on the
        // exact spacing of the "to" field in its JSON text.
        waitFor(() -> http("GET", "/_debug/mails", null, null).contains("\"to\": \"" + email + "\""));
        // Then a dialog must confirm that the mail was sent.
        waitFor(() -> dialogText().contains("You will receive an email"));
    }

    /** The welcome pager turns its pages, and the sign-in link opens the login. */
    @Test public void welcomePagesAndOpensLogin() throws Exception {
        WelcomeViewActivity a = Robolectric.buildActivity(WelcomeViewActivity.class).setup().get();
        // idle after setup and after paging lets the pager's page change and the text update run
        // on the main looper.
        idle();
        ((ViewPager) a.findViewById(R.id.welcomeScreenViewPager)).setCurrentItem(1);
        idle();
        // Page index 1, the second page, must show this exact two-line text, so the check depends
        // on the order of the page strings.
        assertEquals("Scan & Connect\nBarcodes or QR Labels", ((TextView) a.findViewById(R.id.contentTextView)).getText().toString());
        a.findViewById(R.id.loginTextView).performClick();
        // The click starts the login synchronously, so no waiting is needed.
        assertTrue(next(a, LoginActivity.class));
    }

    /** With a stored session the start-up screen opens home. */
    @Test public void startUpOpensHomeForStoredSession() throws Exception {
        // A session stored beforehand is what the start-up screen finds.
        AccountTest.signIn(account(false), "secret123");
        StartUpActivity a = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        waitFor(() -> next(a, HomeActivity.class));
        // The start-up screen finishes itself after handing over to home.
        assertTrue(a.isFinishing());
    }

    /** Without one it closes and opens nothing. */
    @Test public void startUpClosesWithoutSession() throws Exception {
        StartUpActivity a = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        // With no session it only finishes. Once isFinishing is true, its started queue must be
        // empty.
        waitFor(a::isFinishing);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /**
     * The session-expired screen checks the password with the server: a wrong one is told and keeps
     * the session, the right one stores the new token.
     */
    @Test public void sessionExpiredSignsInAgain() throws Exception {
        // kept is the token of that sign-in, which the wrong password must leave unchanged.
        String kept = AccountTest.signIn(account(false), "secret123");
        SessionExpiredActivity a = Robolectric.buildActivity(SessionExpiredActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.passwordField)).setText("wrongpass1");
        a.findViewById(R.id.verifyTextView).performClick();
        waitFor(() -> dialogText().contains("Invalid credentials"));
        assertEquals(kept, prefs().getString("access_token", ""));
        // dialogText reads only the most recent dialog while it shows. Dismissing the error first
        // keeps the next poll from reading it.
        ShadowDialog.getLatestDialog().dismiss();
        ((TextView) a.findViewById(R.id.passwordField)).setText("secret123");
        a.findViewById(R.id.verifyTextView).performClick();
        waitFor(() -> dialogText().contains("Password verification success!"));
        // The newly stored token must be accepted by the server, and its activity log must show a
        // mail sign-in. The failure message carries both for diagnosis.
        String stored = prefs().getString("access_token", "");
        String log = http("GET", "/api/v1/activities", stored, null);
        assertTrue(stored + " " + log, log.contains("Signed in with mail"));
    }

    /** Accepting the legal documents tells the server and records them; an unknown one keeps the screen. */
    @Test public void legalDocumentsAccepted() throws Exception {
        String stored = AccountTest.signIn(account(false), "secret123");
        // Documents travel as a parcelable list under the legalDocuments extra, each one an id and
        // a title.
        LegalDocumentsActivity a = legal(new ParcelableTag(1, "Terms of Service"), new ParcelableTag(2, "Privacy Statement"));
        a.findViewById(R.id.continueButton).performClick();
        waitFor(a::isFinishing);
        // Accepted ids are stored comma-joined in the order given.
        assertEquals("1,2", prefs().getString("acceptedLegalDocumentIds", ""));
        String log = http("GET", "/api/v1/activities", stored, null);
        assertTrue(stored + " " + log, log.contains("Accepted Privacy Statement"));

        // The server does not know id 9, so it answers with an error that the screen shows while
        // it stays open.
        LegalDocumentsActivity unknown = legal(new ParcelableTag(9, "Old terms"));
        unknown.findViewById(R.id.continueButton).performClick();
        waitFor(() -> dialogText().contains("Legal document 9 not found"));
        assertFalse(unknown.isFinishing());
    }

    /** The grace screen counts the days left; its banner offers a plan, which opens the purchase screen. */
    @Test public void subscriptionGraceShowsDaysAndOpensPlans() throws Exception {
        // The Date extra is a long day count. 3 must be rendered as expires in 3 days.
        Intent days = new Intent(RuntimeEnvironment.getApplication(), SubscriptionGraceActivity.class).putExtra("Date", 3L);
        SubscriptionGraceActivity a = Robolectric.buildActivity(SubscriptionGraceActivity.class, days).setup().get();
        assertTrue(text(a.findViewById(R.id.titleTextView)).contains("expires in 3 days"));
        // Clicking the banner reveals the plan card. idle lets that change run before the
        // visibility check.
        a.findViewById(R.id.bannerLayout).performClick();
        idle();
        View plan = a.findViewById(R.id.planCardBinding);
        assertEquals(View.VISIBLE, plan.getVisibility());
        plan.performClick();
        assertTrue(next(a, PurchaseSubscriptionActivity.class));
        // Dismiss closes the grace screen.
        a.findViewById(R.id.dismissTextView).performClick();
        assertTrue(a.isFinishing());
    }

    /** Plan usage exceeded: its text, support by mail, and close. */
    @Test public void planUsageExceededActs() {
        PlanUsageExceededActivity a = Robolectric.buildActivity(PlanUsageExceededActivity.class).setup().get();
        assertEquals("Error while syncing", text(a.findViewById(R.id.titleView)).trim());
        // The support click only has to run without failing, since its intent is not checked.
        a.findViewById(R.id.supportButton).performClick();
        idle();
        a.findViewById(R.id.closeButton).performClick();
        assertTrue(a.isFinishing());
    }

    /** Removed from company: the message names the company; logout wipes the local data and restarts home. */
    @Test public void removedFromCompanyLogsOut() throws Exception {
        AccountTest.signIn(account(false), "secret123");
        RemovedFromCompanyActivity a = Robolectric.buildActivity(RemovedFromCompanyActivity.class).setup().get();
        assertTrue(text(a.findViewById(R.id.messageView)).contains("no longer part of the company"));
        a.findViewById(R.id.logoutButton).performClick();
        // Logout completes off the main thread, so waitFor polls until the stored token is
        // cleared.
        waitFor(() -> prefs().getString("access_token", "").isEmpty());
    }

    /** Forbidden: the only way on is the (older) sign-in. */
    @Test public void forbiddenErrorGoesToLogin() {
        ForbiddenErrorActivity a = Robolectric.buildActivity(ForbiddenErrorActivity.class).setup().get();
        a.findViewById(R.id.actionView).performClick();
        // The action starts SignInActivity, not LoginActivity.
        assertTrue(next(a, SignInActivity.class));
    }

    /** Super admin: the message, and a mail to support that carries the email. */
    @Test public void superAdminContactsSupport() {
        // The email arrives under the EmailKey extra and must come back as the mail intent's
        // EXTRA_TEXT.
        Intent email = new Intent(RuntimeEnvironment.getApplication(), SuperAdminNotSupportedViewActivity.class)
                .putExtra("EmailKey", "boss@example.com");
        SuperAdminNotSupportedViewActivity a = Robolectric.buildActivity(SuperAdminNotSupportedViewActivity.class, email).setup().get();
        assertEquals(a.getString(R.string.super_admin_not_supported), text(a.findViewById(R.id.titleTextView)).trim());
        a.findViewById(R.id.contactUsTextView).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_SENDTO is the mail-composer action. The intent is only inspected, never
        // delivered.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("boss@example.com", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Temporary access: the request reaches support, then the screen says it was sent. */
    @Test public void requestTemporaryAccessMailsSupport() throws Exception {
        String email = account(false);
        AccountTest.signIn(email, "secret123");
        RequestTemporaryAccessActivity a = Robolectric.buildActivity(RequestTemporaryAccessActivity.class).setup().get();
        idle();
        a.findViewById(R.id.actionButton).performClick();
        // The server records the request as a mail whose text names this email.
        waitFor(() -> http("GET", "/_debug/mails", null, null).contains(email + " asks for temporary access"));
        // After sending, the title must change to the access-info string.
        waitFor(() -> text(a.findViewById(R.id.titleTextView)).contains(a.getString(R.string.startup_access_info_title)));
    }

    /** Unsupported version: its button opens the app's store page. */
    @Test public void unsupportedVersionOpensStore() {
        UnsupportedVersionActivity a = Robolectric.buildActivity(UnsupportedVersionActivity.class).setup().get();
        a.findViewById(R.id.actionButton).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The store link is built from the running package name, so it follows whatever
        // application id the test build has.
        assertEquals("market://details?id=" + a.getPackageName(), store.getDataString());
    }

    /** The sign-up screens: a connected account signs in with email, social sign-up offers the email sign-up. */
    @Test public void signUpScreensOpenTheirForms() {
        ConnectedAccountActivity connected = Robolectric.buildActivity(ConnectedAccountActivity.class).setup().get();
        idle();
        // Each sign-up screen's action button starts its matching form. idle after setup lets
        // pending setup work run first.
        connected.findViewById(R.id.actionButton).performClick();
        assertTrue(next(connected, LoginActivity.class));
        SocialSignUpViewActivity social = Robolectric.buildActivity(SocialSignUpViewActivity.class).setup().get();
        idle();
        social.findViewById(R.id.actionButton).performClick();
        assertTrue(next(social, SignUpActivity.class));
    }

    // ------------------------------------------------------------------ helpers

    private static LoginActivity loginWith(String email, String password) {
        // Builds a login screen, types into the edit texts inside the custom input layouts and
        // clicks log in. Waiting for the result is left to the caller.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CustomTextInputLayout) a.findViewById(R.id.emailLogInTextInputLayout)).getEdtInput().setText(email);
        ((CustomTextInputLayout) a.findViewById(R.id.passwordLoginTextInputLayout)).getEdtInput().setText(password);
        a.findViewById(R.id.logInButton).performClick();
        return a;
    }

    private static LegalDocumentsActivity legal(ParcelableTag... documents) {
        // The varargs are copied into an ArrayList because putParcelableArrayListExtra accepts
        // only that type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegalDocumentsActivity.class)
                .putParcelableArrayListExtra("legalDocuments", new ArrayList<>(Arrays.asList(documents)));
        return Robolectric.buildActivity(LegalDocumentsActivity.class, intent).setup().get();
    }

    /** Whether the next activity started (by [from], or by anyone when null) is [target]. */
    private static boolean next(Activity from, Class<?> target) {
        // getNextStartedActivity removes the intent it returns, so each call sees a later launch.
        // It returns null when nothing is queued.
        Intent next = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        // Comparing class names makes any other launch count as false. That launch has already
        // been popped, so it is dropped.
        return next != null && target.getName().equals(next.getComponent().getClassName());
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An absent or dismissed dialog reads as empty text, so waitFor keeps polling until a
        // showing dialog contains the text.
        return dialog == null || !dialog.isShowing() ? "" : text(dialog.getWindow().getDecorView());
    }

    private static View row(RecyclerView list, String detail) {
        // Scans attached children, not every adapter position. No match fails the test with the
        // detail in the message.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(detail)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + detail);
    }
}
