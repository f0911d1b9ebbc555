/*
 * Helpers that let the Robolectric tests drive the app as the device and the Flutter UI would.
 * Robolectric's main looper runs only when told, so idle is the shared step. The polling waits
 * call it between short real sleeps, which lets the app's background threads post their results.
 * The channel, database, location and drawer helpers call it after acting, so callbacks posted to
 * the main thread have run before they return.
 */
package pe.velsatro.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.flutter.embedding.android.c_2;
import q6.i_2;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: waiting for the app's threads and the main looper, the Flutter side's calls, and the device's inputs. */
public final class TestSupport {
    /**
     * The channel that callFlutter sends every call on.
     */
    public static final String CHANNEL = "pe.velsatro.android/arpu";

    private TestSupport() {
    }

    public static void idle() {
        // Runs the tasks already due on the paused main looper without moving its clock; tasks
        // posted with a delay keep waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the app's own threads work, until the activity starts another (or 5 s pass). */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // Polls every 20 ms, up to 250 times. Unlike waitFor, a timeout returns null instead of
        // failing, so callers assert on the result.
        for (int waited = 0; waited < 5000; waited += 20) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper while the app's own threads work, until the condition holds (or 8 s pass). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 polls of 20 ms. The condition is checked after each looper run, so one that
        // already holds passes after a single idle.
        for (int waited = 0; waited < 8000; waited += 20) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }

    /** The reply to a channel call: "success", "error" or "notImplemented", with its value (or error code). */
    public static final class Reply implements i_2.d_2 {
        /**
         * kind stays null until one of the callbacks below runs, which tells a caller that no
         * reply has come yet.
         */
        public String kind;
        public Object value;

        public void a(Object result) { kind = "success"; value = result; }
        /**
         * Only the error code is kept; the message and the details are dropped.
         */
        public void b(String code, String message, Object details) { kind = "error"; value = code; }
        public void c() { kind = "notImplemented"; }
    }

    /** A call made on the app's channel as the Flutter UI makes it; the reply once the main looper has run. */
    public static Reply callFlutter(c_2 flutterActivity, String method, Map<String, Object> arguments) {
        Reply reply = new Reply();
        flutterActivity.getFlutterEngine().j().l().call(CHANNEL, method, arguments, reply);
        // There is a single looper run, so a reply the app gives later from another thread is not
        // waited for and leaves kind null.
        idle();
        return reply;
    }

    /** Reads the node once through the database's single-value listener, as the app's reads do. */
    public static DataSnapshot read(DatabaseReference reference) {
        // A one-slot array, because the anonymous listener can only write through an effectively
        // final local.
        DataSnapshot[] got = new DataSnapshot[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                got[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        // This is null if the listener had not been called when the looper ran, and also when the
        // read was cancelled.
        return got[0];
    }

    public static DataSnapshot read(String path) {
        // Reads through the default database instance's reference for the path.
        return read(FirebaseDatabase.getInstance().getReference(path));
    }

    /** The first view under root that is a TextView showing exactly the text, or null. */
    public static View findText(View root, String text) {
        // The search is depth first, root before children, and matches the whole text, so the
        // first match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types text and lets the picker's 800 ms pause pass and its search come back. */
    public static void type(CustomPlacePicker picker, String text) throws InterruptedException {
        ((EditText) picker.findViewById(R.id.etInput)).setText(text);
        // Moves the looper clock on by 800 ms so the picker's delayed search runs, then waits
        // until its searching spinner is no longer visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        TestSupport.waitFor(() -> picker.findViewById(R.id.pbSearching).getVisibility() != View.VISIBLE);
    }

    /** The suggestion rows, laid out as the screen shows them. */
    public static View suggestion(CustomPlacePicker picker, int position) {
        RecyclerView list = picker.findViewById(R.id.rvSuggestions);
        // A RecyclerView makes its row views only when laid out. With the width exactly 1080 and
        // the height at most 1920, getChildAt counts only the rows that fit, and a position past
        // them gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    /** The item of the main screen's drawer that shows exactly this text, the drawer opened. */
    public static View drawerItem(Activity main, String text) {
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        idle();
        // The drawer opens at once with animation off. The whole decor view is then searched, so a
        // matching text outside the drawer would be found first.
        View item = findText(main.getWindow().getDecorView(), text);
        if (item == null) throw new AssertionError("no drawer item " + text);
        return item;
    }

    /** The item of the main screen's drawer that shows the text, tapped; the intent MyActivity starts. */
    public static Intent fromDrawer(String text) {
        // A fresh MyActivity with no intent, run to idle so its drawer content is in place before
        // the search.
        MyActivity main = Robolectric.buildActivity(MyActivity.class).setup().get();
        idle();
        drawerItem(main, text).performClick();
        idle();
        // This is null if the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The channel call's arguments: keys and values in turn. */
    public static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Pairs are read two at a time, so args("a", 1, "b", 2) gives {a=1, b=2}. A repeated key
        // keeps the later value, an odd count throws on the missing value, and a key that is not a
        // String fails the cast.
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** The views under root of that kind, in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> kind) {
        List<T> found = new ArrayList<>();
        // The root itself comes first if it is of the kind, then its children in order, depth
        // first.
        if (kind.isInstance(root)) found.add(kind.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), kind));
        }
        return found;
    }

    /** The messages logged under the tag that hold the text (analytics events are logged as "event NAME {...}"). */
    public static List<String> logs(String tag, String text) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // A plain substring match on the message.
            if (item.msg.contains(text)) found.add(item.msg);
        }
        return found;
    }

    /** A fix of the GPS provider, taken now, 10 m accurate. */
    public static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(10);
        // The fix carries the current wall-clock time, so it is fresh when delivered.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** The device's location provider delivers the fix. */
    public static void standAt(Location location) {
        Context app = RuntimeEnvironment.getApplication();
        // The shadow LocationManager hands the fix to the app's registered listeners; the looper
        // run then lets callbacks posted to the main thread finish.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    /** A port of 127.0.0.1 where nothing listens. */
    public static int closedPort() throws IOException {
        // Port 0 lets the system pick a free port. The socket closes when the try block ends, so
        // the port comes back with nothing bound to it by this code.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The real-time bus markers of a Mapbox map (the two bus icons). */
    public static List<Marker> unitMarkers(MapboxMap map) {
        List<Marker> units = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            // A marker without an icon counts as 0 and so never matches.
            int icon = marker.getIcon() != null ? marker.getIcon().getResourceId() : 0;
            if (icon == 2131231344 || icon == 2131231345) units.add(marker);
        }
        return units;
    }

    /** A control that no layout of the app holds, made as the layout inflater makes one, alone on the activity's screen. */
    public static <T extends View> T shownAlone(Activity activity, Class<T> kind, AttributeSet attrs) throws Exception {
        // With a null prefix, createView needs the full class name, and it passes the attributes
        // to the view's constructor as inflation does.
        T view = kind.cast(LayoutInflater.from(activity).createView(activity, kind.getName(), null, attrs));
        FrameLayout content = new FrameLayout(activity);
        // The view takes the full width and its own height, as the only child of the new content
        // view.
        content.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        activity.setContentView(content);
        idle();
        return view;
    }

    /** A finger's tap on the view at x, halfway down. */
    public static void tapAt(View view, float x) {
        // Down and up share time 0 and the same point. The y is half the view's height, so the
        // view should be laid out first.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    }
}
