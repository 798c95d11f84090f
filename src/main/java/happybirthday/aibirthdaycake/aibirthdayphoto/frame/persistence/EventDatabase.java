package happybirthday.aibirthdaycake.aibirthdayphoto.frame.persistence;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.event.dao.EventDao;
import app.model.Event;

@Database(entities = {Event.class}, version = 11)
public abstract class EventDatabase extends RoomDatabase {
    public abstract EventDao getEventDao();
}
