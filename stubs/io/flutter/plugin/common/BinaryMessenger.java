// Stand-in for Flutter's embedding (io.flutter.plugin.common.BinaryMessenger). There is no Dart side
// here: a run plays the Flutter UI's part through call(), which reaches the app's handler on that
// channel, and every method the app invokes is recorded in sent() and written to Logcat.
package io.flutter.plugin.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q6.h_2;
import q6.i_2;

public class BinaryMessenger {
    private static final String TAG = "FlutterStandIn";
    private final Map<String, i_2.c_2> handlers = new HashMap<>();
    private final List<String> sent = new ArrayList<>();

    public void setMethodCallHandler(String channel, i_2.c_2 handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    /** A method the app invokes on the Dart side: recorded; no Dart code answers it. */
    public void send(String channel, String method, Object arguments, i_2.d_2 callback) {
        String line = channel + " " + method + " " + arguments;
        sent.add(line);
        Log.i(TAG, "invokeMethod " + line);
        // Every callback is answered at once with notImplemented, since nothing replies from the
        // Dart side; in Flutter the Dart handler's reply comes later.
        if (callback != null) callback.c();
    }

    /** A call made as the Flutter UI would; returns false when no handler is set on that channel. */
    public boolean call(String channel, String method, Object arguments, i_2.d_2 result) {
        i_2.c_2 handler = handlers.get(channel);
        if (handler == null) return false;
        handler.onMethodCall(new h_2(method, arguments), result);
        return true;
    }

    public List<String> sent() {
        return sent;
    }

    public void clear() {
        handlers.clear();
    }
}
