/*
 * Room database with a single Event table. The open helper below creates the table with a unique
 * index on name, surname and originalDate. It checks an existing file's schema against the
 * expected columns and forwards create, open and destructive-migration events to any registered
 * callbacks. The DAO is built lazily and shared. The invalidation tracker watches Event so
 * observers hear of writes, and clearAllTables empties the table off the main thread and then
 * compacts the file.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.event.dao.EventDao;
import app.event.dao.EventDaoImpl;

public final class EventDatabase_Impl extends EventDatabase {
    /**
     * Volatile so that the double-checked locking in getEventDao makes a fully built DAO visible
     * to other threads.
     */
    private volatile EventDao eventDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 11 is passed here. The first hash after the delegate must equal the one
        // written into room_master_table in createAllTables, so the two literals change together.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `name` TEXT NOT NULL, `surname` TEXT, `favorite` INTEGER, `yearMatter` INTEGER, `originalDate` TEXT NOT NULL, `notes` TEXT, `image` BLOB)");
                // A second row with the same name, surname and originalDate violates this index.
                // SQLite treats NULLs in a unique index as distinct, so two rows that differ only
                // by having a null surname do not conflict.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Event_name_surname_originalDate` ON `Event` (`name`, `surname`, `originalDate`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76d2b2f98ca540b09e6e8695e0294882')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Event`");
                // Dropping the table loses every row, so each registered callback is told through
                // onDestructiveMigration. A null list means no callbacks were registered.
                List<? extends RoomDatabase.Callback> list = EventDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = EventDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database reference and invalidation tracker are set before the callbacks
                // run, so a callback that queries sees a ready database.
                EventDatabase_Impl.this.mDatabase = db;
                EventDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = EventDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any full-text-search sync triggers before migration steps run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // These nine entries and the index below must stay in step with the CREATE
                // statements in createAllTables; any difference in a column or index makes the equals check
                // fail.
                HashMap columns = new HashMap(9);
                // Column arguments are name, SQL type, not-null flag, primary-key position (1 for
                // id, 0 for every other column) and no default value.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                columns.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, 1));
                columns.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, 1));
                columns.put("yearMatter", new TableInfo.Column("yearMatter", "INTEGER", false, 0, null, 1));
                columns.put("originalDate", new TableInfo.Column("originalDate", "TEXT", true, 0, null, 1));
                columns.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                columns.put("image", new TableInfo.Column("image", "BLOB", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(1);
                indices.add(new TableInfo.Index("index_Event_name_surname_originalDate", true, Arrays.asList(new String[]{"name", "surname", "originalDate"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
                TableInfo expected = new TableInfo("Event", columns, foreignKeys, indices);
                // Reads the live table's columns, foreign keys and indices. A file built by
                // createAllTables compares equal, while a file where, for example, surname was NOT
                // NULL fails and returns both descriptions.
                TableInfo existing = TableInfo.read(db, "Event");
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "Event(happybirthday.aibirthdaycake.aibirthdayphoto.frame.model.Event).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "76d2b2f98ca540b09e6e8695e0294882", "a09e20a5cab9a6b4811f50da06075f4a");
        // The Room helper is installed as the low-level callback, so the file's create, upgrade
        // and open events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so this returns an empty list and the next method an
        // empty set.
        return new ArrayList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps the DAO class to the converter classes EventDaoImpl reports needing, so Room can
        // match them against the converters configured for this database.
        hashMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public EventDao getEventDao() {
        // Fast path without locking once the DAO exists. The second null check inside the lock
        // stops two threads that both saw null from each building a DAO.
        if (this.eventDao != null) {
            return this.eventDao;
        }
        synchronized (this) {
            if (this.eventDao == null) {
                this.eventDao = new EventDaoImpl(this);
            }
            return this.eventDao;
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so only writes to Event notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Event");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete, checkpoint and VACUUM all block
        // on disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `Event`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if the delete failed. A full checkpoint moves write-ahead-log pages into
            // the main file before VACUUM rewrites it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped while an outer
            // transaction is still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
