/*
 * Opens a single-table SQLite file of favourites through one process-wide helper built on the
 * application context, and reads every row in insertion order. Callers must call open() before
 * getFavorites() and can release the file with close(). The schema has one version and is only
 * ever created, never migrated.
 */
package storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import pe.velsatro.android.TMApp;
import pe.velsatro.android.model.Favorite;

/**
 * The favourites that older versions kept on the device (SQLite), read once to move them to the
 * user's favourites in the Realtime Database.
 */
public class FavoritesDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "favorites.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "favorites";

    /**
     * This singleton is created on first use from TMApp.appContext, which must already be set by
     * then.
     */
    private static FavoritesDatabase instance;
    /**
     * This is null until open() and again after close(). getFavorites depends on it having been
     * opened.
     */
    private SQLiteDatabase database;

    private FavoritesDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized FavoritesDatabase getInstance() {
        if (instance == null) instance = new FavoritesDatabase(TMApp.appContext);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, lat TEXT, lng TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Because the table is created with IF NOT EXISTS, rerunning the creation on upgrade keeps
        // any existing rows.
        onCreate(db);
    }

    public synchronized void open() {
        database = getReadableDatabase();
    }

    public synchronized List<Favorite> getFavorites() {
        List<Favorite> favorites = new ArrayList<>();
        // The rows are ordered by _id, so the favourites come back in the order they were
        // inserted. The column order matches the Favorite constructor's arguments.
        Cursor cursor = database.query(TABLE, new String[]{"name", "lat", "lng"}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                favorites.add(new Favorite(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed even if building a Favorite throws.
            cursor.close();
        }
        return favorites;
    }

    @Override
    public synchronized void close() {
        database = null;
        super.close();
    }
}
