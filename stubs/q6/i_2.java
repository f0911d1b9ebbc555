// Stand-in for Flutter's MethodChannel (the app names it q6.i_2; d = invokeMethod, e =
// setMethodCallHandler), over the messenger stand-in.
package q6;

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
        messenger.send(name, method, arguments, callback);
    }

    /** setMethodCallHandler. */
    public void e(c_2 handler) {
        messenger.setMethodCallHandler(name, handler);
    }
}
