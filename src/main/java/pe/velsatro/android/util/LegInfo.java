package pe.velsatro.android.util;

/**
 * What a leg marker's info window tells: the leg's summary and, for transit legs, whether the
 * times come from real-time data and the delay in seconds. legIndex is -1 for drop-off markers.
 */
public class LegInfo {

    public final boolean realTime;
    public final String tripId;
    public final CharSequence summary;
    public final int delay;
    public final int legIndex;
    public final boolean transit;

    public LegInfo(boolean realTime, String tripId, CharSequence summary, int delay, int legIndex, boolean transit) {
        this.realTime = realTime;
        this.tripId = tripId;
        this.summary = summary;
        this.delay = delay;
        this.legIndex = legIndex;
        this.transit = transit;
    }
}
