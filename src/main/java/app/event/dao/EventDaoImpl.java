/*
 * Implements EventDao on a RoomDatabase. Inserts go through an EntityInsertionAdapter that binds
 * each Event field to a statement parameter, and getEvents maps cursor columns back into Events by
 * column name. Nullable fields are stored as NULL and read back as null. Booleans are stored as 1
 * or 0, and originalDate as the LocalDate's ISO text, which LocalDate.parse reads back. Both calls
 * run synchronously on the calling thread.
 */
package app.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.Event;

public final class EventDaoImpl implements EventDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

    public EventDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) sends NULL for an id of 0, which leaves the id for SQLite to
                // assign; any other id is inserted as given. Under OR ABORT, a constraint clash
                // fails the statement with an error.
                return "INSERT OR ABORT INTO `Event` (`id`,`type`,`name`,`surname`,`favorite`,`yearMatter`,`originalDate`,`notes`,`image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Event entity) {
                // Parameter indexes start at 1 and follow the column list in createQuery, so
                // reordering one side without the other stores fields in the wrong columns.
                statement.bindLong(1, entity.getId());
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
                // name must be non-null because it is bound with no null branch; the same holds
                // for originalDate below.
                statement.bindString(3, entity.getName());
                if (entity.getSurname() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSurname());
                }
                if (entity.getFavorite() == null) {
                    statement.bindNull(5);
                } else {
                    // A Boolean is stored as 1 or 0, and null stays NULL, so all three states
                    // survive a round trip.
                    statement.bindLong(5, entity.getFavorite() ? 1 : 0);
                }
                if (entity.getYearMatter() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getYearMatter() ? 1 : 0);
                }
                // toString gives ISO-8601 text, which getEvents turns back into the same LocalDate
                // with LocalDate.parse.
                statement.bindString(7, entity.getOriginalDate().toString());
                if (entity.getNotes() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getNotes());
                }
                if (entity.getImage() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindBlob(9, entity.getImage());
                }
            }
        };
    }

    @Override
    public long insertEvent(Event event) {
        // Blocking DAO calls are refused inside a suspending Room transaction, so this fails fast
        // there.
        __db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. It commits only if insertAndReturnId returns; if
        // it throws, endTransaction in the finally block rolls it back.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfEvent.insertAndReturnId(event);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Event> getEvents() {
        // Takes a statement from Room's pool with no bind arguments; the finally block releases it
        // again.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Event ORDER BY name", 0);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // IllegalArgumentException.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
            int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            int _cursorIndexOfYearMatter = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMatter");
            int _cursorIndexOfOriginalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDate");
            int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            // Sized to the row count, so adding the rows never grows the list.
            List<Event> _result = new ArrayList<Event>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Any nonzero int reads as true, 0 as false, and NULL as null, mirroring how bind
                // stores these columns.
                Boolean _tmpFavorite = _cursor.isNull(_cursorIndexOfFavorite) ? null : _cursor.getInt(_cursorIndexOfFavorite) != 0;
                Boolean _tmpYearMatter = _cursor.isNull(_cursorIndexOfYearMatter) ? null : _cursor.getInt(_cursorIndexOfYearMatter) != 0;
                // The arguments follow the order of Event's constructor, which is also the column
                // order used by the insert.
                _result.add(new Event(_cursor.getInt(_cursorIndexOfId),
                        _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType),
                        _cursor.getString(_cursorIndexOfName),
                        _cursor.isNull(_cursorIndexOfSurname) ? null : _cursor.getString(_cursorIndexOfSurname),
                        _tmpFavorite, _tmpYearMatter,
                        LocalDate.parse(_cursor.getString(_cursorIndexOfOriginalDate)),
                        _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes),
                        _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getBlob(_cursorIndexOfImage)));
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool even if mapping throws.
            // The list is already fully built, so it stays usable after the cursor closes.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed, because LocalDate is turned into text and back directly in
     * bind and getEvents.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
