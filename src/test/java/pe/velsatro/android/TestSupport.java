package pe.velsatro.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

import io.flutter.embedding.android.c_2;
import q6.i_2;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: waiting for the app's threads and the main looper, and the Flutter side's calls. */
public final class TestSupport {
    public static final String CHANNEL = "pe.velsatro.android/arpu";

    private TestSupport() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the app's own threads work, until the activity starts another (or 5 s pass). */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int waited = 0; waited < 5000; waited += 20) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    /** The reply to a channel call: "success", "error" or "notImplemented", with its value (or error code). */
    public static final class Reply implements i_2.d_2 {
        public String kind;
        public Object value;

        public void a(Object result) { kind = "success"; value = result; }
        public void b(String code, String message, Object details) { kind = "error"; value = code; }
        public void c() { kind = "notImplemented"; }
    }

    /** A call made on the app's channel as the Flutter UI makes it; the reply once the main looper has run. */
    public static Reply callFlutter(c_2 flutterActivity, String method, Map<String, Object> arguments) {
        Reply reply = new Reply();
        flutterActivity.getFlutterEngine().j().l().call(CHANNEL, method, arguments, reply);
        idle();
        return reply;
    }

    /** Reads the node once through the database's single-value listener, as the app's reads do. */
    public static DataSnapshot read(DatabaseReference reference) {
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
        return got[0];
    }

    public static DataSnapshot read(String path) {
        return read(FirebaseDatabase.getInstance().getReference(path));
    }

    /** The first view under root that is a TextView showing exactly the text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The item of the main screen's drawer that shows exactly this text, the drawer opened. */
    public static View drawerItem(Activity main, String text) {
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        idle();
        View item = findText(main.getWindow().getDecorView(), text);
        if (item == null) throw new AssertionError("no drawer item " + text);
        return item;
    }
}
