/*
 * Static helpers that inspect DateFormat patterns.
 */
package clockformat;

/**
 * Helpers for the date/time patterns of android.text.format.DateFormat.
 */
public final class TimeFormats {

    /**
     * True when the pattern shows seconds: an 's' outside quoted text. Text between single quotes
     * is literal, and two quotes in a row stand for one quote.
     */
    public static boolean hasSeconds(CharSequence format) {
        if (format == null) return false;
        // Each quote flips the state, so a doubled quote flips it twice and leaves it unchanged.
        boolean quoted = false;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c == '\'') {
                quoted = !quoted;
            } else if (!quoted && c == 's') {
                return true;
            }
        }
        return false;
    }
}
