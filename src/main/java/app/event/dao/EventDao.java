/*
 * Room DAO for Event rows. insertEvent adds one row and returns its row id, and getEvents reads
 * every row ordered by name.
 */
package app.event.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.model.Event;

@Dao
public interface EventDao {
    @Insert
    long insertEvent(Event event);

    @Query("SELECT * FROM Event ORDER BY name")
    List<Event> getEvents();
}
