/*
 * Keeps one Flutter engine alive in FlutterEngineCache under engineId, and starts
 * MyFlutterActivity on it. Every entry point calls init first, so the engine exists before the
 * activity looks it up by the id carried in the intent. launch and open differ only in their
 * intent flags. pendingMessage is a static slot shared with MyFlutterActivity.
 */
package pe.velsatro.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

import pe.velsatro.android.MyFlutterActivity;
import pe.velsatro.android.vo.toflutter.MessageForFlutter;

/**
 * Joins the native screens and the Flutter UI: keeps one Flutter engine in the engine cache under
 * engineId, starts MyFlutterActivity on it, and holds the message that MyFlutterActivity sends to
 * the Flutter side once its channel is up.
 */
public class FlutterBridge {
    private static final String TAG = "FlutterBridge";

    /** Id of the cached engine that MyFlutterActivity runs on. */
    public static final String engineId = "main_flutter_engine";

    /** Waits here until MyFlutterActivity has a channel to send it on; sent once, then cleared. */
    public static MessageForFlutter pendingMessage;

    /** Creates the engine and puts it in the cache, unless a live one is there already. */
    public static synchronized FlutterEngine init(Context context) {
        // A live cached engine is reused. A destroyed one is replaced, since it cannot run the UI
        // again.
        FlutterEngine engine = FlutterEngineCache.getInstance().get(engineId);
        if (engine == null || engine.isDestroyed()) {
            // The application context keeps the cached engine from holding on to the activity that
            // first asked for it.
            engine = new FlutterEngine(context.getApplicationContext());
            FlutterEngineCache.getInstance().put(engineId, engine);
        }
        return engine;
    }

    /** Called by MyFlutterActivity as it starts (url: the link it was opened with, if any). */
    public static void warmUp(Activity activity, String url) {
        if (url != null) {
            // The link is only logged here; warming up only makes sure the engine exists.
            Log.d(TAG, "warmUp with link: " + url);
        }
        init(activity);
    }

    /** From the splash: starts the Flutter UI as the start of the app's screens. */
    public static void launch(Activity activity) {
        startFlutterActivity(activity, 0);
    }

    /**
     * From a native screen: shows the Flutter UI, bringing it to the front when it is already
     * open (it then gets the pending message with the new intent).
     */
    public static void open(Activity activity) {
        startFlutterActivity(activity, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }

    private static void startFlutterActivity(Activity activity, int flags) {
        init(activity);
        Intent intent = new Intent(activity, MyFlutterActivity.class);
        intent.putExtra(io.flutter.embedding.android.c_2.EXTRA_CACHED_ENGINE_ID, engineId);
        if (flags != 0) intent.addFlags(flags);
        // Posted to the UI thread, so callers on background threads can also open the Flutter
        // screen.
        activity.runOnUiThread(() -> activity.startActivity(intent));
    }
}
