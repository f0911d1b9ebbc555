/*
 * Room database implementation for two tables: cached places keyed by source and id, and cached
 * search results keyed by source and query. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates or drops the tables and runs registered callbacks. On migration the delegate
 * compares the live schema with the expected one and throws when they differ.
 * createInvalidationTracker lists both tables so observers hear of changes, and clearAllTables
 * empties both in one transaction.
 */
package pe.velsatro.android.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class LorroNoDb_Impl extends LorroNoDb {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 6 is the schema version this delegate describes. The two strings closing the constructor
        // are the identity hash, the same one written into room_master_table below, and a legacy
        // hash.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Both coordinates and both timestamps are NOT NULL, while firstLine, secondLine
                // and originalData may be null. The composite key lets the same id exist under
                // different sources.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Place` (`source` TEXT NOT NULL, `id` TEXT NOT NULL, `firstLine` TEXT, `secondLine` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `originalData` TEXT, `lastTimeSynced` INTEGER NOT NULL, `lastTimeUsed` INTEGER NOT NULL, PRIMARY KEY(`source`, `id`))");
                _db.execSQL("CREATE  INDEX `index_Place_lastTimeUsed` ON `Place` (`lastTimeUsed`)");
                // One row per source and query text; result is a nullable text column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PlaceSearchResult` (`source` TEXT NOT NULL, `query` TEXT NOT NULL, `result` TEXT, `lastTimeSynced` INTEGER NOT NULL, PRIMARY KEY(`source`, `query`))");
                // Room's bookkeeping table: its single row, with id 42, holds the identity hash
                // that Room checks on open against the hash given to RoomOpenHelper.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d01575533b38e5216772f9522fef7916\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped; room_master_table stays.
                _db.execSQL("DROP TABLE IF EXISTS `Place`");
                _db.execSQL("DROP TABLE IF EXISTS `PlaceSearchResult`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker set up before user callbacks
                // run, so callbacks see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears Room's full-text-search sync triggers before migration steps run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Expected Place schema. Column arguments are name, type affinity, NOT NULL flag
                // and primary-key position: source is key column 1, id is key column 2, and all
                // others are 0.
                final HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<String, TableInfo.Column>(9);
                _columnsPlace.put("source", new TableInfo.Column("source", "TEXT", true, 1));
                _columnsPlace.put("id", new TableInfo.Column("id", "TEXT", true, 2));
                _columnsPlace.put("firstLine", new TableInfo.Column("firstLine", "TEXT", false, 0));
                _columnsPlace.put("secondLine", new TableInfo.Column("secondLine", "TEXT", false, 0));
                _columnsPlace.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
                _columnsPlace.put("lon", new TableInfo.Column("lon", "REAL", true, 0));
                _columnsPlace.put("originalData", new TableInfo.Column("originalData", "TEXT", false, 0));
                _columnsPlace.put("lastTimeSynced", new TableInfo.Column("lastTimeSynced", "INTEGER", true, 0));
                _columnsPlace.put("lastTimeUsed", new TableInfo.Column("lastTimeUsed", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlace = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlace = new HashSet<TableInfo.Index>(1);
                _indicesPlace.add(new TableInfo.Index("index_Place_lastTimeUsed", false, Arrays.asList("lastTimeUsed")));
                final TableInfo _infoPlace = new TableInfo("Place", _columnsPlace, _foreignKeysPlace, _indicesPlace);
                // Reads the actual schema from the database; any difference in columns, keys or
                // indices fails the migration, with both descriptions in the message.
                final TableInfo _existingPlace = TableInfo.read(_db, "Place");
                if (!_infoPlace.equals(_existingPlace)) {
                    throw new IllegalStateException("Migration didn't properly handle Place(pe.velsatro.android.vo.room.Place).\n"
                            + " Expected:\n" + _infoPlace + "\n"
                            + " Found:\n" + _existingPlace);
                }
                // Same check for PlaceSearchResult, keyed by source then query, with no indices.
                final HashMap<String, TableInfo.Column> _columnsPlaceSearchResult = new HashMap<String, TableInfo.Column>(4);
                _columnsPlaceSearchResult.put("source", new TableInfo.Column("source", "TEXT", true, 1));
                _columnsPlaceSearchResult.put("query", new TableInfo.Column("query", "TEXT", true, 2));
                _columnsPlaceSearchResult.put("result", new TableInfo.Column("result", "TEXT", false, 0));
                _columnsPlaceSearchResult.put("lastTimeSynced", new TableInfo.Column("lastTimeSynced", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlaceSearchResult = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlaceSearchResult = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlaceSearchResult = new TableInfo("PlaceSearchResult", _columnsPlaceSearchResult, _foreignKeysPlaceSearchResult, _indicesPlaceSearchResult);
                final TableInfo _existingPlaceSearchResult = TableInfo.read(_db, "PlaceSearchResult");
                if (!_infoPlaceSearchResult.equals(_existingPlaceSearchResult)) {
                    throw new IllegalStateException("Migration didn't properly handle PlaceSearchResult(pe.velsatro.android.vo.room.PlaceSearchResult).\n"
                            + " Expected:\n" + _infoPlaceSearchResult + "\n"
                            + " Found:\n" + _existingPlaceSearchResult);
                }
            }
        }, "d01575533b38e5216772f9522fef7916", "c1ec4fdd0f6ce6cc5fba4d843eaa9756");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The helper comes from the factory in the Room configuration, so the SQLite layer can be
        // swapped without touching this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so both maps are empty and only the two tables are
        // observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Place","PlaceSearchResult");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the deletes and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Place`");
            _db.execSQL("DELETE FROM `PlaceSearchResult`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the log into the main file.
            // VACUUM then rebuilds the file to reclaim space, but only when no outer transaction
            // is open, because SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
