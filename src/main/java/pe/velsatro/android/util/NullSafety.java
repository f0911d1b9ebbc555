/*
 * Because a's equals decides whenever a is non-null, the result can change when the arguments are
 * swapped if the two equals methods disagree.
 */
package pe.velsatro.android.util;

/**
 * Comparisons that accept nulls.
 */
public class NullSafety {

    /**
     * True when both are null or a.equals(b).
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
