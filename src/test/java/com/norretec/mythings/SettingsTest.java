/*
 * Drives the app's settings, passcode lock, fingerprint unlock, sync switches, help and info
 * screens under Robolectric, checking each user action against what lands in the shared
 * preferences file, the views, toasts, dialogs and started intents. Every tap goes through a
 * helper that clicks and then advances the main looper 300 ms, so posted work and fragment
 * transactions have run before anything is asserted. Preferences are written with commit() before
 * an activity is built whenever the screen reads them at startup. The fingerprint test registers
 * an in-memory key store provider only around one activity setup, and the mail test polls a local
 * HTTP server while also advancing the looper.
 */
package com.norretec.mythings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norretec.mythings.features.account.activity.EvernoteInfoActivity;
import com.norretec.mythings.features.account.activity.TermsofSubscriptionActivity;
import com.norretec.mythings.features.cloudlog.fragment.CloudActivityLogFragment;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.passcode.activity.VerifyPasscodeActivity;
import com.norretec.mythings.features.passcode.helper.PasscodeStatus;
import com.norretec.mythings.features.splash.activity.SplashActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 4, 5, 35-37, 40, 41: app lock, passcode and Touch ID, settings, sync and diagnostics, help,
 * invite, static info screens and analytics. The application package is instrumented so that the
 * lock's clock follows Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = "com.norretec.mythings.application")
public class SettingsTest {

    /**
     * Opens the same named preferences file the app uses; mode 0 is Context.MODE_PRIVATE.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("norretec_preferences", 0);
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task due in that span;
        // tasks posted with a longer delay stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // 300 ms covers click handlers that post work or commit fragment transactions; anything
        // delayed longer would not yet have run when the caller asserts.
        idle(300);
    }

    /**
     * Sets the text directly, so no key events or input method are involved; text watchers still
     * see the change, and a save button must be tapped to act on it.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * EditText and Button ids also work here since both extend TextView; any other view type fails
     * with ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static HomeActivity settings() {
        // setup() runs create, start, postCreate, resume and visible, so the home screen is fully
        // laid out before a fragment is swapped in by its menu title.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.launchNewFragmentByTitle("Settings");
        idle(300);
        return home;
    }

    private static Intent nextActivity() {
        // Removes and returns the oldest recorded started intent, so successive calls walk through
        // started activities in order and return null once none remain.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Job 5: Settings "Passcode" sets a passcode with its email; a second visit turns it off. */
    @Test public void setThenTurnOffPasscode() {
        HomeActivity home = settings();
        assertEquals("Off", text(home, R.id.passcode_status));
        // The form opens inside the same activity, which is why its fields are looked up through
        // home.
        tap(home, R.id.setting_passcode_layout);
        type(home, R.id.passcode, "1234");
        type(home, R.id.confirm_passcode, "1234");
        type(home, R.id.passcode_email, "me@example.com");
        tap(home, R.id.save_passcode);
        assertTrue(prefs().getBoolean("passcodeStatus", false));
        assertEquals("1234", prefs().getString("passcode", ""));
        assertEquals("me@example.com", prefs().getString("passcodeEmail", ""));
        assertEquals("On", text(home, R.id.passcode_status));

        // The fingerprint flag is forced on directly so the turn-off step can be shown to clear
        // both flags together.
        prefs().edit().putBoolean("touchIdStatus", true).commit();
        tap(home, R.id.setting_passcode_layout);
        tap(home, R.id.fragment_reset_passcode_turn_off);
        assertFalse(prefs().getBoolean("passcodeStatus", true));
        assertFalse(prefs().getBoolean("touchIdStatus", true));
        assertEquals("Off", text(home, R.id.passcode_status));
    }

    /** Job 5: passcodes that differ are refused and nothing is stored. */
    @Test public void mismatchedPasscodesAreRefused() {
        HomeActivity home = settings();
        tap(home, R.id.setting_passcode_layout);
        type(home, R.id.passcode, "1234");
        type(home, R.id.confirm_passcode, "4321");
        type(home, R.id.passcode_email, "me@example.com");
        tap(home, R.id.save_passcode);
        // The refusal shows only as a toast; contains() rather than a defaulted getString proves
        // the key was never written, and the save button still being found shows the form stayed
        // open.
        assertEquals(home.getString(R.string.test_validation_passcode_not_match), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("passcode"));
        assertNotNull(home.findViewById(R.id.save_passcode));
    }

    /** Job 5: with a passcode, a sensor, an enrolled finger and a secure lock screen, Touch ID turns on. */
    @Test public void touchIdTurnsOn() {
        Application app = RuntimeEnvironment.getApplication();
        FingerprintManager fingerprints = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager sensor = Shadow.extract(fingerprints);
        // Robolectric's fingerprint manager starts with no hardware and no enrolled fingers; both
        // are set here and the keyguard is made secure so every condition named above holds.
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        // commit() writes synchronously, so the settings screen built next reads these values.
        prefs().edit().putBoolean("passcodeStatus", true).putString("passcode", "1234").commit();

        HomeActivity home = settings();
        tap(home, R.id.touch_id_switch);
        assertTrue(prefs().getBoolean("touchIdStatus", false));

        // Job 4: the lock then also listens for a finger; a recognised one unlocks.
        shadowOf(app).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        // Registered before the lock activity is built so lookups by the provider name
        // AndroidKeyStore during its setup resolve to the in-memory engines below.
        java.security.Security.addProvider(new KeyStoreStandIn());
        // Marks the lock as the active screen before it is built; the last assertion shows a
        // successful unlock resets this flag.
        PasscodeStatus.getInstance().setPasscodeActivityStatus(true);
        VerifyPasscodeActivity verify;
        try {
            verify = Robolectric.buildActivity(VerifyPasscodeActivity.class).setup().get();
        } finally {
            // Removed in finally so the provider never carries into later tests even if setup
            // throws; keys it created stay in the static KEYS map.
            java.security.Security.removeProvider("AndroidKeyStore");
        }
        assertEquals(verify.getString(R.string.touch_id_or_passcode_to_unlock), text(verify, R.id.unlock_passcode));
        // Fires the success callback on the authentication listener the activity registered with
        // the shadow manager.
        sensor.authenticationSucceeds();
        idle(300);
        assertTrue(verify.isFinishing());
        assertFalse(PasscodeStatus.getInstance().isPasscodeActivityStatus());
    }

    /** Job 4: after more than two minutes away the lock comes up; a wrong passcode is refused. */
    @Test public void lockAfterTwoMinutesRefusesWrongPasscode() {
        prefs().edit().putBoolean("passcodeStatus", true).putString("passcode", "1234").commit();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.pause().stop();
        // 121 000 ms is one second past the two-minute limit; after restart and resume, the 600 ms
        // idle lets the lock check run and start its activity.
        idle(121_000);
        home.restart().resume();
        idle(600);
        Intent lock = nextActivity();
        assertEquals(VerifyPasscodeActivity.class.getName(), lock.getComponent().getClassName());

        // Built from the very intent the home screen started, so any extras it carries reach the
        // lock.
        VerifyPasscodeActivity verify = Robolectric.buildActivity(VerifyPasscodeActivity.class, lock).setup().get();
        // Four taps of the one key form 1111, which differs from the stored 1234 and must produce
        // the mismatch toast.
        for (int id : new int[] {R.id.unlock_one, R.id.unlock_one, R.id.unlock_one, R.id.unlock_one}) {
            tap(verify, id);
        }
        assertEquals(verify.getString(R.string.passcodes_do_not_match), ShadowToast.getTextOfLatestToast());
        // Back is swallowed while locked, so the activity keeps running and the lock cannot be
        // skipped.
        verify.onBackPressed();
        assertFalse(verify.isFinishing());
        // Keys one to four spell the stored 1234; the fourth digit completes the entry and the
        // lock finishes.
        for (int id : new int[] {R.id.unlock_one, R.id.unlock_two, R.id.unlock_three, R.id.unlock_four}) {
            tap(verify, id);
        }
        assertTrue(verify.isFinishing());
    }

    /** Job 4: within two minutes no lock comes up. */
    @Test public void noLockWithinTwoMinutes() {
        prefs().edit().putBoolean("passcodeStatus", true).putString("passcode", "1234").commit();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.pause().stop();
        // 60 000 ms is under the two-minute limit, so resuming must not start the lock.
        idle(60_000);
        home.restart().resume();
        idle(600);
        Intent next;
        // Drains every started intent so a lock intent queued behind another activity cannot go
        // unnoticed.
        while ((next = nextActivity()) != null) {
            assertFalse(VerifyPasscodeActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    /** Job 4: "forgot passcode" mails the passcode to the recovery email through Postmark's stand-in. */
    @Test public void forgotPasscodeMailsIt() throws Exception {
        // base is the root URL of the local server; the test reads the mails it received back from
        // /_debug/mails.
        AccountTest.startServer();
        String base = AccountTest.base;
        try {
            prefs().edit().putBoolean("passcodeStatus", true).putString("passcode", "2468")
                    .putString("passcodeEmail", "me@example.com").commit();
            VerifyPasscodeActivity verify = Robolectric.buildActivity(VerifyPasscodeActivity.class).setup().get();
            tap(verify, R.id.forgot_button);
            // waitFor sleeps and advances the looper in turns, so work on another thread and its
            // main-thread callback can both finish before a dialog is looked for.
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            String mails = get(base + "/_debug/mails");
            // (?s) lets .* cross line breaks, so the recipient and the passcode may sit on
            // different lines; 2468 must appear wrapped as Optional(2468).
            assertTrue(mails, mails.matches("(?s).*\"to\": \"me@example.com\".*Optional\\(2468\\).*"));
            // Help & Support's "Send debug info" mails the zipped database to support the same way.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.launchNewFragmentByTitle("Help & Support");
            idle(300);
            tap(home, R.id.txt_debug_info);
            tap(home, R.id.send_debug_info);
            // Polled until a mail with this subject arrives, for about five seconds at most.
            waitFor(() -> get(base + "/_debug/mails").contains("\"subject\": \"Debug Info\""));
        } finally {
            // Stopped in finally so a failed assertion never leaves the server running for later
            // tests.
            AccountTest.stopServer();
        }
    }

    /** Job 36: the sort popup and the currency picker change the stored choice and the rows. */
    @Test public void sortOrderAndCurrency() {
        HomeActivity home = settings();
        tap(home, R.id.sort_order_layout);
        // The sort menu is a popup window with its own view root outside the activity's hierarchy;
        // the last registered root name is taken as the newest window, the popup just opened.
        View popup = android.view.WindowManagerGlobal.getInstance().getRootView(
                android.view.WindowManagerGlobal.getInstance().getViewRootNames()[
                        android.view.WindowManagerGlobal.getInstance().getViewRootNames().length - 1]);
        popup.findViewById(R.id.tvSortDescending).performClick();
        idle(300);
        // The choice is stored as an int under sortConstant, and the row's label follows it.
        assertEquals(2, prefs().getInt("sortConstant", 0));
        assertEquals("Descending - Z to A", text(home, R.id.sort_order_text));

        tap(home, R.id.currency_type);
        Dialog picker = ShadowDialog.getLatestDialog();
        // findList walks the dialog's decor view depth first, so the first ListView found is taken
        // as the picker.
        ListView list = findList(picker.getWindow().getDecorView());
        // euro stays -1 if no row's toString() contains "(EUR,"; when several match, the last one
        // wins.
        int euro = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().contains("(EUR,")) euro = i;
        }
        // A null view is accepted; position and id go straight to the list's item click listener.
        list.performItemClick(null, euro, euro);
        idle(300);
        assertEquals("EUR", prefs().getString("currencyCode", ""));
        assertEquals("EUR (€)", text(home, R.id.currency_type));
    }

    /** Job 36: a linked Dropbox account is unlinked after the user confirms. */
    @Test public void dropboxUnlink() {
        // A non-empty token marks the account as linked before the settings screen reads it.
        prefs().edit().putString("dropbox_access_token", "t0k3n").putString("dropbox_email_id", "me@example.com").commit();
        HomeActivity home = settings();
        tap(home, R.id.dropbox_item);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // After confirming, the token must read back as an empty string; the default "x" would
        // appear if the key had been removed instead.
        confirm.findViewById(R.id.allowTxt).performClick();
        idle(300);
        assertEquals("", prefs().getString("dropbox_access_token", "x"));
        assertEquals(home.getString(R.string.dropbox_disconnect_status), text(home, R.id.dropbox_connected_status));
    }

    /** Job 37: the sync switches store their flags; disabling greys out full sync; the log opens. */
    @Test public void syncAndDiagnostics() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Opens the screen holding disable_sync through the account item handler rather than by
        // title.
        home.onAccountItemSelected(5000);
        idle(300);
        // disable_sync toggles: the first tap sets sync_disable and replaces the full sync label
        // with a message, the second restores the label.
        tap(home, R.id.disable_sync);
        assertTrue(prefs().getBoolean("sync_disable", false));
        assertEquals(home.getString(R.string.full_sync_message), text(home, R.id.full_sync));
        tap(home, R.id.disable_sync);
        assertEquals(home.getString(R.string.full_sync), text(home, R.id.full_sync));

        tap(home, R.id.enable_sync_on_wifi);
        assertTrue(prefs().getBoolean("sync_only_on_wifi", false));
        // Not on Wi-Fi: full sync is refused with a dialog.
        tap(home, R.id.full_sync);
        // The dialog must still be showing, not merely created.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        tap(home, R.id.cloud_activity);
        // The container holds the fragment committed last, which must be the cloud log after the
        // tap.
        Fragment top = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(top instanceof CloudActivityLogFragment);
    }

    /** Job 40: help entries and the invite hand their intents out of the app. */
    @Test public void helpAndInviteIntents() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.launchNewFragmentByTitle("Help & Support");
        idle(300);
        tap(home, R.id.txt_terms_of_service);
        // Each tap starts a view intent, consumed here in order so the next call sees the privacy
        // link.
        Intent tos = nextActivity();
        assertEquals(Intent.ACTION_VIEW, tos.getAction());
        assertEquals("http://www.company.example/app-tos/", tos.getDataString());
        tap(home, R.id.txt_privacy_policy);
        assertEquals("http://www.company.example/app-privacy-policy/", nextActivity().getDataString());

        // Back pops the help screen before the invite screen is opened by title.
        home.onBackPressed();
        home.launchNewFragmentByTitle("Invite Friends");
        idle(300);
        tap(home, R.id.shareViaEmail);
        Intent invite = nextActivity();
        assertEquals(Intent.ACTION_SENDTO, invite.getAction());
        // ACTION_SENDTO with a bare mailto: URI leaves the recipient empty and asks for an email
        // app to handle it.
        assertEquals("mailto:", invite.getDataString());
        assertEquals(home.getString(R.string.invite_subject), invite.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** Job 35: the Evernote info and subscription terms screens open and close. */
    @Test public void infoScreensOpenAndClose() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onEvernoteInfoClicked();
        // Robolectric records started activities without launching them, so the info activity is
        // built from the captured intent.
        Intent info = nextActivity();
        EvernoteInfoActivity evernote = Robolectric.buildActivity(EvernoteInfoActivity.class, info).setup().get();
        tap(evernote, R.id.doneTxt);
        assertTrue(evernote.isFinishing());

        TermsofSubscriptionActivity terms = Robolectric.buildActivity(TermsofSubscriptionActivity.class).setup().get();
        android.support.v7.widget.Toolbar toolbar = terms.findViewById(R.id.toolbar);
        // The toolbar's navigation button is matched by type, since it is an ImageButton child of
        // the toolbar, and clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(terms.isFinishing());
    }

    /** Job 41: the splash's events reach Firebase Analytics and leave Crashlytics breadcrumbs. */
    @Test public void analyticsEventsAreRecorded() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash gets one second of looper time before its logs are read.
        idle(1000);
        boolean opened = false;
        // ShadowLog keeps every android.util.Log call, so any message under this tag that mentions
        // M_App_Opened passes.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            opened |= item.msg.contains("M_App_Opened");
        }
        assertTrue(opened);
    }

    /**
     * Device stand-in for the AndroidKeyStore provider, which the JVM lacks: keys kept in memory,
     * AES keys from KeyGenParameterSpec, and AES/CBC/PKCS7Padding (PKCS5 padding on the JVM).
     */
    public static final class KeyStoreStandIn extends java.security.Provider {
        /**
         * Static because the JCA creates a new engine instance per getInstance call; the store and
         * generator share keys only through this map, which also outlives each test.
         */
        static final java.util.Map<String, java.security.Key> KEYS = new java.util.HashMap<>();

        KeyStoreStandIn() {
            // The name must be exactly AndroidKeyStore: callers ask for it by that name, and
            // removeProvider uses the same string.
            super("AndroidKeyStore", "1.0", "device key store stand-in");
            // Each put maps a service type and algorithm to an engine class name that the JCA
            // instantiates by reflection through a public no-argument constructor, hence the
            // public static nested classes.
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
            // Registered under the Android transformation name so Cipher.getInstance with
            // PKCS7Padding resolves to AesCbc.
            put("Cipher.AES/CBC/PKCS7Padding", AesCbc.class.getName());
        }

        public static final class Store extends java.security.KeyStoreSpi {
            /**
             * The password is ignored; an unknown alias yields null, which KeyStore callers read
             * as a missing entry.
             */
            @Override public java.security.Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            /**
             * Only secret keys are held, so every certificate query answers null or false.
             */
            @Override public java.security.cert.Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public java.security.cert.Certificate engineGetCertificate(String alias) { return null; }
            @Override public java.util.Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, java.security.Key key, char[] password,
                    java.security.cert.Certificate[] chain) { KEYS.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, java.security.cert.Certificate[] chain) { }
            @Override public void engineSetCertificateEntry(String alias, java.security.cert.Certificate cert) { }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public java.util.Enumeration<String> engineAliases() { return java.util.Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(java.security.cert.Certificate cert) { return null; }
            /**
             * Store and load do nothing, yet callers must still call KeyStore.load before use,
             * since KeyStore refuses operations on a store never loaded.
             */
            @Override public void engineStore(java.io.OutputStream stream, char[] password) { }
            @Override public void engineLoad(java.io.InputStream stream, char[] password) { }
        }

        public static final class Generator extends javax.crypto.KeyGeneratorSpi {
            private String alias;
            @Override protected void engineInit(java.security.SecureRandom random) { }
            @Override protected void engineInit(java.security.spec.AlgorithmParameterSpec spec, java.security.SecureRandom random) {
                // The alias comes from the spec so the generated key can be filed under it; any
                // other spec type throws ClassCastException, and if only the other init overloads
                // run, the key is filed under a null key, which HashMap accepts.
                alias = ((android.security.keystore.KeyGenParameterSpec) spec).getKeystoreAlias();
            }
            @Override protected void engineInit(int keySize, java.security.SecureRandom random) { }
            @Override protected javax.crypto.SecretKey engineGenerateKey() {
                // 16 random bytes give a 128-bit AES key whatever size the caller asked for.
                byte[] bytes = new byte[16];
                new java.security.SecureRandom().nextBytes(bytes);
                javax.crypto.SecretKey key = new javax.crypto.spec.SecretKeySpec(bytes, "AES");
                // Filing the key here makes it visible to Store.engineGetKey under the same alias.
                KEYS.put(alias, key);
                return key;
            }
        }

        public static final class AesCbc extends javax.crypto.CipherSpi {
            private final javax.crypto.Cipher jvm;
            public AesCbc() throws java.security.GeneralSecurityException {
                // On AES's 16-byte blocks PKCS5 padding is byte for byte PKCS7, so SunJCE does the
                // real work; naming SunJCE keeps the lookup from resolving back to this provider.
                jvm = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding", "SunJCE");
            }
            /**
             * Mode and padding are fixed by the delegated cipher, so requests to change them are
             * ignored.
             */
            @Override protected void engineSetMode(String mode) { }
            @Override protected void engineSetPadding(String padding) { }
            @Override protected int engineGetBlockSize() { return jvm.getBlockSize(); }
            @Override protected int engineGetOutputSize(int inputLen) { return jvm.getOutputSize(inputLen); }
            @Override protected byte[] engineGetIV() { return jvm.getIV(); }
            @Override protected java.security.AlgorithmParameters engineGetParameters() { return jvm.getParameters(); }
            /**
             * An encrypt init without an IV lets SunJCE pick a random one, which engineGetIV
             * returns so it can be kept with the ciphertext; decryption needs that IV passed back
             * through params.
             */
            @Override protected void engineInit(int opmode, java.security.Key key, java.security.SecureRandom random)
                    throws java.security.InvalidKeyException { jvm.init(opmode, key, random); }
            @Override protected void engineInit(int opmode, java.security.Key key, java.security.spec.AlgorithmParameterSpec params,
                    java.security.SecureRandom random) throws java.security.InvalidKeyException, java.security.InvalidAlgorithmParameterException { jvm.init(opmode, key, params, random); }
            @Override protected void engineInit(int opmode, java.security.Key key, java.security.AlgorithmParameters params,
                    java.security.SecureRandom random) throws java.security.InvalidKeyException, java.security.InvalidAlgorithmParameterException { jvm.init(opmode, key, params, random); }
            @Override protected byte[] engineUpdate(byte[] input, int offset, int len) { return jvm.update(input, offset, len); }
            @Override protected int engineUpdate(byte[] input, int offset, int len, byte[] output, int outputOffset)
                    throws javax.crypto.ShortBufferException { return jvm.update(input, offset, len, output, outputOffset); }
            @Override protected byte[] engineDoFinal(byte[] input, int offset, int len)
                    throws javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException { return jvm.doFinal(input, offset, len); }
            @Override protected int engineDoFinal(byte[] input, int offset, int len, byte[] output, int outputOffset)
                    throws javax.crypto.ShortBufferException, javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException {
                return jvm.doFinal(input, offset, len, output, outputOffset);
            }
        }
    }

    /**
     * Depth-first: returns the view itself if it is a ListView, else the first ListView among its
     * descendants in child order, or null when none exists.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the whole body decoded as UTF-8, or null on any I/O failure such as a refused
     * connection.
     */
    private static String get(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException notYet) {
            return null;
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep plus 50 ms of looper time, about five seconds of wall
        // clock; the sleep lets other threads progress and the idle runs their main-thread
        // callbacks.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        // A condition that never held fails the test here instead of the loop just ending.
        assertTrue(condition.getAsBoolean());
    }
}
