/*
 * Two static string helpers, both of which always return a non-null string.
 */
package pe.velsatro.android.util;

/**
 * Null-safe strings for texts, keys and analytics values.
 */
public class SafeStrings {

    /** The string, or "" for null. */
    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * The string made safe for analytics parameters: "" for null, line breaks and other control
     * characters turned into spaces, outer spaces trimmed.
     */
    public static String sanitize(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Character.isISOControl covers U+0000 to U+001F and U+007F to U+009F, so tabs,
            // carriage returns and line feeds all become spaces.
            sb.append(Character.isISOControl(c) ? ' ' : c);
        }
        // trim removes only the outer spaces, so inner runs remain; a CR LF pair in the middle
        // becomes two spaces.
        return sb.toString().trim();
    }
}
