/*
 * Keyed by source and query, so there is one row per query text and geocoder; both key columns
 * default to empty because Room needs them non-null.
 */
package pe.velsatro.android.vo.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A geocoder's answer (result, as text) to a query, kept in the local database with when it was
 * synced.
 */
@Entity(primaryKeys = {"source", "query"})
public class PlaceSearchResult {
    @NonNull
    public String source = "";
    @NonNull
    public String query = "";
    public String result;
    public long lastTimeSynced;
}
