package pe.velsatro.android.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import pe.velsatro.android.vo.room.Place;
import pe.velsatro.android.vo.room.PlaceSearchResult;

/**
 * The app's local database (Room): places and place search results. LorroNoDb_Impl is its
 * generated implementation.
 */
@Database(entities = {Place.class, PlaceSearchResult.class}, version = 6)
public abstract class LorroNoDb extends RoomDatabase {
}
