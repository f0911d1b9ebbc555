/*
 * Drives the app from its launcher without a device. open() and follow() call each other, so every
 * activity started in turn is built, set up, settled and printed, one after another. running keeps
 * every controller in opening order. flutterMessenger() searches it from the newest end, and
 * printSent() uses sentPrinted as a cursor into that messenger's sent list. The channel calls are
 * made only after the launch chain ends, and each is followed by settling, printing and following
 * again.
 */
package pe.velsatro.android.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;
import io.flutter.embedding.android.c_2;
import io.flutter.plugin.common.BinaryMessenger;
import q6.i_2;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the stand-in for the app's HTTP back-ends (BackendStandIn) and
 * points the app's settings at it, runs the app in Robolectric from the manifest's launcher, follows each
 * activity that the app starts and prints each screen it reaches. It plays the Flutter UI's part: the
 * calls in the system property start.calls ("method {json}; method {json}") are made in order on the
 * channel pe.velsatro.android/arpu once the Flutter activity has set it up, and their replies printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static final String CHANNEL = "pe.velsatro.android/arpu";

    /**
     * Holds every activity opened, oldest first; nothing is removed, so finished ones stay and
     * flutterMessenger() skips them through isFinishing().
     */
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    /**
     * Counts how many entries of the current messenger's sent list are already printed;
     * printSent() resets it to 0 when that list is shorter.
     */
    private int sentPrinted;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's HTTP back-ends: the local stand-in, with the app's settings pointed at it.
        System.out.println("back-ends: " + BackendStandIn.start(app).getBaseUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // Takes the first match; with no launcher activity in the manifest, get(0) throws and the
        // run fails.
        String launcher = found.get(0).activityInfo.name;
        if (!exists(launcher)) {
            System.out.println("The launcher " + launcher + " is not in the build yet (README, \"Out of the build\").");
            return;
        }
        // -Dstart.config.KEY=VALUE: the remote config value KEY that the run's fetches get.
        for (String name : System.getProperties().stringPropertyNames()) {
            if (!name.startsWith("start.config.")) continue;
            // For example, -Dstart.config.feature_x=on calls setServerValue("feature_x", "on"),
            // with the prefix cut off the key.
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.setServerValue(name.substring("start.config.".length()), System.getProperty(name));
        }
        open(launch.setClassName(app, launcher));
        for (String call : calls()) {
            // Splits at the first run of whitespace: "open_map {"a":1}" gives method open_map and
            // JSON {"a":1}; a call with nothing after the method gives "" and so sends null.
            String method = call.trim().split("\\s+", 2)[0];
            String json = call.trim().length() > method.length() ? call.trim().substring(method.length()).trim() : "";
            BinaryMessenger messenger = flutterMessenger();
            if (messenger == null) {
                System.out.println("No Flutter screen is open for the call " + method);
                continue;
            }
            // A one-element array, so the anonymous callback can write the reply; it stays "(no
            // reply)" if no callback method runs before settle() returns.
            final String[] reply = {"(no reply)"};
            boolean handled = messenger.call(CHANNEL, method, json.isEmpty() ? null : toValue(new JSONObject(json)), new i_2.d_2() {
                public void a(Object result) { reply[0] = "success: " + result; }
                public void b(String code, String message, Object details) { reply[0] = "error: " + code + " " + message; }
                public void c() { reply[0] = "not implemented"; }
            });
            settle();
            System.out.println("call " + method + " " + json + " -> " + (handled ? reply[0] : "no handler on " + CHANNEL));
            printSent();
            follow();
        }
    }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, with the intent that
        // started it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        running.add(controller);
        settle();
        printScreen(controller.get());
        printSent();
        follow();
    }

    /** Opens each activity that the app started, in order, until none is waiting. */
    private void follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Polls for up to 5000 ms in 50 ms steps, that is 100 rounds, sleeping and settling
        // between them so that delayed work can still post an activity start.
        for (int waited = 0; waited < 5000; waited += 50) {
            // The application's started activities are checked first, then each running activity's
            // in opening order; the first non-null intent wins, and the rest stay queued for a
            // later follow().
            Intent next = shadowOf(app).getNextStartedActivity();
            for (ActivityController<? extends Activity> c : running) {
                if (next == null) next = shadowOf(c.get()).getNextStartedActivity();
            }
            // An intent without a component has already been taken off its queue, so it is dropped
            // and polling goes on; a usable one recurses through open(), which calls follow()
            // again.
            if (next != null && next.getComponent() != null) {
                open(next);
                return;
            }
            Thread.sleep(50);
            settle();
        }
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BinaryMessenger flutterMessenger() {
        // Searches newest first, so the most recently opened c_2 that is not finishing and has an
        // engine wins.
        for (int i = running.size() - 1; i >= 0; i--) {
            Activity a = running.get(i).get();
            if (a instanceof c_2 && !a.isFinishing() && ((c_2) a).getFlutterEngine() != null) {
                return ((c_2) a).getFlutterEngine().j().l();
            }
        }
        return null;
    }

    /** The messages that the app sent to the Flutter side since the last print. */
    private void printSent() {
        BinaryMessenger messenger = flutterMessenger();
        if (messenger == null) return;
        List<String> sent = messenger.sent();
        // If the list is now shorter than the cursor, printing starts over from its first entry.
        if (sentPrinted > sent.size()) sentPrinted = 0;
        for (; sentPrinted < sent.size(); sentPrinted++) System.out.println("sent to Flutter: " + sent.get(sentPrinted));
    }

    private static void printScreen(Activity activity) {
        StringBuilder texts = new StringBuilder();
        if (activity.getWindow() != null) collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : "") + ": " + texts);
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<String> calls() {
        List<String> out = new ArrayList<>();
        // For example, "a {}; ;b" gives "a {}" and "b"; blank pieces are dropped, and the rest are
        // kept untrimmed for the caller to trim.
        for (String c : System.getProperty("start.calls", "").split(";")) if (!c.trim().isEmpty()) out.add(c);
        return out;
    }

    private static boolean exists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** JSON as the Flutter codec hands it to Java: maps, lists, strings, numbers and booleans. */
    private static Object toValue(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String k = keys.next();
                map.put(k, toValue(((JSONObject) json).get(k)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(toValue(((JSONArray) json).get(i)));
            return list;
        }
        // Strings, numbers and booleans pass through unchanged; JSONObject.NULL becomes null, so
        // {"x":null} maps x to null.
        return json == JSONObject.NULL ? null : json;
    }
}
