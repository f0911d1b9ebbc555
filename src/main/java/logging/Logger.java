/*
 * Sends the app's messages to Logcat at debug, verbose or error level. Messages without a tag use
 * the one fixed tag. Each message goes through String.valueOf, so a null message is logged as the
 * text "null" instead of being passed on as null. The two error methods that take a Throwable also
 * hand it to Crashlytics, so those failures appear in the crash reports as well as in Logcat.
 */
package logging;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's log: messages go to Logcat under one tag (or the given one); exceptions are also
 * recorded in the crash reports.
 */
public class Logger {
    private static final String TAG = "VelsaTro";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void verbose(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
        // A null throwable is only written to Logcat; there is nothing to send to the crash
        // reports.
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }

    /**
     * The exception's own toString() is used as the message, and the exception is always passed to
     * Crashlytics with no null check.
     */
    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
