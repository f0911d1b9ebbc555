/*
 * Holds the attribute array that TextClock's styled attributes are read with; an index into the
 * resulting TypedArray selects one attribute.
 */
package clockattrs;

/**
 * Attributes read by TextClock, in ascending id order as obtainStyledAttributes needs: index 0 is
 * format12Hour, 1 is format24Hour and 2 is timeZone.
 */
public final class ClockStyleable {

    public static final int[] TEXT_CLOCK_ATTRS = {
            android.R.attr.format12Hour,
            android.R.attr.format24Hour,
            android.R.attr.timeZone
    };
}
