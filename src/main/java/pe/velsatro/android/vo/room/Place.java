/*
 * Room entity for a geocoded place. It is keyed by source plus id, so equal ids from two geocoders
 * stay apart, and it is indexed on lastTimeUsed for lookups by recent use. The static helpers turn
 * an Android Address into one line, split that line at its first comma into the two display lines,
 * and join the two lines back for display.
 */
package pe.velsatro.android.vo.room;

import android.location.Address;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.room.Entity;
import androidx.room.Index;

/**
 * A place from a geocoder (source and id), shown in two lines, kept in the local database with
 * when it was synced and last used.
 */
@Entity(primaryKeys = {"source", "id"}, indices = {@Index("lastTimeUsed")})
public class Place {
    // Room needs primary key columns to be non-null, so both key fields default to an empty
    // string.
    @NonNull
    public String source = "";
    @NonNull
    public String id = "";
    public String firstLine;
    public String secondLine;
    public double lat;
    public double lon;
    public String originalData;
    public long lastTimeSynced;
    public long lastTimeUsed;

    /** Takes both lines from the address's one-line text. */
    public void fillLinesFromAddress(Address address) {
        Pair<String, String> lines = getTwoLinesFromOne(getOneLineFromAddress(address));
        firstLine = lines.first;
        secondLine = lines.second;
    }

    public String getBothLinesSafe() {
        return getBothLinesSafe(firstLine, secondLine);
    }

    /** "first, second", or the one line there is; "" when neither is. */
    public static String getBothLinesSafe(String firstLine, String secondLine) {
        boolean hasFirst = !TextUtils.isEmpty(firstLine);
        boolean hasSecond = !TextUtils.isEmpty(secondLine);
        // Null counts as empty, so ("Av. Arequipa 123", null) gives "Av. Arequipa 123".
        if (hasFirst && hasSecond) return firstLine + ", " + secondLine;
        if (hasFirst) return firstLine;
        if (hasSecond) return secondLine;
        return "";
    }

    /** Splits a one-line address at its first comma: "Av. Arequipa 123, Lince" gives both parts. */
    public static Pair<String, String> getTwoLinesFromOne(String line) {
        if (line == null) return new Pair<>("", "");
        int comma = line.indexOf(',');
        if (comma < 0) return new Pair<>(line.trim(), "");
        // Only the first comma splits, so "A, B, C" gives "A" and "B, C"; both parts are trimmed.
        return new Pair<>(line.substring(0, comma).trim(), line.substring(comma + 1).trim());
    }

    /** The address's lines joined with ", " (its feature name when it has no line). */
    public static String getOneLineFromAddress(Address address) {
        if (address == null) return "";
        StringBuilder sb = new StringBuilder();
        // The bound is inclusive, and getMaxAddressLineIndex is -1 for an address with no lines,
        // so the loop then runs zero times.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            String line = address.getAddressLine(i);
            if (TextUtils.isEmpty(line)) continue;
            // Empty lines are skipped above, so the separator only goes between lines that have
            // text.
            if (sb.length() > 0) sb.append(", ");
            sb.append(line);
        }
        if (sb.length() == 0 && address.getFeatureName() != null) sb.append(address.getFeatureName());
        return sb.toString();
    }
}
