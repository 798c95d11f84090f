package happybirthday.aibirthdaycake.aibirthdayphoto.frame.persistence;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.event.dao.EventDao;
import app.event.dao.EventDaoImpl;

import s0.q_2;
import s0.s_2;

import w0.g_2;
import w0.h_2;

public final class EventDatabase_Impl extends EventDatabase {
    private volatile EventDao eventDao;

    @Override
    protected h_2 h(s0.f_2 configuration) {
        s_2 openHelper = new s_2(configuration, new s_2.b_2(11) {
            @Override
            public void a(g_2 db) {
                db.x("CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `name` TEXT NOT NULL, `surname` TEXT, `favorite` INTEGER, `yearMatter` INTEGER, `originalDate` TEXT NOT NULL, `notes` TEXT, `image` BLOB)");
                // Duplicate name, surname and originalDate rows are rejected, but surname is
                // nullable and SQLite treats NULLs as distinct, so rows with a null surname never
                // collide.
                db.x("CREATE UNIQUE INDEX IF NOT EXISTS `index_Event_name_surname_originalDate` ON `Event` (`name`, `surname`, `originalDate`)");
                db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first string passed after the callback below; change
                // both together whenever the schema changes.
                db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76d2b2f98ca540b09e6e8695e0294882')");
            }

            @Override
            public void b(g_2 db) {
                // The table is dropped before the callbacks run, so they see an empty schema.
                db.x("DROP TABLE IF EXISTS `Event`");
                List list = EventDatabase_Impl.this.h;
                if (list != null) {
                    for (q_2.b_2 callback : (List<q_2.b_2>) list) {
                        callback.b(db);
                    }
                }
            }

            @Override
            public void c(g_2 db) {
                List list = EventDatabase_Impl.this.h;
                if (list != null) {
                    for (q_2.b_2 callback : (List<q_2.b_2>) list) {
                        callback.a(db);
                    }
                }
            }

            @Override
            public void d(g_2 db) {
                EventDatabase_Impl.this.a = db;
                EventDatabase_Impl.this.v(db);
                List list = EventDatabase_Impl.this.h;
                if (list != null) {
                    for (q_2.b_2 callback : (List<q_2.b_2>) list) {
                        callback.c(db);
                    }
                }
            }

            @Override
            public void e(g_2 db) {
            }

            @Override
            public void f(g_2 db) {
                u0.b_2.a(db);
            }

            @Override
            public s_2.c_2 g(g_2 db) {
                // These nine entries and the index below must stay in step with the CREATE
                // statements in a; any difference in a column or index makes the equals check
                // fail.
                HashMap columns = new HashMap(9);
                columns.put("id", new u0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                columns.put("type", new u0.d_2.a_2("type", "TEXT", false, 0, null, 1));
                columns.put("name", new u0.d_2.a_2("name", "TEXT", true, 0, null, 1));
                columns.put("surname", new u0.d_2.a_2("surname", "TEXT", false, 0, null, 1));
                columns.put("favorite", new u0.d_2.a_2("favorite", "INTEGER", false, 0, null, 1));
                columns.put("yearMatter", new u0.d_2.a_2("yearMatter", "INTEGER", false, 0, null, 1));
                columns.put("originalDate", new u0.d_2.a_2("originalDate", "TEXT", true, 0, null, 1));
                columns.put("notes", new u0.d_2.a_2("notes", "TEXT", false, 0, null, 1));
                columns.put("image", new u0.d_2.a_2("image", "BLOB", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(1);
                indices.add(new u0.d_2.e_2("index_Event_name_surname_originalDate", true, Arrays.asList(new String[]{"name", "surname", "originalDate"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
                u0.d_2 expected = new u0.d_2("Event", columns, foreignKeys, indices);
                u0.d_2 existing = u0.d_2.a(db, "Event");
                if (expected.equals(existing)) {
                    return new s_2.c_2(true, null);
                }
                // On a mismatch the message carries both the expected and the found table, so the
                // differing column or index can be read directly.
                return new s_2.c_2(false, "Event(happybirthday.aibirthdaycake.aibirthdayphoto.frame.model.Event).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "76d2b2f98ca540b09e6e8695e0294882", "a09e20a5cab9a6b4811f50da06075f4a");
        h_2.b_2 helperConfig = h_2.b_2.a(configuration.a).d(configuration.b).c(openHelper).b();
        return configuration.c.a(helperConfig);
    }

    @Override
    public List<t0.b_2> j(Map<Class<? extends t0.a_2>, t0.a_2> map) {
        return new ArrayList();
    }

    @Override
    public Set<Class<? extends t0.a_2>> o() {
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> p() {
        HashMap hashMap = new HashMap();
        hashMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public EventDao getEventDao() {
        // Double-checked creation. Once the dao exists, the volatile read returns it without
        // locking. The second check under the lock keeps two racing threads from each building
        // their own EventDaoImpl.
        EventDao result;
        if (this.eventDao != null) {
            return this.eventDao;
        }
        synchronized (this) {
            if (this.eventDao == null) {
                this.eventDao = new EventDaoImpl(this);
            }
            result = this.eventDao;
        }
        return result;
    }

    @Override
    protected InvalidationTracker g() {
        // Only the Event table is tracked for invalidation.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Event");
    }
}
