/*
 * Turns raw trip and map values into display strings and converts dp to pixels. Every method is
 * static and keeps no state. The route-name overloads all end in the four-argument
 * formatRouteName, formatDelayedDepartureTime builds on formatDateTime, and formatTripDuration
 * builds on formatDuration.
 */
package pe.velsatro.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import pe.velsatro.android.R;

/**
 * Formats shared by the screens (times, durations, distances, route names) and small unit helpers.
 */
public class AppUtils {

    /**
     * Scales dp by the display density, then rounds to the nearest pixel: at density 2.0, 8 dp
     * gives 16 px.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** The text trimmed, with runs of spaces and line breaks made one space. */
    public static String normalize(String text) {
        // Null becomes the empty string, so callers need no check; "  a \n b " gives "a b".
        if (text == null) return "";
        return text.trim().replaceAll("\\s+", " ");
    }

    /** The route's short name, with its long name too when withLongName (or when it has no short one). */
    public static String formatRouteName(String shortName, String longName, Context context, boolean withLongName) {
        boolean hasShort = !TextUtils.isEmpty(shortName);
        boolean hasLong = !TextUtils.isEmpty(longName);
        // Short "12" and long "Centro" give "12 - Centro". Only a long name gives the long name,
        // and neither name gives "".
        if (hasShort && hasLong && withLongName) return shortName + " - " + longName;
        if (hasShort) return shortName;
        return hasLong ? longName : "";
    }

    /** The route's short and long name. */
    public static String formatRouteName(String shortName, String longName, Context context) {
        return formatRouteName(shortName, longName, context, true);
    }

    /** The route's name followed by its alias, when it has one. */
    public static String formatRouteName(String shortName, String longName, String alias) {
        String name = formatRouteName(shortName, longName, null, true);
        // Short "12", long "Centro" and alias "Express" give "12 - Centro - Express"; an empty
        // alias adds nothing.
        return TextUtils.isEmpty(alias) ? name : name + " - " + alias;
    }

    /**
     * The time of millis at the agency's offset from UTC (ms), "HH:mm", preceded by the date
     * ("dd/MM/yyyy") when withDate.
     */
    public static String formatDateTime(Context context, int timeZoneOffset, long millis, boolean withDate) {
        // A new formatter is made on each call, since SimpleDateFormat is not thread-safe and each
        // call sets its own zone.
        SimpleDateFormat format = new SimpleDateFormat(withDate ? "dd/MM/yyyy HH:mm" : "HH:mm", Locale.getDefault());
        format.setTimeZone(offsetZone(timeZoneOffset));
        return format.format(new Date(millis));
    }

    private static TimeZone offsetZone(int offsetMillis) {
        // Builds a fixed "GMT±hh:mm" zone id: -18000000 ms gives 300 minutes, and so "GMT-05:00".
        // Seconds below a whole minute are dropped.
        int minutes = Math.abs(offsetMillis) / 60000;
        return TimeZone.getTimeZone(String.format(Locale.US, "GMT%s%02d:%02d", offsetMillis < 0 ? "-" : "+", minutes / 60, minutes % 60));
    }

    /** A departure delay in seconds as whole minutes (rounded). */
    public static int delayMinutes(int delaySeconds, Context context) {
        // Math.round rounds halves toward positive infinity: 150 s gives 3, and -150 s gives -2.
        return Math.round(delaySeconds / 60f);
    }

    /** The departure time with its delay: "08:15 (+3 min)". */
    public static String formatDelayedDepartureTime(Context context, int timeZoneOffset, long millis, boolean withDate, int delayMinutes) {
        String time = formatDateTime(context, timeZoneOffset, millis, withDate);
        // A negative delay keeps its own minus sign: -2 gives "08:15 (-2 min)".
        if (delayMinutes == 0) return time;
        return time + " (" + (delayMinutes > 0 ? "+" : "") + delayMinutes + " min)";
    }

    /** A duration in seconds: "45 min", "1 h 5 min" (the long form spells "minutos" and "horas"). */
    public static String formatDuration(long seconds, boolean longForm, Context context) {
        // Rounds to whole minutes before splitting: 3900 s gives 65 min, so "1 h 5 min". 3590 s
        // rounds to 60 and gives "1 h", and 29 s gives "0 min".
        long minutes = Math.round(seconds / 60.0);
        long hours = minutes / 60;
        minutes = minutes % 60;
        String minuteUnit = longForm ? (minutes == 1 ? " minuto" : " minutos") : " min";
        String hourUnit = longForm ? (hours == 1 ? " hora" : " horas") : " h";
        if (hours == 0) return minutes + minuteUnit;
        if (minutes == 0) return hours + hourUnit;
        return hours + hourUnit + " " + minutes + minuteUnit;
    }

    /** A whole trip's duration in seconds: "1 h 5 min". */
    public static String formatTripDuration(long seconds) {
        return formatDuration(seconds, false, null);
    }

    /** A distance in metres: "350 m", "1.2 km". */
    public static String formatDistance(double meters, Context context) {
        // Below a kilometre the metres are rounded, so 350.4 gives "350 m". 1234 gives "1.2 km",
        // with the dot that Locale.US fixes.
        if (meters < 1000) return Math.round(meters) + " m";
        return String.format(Locale.US, "%.1f km", meters / 1000.0);
    }

    /** How long ago, from seconds: "45 s", "3 min", "2 h". */
    public static String formatElapsed(long seconds, Context context) {
        // Negative seconds show as "0 s". Minutes and hours are cut down, not rounded, so 125
        // gives "2 min" and 7199 gives "1 h".
        if (seconds < 60) return Math.max(0, seconds) + " s";
        if (seconds < 3600) return (seconds / 60) + " min";
        return (seconds / 3600) + " h";
    }

    /** An arrival in seconds: "llega" under a minute, else "5 min". */
    public static String formatEta(long seconds, Context context) {
        if (seconds < 60) return "llega";
        // Unlike formatElapsed, this rounds: 90 s gives "2 min".
        return Math.round(seconds / 60.0) + " min";
    }

    /** The map tiles used unless the user chose others: the first of the settings' list. */
    public static String getDefaultTileSource(Context context) {
        String[] urls = context.getResources().getStringArray(R.array.map_tiles_servers_urls);
        // Null when the resource list is empty.
        return urls.length > 0 ? urls[0] : null;
    }
}
