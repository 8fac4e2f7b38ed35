/*
 * Drives the app's real screens under Robolectric from a script, acting both as the user and as
 * the Android host around the app. The test method launches the launcher activity, then feeds each
 * script line to step, which acts on the topmost activity and ends with settle; show then prints
 * that screen's text and saves a PNG. The deque of activity controllers is the shared state: start
 * pushes onto it and finishes activities that flags clear, settle removes finished ones, routes
 * their results and starts what the app asked for, and top, root, byId and byText read its head.
 */
package com.norretec.mythings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: launches the manifest's launcher activity through the real application,
 * follows every activity the app starts, and takes a user's steps from the file named by
 * -Dsteps=FILE, one a line:
 *   tap ID_NAME | tap "Visible text or a field's label" | type ID_NAME some text | back | menu ID_NAME | wait MS | screen
 *   | scan FORMAT text (a code the camera decoded, e.g. scan QR_CODE sy://r1/..., scan EAN_13 4006381333931)
 *   | background SECONDS (the app goes to the background for that long on the fake clock)
 *   | open URL (or "open mail": the link in the stand-in's newest mail)
 *   | scroll ID_NAME (a list scrolls down one screen) | alarm (the next alarm goes off; prints notifications)
 *   | allow (the user grants the permissions the screen last asked for)
 *   | launch CLASS [key=text key:int=N key:long=N key:bool=B key:new=CLASS] (the host starts a screen
 *     by intent; a class name without its package is the app's; key:new hands a new object of CLASS)
 *   | message key=value key="some text" (the push service gets a message; prints notifications)
 *   | token TEXT (the push service gets a new device token, as the host hands it one)
 * The background jobs the app scheduled start after each step, as the system would start them.
 * After each step it prints the screen's visible text and saves NN.png in target/screens
 * (or -Dscreens=DIR).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The application package is instrumented so that its clock (the app lock) follows the fake clock.
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = "com.norretec.mythings.application")
public class AppDriver {

    /**
     * The back stack as the driver models it, newest activity at the head; push in start and peek
     * in top both work at the head, so descendingIterator walks it from the bottom up.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final File screens = new File(System.getProperty("screens", "target/screens"));
    /**
     * Counts saved screenshots so each gets the next two-digit name: 00.png for the start screen,
     * 01.png after the first step; from 100 on the name just grows to three digits.
     */
    private int shot;
    /**
     * The toast count already reported, so show prints a toast only when one appeared since the
     * previous screen.
     */
    private int toastsShown;

    @Test public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        screens.mkdirs();
        // The launch intent names its component, so start uses it without resolving; -1 marks it
        // as not started for a result.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch, -1);
        show("start");
        String steps = System.getProperty("steps");
        // Without -Dsteps only the start screen is shown and saved.
        List<String> lines = steps == null ? java.util.Collections.emptyList()
                : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped and get no screenshot, so
            // screenshot numbers count executed steps only.
            if (line.isEmpty() || line.startsWith("#")) continue;
            step(line);
            show(line);
        }
    }

    private void step(String line) throws Exception {
        // Splits into at most three words so the third keeps its spaces: "type name Ada Lovelace"
        // gives type, name and "Ada Lovelace".
        String[] parts = line.split("\\s+", 3);
        // Taken once before the switch; activities a step starts only reach the stack in the
        // closing settle.
        Activity top = top();
        switch (parts[0]) {
            case "tap":
                // substring(4) drops "tap" and its space; a quoted argument then loses its first
                // and last character, so tap "Save" searches for the text Save.
                String what = line.substring(4).trim();
                View view = what.startsWith("\"") ? byText(what.substring(1, what.length() - 1))
                        : byId(what);
                if (view == null) throw new IllegalStateException("no view for: " + what);
                // A pager tapped by id: its shown page takes the tap.
                if (view instanceof android.support.v4.view.ViewPager) view = shownPage((ViewGroup) view);
                // A tap on a view by id lands on what takes it (text taps already do).
                if (!what.startsWith("\"") && !view.isClickable()) view = clickableAncestor(view);
                // A list row is clicked through its list, so the list's item-click listener gets
                // the row's position and id as a real tap would give them.
                if (view.getParent() instanceof android.widget.AdapterView) {
                    // A row of a list: the list reports the item click.
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                    int pos = list.getPositionForView(view);
                    list.performItemClick(view, pos, list.getItemIdAtPosition(pos));
                } else {
                    view.performClick();
                }
                break;
            case "type":
                // An unknown name makes byId return null, and firstEditText returns null for null,
                // so both cases end in the exception below.
                EditText field = firstEditText(byId(parts[1]));
                if (field == null) throw new IllegalStateException("no field: " + parts[1]);
                field.requestFocus();
                // Without a third word the field is cleared; setText replaces the whole text in
                // one change.
                field.setText(parts.length > 2 ? parts[2] : "");
                break;
            case "back":
                top.onBackPressed();
                break;
            case "menu":
                // Only the id resolved from the name is set on the item; an unknown name resolves
                // to 0 and the activity still gets an item, with id 0.
                int id = top.getResources().getIdentifier(parts[1], "id", top.getPackageName());
                MenuItem item = new RoboMenuItem(id);
                // Calls the activity's handler directly, so no menu is inflated or shown first.
                top.onOptionsItemSelected(item);
                break;
            case "wait":
                // One second by default. Each 50 ms round sleeps in real time, giving other
                // threads time, then advances the looper clock by the same 50 ms; "wait 120" runs
                // three rounds, 150 ms.
                long ms = parts.length > 1 ? Long.parseLong(parts[1]) : 1000;
                for (long t = 0; t < ms; t += 50) {
                    Thread.sleep(50);
                    settle(50);
                }
                break;
            case "background":
                // The app leaves the screen for SECONDS of the fake clock, then comes back.
                stack.peek().pause().stop();
                shadowOf(Looper.getMainLooper()).idleFor(
                        Duration.ofSeconds(parts.length > 1 ? Long.parseLong(parts[1]) : 121));
                // Restart and resume reverse the stop and pause; the 600 ms settle lets work
                // posted on return run.
                stack.peek().restart().resume();
                settle(600);
                break;
            case "scan":
                // scan FORMAT text: the camera's decoded code goes to the scanner's result handler.
                com.google.zxing.Result code = new com.google.zxing.Result(parts[2], null, null,
                        com.google.zxing.BarcodeFormat.valueOf(parts[1]));
                // The top activity's kind picks which fragment manager is searched: androidx
                // activities go to the androidx overload, all others to the support-library one.
                if (top instanceof androidx.fragment.app.FragmentActivity) {
                    scan(((androidx.fragment.app.FragmentActivity) top).getSupportFragmentManager(), code);
                } else {
                    scan(((android.support.v4.app.FragmentActivity) top).getSupportFragmentManager(), code);
                }
                break;
            case "screen":
                break;
            case "scroll":
                View list = byId(parts[1]);
                // Scrolls by two thirds of the list's height: a 600 px list moves 400 px.
                list.scrollBy(0, list.getHeight() * 2 / 3);
                break;
            case "allow":
                // Only the last permission request is answered, however many were made.
                ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
                if (asked == null) throw new IllegalStateException("no permission asked");
                // Granting on the application makes later permission checks pass too, not just
                // this one callback.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]);
                break;
            case "alarm":
                // The system fires the next alarm the app set; the notifications posted are printed.
                android.app.AlarmManager am = top.getSystemService(android.app.AlarmManager.class);
                // The alarm due soonest of those the app set, whatever its type.
                org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
                if (alarm == null) throw new IllegalStateException("no alarm set");
                // Cancelled first so it no longer counts as scheduled and the next alarm step
                // moves on to the following one.
                am.cancel(alarm.operation);
                // Sending the alarm's PendingIntent delivers it as the system would when the alarm
                // goes off.
                alarm.operation.send();
                settle(100);
                // Prints every notification present now, so ones from earlier steps appear again.
                for (android.app.Notification n : shadowOf(top.getSystemService(
                        android.app.NotificationManager.class)).getAllNotifications()) {
                    System.out.println("  [notification] " + shadowOf(n).getContentTitle() + ": "
                            + shadowOf(n).getContentText());
                }
                break;
            case "message":
                // message key=value key="some text": the push service gets a message from the host
                java.util.Map<String, String> pairs = new java.util.HashMap<>();
                // Matches key=value anywhere in the line; a quoted value may hold spaces and loses
                // its quotes, so message title="Hi there" id=7 gives title Hi there and id 7; a
                // repeated key keeps its last value.
                java.util.regex.Matcher pair = java.util.regex.Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S+)").matcher(line);
                while (pair.find()) pairs.put(pair.group(1), pair.group(2).replaceAll("^\"|\"$", ""));
                // Each message goes to a newly set-up service instance whose handler is called
                // directly.
                Robolectric.setupService(com.norretec.mythings.utils.MessagingService.class)
                        .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(pairs));
                for (android.app.Notification n : shadowOf(top.getSystemService(android.app.NotificationManager.class)).getAllNotifications())
                    System.out.println("  [notification] " + shadowOf(n).getContentTitle() + ": " + shadowOf(n).getContentText());
                break;
            case "token":
                // token TEXT: the host hands the push service the device's new push token
                Robolectric.setupService(com.norretec.mythings.utils.MessagingService.class).onNewToken(parts[1]);
                break;
            case "launch":
                // launch CLASS [key=text key:int=1 key:long=1 key:bool=true ...]: the host starts a
                // screen by intent (a class name without its package is the app's)
                String[] words = line.split("\\s+");
                // A name beginning with com. is taken whole; any other gets the app's package and
                // a dot in front, so "launch ui.MainActivity" becomes the package followed by
                // .ui.MainActivity.
                String cls = words[1].startsWith("com.") ? words[1] : top.getPackageName() + "." + words[1];
                Intent intent = new Intent().setClassName(top.getPackageName(), cls);
                for (int i = 2; i < words.length; i++) {
                    // Splits at the first = only, so a value may itself contain =; "count:int=5"
                    // gives key "count", type int and value 5.
                    String[] kv = words[i].split("=", 2);
                    String[] key = kv[0].split(":");
                    String type = key.length > 1 ? key[1] : "";
                    if (type.equals("int")) intent.putExtra(key[0], Integer.parseInt(kv[1]));
                    else if (type.equals("long")) intent.putExtra(key[0], Long.parseLong(kv[1]));
                    else if (type.equals("bool")) intent.putExtra(key[0], Boolean.parseBoolean(kv[1]));
                    else if (type.equals("new")) intent.putExtra(key[0], (java.io.Serializable) Class.forName(kv[1]).newInstance());
                    else intent.putExtra(key[0], kv[1]);
                }
                // A launched screen is not started for a result, so nothing it returns is
                // delivered.
                start(intent, -1);
                break;
            case "open":
                // A link the user follows, e.g. from a mail; "open mail" takes the newest mail's link.
                String url = parts[1].equals("mail") ? newestMailLink() : parts[1];
                // The intent names no component, so start resolves it; a link no app activity
                // handles is printed as outside the app.
                start(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)), -1);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        // Zero advances no clock time but runs what is due now, starts activities the step
        // requested and removes finished ones.
        settle(0);
    }

    /** Hands the code to the visible scanner fragments, also inside pagers. */
    private static void scan(android.support.v4.app.FragmentManager fm, com.google.zxing.Result code) {
        // Depth-first over every fragment; an invisible fragment is skipped with its children, so
        // a scanner on a hidden page gets nothing, while every visible handler found gets the same
        // code.
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (!f.isVisible()) continue;
            if (f instanceof me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler) {
                ((me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler) f).handleResult(code);
            }
            scan(f.getChildFragmentManager(), code);
        }
    }

    /** The same for the newer screens' (androidx) scanner fragments. */
    private static void scan(androidx.fragment.app.FragmentManager fm, com.google.zxing.Result code) {
        // Mirrors the support-library overload above, with the same visibility rule and recursion
        // into child fragments.
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (!f.isVisible()) continue;
            if (f instanceof me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler) {
                ((me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler) f).handleResult(code);
            }
            scan(f.getChildFragmentManager(), code);
        }
    }

    /** Runs the main looper and the jobs due now, then follows started and finished activities. */
    private void settle(long ms) {
        // Advances the main looper's clock by ms, running what falls due, before jobs and activity
        // changes are handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        runScheduledJobs();
        // Repeats until a pass neither starts nor removes an activity, because starting or
        // finishing one can make the app start or finish others.
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            // Drains every activity the app asked to start, oldest first.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                int requestCode = -1;
                if (!stack.isEmpty()) {
                    ShadowActivity.IntentForResult forResult =
                            shadowOf(top()).peekNextStartedActivityForResult();
                    // Treated as for-result only when the top activity's next for-result record
                    // holds this very Intent object; that record is then consumed and its request
                    // code goes with the new activity.
                    if (forResult != null && forResult.intent == next) {
                        shadowOf(top()).getNextStartedActivityForResult();
                        requestCode = forResult.requestCode;
                    }
                }
                start(next, requestCode);
                changed = true;
            }
            // Finished activities leave the stack; a result goes to the activity below.
            for (ActivityController<? extends Activity> c : stack.toArray(new ActivityController[0])) {
                Activity a = c.get();
                if (!a.isFinishing()) continue;
                boolean wasTop = stack.peek() == c;
                stack.remove(c);
                c.pause().stop().destroy();
                // The request code start put into the activity's own intent; -1 means it was not
                // started for a result.
                Integer code = (Integer) a.getIntent().getSerializableExtra("driver.requestCode");
                // Only a finishing head activity started for a result (code 0 or more) delivers
                // its result code and data, and only when an activity remains below to receive it.
                if (wasTop && code != null && code >= 0 && !stack.isEmpty()) {
                    ShadowActivity shadow = shadowOf(a);
                    shadowOf(top()).receiveResult(a.getIntent(), shadow.getResultCode(),
                            shadow.getResultIntent());
                }
                // The activity below comes back unless one that was just started takes its place.
                if (wasTop && !stack.isEmpty() && stack.peek().get().isFinishing() == false
                        && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
                    // Resumed only when no newly started activity is waiting, since that one will
                    // be pushed over it on the next pass.
                    stack.peek().resume();
                }
                changed = true;
            }
            // Runs what the lifecycle calls above posted before the next pass looks for more
            // changes.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) throws RuntimeException {
        try {
            String name;
            // An explicit component is used as is; an implicit intent is resolved against the
            // app's own manifest.
            if (intent.getComponent() != null) {
                name = intent.getComponent().getClassName();
            } else {
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                        .resolveActivity(intent, 0);
                if (info == null) {
                    // Nothing is pushed for an intent the app cannot handle; it is only printed as
                    // a URI.
                    System.out.println("[outside the app] " + intent.toUri(0));
                    return;
                }
                name = info.activityInfo.name;
            }
            // Every started activity carries its request code in its own intent, where settle
            // reads it back when it finishes.
            intent.putExtra("driver.requestCode", requestCode);
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // As the host: NEW_TASK|CLEAR_TASK finishes every activity; CLEAR_TOP finishes an
            // instance of the started class and all above it (with SINGLE_TOP it keeps that
            // instance and hands it the intent).
            int flags = intent.getFlags();
            // A task is cleared only when both NEW_TASK and CLEAR_TASK are set; either alone
            // clears nothing.
            boolean clearTask = (flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            boolean clearing = false;
            // Walks bottom to top. With stack A, B, C (C on top) and B started with CLEAR_TOP, A
            // stays, B and C finish and a new B is pushed; with SINGLE_TOP also set, only C
            // finishes and the existing B gets the intent.
            for (java.util.Iterator<ActivityController<? extends Activity>> it = stack.descendingIterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> c = it.next();
                boolean same = c.get().getClass() == cls && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
                if (same && !clearing && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    // The stream runs from the head down, so it finishes exactly the activities
                    // above c.
                    stack.stream().takeWhile(above -> above != c).forEach(above -> above.get().finish());
                    c.newIntent(intent);
                    return;
                }
                // Once clearing starts, every activity above also finishes; with clearTask it
                // starts at the bottom, so SINGLE_TOP never applies.
                clearing |= clearTask || same;
                if (clearing) c.get().finish();
            }
            // The old top is paused and stopped before the new one is created, matching the order
            // the platform uses.
            if (!stack.isEmpty()) stack.peek().pause().stop();
            System.out.println("[activity] " + cls.getSimpleName());
            // setup takes the new activity through create, start and resume to visible before it
            // becomes the head.
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            // A resolved name that is not a class on the test classpath fails the whole step.
            throw new RuntimeException(e);
        }
        // Runs what the new activity posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the jobs the app scheduled as the system would. android-job hands a startNow job to
     * its PlatformAlarmService (a JobIntentService, queued with JobScheduler), whose work item
     * carries the job id; the service's onHandleWork runs it on a worker thread.
     */
    static void runScheduledJobs() {
        android.app.job.JobScheduler scheduler = RuntimeEnvironment.getApplication()
                .getSystemService(android.app.job.JobScheduler.class);
        String alarmService = com.evernote.android.job.v14.PlatformAlarmService.class.getName();
        // Only jobs queued for the job library's alarm service are handled; each is cancelled so
        // the next settle does not run it again.
        for (android.app.job.JobInfo info : scheduler.getAllPendingJobs()) {
            if (!info.getService().getClassName().equals(alarmService)) continue;
            scheduler.cancel(info.getId());
            // Every job request the manager holds is dispatched, each to its own new service
            // instance, with its id passed in the work intent as the service reads it.
            for (com.evernote.android.job.JobRequest request
                    : com.evernote.android.job.JobManager.instance().getAllJobRequests()) {
                Object service = Robolectric.setupService(com.evernote.android.job.v14.PlatformAlarmService.class);
                Intent work = new Intent().putExtra("EXTRA_JOB_ID", request.getJobId());
                // Reflection reaches onHandleWork, which is not public; the thread is not joined,
                // so its work can finish after the step returns.
                new Thread(() -> org.robolectric.util.ReflectionHelpers.callInstanceMethod(service, "onHandleWork",
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, work))).start();
            }
        }
    }

    /** The first link in the newest mail of the backend stand-in (-Dnorretec.api.url). */
    static String newestMailLink() throws Exception {
        // Needs -Dnorretec.api.url to be set; the path is appended to it.
        java.net.URL url = new java.net.URL(System.getProperty("norretec.api.url") + "/_debug/mails");
        String json = new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
        // A link is http or https up to the next whitespace or double quote.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("https?://[^\\s\"]+").matcher(json);
        String link = null;
        while (m.find()) link = m.group();
        return link;
    }

    private Activity top() {
        // The head controller's activity is the one the user sees; every lookup by id or text
        // starts here.
        return stack.peek().get();
    }

    private View root() {
        // Searches in front-to-back order: the newest popup, then the latest dialog if it still
        // shows and belongs to the top activity, else the top activity's window.
        View popup = newestPopup();
        if (popup != null) return popup;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && !belowTop(dialog)) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    /** A dialog of an activity that is no longer on top (or finished) is not what the user sees. */
    private boolean belowTop(Dialog dialog) {
        android.content.Context c = dialog.getContext();
        // Unwraps context wrappers, such as the themed wrapper a dialog may hold, until an
        // activity is reached.
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        // A context that never reaches an activity counts as on top, so such a dialog is still
        // shown.
        return c instanceof Activity && c != top();
    }

    /** The newest open PopupWindow (a panel window), or null. */
    private static View newestPopup() {
        android.view.WindowManagerGlobal global = android.view.WindowManagerGlobal.getInstance();
        String[] names = global.getViewRootNames();
        // Walks the registered window roots from the last one, taken as the newest, and returns
        // the first panel window.
        for (int i = names.length - 1; i >= 0; i--) {
            View v = global.getRootView(names[i]);
            if (v != null && v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    && ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type
                    == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) return v;
        }
        return null;
    }

    private View byId(String name) {
        Activity a = top();
        // An unknown name resolves to 0, and views are matched by ids of the top activity's
        // package.
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        if (id == 0) return null;
        View shown = shownById(root(), id);
        // Falls back to findViewById, which can return a hidden view when no visible one has the
        // id.
        return shown != null ? shown : root().findViewById(id);
    }

    /** The pager's page the user sees (the one at its scroll position), else the pager itself. */
    static View shownPage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A child whose left edge equals the pager's scroll offset is on screen: with 360 px
            // pages and scrollX 720, the child laid out at left 720 is returned.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return pager;
    }

    /** Of the views with this id (rows of a list share ids), the first one the user sees. */
    private static View shownById(View v, int id) {
        // A hidden view hides its whole subtree, so no match is looked for below it.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shownById(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The field itself, or the first field inside a composite input (e.g. CustomTextInputLayout). */
    private static EditText firstEditText(View v) {
        // Depth-first, returning the first EditText in child order.
        if (v instanceof EditText) return (EditText) v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private View byText(String text) {
        return findText(root(), text);
    }

    private static View findText(View v, String text) {
        // Hidden views and their subtrees are never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The match is exact and case-sensitive on the whole text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // An icon without text is found by its description.
        if (text.contentEquals(String.valueOf(v.getContentDescription()))) return v;
        // A field is found by its label too.
        if (v instanceof TextInputLayout && text.contentEquals(((TextInputLayout) v).getHint())) {
            // A matched label yields the field inside the layout, not the layout itself.
            return ((TextInputLayout) v).getEditText();
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                // A clickable match, a root view or a list row is returned as is; otherwise its
                // nearest clickable ancestor is, so text inside a button taps the button.
                if (found != null) return found.isClickable() || !(found.getParent() instanceof View)
                        || found.getParent() instanceof android.widget.AdapterView
                        ? found : clickableAncestor(found);
            }
        }
        return null;
    }

    private static View clickableAncestor(View v) {
        View c = v;
        while (c.getParent() instanceof View && !c.isClickable()) c = (View) c.getParent();
        return c.isClickable() ? c : v;
    }

    private void show(String step) throws Exception {
        // Prints the step with the name of the activity it ended on.
        System.out.println("=== " + step + " -> " + (stack.isEmpty() ? "(no activity)"
                : top().getClass().getSimpleName()));
        // With no activity nothing is drawn and the screenshot counter does not advance.
        if (stack.isEmpty()) return;
        View root = root();
        StringBuilder text = new StringBuilder();
        collect(root, text, "");
        System.out.print(text);
        // Only the newest toast's text is printed, even if several appeared during the step.
        if (ShadowToast.shownToastCount() > toastsShown) System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        toastsShown = ShadowToast.shownToastCount();
        // Clamped to at least 1 by 1, since a bitmap cannot be created with a zero size before the
        // first layout.
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The view tree is drawn into the bitmap through the native graphics mode set on the
        // class.
        root.draw(new Canvas(bitmap));
        File png = new File(screens, String.format("%02d.png", shot++));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value does not affect the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [png] " + png.getPath());
    }

    private static void collect(View v, StringBuilder out, String indent) {
        // Hidden subtrees print nothing, matching what the user sees.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextInputLayout && ((TextInputLayout) v).getHint() != null) {
            out.append("  [label] ").append(((TextInputLayout) v).getHint()).append('\n');
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText();
            if (s != null && s.length() > 0) {
                // Fields get a [field] prefix and check boxes and switches show [x] or [ ] before
                // their text.
                out.append("  ").append(v instanceof EditText ? "[field] " : "")
                        .append(v instanceof android.widget.CompoundButton
                                ? (((android.widget.CompoundButton) v).isChecked() ? "[x] " : "[ ] ") : "")
                        .append(s).append('\n');
            } else if (t.getHint() != null) {
                // An empty text view with a hint prints the hint instead, so empty fields still
                // appear.
                out.append("  [field, hint] ").append(t.getHint()).append('\n');
            }
            // A field's error is printed whether or not it has text.
            if (t.getError() != null) out.append("  [error] ").append(t.getError()).append('\n');
        }
        // A web view shows no text of its own, so the last URL it loaded is printed instead.
        if (v instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) v).getLastLoadedUrl() != null) {
            out.append("  [web] ").append(shadowOf((android.webkit.WebView) v).getLastLoadedUrl()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are visited in order, so the printed text follows the layout's child order.
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out, indent);
        }
    }
}
