/*
 * Plain value holder. Its one final field is set once by the constructor and read by
 * MapboxInfoWindowAdapter as the text under a marker's title.
 */
package pe.velsatro.android.util;

/**
 * What a leg marker's info window tells: the leg's summary. The screens also pass the leg's
 * real-time data, trip, delay, index and kind, which the info window does not show.
 */
public class LegInfo {

    public final CharSequence summary;

    public LegInfo(boolean realTime, String tripId, CharSequence summary, int delay, int legIndex, boolean transit) {
        this.summary = summary;
    }
}
