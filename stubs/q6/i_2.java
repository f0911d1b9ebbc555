// Stand-in for Flutter's MethodChannel (the app names it q6.i_2; d = invokeMethod, e =
// setMethodCallHandler), over the messenger stand-in.
package q6;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

public class i_2 {
    /** MethodChannel.Result: a = success, b = error, c = notImplemented. */
    public interface d_2 {
        void a(Object result);

        void b(String errorCode, String errorMessage, Object errorDetails);

        void c();
    }

    /** MethodChannel.MethodCallHandler. */
    public interface c_2 {
        void onMethodCall(h_2 call, d_2 result);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public i_2(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** invokeMethod. */
    public void d(String method, Object arguments, d_2 callback) {
        // Arguments pass through without encoding, so a value that Flutter's codec rejects with
        // IllegalArgumentException is accepted here.
        messenger.send(name, method, arguments, callback);
    }

    /** setMethodCallHandler: as Flutter's channel does, a handler that throws is answered with the error "error". */
    public void e(final c_2 handler) {
        messenger.setMethodCallHandler(name, handler == null ? null : new c_2() {
            @Override
            public void onMethodCall(h_2 call, d_2 result) {
                try {
                    handler.onMethodCall(call, result);
                } catch (RuntimeException e) {
                    Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                    result.b("error", e.getMessage(), null);
                }
            }
        });
    }
}
