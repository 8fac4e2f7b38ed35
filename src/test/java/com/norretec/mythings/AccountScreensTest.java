/*
 * Robolectric tests that drive account-related screens end to end against the backend process that
 * AccountTest's setup starts, which this class reuses through startBackend and stopBackend. Each
 * test makes a fresh account through the shared helpers, builds the screen with Robolectric, and
 * simulates typing and taps. It then polls with waitFor until the backend's debug views, stored
 * preferences, the latest dialog or the next started intent show the expected result. The static
 * email field is shared state: signedIn and storeSignIn overwrite it, and later assertions in the
 * same test read it.
 */
package com.norretec.mythings;

import static com.norretec.mythings.AccountTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.jalvizo.JalviZoActivity;
import com.norretec.mythings.application.NorretecApplication;
import com.norretec.mythings.customui.webbrowser.UpgradePlanWebActivity;
import com.norretec.mythings.features.account.activity.PurchaseSubscriptionActivity;
import com.norretec.mythings.features.contactus.ContactUsActivity;
import com.norretec.mythings.features.deleteaccount.DeleteAccountActivity;
import com.norretec.mythings.features.marketing.MarketingPopupViewActivity;
import com.norretec.mythings.features.marketing.UpsellViewActivity;
import com.norretec.mythings.features.merge.MegaMergeActivity;
import com.norretec.mythings.features.survey.activity.InAppSurveyActivity;
import com.norretec.mythings.features.tabs.more.activity.PlanViewActivity;
import com.norretec.mythings.features.tabs.more.managecustomfield.activity.AddOrRemoveCustomFieldActivity;
import com.norretec.mythings.features.tabs.more.managecustomfield.activity.CustomFieldInputActivity;
import com.norretec.mythings.features.tabs.more.manageuser.activity.InviteFlowController;
import com.norretec.mythings.features.tabs.more.manageuser.activity.InviteOrEditUserActivity;
import com.norretec.mythings.features.tabs.more.profile.AccountDetailsViewActivity;
import com.norretec.mythings.features.tabs.more.profile.ChangePasswordActivity;
import com.norretec.mythings.features.tabs.more.profile.CompanyProfileActivity;
import com.norretec.mythings.features.tabs.more.profile.UserProfileActivity;
import com.norretec.mythings.utils.MessagingService;
import com.norretec.mythings.utils.PreferenceUtils;

import app.shared.core.features.tabs.more.manageuser.InviteViewModel;
import app.shared.core.services.models.UserRoles;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The newer generation's more, profile and account screens against the backend stand-in: each
 * started by intent as the host starts it, with a signed-in account of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Delegates to AccountTest.startServer. That method spawns the backend on a free port and
     * records its base URL for http(). It returns once the backend answers or after about five
     * seconds of retries.
     */
    @BeforeClass public static void startBackend() throws Exception {
        AccountTest.startServer();
    }

    /**
     * Kills the backend process and clears both URL system properties, so a later test class does
     * not inherit them.
     */
    @AfterClass public static void stopBackend() {
        AccountTest.stopServer();
    }

    @Before public void freshSession() {
        zi.ActivityUtils.INSTANCE.resetSession();
    }

    // ------------------------------------------------------------------ profile

    /** The user profile saves the user's name and phone. */
    @Test public void userProfileSavesName() throws Exception {
        // The returned access token is kept to read the user back from the backend after saving.
        String token = signedIn(true);
        UserProfileActivity a = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // The email field must already hold the signed-in address, which signedIn put in the
        // static email field.
        assertEquals(email, field(a, R.id.emailLayout).getText().toString());
        // The whole name goes into one field. The assertion below expects the backend to get the
        // first word as first_name and the remaining two words as last_name.
        field(a, R.id.nameLayout).setText("Ann Marie Lee");
        // The phone number is typed into the field whose id is passwordLayout; after saving it is
        // found as phone_number.
        field(a, R.id.passwordLayout).setText("555-0100");
        // Leaving the phone field leaves its line the plain divider.
        field(a, R.id.passwordLayout).requestFocus();
        // Focusing the name field is what takes focus away from the phone field. The phone field's
        // bottom line is then read as a ColorDrawable and compared with the divider colour.
        field(a, R.id.nameLayout).requestFocus();
        assertEquals(a.getColor(R.color.core_a_divider), ((android.graphics.drawable.ColorDrawable)
                ((com.norretec.mythings.customui.edittext.CustomTextInputLayout) a.findViewById(R.id.passwordLayout)).getBottomLine().getBackground()).getColor());
        a.findViewById(R.id.saveButton).performClick();
        // Polled, because the save runs in the background. The expected substrings spell out the
        // backend's exact key order and spacing, so any change to either breaks the match.
        waitFor(() -> currentUser(token).contains("\"first_name\": \"Ann\", \"last_name\": \"Marie Lee\""));
        assertTrue(currentUser(token).contains("\"phone_number\": \"555-0100\""));
        // dialogShows looks only at the latest showing dialog, so an earlier dialog cannot satisfy
        // this check.
        waitFor(() -> dialogShows("Your profile was successfully saved."));
    }

    /** The company profile saves the company's name, industry and currency. */
    @Test public void companyProfileSavesDetails() throws Exception {
        signedIn(true);
        CompanyProfileActivity a = Robolectric.buildActivity(CompanyProfileActivity.class).setup().get();
        field(a, R.id.companyNameInputLayout).setText("Lee Tools");
        field(a, R.id.industryInputLayout).setText("Retail");
        // The currency is typed as its display label. The assertions show that only the
        // three-letter code in parentheses is sent and stored.
        field(a, R.id.currencyInputLayout).setText("Euro (EUR)");
        a.findViewById(R.id.saveTextView).performClick();
        // debug() reads the backend's /_debug/account view without a token. The three fields must
        // appear there in exactly this order and spacing.
        waitFor(() -> debug().contains("\"name\": \"Lee Tools\", \"industry\": \"Retail\", \"currency_code\": \"EUR\""));
        // The code is also kept on the device under currencyCode. The default makes a missing
        // value fail the comparison.
        assertEquals("EUR", prefs().getString("currencyCode", ""));
        waitFor(() -> dialogShows("Company has been successfully updated"));
    }

    /** A new password goes through the older update-password route; the old one stops working. */
    @Test public void changePasswordOnBackend() throws Exception {
        signedIn(true);
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        field(a, R.id.inputCurrentPassword).setText("secret123");
        field(a, R.id.inputNewPassword).setText("newsecret456");
        // Save is found by its visible text rather than by id; viewWithText skips hidden views and
        // their children.
        viewWithText(a.getWindow().getDecorView(), "Save").performClick();
        waitFor(() -> dialogShows("Password successfully changed."));
        // Both outcomes are checked at the token endpoint directly: the new password yields an
        // access_token and the old one does not.
        assertTrue(http("POST", "/oauth/token", null, login(email, "newsecret456")).contains("access_token"));
        assertFalse(http("POST", "/oauth/token", null, login(email, "secret123")).contains("access_token"));
        // A token from the new password reads the v1 activity list, which must include an entry
        // for the change.
        assertTrue(http("GET", "/api/v1/activities", token(http("POST", "/oauth/token", null, login(email, "newsecret456"))), null)
                .contains("Password changed"));
    }

    /** A new password under 8 characters gets its error when the field is left, and Save stays off. */
    @Test public void tooShortPasswordGetsError() throws Exception {
        signedIn(true);
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The text is set while the new-password field has focus, and focus then moves away. The
        // 7-character value is one below the 8-character minimum, so the error must appear.
        field(a, R.id.inputNewPassword).requestFocus();
        field(a, R.id.inputNewPassword).setText("abc1234");
        field(a, R.id.inputCurrentPassword).requestFocus();
        field(a, R.id.inputCurrentPassword).setText("secret123");
        // text() joins all TextView text inside the composite input, so the error is found
        // wherever the layout places it.
        assertTrue(text(a.findViewById(R.id.inputNewPassword)).contains(a.getString(R.string.password_length_error_dot)));
        // Save stays disabled even with the current password filled, because the new one fails the
        // length rule.
        assertFalse(viewWithText(a.getWindow().getDecorView(), "Save").isEnabled());
    }

    /** An account without a password (a connected sign-in) sets one; it then signs in with it. */
    @Test public void accountDetailsSetsPassword() throws Exception {
        // Uses an assertion grant instead of a password login. ++accounts shares the counter with
        // account() and the sign-up test, so each assertion value is used once per run.
        String token = token(http("POST", "/oauth/token", null,
                "{\"grant_type\":\"assertion\",\"service\":\"facebook\",\"assertion\":\"fb-" + (++accounts) + "\"}"));
        // The address is built from the same counter value. The test relies on this account having
        // that address, because it signs in with it at the end.
        email = "fb" + accounts + "@example.com";
        // storeSignIn is used because this sign-in bypasses the sign-in screen that signIn drives.
        storeSignIn(token, email);
        AccountDetailsViewActivity a = Robolectric.buildActivity(AccountDetailsViewActivity.class).setup().get();
        field(a, R.id.passwordInputLayout).setText("newpass123");
        viewWithText(a.getWindow().getDecorView(), "Save").performClick();
        waitFor(() -> dialogShows("Password successfully set."));
        // The dialog is dismissed and the looper run once more before the password_set preference
        // is read.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(prefs().getBoolean("password_set", false));
        assertTrue(http("POST", "/oauth/token", null, login(email, "newpass123")).contains("access_token"));
    }

    // ------------------------------------------------------------------ team users

    /** A new team user is invited with a role, and gets the invite mail. */
    @Test public void inviteTeamUser() throws Exception {
        signedIn(true);
        InviteOrEditUserActivity a = Robolectric.buildActivity(InviteOrEditUserActivity.class).setup().get();
        type(a, R.id.firstNameEditText, "Carol");
        type(a, R.id.lastNameEditText, "Jones");
        type(a, R.id.emailEditText, "carol@example.com");
        // The role picker lives inside roleContainer. Tapping its field opens a dialog, and Done
        // accepts the preselected value, which the request below shows as Admin.
        a.findViewById(R.id.roleContainer).findViewById(R.id.pickerEditText).performClick();
        latestDialogView(R.id.doneTextView).performClick();
        a.findViewById(R.id.inviteTextView).performClick();
        // The invite request is matched in the debug view with its fields in this exact order.
        waitFor(() -> debug().contains("\"first_name\": \"Carol\", \"last_name\": \"Jones\", \"email\": \"carol@example.com\", \"role\": \"Admin\""));
        // The backend's mail list must contain a mail addressed to the invited user.
        assertTrue(http("GET", "/_debug/mails", null, null).contains("\"to\": \"carol@example.com\""));
    }

    /** An existing team user is edited and saved; the opener's callback gets the result. */
    @Test public void editTeamUser() throws Exception {
        String token = signedIn(true);
        String company = String.valueOf(zi.ActivityUtils.INSTANCE.session().id());
        // The user is created directly through the API, so the screen is exercised only on its
        // edit path.
        String invited = http("POST", "/api/v2/companies/" + company + "/users", token,
                "{\"user\":{\"first_name\":\"Dan\",\"last_name\":\"Smith\",\"email\":\"dan@example.com\",\"role\":\"Member\",\"permission\":\"read_only\"}}");
        // The leading .* is greedy, so this keeps the number after the last "id": in the response;
        // (?s) lets .* span line breaks. If no such field exists, the text is left unchanged and
        // parseLong throws.
        long id = Long.parseLong(invited.replaceAll("(?s).*\"id\": (\\d+).*", "$1"));
        // An AtomicBoolean lets the lambda, which cannot assign a local, record that the callback
        // ran; waitFor polls it.
        AtomicBoolean edited = new AtomicBoolean();
        // The controller is started before the activity is built, and the screen then opens for
        // this user: the invite button is gone.
        InviteFlowController.INSTANCE.start(new InviteViewModel(id, "Dan", "Smith", "dan@example.com", null,
                UserRoles.Role.Member, InviteViewModel.Permission.ReadOnly), null, (user, activity) -> {
                    edited.set(true);
                    // A Kotlin lambda that returns Unit must return Unit.INSTANCE when written in
                    // Java.
                    return kotlin.Unit.INSTANCE;
                });
        InviteOrEditUserActivity a = Robolectric.buildActivity(InviteOrEditUserActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.inviteTextView).getVisibility());
        type(a, R.id.lastNameEditText, "Smythe");
        a.findViewById(R.id.saveTextView).performClick();
        waitFor(edited::get);
        // The list read back must show the new last name, while email, role and permission keep
        // the values the user was created with.
        assertTrue(http("GET", "/api/v2/companies/" + company + "/users", token, null)
                .contains("\"last_name\": \"Smythe\", \"email\": \"dan@example.com\", \"role\": \"Member\", \"permission\": \"read_only\""));
    }

    // ------------------------------------------------------------------ custom fields

    /** A new text field is created for items. */
    @Test public void customFieldIsAdded() throws Exception {
        String token = signedIn(true);
        CustomFieldInputActivity a = Robolectric.buildActivity(CustomFieldInputActivity.class).setup().get();
        field(a, R.id.fieldNameInputLayout).setText("Serial number");
        // Ticking the items checkbox makes the request's applies_to be items.
        a.findViewById(R.id.itemsCheckBox).performClick();
        a.findViewById(R.id.saveButton).performClick();
        // The screen finishing marks a completed save.
        waitFor(a::isFinishing);
        // As the account's only field, it gets position 1 and an empty dropdown_options list.
        assertTrue(fields(token).contains("\"kind\": \"string\", \"applies_to\": \"items\", \"position\": 1, \"dropdown_options\": [], \"name\": \"Serial number\""));
    }

    /** Dragging the first field below the second and tapping Done saves the new order. */
    @Test public void customFieldsAreReordered() throws Exception {
        String token = signedIn(true);
        // Both fields are created through the API before the screen opens, so the list starts with
        // Alpha then Beta.
        addField(token, "Alpha");
        addField(token, "Beta");
        AddOrRemoveCustomFieldActivity a = Robolectric.buildActivity(AddOrRemoveCustomFieldActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Lets the list lay out and bind its rows; before this the view holders read below could
        // be null.
        idle();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // All events share one down time t and carry increasing event times, as parts of a single
        // gesture.
        long t = SystemClock.uptimeMillis();
        float x = first.itemView.getWidth() / 2f, y = first.itemView.getTop() + first.itemView.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ((ItemTouchHelper) list.getItemDecorationAt(0)).startDrag(first);
        // Ten move events walk the pointer in equal steps from the first row's centre to the
        // second row's bottom edge: at i = 5 it is halfway, at i = 10 it is on the edge.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x,
                    y + (second.getBottom() - y) * i / 10f, 0));
        }
        // The release comes at the second row's bottom, with event time t+200 after the last move
        // at t+100.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, second.getBottom(), 0));
        idle();
        viewWithText(a.getWindow().getDecorView(), a.getString(R.string.done)).performClick();
        waitFor(a::isFinishing);
        String order = fields(token);
        // indexOf gives each quoted name's place in the response, and Beta must now come first.
        // The full response is the failure message.
        assertTrue(order, order.indexOf("\"Beta\"") < order.indexOf("\"Alpha\""));
    }

    /** Removing a field needs the typed confirmation; the last one removed closes the screen. */
    @Test public void customFieldIsRemoved() throws Exception {
        String token = signedIn(true);
        addField(token, "Colour");
        AddOrRemoveCustomFieldActivity a = Robolectric.buildActivity(AddOrRemoveCustomFieldActivity.class).setup().get();
        idle();
        a.findViewById(R.id.customFieldRemove).performClick();
        // CONFIRM is looked up in the latest dialog's view tree, and it starts disabled.
        TextView confirm = (TextView) viewWithText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "CONFIRM");
        assertFalse(confirm.isEnabled());
        ((EditText) latestDialogView(R.id.confirmInput)).setText("REMOVE");
        confirm.performClick();
        // With its only field removed, the screen finishes.
        waitFor(a::isFinishing);
        assertFalse(fields(token).contains("Colour"));
    }

    /** The free plan holds one custom field: a second one gets the backend's limit, as its title. */
    @Test public void customFieldLimitIsKept() throws Exception {
        String free = account(false);
        // The free account is signed in without the sign-in screen, and addField then uses its
        // single custom field.
        String token = token(http("POST", "/oauth/token", null, login(free, "secret123")));
        storeSignIn(token, free);
        addField(token, "First");
        CustomFieldInputActivity a = Robolectric.buildActivity(CustomFieldInputActivity.class).setup().get();
        field(a, R.id.fieldNameInputLayout).setText("Second");
        a.findViewById(R.id.itemsCheckBox).performClick();
        a.findViewById(R.id.saveButton).performClick();
        // Both the limit message and the title are checked by substring against all the text of
        // the latest dialog.
        waitFor(() -> dialogShows("You have reached the limit of 1 custom fields on your plan"));
        assertTrue(dialogShows("Limit reached"));
        // The screen stays open, and the backend keeps only the first field.
        assertFalse(a.isFinishing());
        assertFalse(fields(token).contains("Second"));
    }

    // ------------------------------------------------------------------ other screens

    /** The merge flow saves the company's type and name, moves the items and marks the account merged. */
    @Test public void megaMergeMerges() throws Exception {
        signedIn(true);
        MegaMergeActivity a = Robolectric.buildActivity(MegaMergeActivity.class).setup().get();
        // tapText runs the looper after each tap, so the next step's views exist before the next
        // lookup. The test enters nothing on the first two steps.
        tapText(a, "Continue");
        tapText(a, "Continue");
        tapText(a, "Business");
        tapText(a, "Continue");
        ((EditText) ((ViewGroup) a.findViewById(R.id.mergeContent)).getChildAt(0)).setText("Lee Tools");
        tapText(a, "Continue");
        // Finish is polled for instead of tapped at once; tapText would fail its assertNotNull if
        // the button were not yet shown.
        waitFor(() -> viewWithText(a.getWindow().getDecorView(), "Finish") != null);
        tapText(a, "Finish");
        assertTrue(a.isFinishing());
        // Industry and currency go out as null, since this flow set only the company type and
        // name.
        assertTrue(debug().contains("\"name\": \"Lee Tools\", \"industry\": null, \"currency_code\": null, \"company_type\": \"business\""));
        assertTrue(prefs().getBoolean("mega_merge_completed", false));
        // The merged flag is stored per account, keyed by the signed-in address.
        assertTrue(prefs().getBoolean("account_merged_" + email, false));
    }

    /** The support form sends the message with the error details it was opened with. */
    @Test public void contactUsSendsMessage() throws Exception {
        // The intent carries a name, an email, an error JSON string and ShouldPresent as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class)
                .putExtra("NameKey", "Eve").putExtra("EmailKey", "eve@example.com")
                .putExtra("errorJSONObjectKey", "{\"code\":\"items_left\"}").putExtra("ShouldPresent", true);
        ContactUsActivity a = Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();
        idle();
        type(a, R.id.contactMessage, "My items did not move.");
        a.findViewById(R.id.contactSend).performClick();
        waitFor(a::isFinishing);
        // The test never types the subject Migration Failed. The error JSON comes back as an
        // escaped string under error_details.
        assertTrue(debug().contains("\"name\": \"Eve\", \"email\": \"eve@example.com\", \"subject\": \"Migration Failed\", "
                + "\"message\": \"My items did not move.\", \"error_details\": \"{\\\"code\\\":\\\"items_left\\\"}\""));
        // Success is confirmed by the latest toast matching contact_message_sent.
        assertEquals(a.getString(R.string.contact_message_sent), ShadowToast.getTextOfLatestToast());
    }

    /** Deleting the account removes it from the backend and signs out, clearing the device. */
    @Test public void deleteAccountDeletes() throws Exception {
        signedIn(true);
        DeleteAccountActivity a = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        idle();
        // The delete button starts disabled, before any confirmation is typed.
        assertFalse(a.findViewById(R.id.deleteAccountButton).isEnabled());
        type(a, R.id.deleteConfirmInput, "DELETE");
        a.findViewById(R.id.deleteAccountButton).performClick();
        // Polling stops once access_token is empty or absent.
        waitFor(() -> prefs().getString("access_token", "").isEmpty());
        // The old credentials no longer sign in: the backend answers Invalid credentials.
        assertTrue(http("POST", "/oauth/token", null, login(email, "secret123")).contains("Invalid credentials"));
    }

    /** The in-app survey posts the chosen answer; the survey is then no longer open. */
    @Test public void inAppSurveyPostsAnswer() throws Exception {
        String token = signedIn(true);
        InAppSurveyActivity a = Robolectric.buildActivity(InAppSurveyActivity.class).setup().get();
        // The choice is polled for before tapping, since it is not shown right after setup.
        waitFor(() -> viewWithText(a.getWindow().getDecorView(), "Tools and equipment") != null);
        tapText(a, "Tools and equipment");
        a.findViewById(R.id.surveySubmit).performClick();
        waitFor(() -> viewWithText(a.getWindow().getDecorView(), a.getString(R.string.survey_thanks)) != null);
        assertTrue(debug().contains("\"choice\": \"Tools and equipment\""));
        // Afterwards the current-survey endpoint reports that there is no survey left to answer.
        assertTrue(http("GET", "/api/v2/surveys/current", token, null).contains("No survey to answer"));
    }

    /** The plan screen shows each plan's features and sends the upgrade to the store screen; no plan is recorded. */
    @Test public void planViewShowsPlansAndStaysUnpaid() throws Exception {
        String free = account(false);
        // Signs in a free account without the sign-in screen.
        storeSignIn(token(http("POST", "/oauth/token", null, login(free, "secret123"))), free);
        PlanViewActivity a = Robolectric.buildActivity(PlanViewActivity.class).setup().get();
        idle();
        // The first plan shown must list 2,000 among its features; after switchPlan the same list
        // must show Unlimited.
        assertTrue(text(a.findViewById(R.id.featurePlanRecyclerView)).contains("2,000"));
        a.findViewById(R.id.switchPlan).performClick();
        idle();
        assertEquals("UPGRADE TO ULTRA PLAN", ((TextView) a.findViewById(R.id.footerTextView)).getText().toString());
        assertTrue(text(a.findViewById(R.id.featurePlanRecyclerView)).contains("Unlimited"));
        a.findViewById(R.id.footerTextView).performClick();
        // Only the intent for the purchase screen is checked. That activity is never built, so
        // nothing is bought.
        assertEquals(PurchaseSubscriptionActivity.class.getName(), nextActivity().getComponent().getClassName());
        // A fresh token reads the user back. A null subscription type and an inactive subscription
        // confirm that nothing was recorded.
        assertTrue(currentUser(token(http("POST", "/oauth/token", null, login(free, "secret123"))))
                .contains("\"subscription_type\": null, \"subscription_active\": false"));
    }

    /** The upsell shows the plan its source needs, with its features; upgrading opens the store screen. */
    @Test public void upsellShowsTargetPlan() throws Exception {
        // The alert source is set before the screen is built. The last assertion checks that
        // PopupController holds the same source after the upgrade tap.
        de.UpsellPopupState.INSTANCE.setStyle(fe.AlertSource.QuantityAlert);
        UpsellViewActivity a = Robolectric.buildActivity(UpsellViewActivity.class).setup().get();
        // idleFor makes six 50 ms sleeps for 300 ms, running the looper after each one so delayed
        // UI work gets delivered.
        idleFor(300);
        assertTrue(text(a.findViewById(R.id.titleText)).contains("Advanced Plan"));
        // The whole feature-list text is the failure message, to show what was listed instead.
        assertTrue(text(a.findViewById(R.id.featureList)), text(a.findViewById(R.id.featureList)).contains("Custom fields"));
        a.findViewById(R.id.upgradeButton).performClick();
        assertEquals(PurchaseSubscriptionActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals(fe.AlertSource.QuantityAlert, popup.PopupController.INSTANCE.getAlertSource());
    }

    /** The marketing popup shows the entry limit with what is left of it, and the target plan's features. */
    @Test public void marketingPopupShowsPlan() throws Exception {
        // show() only starts an intent. The test takes that intent and builds the activity from
        // it, so the screen gets exactly the extras show() put in.
        MarketingPopupViewActivity.Companion.show(RuntimeEnvironment.getApplication(), fe.AlertSource.Entries, 5);
        Intent started = nextActivity();
        MarketingPopupViewActivity a = Robolectric.buildActivity(MarketingPopupViewActivity.class, started).setup().get();
        waitFor(() -> text(a.findViewById(R.id.recyclerView)).contains("Low stock alerts"));
        // With 5 passed to show(), the screen must read 95 of 100. trim() drops the newline that
        // text() appends.
        assertEquals("95 of 100 entries left", text(a.findViewById(R.id.remainingTextView)).trim());
        a.findViewById(R.id.closeButton).performClick();
        assertTrue(a.isFinishing());
        // After closing, UpsellPopupState's style() must read null.
        assertEquals(null, de.UpsellPopupState.INSTANCE.style());
    }

    /** The upgrade page opens in the browser, with the plan and campaign. */
    @Test public void upgradePlanWebOpensPage() throws Exception {
        signedIn(true);
        // Building the activity is enough: it starts a view intent for the page, which is taken
        // next from the started intents.
        Robolectric.buildActivity(UpgradePlanWebActivity.class).setup();
        Intent page = nextActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the start of the URL is fixed; the value after plan= is not checked.
        assertTrue(page.getDataString(), page.getDataString().startsWith("https://app.inventory-app.example/upgrade?plan="));
    }

    /** A push message shows a notification with its title and text, also when its node id is not a number. */
    @Test public void messageShowsNotification() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Low stock");
        data.put("body", "Batteries are running low");
        data.put("link_url", "app://node//42");
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The notification is looked up under id 42, the number at the end of link_url.
        Notification shown = shadowOf(manager).getNotification(42);
        assertNotNull(shown);
        assertEquals("Low stock", shadowOf(shown).getContentTitle());
        assertEquals("Batteries are running low", shadowOf(shown).getContentText());
        // The same map is reused: only the title and link change, and the body stays.
        data.put("title", "Restocked");
        data.put("link_url", "app://node//a1b2");
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(data));
        // With a non-numeric node id there is no known id to look up, so all notifications are
        // scanned for the new title.
        assertTrue(shadowOf(manager).getAllNotifications().stream().anyMatch(n -> "Restocked".equals(shadowOf(n).getContentTitle())));
    }

    /** A new push token of a signed-in user is sent to the backend. */
    @Test public void newPushTokenIsRegistered() throws Exception {
        signedIn(true);
        // onNewToken is called directly on a service set up by Robolectric; the token must then
        // appear in the debug view.
        Robolectric.setupService(MessagingService.class).onNewToken("device-token-1");
        waitFor(() -> debug().contains("\"token\": \"device-token-1\""));
    }

    /** The rating screen asks for a rating; a high one leads to the store review prompt. */
    @Test public void ratingScreenAsksForRating() throws Exception {
        // A new SurveyWidget built with its no-argument constructor and a user id are passed as
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JalviZoActivity.class)
                .putExtra("widget", new model.SurveyWidget()).putExtra("userId", "u1");
        JalviZoActivity a = Robolectric.buildActivity(JalviZoActivity.class, intent).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.feedbackLayout).getVisibility());
        // Tapping 9 on the scale reveals the feedback section that was hidden.
        tapText(a, "9");
        assertEquals(View.VISIBLE, a.findViewById(R.id.feedbackLayout).getVisibility());
        type(a, R.id.feedbackInput, "Easy to find things");
        a.findViewById(R.id.submitButton).performClick();
        // After submitting, the prompt section shows; closing from there finishes the screen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.promptLayout).getVisibility());
        a.findViewById(R.id.closeButton).performClick();
        assertTrue(a.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    static String email;

    /** A new account, signed in through the sign-in screen, its profile loaded; returns the token. */
    static String signedIn(boolean subscribed) throws Exception {
        // The address goes into the static field before sign-in, so assertions later in the test
        // match this account. Every account's password is secret123.
        email = account(subscribed);
        String token = signIn(email, "secret123");
        // Polls session().getUserId() until it is non-null, failing after about 30 seconds.
        waitFor(() -> zi.ActivityUtils.INSTANCE.session().getUserId() != null);
        return token;
    }

    /** Stores a sign-in as the app keeps it, for accounts the sign-in screen does not keep. */
    static void storeSignIn(String token, String address) throws Exception {
        // Set first, so assertions that read email refer to this account.
        email = address;
        PreferenceUtils prefs = NorretecApplication.instance().preferenceUtils();
        // The token, its type and the address are written through PreferenceUtils, and then the
        // same user-id poll as in signedIn follows.
        prefs.setAccessToken(token);
        prefs.setAccessTokenType("Bearer");
        prefs.setEmailId(address);
        waitFor(() -> zi.ActivityUtils.INSTANCE.session().getUserId() != null);
    }

    static String currentUser(String token) throws Exception {
        // The user is read back with a PUT carrying an empty JSON object, and callers search the
        // response text.
        return http("PUT", "/api/v1/user/current", token, "{}");
    }

    static String debug() throws Exception {
        // The debug view is read without authorization.
        return http("GET", "/_debug/account", null, null);
    }

    static String fields(String token) throws Exception {
        return http("GET", "/api/v2/custom_attributes", token, null);
    }

    static void addField(String token, String name) throws Exception {
        // The name goes into the JSON unescaped, so it must contain no quotes or backslashes.
        http("POST", "/api/v2/custom_attributes", token,
                "{\"custom_attribute\":{\"name\":\"" + name + "\",\"kind\":\"string\",\"applies_to\":\"items\"}}");
    }

    /** The text field inside a composite input. */
    static EditText field(Activity a, int id) {
        // Returns the composite's inner EditText. A view with this id that is not a
        // CustomTextInputLayout throws ClassCastException.
        return ((com.norretec.mythings.customui.edittext.CustomTextInputLayout) a.findViewById(id)).getEdtInput();
    }

    static boolean dialogShows(String message) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Only the most recent dialog counts, and only while it is showing; text() joins every
        // TextView in its window.
        return dialog != null && dialog.isShowing() && text(dialog.getWindow().getDecorView()).contains(message);
    }

    static void tapText(Activity a, String text) {
        View view = viewWithText(a.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        // The looper runs after the click, so its results are laid out before the next lookup.
        idle();
    }

    /** The shown view whose text is [text]. */
    static View viewWithText(View v, String text) {
        // A view that is not visible prunes its whole subtree, so a visible TextView inside a gone
        // parent is never found.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The full text must match exactly, not as a substring, and the first match in depth-first
        // order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
