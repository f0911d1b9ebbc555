/*
 * Stores one long offset in a private preference file and uses it to turn server timestamps into
 * elapsed device time. getElapsedSince shifts the device clock by the offset and subtracts the
 * server time, and getRemainingMinutes applies that to a ShortEta. Until setServerTimeOffset has
 * run, the device clock is used as it is.
 */
package pe.velsatro.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import pe.velsatro.android.vo.firebase.taxi.ShortEta;

/**
 * Times on a trip (ETAs, the driver's arrival) come from the taxi server's clock. The offset
 * between that clock and the device's is kept here (server time = device time + offset).
 */
public class TaxiTimeUtils {
    private static final String PREFS = "taxi_time";
    private static final String KEY_SERVER_TIME_OFFSET = "server_time_offset";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setServerTimeOffset(Context context, long offsetMillis) {
        prefs(context).edit().putLong(KEY_SERVER_TIME_OFFSET, offsetMillis).apply();
    }

    /**
     * 0 until the server's time has been seen.
     */
    public static long getServerTimeOffset(Context context) {
        return prefs(context).getLong(KEY_SERVER_TIME_OFFSET, 0L);
    }

    /**
     * Whole minutes left of the ETA, counted from when it was issued; never below 0. An ETA of 600
     * s issued 130 s ago gives 7.
     */
    public static int getRemainingMinutes(ShortEta eta, Context context) {
        // getTime is a server time in milliseconds and getEta is in seconds, so the elapsed
        // milliseconds are floored to seconds before subtracting.
        long elapsedSeconds = getElapsedSince(eta.getTime(), context) / 1000L;
        // Integer division floors the minutes, so 59 seconds left shows 0; an ETA already passed
        // gives a negative value, which is clamped to 0.
        return (int) Math.max(0L, (eta.getEta() - elapsedSeconds) / 60L);
    }

    /**
     * Milliseconds since the given server time; 0 without a time.
     */
    public static long getElapsedSince(Long serverTime, Context context) {
        if (serverTime == null) {
            return 0L;
        }
        // Example: device time 1,000,000 ms, offset 5,000 and server time 1,002,000 give 3,000 ms
        // elapsed.
        return System.currentTimeMillis() + getServerTimeOffset(context) - serverTime;
    }
}
